/*
 * Shows the submitted qualification details with the personal ID number and the company
 * certificate number partly masked. initData uses the CertificationInfo passed as the "info"
 * extra. When there is none, it fetches the info through CertificationBill. Either way, iniTvValue
 * fills the four text views, and both the cancel and return buttons open MainActivity.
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
import com.lannevan.soft.beautycatmerchant.MainActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.CertificationInfo;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.CertificationBill;

/**
 *资质审核页
 */
public class CertificationAuditActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_cname)
    TextView tv_cname;
    @BindView(R.id.tv_cidcard)
    TextView tv_cidcard;
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificationaudit);
        ButterKnife.bind(this);
        mTitleTv.setText("资质认证");

        initData();
    }

    void initData() {

        CertificationInfo certificationInfo = (CertificationInfo) getIntent().getSerializableExtra("info");
        // A failed fetch is ignored, so the text views keep whatever the layout gives them.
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
        // Keeps the first three characters and everything from index 15 on. For an 18-character
        // value this gives 3 characters, 12 asterisks and the last 3, still 18 characters; the
        // value needs at least 15 characters for the substring calls.
        idcard = idcard.substring(0, 3) + "************" + idcard.substring(15);
        tv_idcard.setText(idcard);
        tv_cname.setText(certificationInfo.getCompanyname());
        final String Companycard = certificationInfo.getCompanycard();
        // 只显示前三位和后三位
        StringBuilder sb = new StringBuilder();
        // Masks every position from index 3 up to length minus 4. For the 8-character value
        // ABCDEFGH the result is ABC**FGH, and a value of 6 characters or fewer is shown
        // unchanged.
        for (int i = 0; i < Companycard.length(); i++) {
            if (i >= 3 && i < Companycard.length() - 3) {
                sb.append("*");
            } else {
                sb.append(Companycard.charAt(i));
            }
        }
        tv_cidcard.setText(sb.toString());

    }


    @OnClick({R.id.id_cancel, R.id.title_return})
    public void onViewClicked(View view) {
        // Starts a new MainActivity without finishing this one, so this screen stays on the back
        // stack.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
