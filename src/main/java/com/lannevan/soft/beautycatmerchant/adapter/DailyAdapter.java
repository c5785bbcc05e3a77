/*
 * Lists one day's booking time slots with their status, and lets a tap toggle a slot between free
 * and unavailable through BespeakBill.editbespeak. The constructor reads the clock once, and every
 * row is judged against that hour and minute. The list starts empty and callers fill it through
 * getList. On success, the tapped slot's status and text are flipped in place and all rows are
 * bound again. Failures and binding exceptions show as toasts.
 */
package com.lannevan.soft.beautycatmerchant.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevan.soft.beautycatmerchant.ConstantValues.BespeakStatus;
import com.lannevan.soft.beautycatmerchant.MyShowToast;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.MyDay;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.BespeakBill;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DailyAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyDay> list;
    /**
     * Read only in the constructor, so an adapter kept alive for a long time judges slots against
     * the time it was created.
     */
    private Calendar mCalendar;
    private int system_hour;
    private int system_minute;

    /**
     * Only the value "0" turns on the near-time blocking in getView; any other value, including
     * null, leaves those slots free.
     */
    private String type;//type0:当天
    /**
     * Returns the live list; callers add slots to it and then call notifyDataSetChanged so the
     * rows appear.
     */
    public List<MyDay> getList() {
        return list;
    }

    public DailyAdapter(Context context, String type) {
        mContext = context;
        this.type = type;
        list = new ArrayList<>();
        mCalendar = Calendar.getInstance();
        system_hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        system_minute = mCalendar.get(Calendar.MINUTE);
    }

    @Override
    public int getCount() {
        // list is created in the constructor and never reassigned, so it is not null here.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Read before the try, so a bad position throws to the caller instead of becoming a toast.
        final MyDay myDay = list.get(position);

        try {
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_daily, null);
                holder.daily_time = view.findViewById(R.id.daily_time);
                holder.daily_type = view.findViewById(R.id.daily_type);
                view.setTag(holder);
            }else {
                holder = (ViewHolder) view.getTag();
            }

            // The first two characters of getDay are parsed as the slot's hour below. Text that
            // does not start with two digits makes parseInt throw, and the catch shows the message
            // as a toast.
            holder.daily_time.setText(myDay.getDay());
            // The server's status text is set first; only some cases below replace it.
            holder.daily_type.setText(myDay.getStatusst());

            // On the current day, 过期, 空闲 and 已取消 slots show as 不可预约 and are disabled if their hour
            // is the current hour, or the next hour once past minute 40. For example, at 14:45
            // slots starting "14" and "15" are blocked, but at 14:30 only "14" is. Otherwise they
            // show as 空闲 and are enabled. 已预约 and 不可预约 keep their own text and get a colour; 不可预约
            // is enabled so it can be freed again.
            switch (myDay.getStatus()) {
                case 过期:
                    // && binds tighter than ||, so this reads (type "0" and slot hour ==
                    // system_hour) or (type "0" and slot hour == system_hour+1 and minute > 40).
                    if("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0,2))== system_hour || "0".equals(type) && Integer.parseInt(myDay.getDay().substring(0,2))== system_hour+1 && system_minute>40){
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.yytv));
                        holder.daily_type.setText("不可预约");
                        view.setEnabled(false);
                    }else {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightBlue));
                        holder.daily_type.setText("空闲");
                        view.setEnabled(true);
                    }
                    break;
                case 已预约:
                    // Booked slots keep their server text; only the colour is set.
                    holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightRed3));
                    break;
                case 空闲:
                    if("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0,2))== system_hour || "0".equals(type) && Integer.parseInt(myDay.getDay().substring(0,2))== system_hour+1 && system_minute>40) {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.yytv));
                        holder.daily_type.setText("不可预约");
                        view.setEnabled(false);
                    }else {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightBlue));
                        holder.daily_type.setText("空闲");
                        view.setEnabled(true);
                    }
                    break;
                case 不可预约:
                    holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.yytv));
                    view.setEnabled(true);
                    break;
                case 已取消:
                    if("0".equals(type) && Integer.parseInt(myDay.getDay().substring(0,2))== system_hour || "0".equals(type) && Integer.parseInt(myDay.getDay().substring(0,2))== system_hour+1 && system_minute>40) {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.yytv));
                        holder.daily_type.setText("不可预约");
                        view.setEnabled(false);
                    }else {
                        holder.daily_type.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightBlue));
                        holder.daily_type.setText("空闲");
                        view.setEnabled(true);
                    }
                    break;
                // Any other status keeps the text from getStatusst.
                default:
                    break;
            }

            if(!myDay.getStatus().equals("-1")){
                // The listener captures this bind's myDay; a recycled row gets a new listener on
                // its next bind.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status is read at click time, so a slot that was already toggled is
                        // judged by its new status. Taps on 过期 and 已预约 slots do nothing, even when
                        // the row shows 空闲. Rows disabled above get no clicks at all.
                        switch (myDay.getStatus()) {
                            case 过期:
                            case 已预约:
                                break;
                            default:
                                Log.e("=====myday=", myDay.getShopid());
                                // The server is asked to change the slot identified by date, slot
                                // text and shop id; the result arrives through ok or err.
                                new BespeakBill().editbespeak(mContext, myDay.getDate(), myDay.getDay(), myDay.getShopid(), new Acction<String>() {
                                    @Override
                                    public void ok(String data) {
                                        // myDay is the slot captured when this row was bound; the
                                        // row view may show another slot by now, so the list is
                                        // bound again from the updated model.
                                        if (myDay.getStatus() == BespeakStatus.不可预约) {
                                            // 不可预约 becomes 空闲, and any other status becomes 不可预约;
                                            // for example, tapping an 已取消 slot marks it 不可预约.
                                            myDay.setStatus(BespeakStatus.空闲);
                                            myDay.setStatusst("空闲");
                                        } else {
                                            myDay.setStatus(BespeakStatus.不可预约);
                                            myDay.setStatusst("不可预约");
                                        }
                                        notifyDataSetChanged();
                                        // data is the server's message, shown as given.
                                        MyShowToast.showToast(mContext, data);
                                    }
                                    @Override
                                    public void err(String errst) {
                                        MyShowToast.showToast(mContext, errst);
                                    }
                                });
                                break;
                        }
                    }
                });
            }else{
                view.setBackgroundResource(R.color.clolrLight_txt1);
            }


        } catch (Exception ex) {

            // A row that throws while binding is still returned, only partly bound.
            MyShowToast.showToast(mContext, ex.getMessage());
        }


        return view;
    }

    /**
     * Caches the row's two text views in its tag, so the lookups run only when a row is first
     * inflated.
     */
    class ViewHolder {
        TextView daily_time;
        TextView daily_type;
    }

}
