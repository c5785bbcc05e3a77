/*
 * Collects feedback text and an optional contact phone and submits them through CommBill.feedback.
 * The back title item asks for confirmation before closing, and the submit title item rejects
 * empty content before sending anything.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;
import com.lannevan.soft.beautycatmerchant.view.ContainsEmojiEditText;

public class SuggestionsActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.suggest_context)
    ContainsEmojiEditText mSuggestContext;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    /**
     * Contact phone input; it is sent exactly as typed, empty or not, since only the content is
     * checked.
     */
    @BindView(R.id.suggest_phone)
    ContainsEmojiEditText mSuggestPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mTitleTv.setText("意见反馈");
        mTitleRight.setText("提交");

    }

    /**
     * Handles only the two title items; the input fields are read at submit time rather than
     * tracked while typing.
     */
    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                // Back does not close at once: the cancel button only dismisses the dialog and
                // keeps the form, while the confirm button dismisses it and then finishes,
                // dropping the unsent text.
                new SweetAlertDialog(this)
                        .setTitleText("提示")
                        .setContentText("当前信息未提交，是否放弃本次反馈?")
                        .setCancelText("否")
                        .setConfirmText("是")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        finish();
                                    }
                                })
                        .show();
                break;
            case R.id.title_right:
                String content = mSuggestContext.getText().toString();
                String ph = mSuggestPhone.getText().toString();
                // The check is on the raw length, so an empty box is rejected, but a box holding
                // only spaces passes and is sent.
                if (content.length()<=0){
                    showToast("请输入反馈内容！");
                    return;
                }
                CommBill commBill=new CommBill();
                // On success the returned message is shown and the screen closes. On error the
                // message is shown and the form stays open so it can be sent again.
                commBill.feedback(this, sp, content,ph, new Acction<String>() {
                    @Override
                    public void ok(String data) {
                        showToast(data);
                        finish();
                    }

                    @Override
                    public void err(String msg) {
                        showToast(msg);
                    }
                });
                break;
        }
    }
}
