/*
 * Lets the user edit and save their nickname. initView sets the titles and pre-fills the field
 * from the cached "userinfo" JSON in sp, falling back to UserInfoBill.selectInfo when the cache is
 * missing or empty. The save button sends the text as the "nickname" field through
 * UserInfoBill.updateuserInfo. On success it shows the returned message, sets RESULT_OK and
 * closes; on failure it shows the message and stays open. The back button closes without a result.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.UserInfoBill;
import com.lannevan.soft.beautycatmerchant.view.ContainsEmojiEditText;

/**
 * 修改昵称
 */
public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.name_edt)
    ContainsEmojiEditText mNameEdt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changename);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Unlike the email screen, loading the current value happens here and not in a separate
     * initData.
     */
    private void initView() {
        mTitleTv.setText("昵称");
        mTitleRight.setText("保存");

        String userinfo = sp.getString("userinfo", null);
        // A null or empty cache leads to the network fetch in the else branch.
        if (userinfo != null && userinfo.length() > 0) {
            JSONObject rsl = null;
            // Parsing or lookup errors are swallowed, so a corrupt cache leaves the field empty
            // rather than crashing.
            try {
                rsl = JSON.parseObject(userinfo);
                mNameEdt.setText(rsl.getString("nickname"));
                // The cursor is moved only when the key exists, because getString returns null for
                // a missing key.
                if (rsl.getString("nickname") != null) {
                    mNameEdt.setSelection(rsl.getString("nickname").length());//将光标移至文字末尾
                }
            } catch (Exception e) {
            }
        } else {
            // The field is filled only when this asynchronous callback runs; a failed fetch shows
            // the message and leaves the field empty.
            new UserInfoBill().selectInfo(this, sp, new AcctionEx<JSONObject, String>() {
                @Override
                public void ok(JSONObject rsl) {
                    try {
                        mNameEdt.setText(rsl.getString("nickname"));
                        if (rsl.getString("nickname") != null) {
                            mNameEdt.setSelection(rsl.getString("nickname").length());//将光标移至文字末尾
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void err(String s) {
                    showToast(s);
                }
            });
        }
    }

    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                String s = mNameEdt.getText().toString();
                // Only an empty nickname is refused; any other text is sent unchanged.
                if (s.length() > 0) {
                    new UserInfoBill().updateuserInfo(this, sp, "nickname", s, new Acction<String>() {
                        @Override
                        public void ok(String s) {
                            showToast(s);
                            // RESULT_OK tells a caller that started this screen for a result that
                            // the nickname was saved; leaving by the back button keeps the default
                            // RESULT_CANCELED.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void err(String s) {
                            showToast(s);
                        }
                    });
                } else {
                    showToast("请输入昵称！");
                }
                break;
        }
    }
}
