/*
 * Limits a money field: filter returns empty text to reject the typed input, the replaced text to
 * leave the field unchanged, or the typed text to accept it. It allows digits and a single point,
 * no point as the first character, nothing but a point after a lone 0, and no value above
 * Integer.MAX_VALUE. Input placed more than two characters after the point is dropped.
 */
package com.lannevan.soft.beautycatmerchant.utlis;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收银价格输入控制,,使用方法editText.setFilters(new InputFilter[]{cif});
 */
public class CashierInputFilter implements InputFilter {
    Pattern mPattern;

    /**
     * Matches a run of digits with at most one point, including the empty string.
     */
    public CashierInputFilter() {
        mPattern = Pattern.compile("[0-9]*\\.?[0-9]*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deletions arrive with an empty source; returning empty text lets them through.
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (source.toString().contains(POINTER)) {  //只能输入一个小数点
                    return "";
                }
            }

            //验证小数点精度，保证小数点后只能输入两位
            int index = destText.indexOf(POINTER);
            // With dest 1.23 and typing at the end, dend is 4 and index is 1, so length is 3,
            // which exceeds 2, and subSequence(4, 4) returns empty text, so nothing is added.
            int length = dend - index;
            if (length > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            //没有输入小数点的情况下，只能输入小数点和数字，但首位不能为小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }


                // When the field holds exactly 0, only a point may follow, so 0 cannot become 05.
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }
        }

        //验证输入金额的大小
        double sumText = Double.parseDouble(destText + sourceText);
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        // The typed text takes the place of dest's dstart..dend (empty for a plain insertion).
        return sourceText;
    }


    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
}
