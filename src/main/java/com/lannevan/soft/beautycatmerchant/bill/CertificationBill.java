/*
 * Sends certification requests: check the details, apply or reapply, ask whether the user is
 * authenticated, and fetch the stored details. Each method POSTs to the host resource plus an
 * endpoint resource with the login TOKEN and passes the call through CommBill.post. A reply code
 * of 0 goes to ok and anything else goes to err with the server's "desc". checkcertification and
 * certification send the whole CertificationInfo as JSON in one "info" field and report fixed
 * success text. getauthentication and querycertification return the parsed "data" object.
 */
package com.lannevan.soft.beautycatmerchant.bill;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.CertificationInfo;
import com.lannevan.soft.beautycatmerchant.beans.IsAuthentication;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class CertificationBill {

    /**
     * Validates the details on the server without returning data; on code 0 the caller gets fixed
     * success text rather than server output.
     */
    public void checkcertification(Context context, CertificationInfo certificationInfo, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.checkcertification));
        RequestParams params = new RequestParams(Url);
        // The whole object is serialized into one form field; by fastjson's default, null
        // properties are left out of the JSON.
        params.addBodyParameter("info", JSON.toJSONString(certificationInfo));
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));

        CommBill ct = new CommBill();
        ct.post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    callback.ok("验证成功！");
                } else {
                    callback.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String err) {
                callback.err(err);
            }
        });
    }

    //申请认证
    public void certification(Context context, boolean isrecertification, CertificationInfo certificationInfo, final Acction<String> callback) {
        // The first-application endpoint is the default; the reapplication endpoint replaces it
        // below.
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.certification));

        // Only the endpoint changes with isrecertification; the info and token parameters are the
        // same for both.
        if (isrecertification){
             Url = context.getResources().getString(R.string.host)
                    .concat(context.getResources().getString(R.string.recertification));
        }

        RequestParams params = new RequestParams(Url);

        params.addBodyParameter("info", JSON.toJSONString(certificationInfo));
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        CommBill ct = new CommBill();
        ct.post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    // Success text is fixed, and any data in the reply is ignored.
                    callback.ok("申请成功！");
                } else {
                    callback.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String err) {
                callback.err(err);
            }
        });
    }

    //验证是否认证
    public void getauthentication(Context context, final AcctionEx<IsAuthentication, String> callback) {
        // Only the token is sent, so the server identifies the user from it.
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.getauthentication));

        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        CommBill ct = new CommBill();
        ct.post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                // Logs the raw reply before parsing.
                LogUtil.e(rsl);
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    // Binds "data" onto IsAuthentication by key name; if "data" is missing, ok
                    // receives null.
                    callback.ok(jsonObject.getObject("data", IsAuthentication.class));
                } else {
                    callback.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String err) {
                callback.err(err);
            }
        });
    }

    //获取资质认证详情
    public void querycertification(Context context, final AcctionEx<CertificationInfo, String> callback) {
        // Returns the same CertificationInfo type that checkcertification and certification send,
        // so the result can refill an application form.
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.querycertification));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        CommBill ct = new CommBill();
        ct.post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    // If "data" is missing, ok receives null.
                    callback.ok(jsonObject.getObject("data", CertificationInfo.class));
                } else {
                    callback.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String err) {
                callback.err(err);
            }
        });
    }

}
