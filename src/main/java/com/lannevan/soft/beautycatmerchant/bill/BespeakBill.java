/*
 * Sends booking and vacation requests for a shop. Each method builds a form POST to the host
 * resource plus an endpoint resource, adds the login TOKEN from CommBill.getSharedPreferences, and
 * sends it through CommBill.post. It then maps the JSON reply: code 0 goes to ok and anything else
 * goes to err with "desc". Transport errors pass their message straight to err. The two edit
 * methods return the server's desc on success, while getbespeak parses "data" into a SerDate.
 */
package com.lannevan.soft.beautycatmerchant.bill;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.SerDate;

import org.xutils.http.RequestParams;

public class BespeakBill {


    public void editvacation(Context context, String date,String shopid, final Acction<String> callback){
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.editvacation));

        RequestParams params = new RequestParams(Url);
        // A missing TOKEN gives a null value here; the request is still sent.
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("date", date);
        // The type is fixed at "1"; callers can't change it.
        params.addBodyParameter("type", "1");
        params.addBodyParameter("shopid",shopid);

        CommBill ct = new CommBill();
        ct.post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                // A body that isn't JSON makes parseObject throw here, and neither callback method
                // runs.
                JSONObject jsonObject = JSON.parseObject(rsl);
                // getIntValue returns 0 when "code" is absent, so a reply with no code is treated
                // as success.
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    // On success the caller gets the server's desc text rather than a fixed
                    // message.
                    callback.ok(jsonObject.getString("desc"));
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

    public void editbespeak(Context context,String date, String day,String shopid,final Acction<String> callback){
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.editbespeak));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("date", date);
        params.addBodyParameter("type", "1");
        // The day argument is sent under the key "time", not "day".
        params.addBodyParameter("time", day);
        params.addBodyParameter("shopid",shopid);
        CommBill ct = new CommBill();
        ct.post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    callback.ok(jsonObject.getString("desc"));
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

    public void getbespeak(Context context, String date,String shopid, final AcctionEx<SerDate, String> callback){
        String Url = context.getResources().getString(R.string.host)
                .concat(context.getResources().getString(R.string.getbespeak));

        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("date", date);
        // The shop id goes under "id" here, whereas both edit methods send it as "shopid"; no type
        // is sent.
        params.addBodyParameter("id",shopid);

        CommBill ct = new CommBill();
        ct.post(params, new Acction<String>() {
            @Override
            public void ok(String rsl) {
                // Logs the raw reply before parsing, on every successful transport.
                Log.e("时间：",rsl);
                JSONObject jsonObject = JSON.parseObject(rsl);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    // If "data" is missing, getObject gives null, and that null is passed to ok.
                    callback.ok(jsonObject.getObject("data",SerDate.class));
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
