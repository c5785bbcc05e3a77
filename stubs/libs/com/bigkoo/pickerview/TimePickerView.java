// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): not served by any registry; only the members this app calls, built as an AlertDialog around platform NumberPickers.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with one wheel per field switched on by {@link Builder#setType(boolean[])} (year,
 * month, day, hour, minute, second), each followed by its label from
 * {@link Builder#setLabel}. It opens on the date given to {@link #setDate(Calendar)} (now if
 * none). "确定" hands the picked Date to the listener; fields without a wheel keep the opening
 * date's value (the day clamped to the picked month's length).
 */
public class TimePickerView {

    /** Receives the picked date and the dialog's content view. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            if (type != null && type.length == 6) {
                this.type = type.clone();
            }
            return this;
        }

        /** Text shown after each wheel; null keeps that field's default label. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            String[] given = {year, month, day, hours, mins, seconds};
            for (int i = 0; i < given.length; i++) {
                if (given[i] != null) {
                    labels[i] = given[i];
                }
            }
            return this;
        }

        /** Styling only: labels are always shown beside their wheel. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** Styling only: the platform wheel keeps its own divider. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /** Styling only: the platform wheel keeps its own text size. */
        public Builder setContentSize(int textSizeContent) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private Calendar date = Calendar.getInstance();
    private AlertDialog dialog;

    private TimePickerView(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        type = builder.type;
        labels = builder.labels;
    }

    /** The date the wheels open on at the next {@link #show()}; null means now. */
    public void setDate(Calendar date) {
        this.date = date == null ? Calendar.getInstance() : (Calendar) date.clone();
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        final Calendar start = (Calendar) date.clone();
        final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        final LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(minOf(i));
            wheel.setMaxValue(maxOf(i, start));
            wheel.setValue(valueOf(i, start));
            wheels[i] = wheel;
            row.addView(wheel);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            label.setPadding(4, 0, 16, 0);
            row.addView(label);
        }
        // The day wheel follows the length of the picked month.
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (wheels[2] != null) {
                    wheels[2].setMaxValue(maxOf(2, picked(start, wheels)));
                }
            }
        };
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener(monthLength);
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(monthLength);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onTimeSelect(picked(start, wheels).getTime(), row);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /** The opening date with every wheel's value put in, the day clamped to the month. */
    private static Calendar picked(Calendar start, NumberPicker[] wheels) {
        Calendar result = (Calendar) start.clone();
        int day = result.get(Calendar.DAY_OF_MONTH);
        if (wheels[2] != null) {
            day = wheels[2].getValue();
        }
        result.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) {
            result.set(Calendar.YEAR, wheels[0].getValue());
        }
        if (wheels[1] != null) {
            result.set(Calendar.MONTH, wheels[1].getValue() - 1);
        }
        result.set(Calendar.DAY_OF_MONTH, Math.min(day, result.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                result.set(FIELDS[i], wheels[i].getValue());
            }
        }
        return result;
    }

    private static int minOf(int field) {
        switch (field) {
            case 0:
                return MIN_YEAR;
            case 1:
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    private static int maxOf(int field, Calendar at) {
        switch (field) {
            case 0:
                return MAX_YEAR;
            case 1:
                return 12;
            case 2:
                return at.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static int valueOf(int field, Calendar at) {
        int value = at.get(FIELDS[field]);
        if (field == 1) {
            value += 1; // Calendar months are 0-based, the wheel shows 1-12
        }
        return Math.max(minOf(field), Math.min(maxOf(field, at), value));
    }
}
