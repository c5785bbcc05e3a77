/*
 * Lets the user pick a province, city and area on three linked wheels and returns the chosen names
 * and codes to the caller with result code 7. Codes passed in the launching intent preselect
 * matching entries once the province tree is available, either from the static cache or fetched
 * once through CommBill. Two sets of fields are kept: the plain ones follow scrolling (the codes
 * start from the intent), and the ones ending in 1 record what initProvice preselected. On confirm
 * each plain value is returned when non-null, otherwise its preselected counterpart; cancel and
 * back return all six extras as empty strings.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.AreasInfo;
import com.lannevan.soft.beautycatmerchant.beans.CityInfo;
import com.lannevan.soft.beautycatmerchant.beans.ProviceInfo;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;
import com.lannevan.soft.beautycatmerchant.utlis.widget.ArrayWheelAdapter;
import com.lannevan.soft.beautycatmerchant.utlis.widget.OnWheelChangedListener;
import com.lannevan.soft.beautycatmerchant.utlis.widget.WheelView;

import java.lang.reflect.Field;
import java.util.List;

public class AddressActivity extends Activity implements View.OnClickListener, OnWheelChangedListener {
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewArea;
    private TextView mBtnConfirm;
    private TextView mBtnCancel;

    /**
     * Name and code of the current wheel choice, written by onChanged; the names stay null until a
     * wheel is scrolled.
     */
    private String pname;
    private String cname;
    private String aname;

    private String pcode;
    private String ccode;
    private String acode;

    /**
     * Name and code of the entries initProvice preselected; showSelectedResult falls back to each
     * one only when its plain counterpart is null.
     */
    private String pname1;
    private String cname1;
    private String aname1;

    private String pcode1;
    private String ccode1;
    private String acode1;

    /**
     * Static, so the province tree loaded once is reused by every later opening of this screen
     * while the process lives.
     */
    static List<ProviceInfo> plist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_changeaddress_pop_layout);
        setUpViews();
        // Runs after setUpViews because it configures the wheels found there, and before
        // setUpListener.
        setUpData();
        setUpListener();
    }

    /**
     * 获得布局中的view控件
     */
    private void setUpViews() {
        mViewProvince = findViewById(R.id.wv_address_province);
        mViewCity = findViewById(R.id.wv_address_city);
        mViewArea = findViewById(R.id.wv_address_area);
        mBtnConfirm = findViewById(R.id.btn_myinfo_sure);
        mBtnCancel = findViewById(R.id.btn_myinfo_cancel);

    }

    /**
     * 添加监听事件
     */
    private void setUpListener() {
        //  添加change事件
        mViewProvince.addChangingListener(this);
        //  添加change事件
        mViewCity.addChangingListener(this);
        //  添加change事件
        mViewArea.addChangingListener(this);
        //  添加onclick事件
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

    }

    private void setUpData() {
        //  设置可见条目数量
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewArea.setVisibleItems(7);
        Intent intent = getIntent();
        // Codes from the caller that initProvice searches for; a missing extra gives null, which
        // never matches, so the first entry is selected instead.
        pcode = intent.getStringExtra("pcode");
        ccode = intent.getStringExtra("ccode");
        acode = intent.getStringExtra("acode");

        get_cityProvice();

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            //获取当前索引
            int currentItem = mViewProvince.getCurrentItem();

            List<ProviceInfo> list = ((ArrayWheelAdapter)mViewProvince.getViewAdapter()).getList();
            ProviceInfo dataBean = list.get(currentItem);
            pcode = dataBean.getPcode();
            pname = dataBean.getPname();
            List<CityInfo> citys = dataBean.getCitys();
            List<AreasInfo> areas = null;

            // With no cities, both lower wheels get a null list and only the fallback names
            // change; cname and ccode keep whatever they held before.
            if(citys.size()>0) {
                areas = citys.get(0).getAreas();

                mViewCity.setViewAdapter(new ArrayWheelAdapter(AddressActivity.this, citys));
                mViewArea.setViewAdapter(new ArrayWheelAdapter(AddressActivity.this, areas));
                // The refilled wheels show the first city and area, so they are the choice now,
                // replacing any city or area chosen (or passed in) for the previous province.
                try {
                    cname = citys.get(0).getCname();
                    ccode = citys.get(0).getCcode();
                    aname = areas.get(0).getAname();
                    acode = areas.get(0).getAcode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                List<CityInfo> citys1= null;
                areas = null;
                mViewCity.setViewAdapter(new ArrayWheelAdapter(AddressActivity.this, citys1));
                mViewArea.setViewAdapter(new ArrayWheelAdapter(AddressActivity.this, areas));
                cname1 = "暂无";
                aname1 = "暂无";
            }


        } else if (wheel == mViewCity) {
            int currentItem = mViewCity.getCurrentItem();
            List<CityInfo> list = ((ArrayWheelAdapter)mViewCity.getViewAdapter()).getList();
            CityInfo citysBean = list.get(currentItem);
            // Changing the city refills the area wheel, whose first area becomes the choice.
            ccode = citysBean.getCcode();
            cname = citysBean.getCname();
            List<AreasInfo> areas = citysBean.getAreas();
            mViewArea.setViewAdapter(new ArrayWheelAdapter(AddressActivity.this, areas));
            try {
                aname = areas.get(0).getAname();
                acode = areas.get(0).getAcode();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (wheel == mViewArea) {
            int currentItem = mViewArea.getCurrentItem();
            List<AreasInfo> list = ((ArrayWheelAdapter)mViewArea.getViewAdapter()).getList();
            AreasInfo areasBean = list.get(currentItem);
            acode = areasBean.getAcode();
            aname = areasBean.getAname();

        }

    }

    /**
     * Fetches the province tree only when the cache is empty; on error nothing is filled, so the
     * wheels stay empty.
     */
    private void get_cityProvice(){

        if(plist==null){


        new CommBill().getplaces(this, new AcctionEx<List<ProviceInfo>, String>() {


            @Override
            public void ok(List<ProviceInfo> infos) {
                plist = infos;
                initProvice();

            }

            @Override
            public void err(String error) {

            }
        });
        }else{

            initProvice();
        }
    }
    /**
     * Pairs a list position with the matched element; item stays null when nothing matched, which
     * lets callers tell a real match from the default index 0.
     */
    class IndexResult<T>{

        T item;
        int index;


        public T getT() {
            return item;
        }

        public void setT(T t) {
            item = t;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
    <T> IndexResult getIndex(List<T> list,String name,String value){

        IndexResult rsl = new IndexResult();
        rsl.setIndex(0);
        for(int i=0;i<list.size();i++){
            try {
                T item = list.get(i);
                Class cls = item.getClass();

                // 通过反射读取指定字段的值进行比较
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                String value1 = (String)field.get(item);
                if(value!= null && value.equals(value1)){
                    rsl.setIndex(i);
                    rsl.setT(item);
                    return rsl;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return rsl;
    }

    /**
     * Needs plist to be set. Fills the province wheel, selects the province whose code matches
     * pcode or else the first, then repeats the same step for the city and area wheels under that
     * choice, recording each pick in the fields ending in 1.
     */
    void initProvice(){

        mViewProvince.setViewAdapter(new ArrayWheelAdapter(AddressActivity.this, plist));
        if (plist.size() > 0) {
            ProviceInfo dataBean = plist.get(0);
            // dataBean starts as the first province and is replaced only when a matching code is
            // found.
            IndexResult<ProviceInfo> rsl = getIndex(plist,"pcode",pcode);
            mViewProvince.setCurrentItem(rsl.getIndex());
            if(rsl.getT()!=null)
                dataBean = rsl.getT();
            pname1 = dataBean.getPname();
            pcode1 = dataBean.getPcode();
            List<CityInfo> citys = dataBean.getCitys();

            mViewCity.setViewAdapter(new ArrayWheelAdapter(AddressActivity.this, citys));
            mViewCity.setCurrentItem(0);
            if (citys.size() > 0) {
                CityInfo cityInfo = citys.get(0);
                IndexResult<CityInfo> rsl1 = getIndex(citys,"ccode",ccode);
                mViewCity.setCurrentItem(rsl1.getIndex());
                if(rsl1.getT()!=null)
                    cityInfo = rsl1.getT();
                ccode1 = cityInfo.getCcode();
                cname1 = cityInfo.getCname();

                // The area wheel is filled from the selected city, which is the matched one when
                // ccode was found.
                List<AreasInfo> areas = cityInfo.getAreas();

                mViewArea.setViewAdapter(new ArrayWheelAdapter(AddressActivity.this, areas));
                mViewArea.setCurrentItem(0);

                if (areas.size() > 0) {
                    AreasInfo areasInfo = areas.get(0);
                    IndexResult<AreasInfo> rsl2= getIndex(areas,"acode",acode);
                    mViewArea.setCurrentItem(rsl2.getIndex());
                    if(rsl2.getT()!=null)
                        areasInfo = rsl2.getT();
                    aname1 = areasInfo.getAname();
                    acode1 = areasInfo.getAcode();
                }
            }


        }
    }

    @Override
    public void onClick(View v) {
        // The confirm and cancel ids come from the layout set in onCreate; clicks on other views
        // do nothing.
        switch (v.getId()) {
            case R.id.btn_myinfo_sure:
                showSelectedResult();
                break;
            case R.id.btn_myinfo_cancel:
                // The launching intent is reused as the result data, so any other extras it
                // carried go back to the caller too.
                Intent intent = getIntent();
                intent.putExtra("pname","");
                intent.putExtra("cname","");
                intent.putExtra("aname","");

                intent.putExtra("pcode","");
                intent.putExtra("ccode","");
                intent.putExtra("acode","");
                setResult(7,intent);
                finish();
                break;
        }

    }

    /**
     * Builds each of the six extras from the plain field if non-null, else from the preselected
     * one. Opened with pcode passed and no scrolling: pname is null so pname1 is sent, while pcode
     * is non-null so the passed code is sent.
     */
    private void showSelectedResult() {

        Intent intent = getIntent();
        if(pname==null) {
            intent.putExtra("pname", pname1);
        }else{
            intent.putExtra("pname", pname);
        }
        if(cname==null) {
            intent.putExtra("cname", cname1);
        }else{
            intent.putExtra("cname", cname);
        }
        if(aname==null) {
            intent.putExtra("aname", aname1);
        }else{
            intent.putExtra("aname", aname);
        }
        if(pcode==null) {
            intent.putExtra("pcode",pcode1);
        }else{
            intent.putExtra("pcode", pcode);
        }
        if(ccode==null) {
            intent.putExtra("ccode",ccode1);
        }else{
            intent.putExtra("ccode", ccode);
        }
        if(acode==null) {
            intent.putExtra("acode",acode1);
        }else{
            intent.putExtra("acode", acode);
        }
        setResult(7,intent);
        finish();



    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first press of back (repeat count 0) and consumes it, replying exactly
        // like cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Intent intent = getIntent();
            intent.putExtra("pname","");
            intent.putExtra("cname","");
            intent.putExtra("aname","");

            intent.putExtra("pcode","");
            intent.putExtra("ccode","");
            intent.putExtra("acode","");
            setResult(7,intent);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
