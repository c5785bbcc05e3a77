/*
 * Covers account operations: login, password recovery, registration, password and profile changes,
 * profile and statistics queries, and a heartbeat call. Login stores the token under TOKEN in the
 * passed SharedPreferences, which the authenticated calls read back, and clears the cached
 * userinfo entry. selectInfo refills that cache with the server's data string, and updatephone
 * patches it in place after a successful change. All calls post through CommBill and map code 0 to
 * ok and other codes to err with desc.
 */
package com.lannevan.soft.beautycatmerchant.bill;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycatmerchant.R;

import org.xutils.http.RequestParams;

/**
 * 用户信息
 */

public class UserInfoBill {
    /**
     * 登录
     * @param sp
     * @param context
     * @param ph
     * @param pwd
     * @param callback
     */
    public void login(final SharedPreferences sp, final Context context, final String ph, final String pwd, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.login));
        RequestParams params = new RequestParams(Url);
        // usertype is fixed at "5" for every login from this class. forgetPwd sends the same value
        // under usertype and register under type, so each endpoint's parameter name must be kept
        // as written.
        params.addBodyParameter("usertype", "5");
        params.addBodyParameter("name", ph);
        params.addBodyParameter("pwd", pwd);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    SharedPreferences.Editor edit = sp.edit();
                    // Storing the token before calling back means any request started from the ok
                    // handler already reads the new TOKEN.
                    edit.putString("TOKEN", rsl.getString("token"));
                    edit.putString("PHONE", ph);
                    edit.putBoolean("PUSH", true);
                    // Dropping the cached userinfo keeps the previous account's profile from being
                    // shown, or patched by updatephone, until selectInfo stores a fresh copy.
                    edit.remove("userinfo");
                    // commit writes synchronously, so the token and phone are persisted before the
                    // push setup and the callback run.
                    edit.commit();
                    //开启推送
                    JPushInterface.resumePush(context);
                    // Push is resumed and the alias is set to the account id from the response,
                    // with 0 as the sequence number.
                    JPushInterface.setAlias(context, 0, String.valueOf(rsl.getString("id")));
                    callback.ok("登录成功！");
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
     * 忘记密码
     * @param context
     * @param ph
     * @param code
     * @param pwd
     * @param callback
     */
    public void forgetPwd(final Context context, final String ph, final String code, final String pwd, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.findpwd));
        RequestParams params = new RequestParams(Url);
        // Recovery posts the SMS code, mobile number, new password and usertype; no token is sent.
        params.addBodyParameter("sms", code);
        params.addBodyParameter("mobile", ph);
        params.addBodyParameter("password", pwd);
        params.addBodyParameter("usertype", "5");
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    callback.ok("找回成功！");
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
     * 注册
     * @param context
     * @param sp
     * @param ph
     * @param code
     * @param pwd
     * @param callback
     */
    public void register(final Context context, SharedPreferences sp, final String ph, final String code, final String pwd, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.register));
        RequestParams params = new RequestParams(Url);
        // The new password goes under password here, while updatepwd sends it as pwd together with
        // the token; the names are what each endpoint reads.
        params.addBodyParameter("sms", code);
        params.addBodyParameter("mobile", ph);
        params.addBodyParameter("password", pwd);
        params.addBodyParameter("type", "5");
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    callback.ok("恭喜您,注册成功！");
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
     * 修改密码
     * @param context
     * @param ph
     * @param code
     * @param pwd
     * @param sp
     * @param callback
     */
    public void updatepwd(Context context, String ph, String code, String pwd, SharedPreferences sp, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.updatepwd));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("sms", code);
        params.addBodyParameter("mobile", ph);
        params.addBodyParameter("pwd", pwd);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    callback.ok("修改成功！");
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
     * 修改手机号码
     * @param context
     * @param sp
     * @param key
     * @param value
     * @param sms
     * @param callback
     */
    public void updatephone(final Context context, final SharedPreferences sp, final String key, final String value, String sms, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.updateuserinfo));
        RequestParams params = new RequestParams(Url);
        // key names the profile field and is used as the parameter name itself, so key "mobile"
        // with a new number posts mobile set to that number together with the SMS code.
        params.addBodyParameter(key, value);
        params.addBodyParameter("sms", sms);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    // The local cache is patched only when a non-empty userinfo entry exists;
                    // otherwise only the server changes, and the next selectInfo brings the cache
                    // up to date.
                    String userinfo = sp.getString("userinfo", null);
                    if (userinfo != null && !userinfo.equals("")) {
                        SharedPreferences.Editor editor = sp.edit();
                        // A changed mobile number also replaces PHONE, keeping it in step with the
                        // value login saved.
                        if ("mobile".equals(key))
                            editor.putString("PHONE", value);
                        // The cached JSON is parsed, the one key overwritten and the whole object
                        // written back, so other cached fields are preserved.
                        JSONObject userdata = JSON.parseObject(userinfo);
                        userdata.put(key, value);
                        editor.putString("userinfo", JSON.toJSONString(userdata));
                        editor.commit();
                    }
                    callback.ok("修改成功！");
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
     * 修改用户信息
     * @param context
     * @param sp
     * @param key
     * @param value
     * @param callback
     */
    public void updateuserInfo(Context context, SharedPreferences sp, String key, String value, Acction<String> callback){
        // Reuses updatephone with an empty SMS code, so ordinary field edits get the same local
        // cache patch.
        updatephone(context,sp,key,value,"",callback);
    }

    /**
     * 查询用户信息
     * @param context
     * @param sp
     * @param callback
     */
    public void selectInfo(final Context context, final SharedPreferences sp, final AcctionEx<JSONObject, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.selectuserinfo));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    try {
                        SharedPreferences.Editor editor = sp.edit();
                        // The raw data string is cached under userinfo before the parsed object is
                        // returned; a failure while storing or converting goes to err instead of
                        // ok.
                        editor.putString("userinfo", rsl.getString("data"));
                        editor.commit();
                        callback.ok(rsl.getJSONObject("data"));
                    } catch (Exception ex) {
                        callback.err(ex.getMessage());
                    }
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
     * 获取商家 总订单额 总订单量
     * @param context
     * @param id
     * @param type
     * @param sp
     * @param callback
     */
    public void getstatistics(final Context context, final String id, final String type, final SharedPreferences sp, final AcctionEx<JSONObject, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.getstatistics));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("id", id);//店铺ID
        params.addBodyParameter("type", type);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    try {
                        // If data cannot be turned into a JSON object, the exception is caught and
                        // its message reported through err.
                        callback.ok(rsl.getJSONObject("data"));
                    } catch (Exception ex) {
                        callback.err(ex.getMessage());
                    }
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


    // 心跳包延时

    public void delayheartbeat(final Context context, SharedPreferences sp, final AcctionEx<String,String> callback){
        // Posts only the token to the heartbeat endpoint; the URL is built the same way as
        // elsewhere, context.getString reading the same resource table.
        String url = context.getResources().getString(R.string.host).concat(context.getString(R.string.delayheartbeat));
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("token",sp.getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                Log.i("tag===",rst);
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    try {
                        // Success passes the code itself, which on this branch is always "0", so
                        // callers learn only that the heartbeat was accepted.
                        callback.ok(rsl.getString("code"));
                        Log.i("tag","心跳开始");
                    } catch (Exception ex) {
                        callback.err(ex.getMessage());
                    }
                } else {
                    // Any non-zero code is reported with desc, and the log marks the heartbeat as
                    // stopped.
                    callback.err(rsl.getString("desc"));
                    Log.i("tag","心跳停止");
                }
            }

            @Override
            public void err(String ex) {
                callback.err(ex);
            }
        });
    }
}
