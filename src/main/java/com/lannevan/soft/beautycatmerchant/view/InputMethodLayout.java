/*
 * Adds no behaviour of its own to LinearLayout. It only passes on the two standard constructors,
 * and the one taking an AttributeSet lets XML layouts inflate it with their attributes.
 */
package com.lannevan.soft.beautycatmerchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 带输入框界面的根布局, 纵向排列; 软键盘的弹出与收起由 SoftKeyBoardListener 监听。
 */
public class InputMethodLayout extends LinearLayout {

    public InputMethodLayout(Context context) {
        super(context);
    }

    public InputMethodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
