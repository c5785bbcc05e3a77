/*
 * Loads merchant orders and order details. Each call posts its filter or order id together with
 * the TOKEN from the SharedPreferences the caller passes in, and checks the code field with
 * fastjson. Only on code 0 is the whole response string deserialised with Gson into the target
 * bean, so OrderBean and OrderDetailBean describe the full envelope rather than just a data part.
 * Non-zero codes report desc, and transport failures are forwarded unchanged.
 */
package com.lannevan.soft.beautycatmerchant.bill;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.OrderBean;
import com.lannevan.soft.beautycatmerchant.beans.OrderDetailBean;

import org.xutils.http.RequestParams;

public class OrderBill {
    public void getartificerorder(final Context context, final SharedPreferences sp, final String status, final String index, final String size, final AcctionEx<OrderBean, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.getartificerorder));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("status", status);
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        // The token comes from the sp argument rather than CommBill.getSharedPreferences, so
        // callers must pass the preferences that hold TOKEN.
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    Gson gson = new Gson();
                    // The same response text is parsed twice, first by fastjson for the code check
                    // and then by Gson from the raw string, so bean fields must match top-level
                    // keys of the response.
                    OrderBean orderBean = gson.fromJson(rst, OrderBean.class);
                    callback.ok(orderBean);
                } else {
                    callback.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String ex) {
                callback.err(ex);
            }
        });
    }


    /**
     * 订单详情
     *
     * @param context
     * @param sp
     * @param orderid
     * @param callback
     */
    public void getorderdetail(final Context context, final SharedPreferences sp, final String orderid, final AcctionEx<OrderDetailBean, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.getorderdetail));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("orderid", orderid);
        // As in getartificerorder, the token is read from the caller's sp; only orderid and token
        // are posted.
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    Gson gson = new Gson();
                    OrderDetailBean orderBean = gson.fromJson(rst, OrderDetailBean.class);
                    callback.ok(orderBean);
                } else {
                    callback.err(rsl.getString("desc"));
                }
            }

            @Override
            public void err(String ex) {
                callback.err(ex);
            }
        });
    }
}
