/*
 * Shows one day's booking slots for a shop in a grid and lets the merchant switch the whole day
 * between 全天可以预约 and 全天不可以预约. onCreate reads the MyDate, the date list and the type from the
 * arguments. onCreateView binds the views, registers with EventBus, attaches a DailyAdapter and
 * asks BespeakBill.getbespeak for the day's SerDate. setday then steps from the SysTimeInfo begin
 * time to its end, builds one MyDay per step with a status taken from the SerDate, and appends it
 * to the adapter's list. The button sends editvacation, flips the stored all-day status and
 * rebuilds the grid from mSerDate.
 */
package com.lannevan.soft.beautycatmerchant.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lannevan.soft.beautycatmerchant.ConstantValues.BespeakAllStatus;
import com.lannevan.soft.beautycatmerchant.ConstantValues.BespeakStatus;
import com.lannevan.soft.beautycatmerchant.MyShowToast;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.adapter.DailyAdapter;
import com.lannevan.soft.beautycatmerchant.beans.MyDate;
import com.lannevan.soft.beautycatmerchant.beans.MyDay;
import com.lannevan.soft.beautycatmerchant.beans.SerDate;
import com.lannevan.soft.beautycatmerchant.beans.SerDay;
import com.lannevan.soft.beautycatmerchant.beans.SysTimeInfo;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.BespeakBill;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class DailyFragment extends Fragment {

    @BindView(R.id.daily_btn)
    Button mDailyBtn;
    @BindView(R.id.daily_gv)
    GridView mDailyGv;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Last SerDate from getbespeak, kept so the button can flip its status and rebuild the slots
     * without a new request.
     */
    private SerDate mSerDate;
    private String type;
    private MyDate myDate;
    private DailyAdapter adapter;
    /**
     * Taken from the last entry of myDateList in initView, then sent with both getbespeak and
     * editvacation and copied into every slot.
     */
    private String shopid;
/**
 * Restored from the arguments in onCreate; initView reads shopid from it.
 */
List<MyDate> myDateList;
    /**
     * The values go in the arguments Bundle, so a fragment the system rebuilds gets them back in
     * onCreate.
     */
    public static DailyFragment newInstance(MyDate sdate, List<MyDate> myDateList, String type) {
        DailyFragment fragment = new DailyFragment();
        Bundle args = new Bundle();
        args.putSerializable("myDate", sdate);
        args.putString("type", type);
        // The cast only works if the list implementation is Serializable, as ArrayList is.
        args.putSerializable("myDateList", (Serializable) myDateList);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // initData must run before initView, because the response handler started in initView
        // fills the adapter that initData creates.
        initData();
        initView();
        return view;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myDate = (MyDate) getArguments().getSerializable("myDate");
        type = getArguments().getString("type");
        myDateList = (List<MyDate>) getArguments().getSerializable("myDateList");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initData() {
        // The type is handed to the adapter and is not read anywhere else in this class.
        adapter = new DailyAdapter(getActivity(), type);
        mDailyGv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initView() {

        // After the loop, shopid holds the shop id of the last list entry; each id is also logged.
        for (int i=0;i<myDateList.size();i++){
            Log.e("======mDatefffff==",""+myDateList.get(i).getShopid());
            shopid=myDateList.get(i).getShopid();
        }
        Log.e("======mDshop==",myDate.getShopid());
        try {
            // The request is asynchronous; ok receives the day's SerDate, and if the whole day is
            // 全天不可以预约 the button label switches before the slots are built.
            new BespeakBill().getbespeak(getActivity(), myDate.getDate(), shopid, new AcctionEx<SerDate, String>() {
                @Override
                public void ok(SerDate serDate) {
                    try {
                        if (serDate.getStatus() == BespeakAllStatus.全天不可以预约.getValue()) {
                            mDailyBtn.setText("取消全天休假");
                        }
                        // Stored before setday, so the button has a status to flip even if
                        // building the slots throws.
                        mSerDate = serDate;
                        setday(serDate);
                    } catch (Exception ex) {
                        MyShowToast.showToast(getActivity(), ex.getMessage());
                    }
                }

                @Override
                public void err(String o) {
                    MyShowToast.showToast(getActivity(), o);
                }
            });
        }catch (Exception ex){
            // Only an exception while sending the request lands here; it is printed, not shown to
            // the user.
            ex.printStackTrace();
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.daily_btn)
    public void onViewClicked() {
        // mSerDate is null until the first getbespeak response succeeds.
        if (null != mSerDate) {
            Log.e("======点击shopid==",myDate.getShopid());
            // On success the all-day status is flipped locally and the button label follows it;
            // the server is not asked again.
            new BespeakBill().editvacation(getActivity(), myDate.getDate(), shopid, new Acction<String>() {
                @Override
                public void ok(String obj) {
                    if (mSerDate.getStatus() == BespeakAllStatus.全天可以预约.getValue()) {
                        mSerDate.setStatus(BespeakAllStatus.全天不可以预约.getValue());
                        mDailyBtn.setText("取消全天休假");
                    } else {
                        mSerDate.setStatus(BespeakAllStatus.全天可以预约.getValue());
                        mDailyBtn.setText("全天休假");
                    }
                    // Clearing is needed because setday only appends; without it the grid would
                    // show the old slots and the new ones together.
                    adapter.getList().clear();
                    try {
                        setday(mSerDate);
                    } catch (Exception ex) {
                        MyShowToast.showToast(getActivity(), ex.getMessage());
                    }
                    MyShowToast.showToast(getActivity(), obj);
                }

                @Override
                public void err(String o) {
                    MyShowToast.showToast(getActivity(), o);
                }
            });
        }
    }

    /**
     * Each time string gets the same fixed day prefix, so only hours and minutes differ: date
     * starts at getBegin, etime is getEnd, and stime is the current time from getTime cut to the
     * hour. The pattern has literal 00 for minutes and seconds, so begin and end must be whole
     * hours such as 09:00; anything else makes parse throw, which both callers show as a toast.
     * With begin 09:00, end 11:00 and getMinute 60, the slots are 09:00, 10:00 and 11:00.
     */
    void setday(SerDate serDate) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
        SysTimeInfo sysTimeInfo = myDate.getSysTimeInfo();
        Calendar c = Calendar.getInstance();
        String tstr = "2017-01-01 " + sysTimeInfo.getBegin() + ":00";
        Date date = sdf.parse(tstr);
        tstr = "2017-01-01 " + sysTimeInfo.getEnd() + ":00";
        Date etime = sdf.parse(tstr);
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:00");
        // The HH:00 format drops the minutes, so a current time of 14:35 gives stime 14:00 on the
        // fixed day.
        tstr = "2017-01-01 " + sdf1.format(sysTimeInfo.getTime()) + ":00";
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
        Date stime = sdf2.parse(tstr);
        do {
            MyDay myDay = new MyDay();
            SimpleDateFormat sdf3 = new SimpleDateFormat("HH:00");
            // The slot label is the text getSerDay compares against the server's times.
            myDay.setDay(sdf3.format(date));
            SerDay serDay = getSerDay(serDate.getTimes(), myDay.getDay());
            // An all-day 全天不可以预约 status overrides every per-slot status.
            if (serDate.getStatus() == BespeakAllStatus.全天不可以预约.getValue()) {
                myDay.setStatus(BespeakStatus.不可预约);
                myDay.setStatusst("不可预约");
            } else {
                SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd");
                // Only on the current day are slots before the current hour closed: they show 已预约
                // if the server says so and 不可预约 otherwise. At 14:35 the 13:00 slot is closed,
                // while 14:00 falls through to the else branch.
                if (myDate.getDate().equals(sdf4.format(sysTimeInfo.getTime())) && date.getTime() < stime.getTime()) {
                    if (null == serDay) {
                        myDay.setStatus(BespeakStatus.不可预约);
                        myDay.setStatusst("不可预约");
                    } else {
                        if (serDay.getStatus() == BespeakStatus.已预约.getValue()) {
                            myDay.setStatus(BespeakStatus.已预约);
                            myDay.setStatusst("已预约");
                        } else {
                            myDay.setStatus(BespeakStatus.不可预约);
                            myDay.setStatusst("不可预约");
                        }
                    }
                } else {
                    if (null == serDay) {
                        myDay.setStatus(BespeakStatus.空闲);
                        myDay.setStatusst("空闲");
                    } else {
                        // The server status is used as an index into BespeakStatus.values(), so it
                        // must lie within the enum's range; 已取消 is shown as free, the same as 空闲.
                        switch (BespeakStatus.values()[serDay.getStatus()]) {
                            case 不可预约:
                                myDay.setStatus(BespeakStatus.不可预约);
                                myDay.setStatusst("不可预约");
                                break;
                            case 已预约:
                                myDay.setStatus(BespeakStatus.已预约);
                                myDay.setStatusst("已预约");
                                break;
                            case 已取消:
                            case 空闲:
                                myDay.setStatus(BespeakStatus.空闲);
                                myDay.setStatusst("空闲");
                                break;
                        }
                    }
                }
            }
            myDay.setShopid(shopid);
            myDay.setDate(myDate.getDate());
            adapter.getList().add(myDay);
            c.setTime(date);
            // getMinute must be positive, or date never passes etime and the do-while never ends;
            // being a do-while, it adds at least one slot even if begin is after end.
            c.add(Calendar.MINUTE, sysTimeInfo.getMinute());
            date = c.getTime();
        } while (etime.getTime() >= date.getTime());
        // A single notify after all slots are added refreshes the grid once.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the first SerDay whose time equals the slot label, or null when none matches. Times
     * of four characters or fewer get a leading zero, so 9:00 becomes 09:00; the entries are
     * changed in place, so later calls see the padded value.
     */
    SerDay getSerDay(List<SerDay> list, String day) {
        SerDay found = null;
        for (SerDay serDay : list) {
            // pad "H:00" style times to "HH:00" so they match the generated slot labels
            if (4 >= serDay.getYltime().length()) {
                serDay.setYltime("0" + serDay.getYltime());
            }
            if (serDay.getYltime().equals(day)) {
                found = serDay;
                break;
            }
        }
        return found;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
