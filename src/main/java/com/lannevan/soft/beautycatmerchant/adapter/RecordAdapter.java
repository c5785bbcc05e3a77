/*
 * Turns each FinanceBean into a row showing its remark, its creation time and a signed, coloured
 * amount. The rows come directly from the list passed to the constructor, and no copy is made.
 * getCount treats a null list as empty.
 */
package com.lannevan.soft.beautycatmerchant.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.FinanceBean;

import java.util.List;

/**
 * 流水记录: 说明, 时间, 金额 (收入记 "+", 提现记 "-")。列表按引用持有, 追加后 notifyDataSetChanged 即可。
 */
public class RecordAdapter extends BaseAdapter {
    private Context mContext;
    private List<FinanceBean> mList;

    public RecordAdapter(Context context, List<FinanceBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflating with the parent but attachToRoot false applies the row layout's own layout
            // params without adding the row to the ListView here.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_record_lv, parent, false);
            holder.record_remark = view.findViewById(R.id.record_remark);
            holder.record_time = view.findViewById(R.id.record_time);
            holder.record_amount = view.findViewById(R.id.record_amount);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        FinanceBean bean = mList.get(position);
        holder.record_remark.setText(bean.getRemark());
        holder.record_time.setText(bean.getCreatetime());
        // Calling equals on the constant means a null type gives false instead of throwing. Only
        // type "2" gets "+" and green; every other value gets "-" and red. For example, amount
        // "12.50" shows as "+12.50" for type "2" and as "-12.50" for type "1".
        if (FinanceBean.TYPE_INCOME.equals(bean.getType())) {
            holder.record_amount.setText("+" + bean.getAmount());
            holder.record_amount.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightGreen3));
        } else {
            holder.record_amount.setText("-" + bean.getAmount());
            holder.record_amount.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightRed3));
        }
        return view;
    }

    class ViewHolder {
        TextView record_remark;
        TextView record_time;
        TextView record_amount;
    }
}
