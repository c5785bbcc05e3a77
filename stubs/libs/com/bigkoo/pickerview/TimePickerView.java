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
 * A dialog with a year wheel and a month wheel (the fields its only caller switches on with
 * {@link Builder#setType(boolean[])}), each followed by its label from {@link Builder#setLabel}.
 * It opens on the date given to {@link #setDate(Calendar)} (now if none). "确定" hands the
 * listener the first day of the picked month, at the opening date's time of day.
 */
public class TimePickerView {

    /** Receives the picked date and the dialog's content view. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String yearLabel = "年";
        private String monthLabel = "月";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Accepted only: the year and month wheels are always shown, as the caller asks. */
        public Builder setType(boolean[] type) {
            return this;
        }

        /** Text shown after the year and month wheels; null keeps the default. The rest have no wheel. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            if (year != null) {
                yearLabel = year;
            }
            if (month != null) {
                monthLabel = month;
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
    private final String yearLabel;
    private final String monthLabel;
    private Calendar date = Calendar.getInstance();
    private AlertDialog dialog;

    private TimePickerView(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        yearLabel = builder.yearLabel;
        monthLabel = builder.monthLabel;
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
        final LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        final NumberPicker year = addWheel(row, MIN_YEAR, MAX_YEAR, start.get(Calendar.YEAR), yearLabel);
        // Calendar months are 0-based, the wheel shows 1-12
        final NumberPicker month = addWheel(row, 1, 12, start.get(Calendar.MONTH) + 1, monthLabel);
        dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            Calendar picked = (Calendar) start.clone();
                            picked.set(Calendar.DAY_OF_MONTH, 1);
                            picked.set(Calendar.YEAR, year.getValue());
                            picked.set(Calendar.MONTH, month.getValue() - 1);
                            listener.onTimeSelect(picked.getTime(), row);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    private NumberPicker addWheel(LinearLayout row, int min, int max, int value, String labelText) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        row.addView(wheel);
        TextView label = new TextView(context);
        label.setText(labelText);
        label.setPadding(4, 0, 16, 0);
        row.addView(label);
        return wheel;
    }
}
