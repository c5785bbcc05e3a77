/*
 * Handles shop management: saving, deleting, listing and loading shops, reading the shop bound to
 * the logged-in account, toggling order acceptance, and listing or removing artisans of a shop.
 * Every method posts form parameters through CommBill and turns the response into callback.ok or
 * callback.err, but the conventions differ per endpoint. Most treat code 0 as success,
 * updateProfitByMap and getArtificer expect code 200, and delArtificer checks no code at all.
 * Payloads are bound with fastjson or Gson, either from the data field or from the whole response.
 */
package com.lannevan.soft.beautycatmerchant.bill;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.MyShopBean;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;
import com.lannevan.soft.beautycatmerchant.beans.ShopBean;
import com.lannevan.soft.beautycatmerchant.beans.ShopDetailBean;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * 店铺信息
 */

public class ShopInfoBill {
    /**
     * 保存、修改店铺
     *
     * @param context
     * @param info
     * @param update  0新增；1修改
     * @param callback
     */
    public void editshop(final Context context, final ShopBaseInfo info, final String update, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.editshop));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        // Only the exact string "0" selects the add path, where info is serialised with
        // toStringclearid; any other value, including null, is sent through toString as an update.
        if ("0".equals(update)) {
            params.addBodyParameter("info", info.toStringclearid());
        } else {
            params.addBodyParameter("info", info.toString());
        }
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    // The server's payload is ignored on success; callers always receive the fixed
                    // confirmation text.
                    callback.ok("保存成功！");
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

    public void delshop(final Context context, String id, final Acction<String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.delshop));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("id", id);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    // As with editshop, a successful delete yields a fixed message and nothing
                    // from the response body.
                    callback.ok("删除成功！");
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
     * 店铺列表
     *
     * @param context
     * @param page     页码
     * @param size     页大小
     * @param callback
     */
    public void getList(final Context context, int page, int size, final AcctionEx<List<ShopBaseInfo>, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.getshoplist));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        // page and size become strings by concatenation, so page 2 with size 10 sends index "2"
        // and size "10".
        params.addBodyParameter("index", page + "");
        params.addBodyParameter("size", size + "");
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {

                Log.e("=====list", rst);
                // Unlike the other methods here, parsing and binding run inside a try block. A
                // non-JSON body, or a missing data array that makes list.size() throw, therefore
                // ends in callback.err with the exception message, which may itself be null.
                try {
                    JSONObject rsl = JSON.parseObject(rst);
                    if (rsl.getIntValue("code") == 0) {
                        List<ShopBaseInfo> list = rsl.getObject("data", new TypeReference<List<ShopBaseInfo>>() {
                        });
                        // An empty page is reported as ok(null) rather than an empty list, so
                        // callers must test for null to detect the end of paging.
                        if (list.size() > 0) {
                            callback.ok(list);
                        } else {
                            callback.ok(null);
                        }
                    } else {
                        callback.err(rsl.getString("desc"));
                    }
                } catch (Exception e) {
                    callback.err(e.getMessage());
                }
            }

            @Override
            public void err(String ex) {
                callback.err(ex);
            }
        });
    }

    /**
     * 根据店铺ID获取信息
     *
     * @param context
     * @param sid      店铺id
     * @param callback
     */
    public void getshopbyid(final Context context, String sid, final AcctionEx<ShopDetailBean, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.getshopbyid));
        RequestParams params = new RequestParams(Url);
        // Only sid is posted; no token is added, unlike the neighbouring calls.
        params.addBodyParameter("sid", sid);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    // data is bound with fastjson here, whereas getshop binds its data with Gson;
                    // each library maps field names by its own rules, so bean changes must suit
                    // the library that reads them.
                    ShopDetailBean bean = rsl.getObject("data", new TypeReference<ShopDetailBean>() {
                    });
                    callback.ok(bean);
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
     * 获取店铺详情
     *
     * @param context
     * @param id       店铺id
     * @param callback
     */
    public void getshop(Context context, String id, final AcctionEx<ShopBean, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.getshop));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("id", id);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    Gson gson = new Gson();
                    // Gson parses the string form of data, so ShopBean fields map to keys inside
                    // data, not to the envelope.
                    ShopBean bean = gson.fromJson(rsl.getString("data"), ShopBean.class);

                    callback.ok(bean);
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
     * 账号所属店铺信息
     *
     * @param context
     * @param callback
     */
    public void getshopByUser(final Context context, final AcctionEx<MyShopBean, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.getshopByUser));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                LogUtil.e(rst);
                Gson gson = new Gson();
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 0) {
                    // Here Gson maps the entire response, envelope included, into MyShopBean; the
                    // fastjson pass only decides between ok and err.
                    MyShopBean myShopBean = gson.fromJson(rst, MyShopBean.class);
                    callback.ok(myShopBean);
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
     * 手动控制接单
     *
     * @param context
     * @param shopid   商家id
     * @param status
     * @param callback
     */
    public void updateProfitByMap(final Context context, String shopid, String status, final AcctionEx<String, String> callback) {
        String Url = context.getResources().getString(R.string.host).concat(context.getResources().getString(R.string.updateProfitByMap));
        RequestParams params = new RequestParams(Url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("shopid", shopid);
        params.addBodyParameter("status", status);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                LogUtil.e(rst);
                JSONObject rsl = JSON.parseObject(rst);
                // This endpoint signals success with code 200, not 0, and both branches pass on
                // the data field, so on failure the error text is whatever the server put in data.
                if (rsl.getIntValue("code") == 200) {
                    callback.ok(rsl.getString("data"));
                } else {
                    callback.err(rsl.getString("data"));
                }
            }

            @Override
            public void err(String ex) {
                // Transport errors are replaced with a fixed message, so the original exception
                // text never reaches the caller.
                callback.err("设置失败");
            }
        });
    }


    public void getArtificer(final Context context, String shopId, final AcctionEx<String, String> callBack) {
        // The path is a literal instead of a string resource, so only the host part comes from
        // resources.
        String url = context.getResources().getString(R.string.host).concat("/app/api/shop/getDPbarberlist");
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("shopid", shopId);
        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                Log.e("DEV", rst);
                LogUtil.e(rst);
                JSONObject rsl = JSON.parseObject(rst);
                if (rsl.getIntValue("code") == 200) {
                    // Success hands back the full raw response string, leaving callers to parse
                    // the artisan list themselves.
                    callBack.ok(rst);
                } else {
                    callBack.err(rsl.getString("desc"));
                }

            }

            @Override
            public void err(String ex) {
                callBack.err(ex);
            }
        });
    }

    public void delArtificer(final Context context, String shopID, String jsID, final AcctionEx<String, String> callBack) {
        String url = context.getResources().getString(R.string.host).concat("/app/api/shop/deleteDPbarber");
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", CommBill.getSharedPreferences(context).getString("TOKEN", null));
        params.addBodyParameter("shopid", shopID);
        // The artisan to remove is sent under the parameter name id, next to its shopid.
        params.addBodyParameter("id", jsID);

        new CommBill().post(params, new Acction<String>() {
            @Override
            public void ok(String rst) {
                // No code check is made: any response that reaches ok, including a server-side
                // rejection, is forwarded as the raw string, and callers decide whether the delete
                // took effect. Logging runs only after the callback returns.
                callBack.ok(rst);
                LogUtil.e(rst);
            }

            @Override
            public void err(String ex) {
                callBack.err(ex);
                LogUtil.e(ex);

            }
        });
    }
}
