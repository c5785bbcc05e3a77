/*
 * Shows the failed-certification screen and lets the user resubmit. The retry button opens
 * CertificationActivity with the stored CertificationInfo under "info" and the isrecertification
 * flag set to true. The return button only closes this screen.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.CertificationInfo;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.CertificationBill;

/**
 *提交实名认证失败页
 */
public class CertificationFailedActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificationfailed);
        ButterKnife.bind(this);
        mTitleTv.setText("资质认证");
        initData();
    }

    /**
     * Fetches only when no "info" extra came in; the extra or the result is kept for the retry
     * button and nothing on screen uses it.
     */
    void initData() {
        certificationInfo = (CertificationInfo) getIntent().getSerializableExtra("info");
        if (certificationInfo == null) {
            new CertificationBill().querycertification(this, new AcctionEx<CertificationInfo, String>() {
                @Override
                public void ok(CertificationInfo certificationInfo) {
                    // Set by the fetch result when no extra came in, then forwarded under "info"
                    // when the user retries.
                    CertificationFailedActivity.this.certificationInfo = certificationInfo;
                }

                @Override
                public void err(String s) {
                    // Fetch errors are only shown as a toast, and certificationInfo then stays
                    // null.
                    showToast(s);
                }
            });
        }
    }

    /**
     * Null until an extra arrives or the fetch succeeds; a retry tapped before that forwards null
     * under "info".
     */
    CertificationInfo certificationInfo;

    @OnClick({R.id.id_failed_ok, R.id.title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_failed_ok:
                //重新上传资料，跳转上传页
                Intent intent = new Intent(this, CertificationActivity.class);
                intent.putExtra("info", certificationInfo);
                // CertificationNextActivity reads a boolean extra of this same name and passes it
                // to CertificationBill.certification.
                intent.putExtra("isrecertification", true);
                startActivity(intent);
                break;
            case R.id.title_return:
                // Unlike the audit screen, returning just finishes and goes back to whatever
                // started this activity.
                finish();
                break;
        }
    }
}
