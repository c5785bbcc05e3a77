/*
 * Appends an input filter after any filters already set. Each insertion is checked character by
 * character, and the whole insertion is rejected with a toast if any character falls in the emoji
 * ranges.
 */
package com.lannevan.soft.beautycatmerchant.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.Toast;

/**
 * 不能输入表情符号的输入框
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Copying the existing filters first keeps any already set, such as a maxLength from XML.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (isEmoji(source.charAt(i))) {
                        Toast.makeText(getContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                        // Returning an empty string drops the whole inserted text, not just the
                        // emoji. Returning null below keeps the input unchanged.
                        return "";
                    }
                }
                return null;
            }
        };
        setFilters(filters);
    }

    /**
     * 表情在补充平面(代理对)或杂项符号区
     */
    static boolean isEmoji(char c) {
        // Surrogates cover every supplementary-plane character, so non-emoji characters from those
        // planes are rejected as well.
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F;
    }
}
