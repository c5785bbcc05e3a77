/*
 * A CountDownTimer that turns a TextView into a resend countdown. On each tick the view cannot be
 * clicked and shows the remaining whole seconds, with the number in red. When the timer finishes,
 * the resend text, the click and the bar colour come back; as with any CountDownTimer, the caller
 * must call start.
 */
package com.lannevan.soft.beautycatmerchant.utlis;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.lannevan.soft.beautycatmerchant.R;

/**
 * 获取短信验证码定时
 */

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private Context mContext;


    public CountDownTimerUtils(Context context,TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mContext=context;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division cuts off the fraction, so 59999 ms left shows as 59.
        mTextView.setText(millisUntilFinished/1000+"秒后可重新发送");
        mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.textloginhint));
        SpannableString spannableString=new SpannableString(mTextView.getText().toString());   //显示的字符串
        ForegroundColorSpan span=new ForegroundColorSpan(Color.RED);
        // Colors the number of seconds red.
        spannableString.setSpan(span,0,String.valueOf(millisUntilFinished/1000).length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
   }


    @Override
    public void onFinish() {//计时完毕时触发
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.BottomNavigationBar));

    }

}
