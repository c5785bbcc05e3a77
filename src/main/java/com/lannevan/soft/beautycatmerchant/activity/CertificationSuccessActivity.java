/*
 * Shows a read-only summary of a finished qualification certification: the personal name and ID
 * number and the company name and company number, with the middle of each number masked. onCreate
 * binds the views, sets the title and then calls initData. initData takes a CertificationInfo
 * passed in the intent extra "info", or asks CertificationBill.querycertification for it when none
 * was passed, and fills the views from the ok callback. The back button and the confirm button
 * both just close the screen.
 */
package com.lannevan.soft.beautycatmerchant.activity;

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

public class CertificationSuccessActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_cname)
    TextView tv_cname;
    @BindView(R.id.tv_cidcard)
    TextView tv_cidcard;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificationsuccess);
        ButterKnife.bind(this);
        mTitleTv.setText("资质认证");
        initData();
    }

    /**
     * When the extra is present no request is made; only a null extra starts the query.
     */
    void initData() {
        CertificationInfo certificationInfo = (CertificationInfo) getIntent().getSerializableExtra("info");
        if (certificationInfo == null) {
            new CertificationBill().querycertification(this, new AcctionEx<CertificationInfo, String>() {
                @Override
                public void ok(CertificationInfo certificationInfo) {
                    iniTvValue(certificationInfo);
                }

                @Override
                public void err(String s) {

                }
            });
        } else {
            iniTvValue(certificationInfo);
        }
    }

    void iniTvValue(CertificationInfo certificationInfo) {
        tv_name.setText(certificationInfo.getName());
        String idcard = certificationInfo.getIdcard();
        // Keeps the first 3 characters and everything from index 15 on, with 12 asterisks in
        // between, so an 18-character ID such as 110101199001011234 shows as 110************234.
        // The value needs at least 15 characters or substring throws.
        String card = idcard.substring(0, 3) + "************" + idcard.substring(15);
        tv_idcard.setText(card);

        tv_cname.setText(certificationInfo.getCompanyname());
        String Companycard = certificationInfo.getCompanycard();
        // Same masking with 5 asterisks in place of indices 3 to 7, so the company number needs at
        // least 8 characters; for example ABC12345XYZ shows as ABC*****XYZ.
        String c_card = Companycard.substring(0, 3) + "*****" + Companycard.substring(8);
        tv_cidcard.setText(c_card);
    }

    @OnClick({R.id.title_return, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
            case R.id.ok:
                finish();
                break;
        }
    }
}
