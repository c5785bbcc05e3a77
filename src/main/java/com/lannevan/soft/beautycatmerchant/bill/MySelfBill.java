/*
 * Wraps four finance endpoints of the server. Each method builds its URL by appending an endpoint
 * path string resource to the host resource. It adds the TOKEN read from CommBill's shared
 * preferences plus its own fields, then posts through CommBill. The response envelope is read with
 * fastjson: code 0 means success and the payload goes to callback.ok, any other code sends the
 * desc field to callback.err, and transport failures are forwarded to callback.err unchanged.
 */
package com.lannevan.soft.beautycatmerchant.bill;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.FinanceBean;

import java.util.List;

import org.xutils.http.RequestParams;

public class MySelfBill {

    /**
     * Fetches one page of finance records; index and size are passed through as strings exactly as
     * the caller formats them. On success the data array is bound to a list of FinanceBean with a
     * fastjson TypeReference, which keeps the generic element type that a plain class literal
     * would lose.
     */
    public void getartfinance(final Context context, String index, String size, final AcctionEx<List<FinanceBean>, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.getartfinance));
        RequestParams params = new RequestParams(Url);
        // getString with a null default means a missing TOKEN entry yields null instead of
        // throwing, so whether the request is accepted is decided by the server.
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("index", index);
        params.addBodyParameter("size", size);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    List<FinanceBean> list = rsl.getObject("data", new TypeReference<List<FinanceBean>>() {
                    });

                    callback.ok(list);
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
     * 总收入
     *
     * @param context
     * @param searchtime
     * @param type
     * @param callback
     */
    public void getmoneytotal(final Context context, String searchtime, String type, final Acction<String> callback) {
        // The total is taken as the string form of data, so a numeric value such as 128.5 reaches
        // callback.ok as "128.5" with no number parsing here; searchtime and type are sent
        // untouched.
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.getmoneytotal));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("searchtime", searchtime);
        params.addBodyParameter("type", type);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    String price = rsl.getString("data");
                    callback.ok(price);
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
     * 查询总资产
     *
     * @param context
     * @param callback
     */
    public void queryassets(final Context context, final Acction<String> callback) {
        // Same envelope handling as getmoneytotal, but only the token is sent, and data is again
        // handed on as a string.
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.queryassets));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    String price = rsl.getString("data");
                    callback.ok(price);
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
     * 提现
     *
     * @param name
     * @param zfb
     * @param amount
     * @param callback
     */
    public void cashoutapply(Context context, String name, String zfb, String amount, final Acction<String> callback) {
        // Sends the withdrawal fields name, zfb and amount as given; no validation or formatting
        // of the amount happens here.
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.cashoutapply));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("name", name);
        params.addBodyParameter("zfb", zfb);
        params.addBodyParameter("amount", amount);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    // On success the value passed on is the top-level startTime field of the
                    // response, not data, so callers receive that string, or null if the server
                    // leaves it out.
                    callback.ok(rsl.getString("startTime"));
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
