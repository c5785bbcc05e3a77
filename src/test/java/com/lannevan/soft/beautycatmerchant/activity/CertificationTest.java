/*
 * Drives the two-step qualification certification through Robolectric against the stub server:
 * home's entry, the identity and business forms, the region picker, and the review, failed and
 * passed screens. Each screen is built on its own with open, which checks the started intent's
 * target, and results are handed back by hand with receiveResult. Tests that need a decision
 * submit a fixed record straight through CertificationBill, then pass or fail it with the stub's
 * admin call, so home routes to the matching screen. picture must run before pick so the picker
 * has an image to offer.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import static com.lannevan.soft.beautycatmerchant.StubTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lannevan.soft.beautycatmerchant.MainActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.CertificationInfo;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.CertificationBill;
import com.lannevan.soft.beautycatmerchant.utlis.widget.WheelView;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Scanner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Qualification certification from home's 资质认证 entry: the two steps, the review screens, the failed
 * screen's retry. Each test uses a merchant of its own; the platform's review is the stub's admin call.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    /**
     * Fixed 18-character numbers; every masked form asserted below is cut from these exact values.
     */
    private static final String ID = "11010519491231002X";
    private static final String LICENCE = "91110000MA01ABCD2X";

    private StubServer stub;

    @Before
    public void setUp() {
        stub = stub();
    }

    @Test
    public void bothStepsSubmittedPutTheCertificationUnderReview() throws Exception {
        picture();
        signInNew("13900000301");
        CertificationActivity id = (CertificationActivity) fromHome(CertificationActivity.class);
        // With the form empty the name check fires first, so its toast is the one asserted.
        click(id, R.id.cft_next);
        assertEquals("请输入姓名!", ShadowToast.getTextOfLatestToast());
        setText(id, R.id.cft_name, "王五");
        setText(id, R.id.cft_phone, "13900000301");
        setText(id, R.id.cft_id, ID);
        pick(id, R.id.cft_img1, "上传身份证正面照片成功！");
        pick(id, R.id.cft_img2, "上传身份证背面照片成功！");
        click(id, R.id.cft_next);

        // The second click, with every field and both photos set, starts the business step; open
        // fails if the intent targets another screen.
        CertificationNextActivity business = open(awaitStarted(id), CertificationNextActivity.class);
        setText(business, R.id.cft_next_name, "北京王五理发店");
        // The licence number goes into cft_next_phone; the masked licence later shown is cut from
        // LICENCE, so this field is what gets submitted as the certificate number.
        setText(business, R.id.cft_next_phone, LICENCE);
        setText(business, R.id.cft_next_address, "王府井大街1号");
        pick(business, R.id.cft_next_img1, "上传营业执照成功！");
        pick(business, R.id.cft_next_img2, "上传手持营业执照正面照成功！");
        click(business, R.id.cft_next_arearl);
        Intent toRegion = shadowOf(business).getNextStartedActivity();
        final AddressActivity region = open(toRegion, AddressActivity.class);
        // Confirm only once the province wheel has an adapter, that is once the region data has
        // loaded.
        await(() -> ((WheelView) region.findViewById(R.id.wv_address_province)).getViewAdapter() != null);
        click(region, R.id.btn_myinfo_sure);
        // Separately built activities are not linked, so the picker's result code and intent are
        // delivered by hand.
        shadowOf(business).receiveResult(toRegion, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        // Untouched wheels give this region, the same one info() stores and the retry test expects
        // prefilled.
        assertEquals("北京市-北京市-东城区", text(business.getWindow().getDecorView(), R.id.cft_next_area));
        // Cancelling the picker a second time keeps the region that is shown and submitted.
        click(business, R.id.cft_next_arearl);
        toRegion = shadowOf(business).getNextStartedActivity();
        AddressActivity cancelled = open(toRegion, AddressActivity.class);
        click(cancelled, R.id.btn_myinfo_cancel);
        shadowOf(business).receiveResult(toRegion, shadowOf(cancelled).getResultCode(), shadowOf(cancelled).getResultIntent());
        click(business, R.id.cft_next_next);
        awaitToast("申请成功！");
        // Masked to the first and last three characters with stars between: 18 characters give 3 +
        // 12 stars + 3.
        assertMasked(open(awaitStarted(business), CertificationAuditActivity.class), "911************D2X");

        // Home now opens the review screen, filled from the stored certification.
        final Activity audit = fromHome(CertificationAuditActivity.class);
        await(() -> text(audit.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        assertMasked(audit, "911************D2X");
    }

    @Test
    public void failedReviewOpensTheFailedScreenAndRetryResubmits() throws Exception {
        signInNew("13900000302");
        // Submits info() directly instead of through the screens, then has the admin call fail it
        // with a reason.
        submit();
        assertEquals(0, review("13900000302", "fail", "营业执照照片不清晰"));

        final CertificationFailedActivity failed = (CertificationFailedActivity) fromHome(CertificationFailedActivity.class);
        await(() -> failed.certificationInfo != null);
        click(failed, R.id.id_failed_ok);
        Intent retry = shadowOf(failed).getNextStartedActivity();
        // Retry marks the flow as a recertification, and the identity step comes up prefilled from
        // the stored record.
        assertTrue(retry.getBooleanExtra("isrecertification", false));
        CertificationActivity id = open(retry, CertificationActivity.class);
        assertEquals("王五", text(id.getWindow().getDecorView(), R.id.cft_name));
        // No picture is picked again: the prefilled record already holds the image URLs, so next
        // passes its checks.
        click(id, R.id.cft_next);
        CertificationNextActivity business = open(awaitStarted(id), CertificationNextActivity.class);
        assertEquals("北京市-北京市-东城区", text(business.getWindow().getDecorView(), R.id.cft_next_area));
        setText(business, R.id.cft_next_address, "王府井大街2号");
        click(business, R.id.cft_next_next);
        awaitToast("申请成功！");
        // After the resubmission home routes to the review screen again, so the retry put the
        // record back under review.
        fromHome(CertificationAuditActivity.class);
    }

    @Test
    public void passedReviewOpensThePassedScreen() throws Exception {
        signInNew("13900000303");
        submit();
        assertEquals(0, review("13900000303", "pass", null));
        final Activity passed = fromHome(CertificationSuccessActivity.class);
        await(() -> text(passed.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        // The passed screen masks the licence otherwise: first three, five stars, then the last
        // ten, still 18 characters.
        assertMasked(passed, "911*****MA01ABCD2X");
    }

    /** Not signed in, the stub refuses the upload; each step closes its progress dialog. */
    @Test
    public void refusedUploadClosesTheProgressDialog() throws Exception {
        picture();
        // This test never signs in, so the upload is refused with the sign-in toast; the bare
        // intent has no component, so open skips its target check.
        pick(open(new Intent(), CertificationActivity.class), R.id.cft_img1, "请先登录");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Clears the first refusal's toast so the next wait can only be met by the business step's
        // own.
        ShadowToast.reset();
        pick(open(new Intent(), CertificationNextActivity.class), R.id.cft_next_img1, "请先登录");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedScreenRetryForwardsTheRecordItWasOpenedWith() {
        // No server needed: the failed screen is opened with the record as the info extra, and
        // retry must carry that same record on.
        CertificationFailedActivity failed = open(new Intent().putExtra("info", info()), CertificationFailedActivity.class);
        click(failed, R.id.id_failed_ok);
        Intent retry = shadowOf(failed).getNextStartedActivity();
        assertEquals("王五", ((CertificationInfo) retry.getSerializableExtra("info")).getName());
    }

    /** The review screen keeps the first and last three characters of the certificate number. */
    @Test
    public void reviewScreenMasksShortCertificateNumbers() {
        CertificationInfo info = info();
        info.setCompanycard("ABCDEFGHI");
        CertificationAuditActivity audit = open(new Intent().putExtra("info", info), CertificationAuditActivity.class);
        assertEquals("ABC***GHI", text(audit.getWindow().getDecorView(), R.id.tv_cidcard));
        // Six characters leave nothing between the kept ends, so the number is shown unchanged.
        info.setCompanycard("ABC123");
        audit = open(new Intent().putExtra("info", info), CertificationAuditActivity.class);
        assertEquals("ABC123", text(audit.getWindow().getDecorView(), R.id.tv_cidcard));
    }

    private static void assertMasked(Activity screen, String licence) {
        assertEquals("110************02X", text(screen.getWindow().getDecorView(), R.id.tv_idcard));
        assertEquals(licence, text(screen.getWindow().getDecorView(), R.id.tv_cidcard));
    }

    /** Clicks home's 资质认证 and opens the screen it chose. */
    private static Activity fromHome(Class<? extends Activity> expected) {
        // Home is built fresh each call, so it reads the current certification state and starts
        // the screen for it.
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        click(home, R.id.main_certification);
        return open(awaitStarted(home), expected);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Intents made in a test have no component and skip the check; started intents must target
        // the requested class.
        if (intent.getComponent() != null) {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        // setClass points the intent at the screen, and setup drives it through create, start and
        // resume before it is returned.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void picture() throws Exception {
        // Writes one PNG from the stub's file store into the public Pictures directory and grants
        // image read permission, so the picker has it to show.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "card.png").toPath(), Store.data("files/shop-a.png"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Taps the photo slot, picks the first picture and waits for the upload's toast. */
    private static void pick(Activity screen, int slot, String uploaded) {
        click(screen, slot);
        Intent toPicker = shadowOf(screen).getNextStartedActivity();
        ImageGridActivity picker = open(toPicker, ImageGridActivity.class);
        ListView list = find(picker.getWindow().getDecorView());
        // Clicking position 0 picks the first picture; handing the picker's result back to the
        // screen starts the upload.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(screen).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        awaitToast(uploaded);
    }

    private static ListView find(View view) {
        // Depth-first: the view is checked before its children and the first match wins; a
        // non-ViewGroup ends the loop through its condition, and null means none below.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static CertificationInfo info() {
        // Same name, numbers, shop and region as the first test types in, with images on the
        // stub's own files, so a direct submission looks like one made through the screens.
        CertificationInfo info = new CertificationInfo();
        info.setName("王五");
        info.setMobile("13900000300");
        info.setIdcard(ID);
        info.setIdcardfront("http://127.0.0.1:" + StubServer.PORT + "/files/shop-a.png");
        info.setIdcardback("http://127.0.0.1:" + StubServer.PORT + "/files/shop-b.png");
        info.setCompanyname("北京王五理发店");
        info.setCompanycard(LICENCE);
        info.setAddress("王府井大街1号");
        info.setLicense("http://127.0.0.1:" + StubServer.PORT + "/files/shop-c.png");
        info.setHandlicense("http://127.0.0.1:" + StubServer.PORT + "/files/shop-c.png");
        info.setProvincecode("110000");
        info.setProvincename("北京市");
        info.setCitycode("110100");
        info.setCityname("北京市");
        info.setAreacode("110101");
        info.setAreaname("东城区");
        return info;
    }

    /** Submits a whole certification the way the business step does (its screens are the first test's). */
    private static void submit() {
        // The array reference is final, as the anonymous callback requires, while its element is
        // the flag the await below polls.
        final boolean[] done = {false};
        new CertificationBill().certification(RuntimeEnvironment.getApplication(), false, info(), new Acction<String>() {
            @Override
            public void ok(String rsl) {
                done[0] = true;
            }

            @Override
            public void err(String err) {
                fail(err);
            }
        });
        await(() -> done[0]);
    }

    /** The stub's admin call in place of the platform's reviewers; returns the answer's code. */
    private int review(String mobile, String result, String reason) throws Exception {
        // The reason is URL-encoded as UTF-8 and left out entirely when null, as for a pass.
        String url = stub.baseUrl() + "/stub/admin/certification/review?mobile=" + mobile + "&result=" + result
                + (reason == null ? "" : "&reason=" + URLEncoder.encode(reason, "UTF-8"));
        try (InputStream in = new URL(url).openStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getIntValue("code");
        }
    }
}
