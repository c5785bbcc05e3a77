// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): not served by any registry; only the members this app calls, built as an AlertDialog around the platform NumberPicker.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with one wheel listing the options given to {@link #setPicker(List)} (each shown by
 * its toString()). "确定" hands the picked index to the listener as options1 (options2 and
 * options3 are always 0, there being a single column); "取消" or back closes without a call.
 */
public class OptionsPickerView<T> {

    /** Receives the picked indexes and the wheel view. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(context, listener);
        }
    }

    /**
     * This stub shows the picker as an AlertDialog, while the library's picker is a panel added
     * over the activity's content.
     */
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final List<T> items = new ArrayList<>();
    private AlertDialog dialog;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The options of the wheel, copied; shown from the next {@link #show()}. */
    public void setPicker(List<T> options1Items) {
        items.clear();
        if (options1Items != null) {
            items.addAll(options1Items);
        }
    }

    /** Opens the dialog on the first option. With no options it says so and offers only "取消". */
    public void show() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setNegativeButton("取消", null);
        if (items.isEmpty()) {
            builder.setMessage("没有可选项");
        } else {
            final NumberPicker wheel = new NumberPicker(context);
            String[] labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(0);
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            builder.setView(wheel).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (listener != null) {
                        listener.onOptionsSelect(wheel.getValue(), 0, 0, wheel);
                    }
                }
            });
        }
        dialog = builder.create();
        dialog.show();
    }
}
