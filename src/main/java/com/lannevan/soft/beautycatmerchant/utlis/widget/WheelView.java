/*
 * Adapts the platform NumberPicker to a wheel API. setViewAdapter turns the adapter's item names
 * into displayed values over the range 0 to count-1, and the current item is simply the picker's
 * value. A single NumberPicker change listener passes user changes on to every added listener, in
 * the order they were added. Wrapping is off, so the wheel stops at its first and last items.
 */
package com.lannevan.soft.beautycatmerchant.utlis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器, 基于系统的 NumberPicker: 显示适配器里各项的名称, 上下滑动选择。
 * 只有用户滑动改变了当前项时才通知 OnWheelChangedListener; 代码里设置的数据和位置不通知。
 */
public class WheelView extends NumberPicker {

    private ArrayWheelAdapter viewAdapter;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 只能滑动选择, 不弹出输入法
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                for (OnWheelChangedListener listener : changingListeners) {
                    listener.onChanged(WheelView.this, oldVal, newVal);
                }
            }
        });
    }

    /**
     * 可见条目数量。系统的 NumberPicker 总是显示三行(选中项和上下各一项), 所以这个数不起作用。
     */
    public void setVisibleItems(int count) {
    }

    /**
     * 换上新的数据, 回到第一项(不通知监听)。没有数据时显示一个空行。
     */
    public void setViewAdapter(ArrayWheelAdapter adapter) {
        viewAdapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // At least one slot is kept because NumberPicker needs a non-empty range. With no items it
        // shows one empty entry and is disabled. Example: three items give an array of length 3
        // and a range of 0 to 2.
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            names[i] = adapter.getItemText(i);
        }
        // 先清掉旧的显示值, 否则新的范围比旧数组长时 NumberPicker 会报错
        setDisplayedValues(null);
        setMinValue(0);
        // The value is set to 0 before the new maximum, so it already lies inside any new range.
        setValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
        setEnabled(count > 0);
    }

    public ArrayWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return getValue();
    }

    /**
     * 选中某一项(不通知监听)。超出范围的位置取最近的一项。
     */
    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        // Duplicates are not filtered, so adding the same listener twice calls it twice.
        changingListeners.add(listener);
    }
}
