/*
 * Provides the shared HTTP layer and common lookups. post wraps an xUtils asynchronous POST: a
 * successful transport passes the raw body to ok, and an error or cancellation passes the
 * exception message to err. The other request methods here, and those in BespeakBill and
 * CertificationBill, parse that body and treat code 0 as success. The class also sends SMS codes
 * and feedback, reads system time, and loads province, city and area lists. getSharedPreferences
 * exposes the "LOGIN" preferences that hold TOKEN. getcheckVersion and setShopCommission call
 * xUtils directly: their failures and cancellations reach neither callback method, and
 * setShopCommission treats code 200 as success.
 */
package com.lannevan.soft.beautycatmerchant.bill;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.IdCodeNameInfo;
import com.lannevan.soft.beautycatmerchant.beans.ProviceInfo;
import com.lannevan.soft.beautycatmerchant.beans.SysTimeInfo;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CommBill {

    /**
     * ok receives the raw body whenever the transport succeeds, even when the JSON reports an
     * error code; each caller must check "code".
     */
    public void post(RequestParams params, final Acction<String> callback) {
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.ok(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Throwable messages can be null, so err may receive null.
                callback.err(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                callback.err(cex.getMessage());
            }

            // Nothing happens here; each request already reported its outcome in onSuccess,
            // onError or onCancelled.
            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Sends no token; the caller's type goes out as "smstype", while "type" is fixed at "5".
     */
    public void smsSend(Context context, String phone, String type, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.msmsend));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("ph", phone);
        params.addBodyParameter("smstype", type);
        params.addBodyParameter("type", "5");

        post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    callback.ok("发送成功！");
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

    //发送验证码(图片验证)
    public void smssendnew(Context context, String phone, String type, String sn,String zcode, final Acction<String> callback) {
        // Same request as smsSend, plus the sn and zcode fields, sent to a different endpoint.
        RequestParams params = new RequestParams(context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.sendnew)));
        params.addBodyParameter("ph", phone);
        params.addBodyParameter("smstype", type);
        params.addBodyParameter("type", "5");
        params.addBodyParameter("sn",sn);
        params.addBodyParameter("zcode",zcode);
        post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                LogUtil.e("接口返回:"+rsl);
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    callback.ok("发送成功！");
                } else {
                    callback.err(jsonObject.getString("desc"));
                }
            }

            @Override
            public void err(String err) {
                // Unlike smsSend, transport failures are reported with fixed failure text instead
                // of the exception message.
                callback.err("发送失败");
            }
        });
    }


    /**
     * Reads TOKEN from the preferences the caller passes rather than calling getSharedPreferences,
     * so callers should pass the "LOGIN" preferences.
     */
    public void feedback(Context context, SharedPreferences sp, String content, String ph, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.feedbackadd));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("mobile", ph);
        params.addBodyParameter("content", content);
        params.addBodyParameter("type", "5");
        params.addBodyParameter("token", sp.getString("TOKEN", null));

        post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    callback.ok("反馈成功！");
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

    //获取系统时间
    public void getSysTimeInfo(Context context, final  AcctionEx<SysTimeInfo, String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.getsystime));
        // Sends no parameters, so the request needs no login.
        RequestParams params = new RequestParams(Url);

        post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    SysTimeInfo timeInfo = jsonObject.getObject("data", SysTimeInfo.class);
                    // The time comes from the top-level "startTime", not from inside "data".
                    timeInfo.setTime(jsonObject.getDate("startTime"));
                    callback.ok(timeInfo);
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


    //获取省份
    public void getprovice(Context context, final AcctionEx<List<IdCodeNameInfo>, String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.selectAllProvice));
        RequestParams params = new RequestParams(Url);
        // ch is fixed at "1" for all the region and place lookups.
        params.addBodyParameter("ch", "1");

        post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    // The TypeReference keeps the generic element type, so the list holds
                    // IdCodeNameInfo objects instead of plain JSONObjects.
                    callback.ok(jsonObject.getObject("data", new TypeReference<List<IdCodeNameInfo>>() {
                    }));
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

    //获取城市
    public void getcity(Context context, String pcode, final AcctionEx<List<IdCodeNameInfo>, String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.selectAllCity));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("ch", "1");
        // Cities are filtered by the province code the caller passes; getarea likewise takes a
        // city code.
        params.addBodyParameter("proviceCode", pcode);

        post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    callback.ok(jsonObject.getObject("data", new TypeReference<List<IdCodeNameInfo>>() {
                    }));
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

    //获取区
    public void getarea(Context context, String ccode, final AcctionEx<List<IdCodeNameInfo>, String> callback) {
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.selectAllArea));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("ch", "1");
        // Areas are filtered by the city code the caller passes.
        params.addBodyParameter("cityCode", ccode);

        post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    callback.ok(jsonObject.getObject("data", new TypeReference<List<IdCodeNameInfo>>() {
                    }));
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

    //获取城市选择
    public void getplaces(Context context, final AcctionEx<List<ProviceInfo>, String> callback){
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.getplaces));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("ch", "1");

        post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    // Unlike the three single-level lookups, this returns ProviceInfo entries.
                    callback.ok(jsonObject.getObject("data", new TypeReference<List<ProviceInfo>>() {
                    }));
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

    /**
     * Every TOKEN read in these bill classes uses this private "LOGIN" file, either directly or
     * through the preferences a caller passes.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("LOGIN", Context.MODE_PRIVATE);
    }


    // 检查版本更新
    public void getcheckVersion(final Context context, final AcctionEx<JSONObject,String> callback){
        String url= context.getResources().getString(R.string.host)
                .concat(context.getString(R.string.checkVersion));
        RequestParams params =new RequestParams(url);
        // Sends type "2" and ch "1" with no token.
        params.addBodyParameter("type","2");
        params.addBodyParameter("ch","1");

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject=JSON.parseObject(result);
                // "data" is extracted before the code is checked; on a nonzero code it is
                // discarded and the caller gets "desc" instead.
                JSONObject data = jsonObject.getJSONObject("data");
                int code=jsonObject.getIntValue("code");
                if (code==0){
                    callback.ok(data);
                }else{
                    callback.err(jsonObject.getString("desc"));
                }
            }

            // Transport failures and cancellations are dropped here, so the caller gets neither ok
            // nor err.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //保存店铺或者奉献者收益佣金

    public void setShopCommission(Context context, SharedPreferences sp, String shopID, String shopprofit, String userprofit, final AcctionEx<JSONObject,String> callback){
        // The endpoint path is a literal here, not a string resource like the other methods use.
        String url= context.getResources().getString(R.string.host)
                .concat("/app/api/shop/updateProfitByMap");
        RequestParams params =new RequestParams(url);
        params.addBodyParameter("token",sp.getString("TOKEN",null));
        params.addBodyParameter("shopid",shopID);
        params.addBodyParameter("shopprofit",shopprofit);
        params.addBodyParameter("userprofit",userprofit);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // updateProfitByMap answers code 200, with its message in "data".
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.getIntValue("code") == 200) {
                    // ok receives the whole reply object, not just "data".
                    callback.ok(jsonObject);
                } else {
                    callback.err(jsonObject.getString("data"));
                }
            }

            // Failures and cancellations are dropped here, so the caller gets neither ok nor err.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }






}
