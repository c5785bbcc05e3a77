/*
 * Shows one row per order: shop, time or status, service, artificer name and phone, customer name
 * and phone, and order code. The status string given at construction chooses the second line for
 * every row. "1" shows the service date, and any other value shows the order's status text from
 * OrderStatus.StatusString. The list is kept as given and may be null, which shows no rows.
 */
package com.lannevan.soft.beautycatmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevan.soft.beautycatmerchant.ConstantValues.OrderStatus;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.OrderBean;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderBean.DataBean> mOrderlist;
    /**
     * Set only in the constructor, so switching between date and status display needs a new
     * adapter.
     */
    private String status;

    public OrderListAdapter(Context context, List<OrderBean.DataBean>orderBeens,String status) {
        mContext = context;
        mOrderlist = orderBeens;
        this.status=status;
    }

    @Override
    public int getCount() {
        return mOrderlist == null ? 0 : mOrderlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the order bean itself; with a null list getCount is zero, so no row asks for
        // one.
        return mOrderlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row carries its holder in the tag, so the eight lookups run only on first
        // inflation.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_lv, null);
            holder.order_yydp = view.findViewById(R.id.order_yydp);
            holder.order_yytime = view.findViewById(R.id.order_yytime);
            holder.order_yyname = view.findViewById(R.id.order_yyname);
            holder.order_yyphone = view.findViewById(R.id.order_yyphone);
            holder.order_baberphone = view.findViewById(R.id.order_baberphone);
            holder.order_yyorder = view.findViewById(R.id.order_yyorder);
            holder.order_yyfu = view.findViewById(R.id.order_yyfu);
            holder.order_baber = view.findViewById(R.id.order_baber);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.order_yydp.setText(mOrderlist.get(position).getShopname());
        // Written as "1".equals(status) so that a null status falls to the status-text branch
        // without throwing.
        if("1".equals(status)){
            holder.order_yytime.setText(mOrderlist.get(position).getServicedate());
        }else {
            holder.order_yytime.setText(OrderStatus.StatusString(mOrderlist.get(position).getStatus()));
        }
        // The label is joined by string concatenation, so a null service content shows as "null".
        holder.order_yyfu.setText("预约项目:" + mOrderlist.get(position).getServicecontent());
        holder.order_baber.setText(mOrderlist.get(position).getArtificername());
        holder.order_baberphone.setText(mOrderlist.get(position).getArtificerphone());
        holder.order_yyname.setText(mOrderlist.get(position).getNickname());
        holder.order_yyphone.setText(mOrderlist.get(position).getPhone());
        // The order code fills the last line.
        holder.order_yyorder.setText(mOrderlist.get(position).getCode());
        return view;
    }

    /**
     * One field per text view in adapter_order_lv, filled on every bind.
     */
    class ViewHolder {
        TextView order_yydp;
        TextView order_yytime;
        TextView order_yyname;
        TextView order_yyphone;
        TextView order_baberphone;
        TextView order_yyorder;
        TextView order_yyfu;
        TextView order_baber;
    }
}
