/*
 * Wraps a list of place items for a wheel and turns each item into display text by checking its
 * type. Anything other than a province, city or area falls back to String.valueOf.
 */
package com.lannevan.soft.beautycatmerchant.utlis.widget;

import android.content.Context;

import com.lannevan.soft.beautycatmerchant.beans.AreasInfo;
import com.lannevan.soft.beautycatmerchant.beans.CityInfo;
import com.lannevan.soft.beautycatmerchant.beans.ProviceInfo;

import java.util.List;

/**
 * 滚轮的数据: 省(ProviceInfo)、市(CityInfo)或区(AreasInfo)的列表, 显示各自的名称。
 * 列表为 null 时没有条目。
 */
public class ArrayWheelAdapter<T> {

    private List<T> list;

    public ArrayWheelAdapter(Context context, List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    public int getItemsCount() {
        return list == null ? 0 : list.size();
    }

    public String getItemText(int index) {
        // Callers must stay below getItemsCount, since a null list or an out-of-range index throws
        // here.
        T item = list.get(index);
        if (item instanceof ProviceInfo) {
            return ((ProviceInfo) item).getPname();
        } else if (item instanceof CityInfo) {
            return ((CityInfo) item).getCname();
        } else if (item instanceof AreasInfo) {
            return ((AreasInfo) item).getAname();
        }
        return String.valueOf(item);
    }
}
