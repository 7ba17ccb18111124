/*
 * Tests the driver detail form: its checks on plate and pictures, the choice dialogs, the date
 * picker and the final submit. The uploads then have to show again when the form is reopened. A
 * TestScheduler briefly stands in for the IO scheduler, so the picture uploads stay pending while
 * a submit is tried. The handler is then reset and the queued work is run. The helpers wait on the
 * saved real name, on an open dialog, or on Glide having finished a slot's picture.
 */
package com.velmemex.driver.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.velmemex.driver.AppTest;
import com.velmemex.driver.module.personal.activity.PersonalActivity;
import com.velmemex.driver.module.personal.activity.PersonalDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PersonalDetailTest extends AppTest {

    /** The five pictures submitInfo requires. */
    private static final String[] PICTURES = {"driver_license_image", "id_number_front_image", "id_number_back_image",
            "id_number_person_image", "driving_license_image"};

    /**
     * Waits on the real name so the saved details, not empty fields, are in place before any
     * check.
     */
    private void openDetails() {
        phone.click("user_info_layout");
        phone.waitFor(PersonalDetailActivity.class);
        phone.waitFor("the saved details", () -> phone.text("real_name").equals("张师傅"));
    }

    /** Picks row n of the single-choice dialog that clicking field opens. */
    private void choose(String field, int n) {
        phone.click(field);
        phone.waitFor(field + " choices", () -> phone.dialog() != null);
        phone.clickRow("md_contentRecyclerView", n, null);
        phone.click("md_buttonDefaultPositive");
    }

    /** Whether the slot shows a picture Glide loaded completely. */
    private boolean shown(String slot) {
        Object request = phone.find(slot).getTag();
        return request instanceof Request && ((Request) request).isComplete()
                && ((ImageView) phone.find(slot)).getDrawable() != null;
    }

    @Test
    public void theDetailsAreCheckedSubmittedAndShownWithTheirPicturesWhenReopened() {
        login();
        phone.click("personal_layout");
        phone.waitFor(PersonalActivity.class);
        phone.waitFor("the user info", () -> phone.text("nickname").equals("张师傅"));
        openDetails();
        assertEquals("认证状态：已认证", phone.text("auth_state"));

        // With the plate emptied, the plate check comes first; once filled, the next failing check
        // is the driver licence picture.
        phone.type("plate_num", "");
        phone.click("submit_btn");
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        phone.type("plate_num", "粤B54321");
        phone.click("submit_btn");
        assertEquals("请上传驾驶证照片", ShadowToast.getTextOfLatestToast());

        // Rows 1 and 3 are expected to read back later as 广州远航运输有限公司 and 厢式.
        choose("vehicle_company", 1);
        choose("vehicle_model", 3);
        phone.click("start_date");
        phone.click("mdtp_ok");
        // Confirming the picker without changes should give today, formatted here the same way as
        // the field, e.g. yyyy-MM-dd.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, phone.text("start_date"));

        // a submit before the uploads have answered is refused; an already verified driver confirms
        TestScheduler network = new TestScheduler();
        // Work on the IO scheduler is queued on this scheduler and not run, so every upload below
        // stays unanswered.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        takePicture();
        for (String slot : PICTURES) {
            phone.click(slot);
            phone.waitFor(PersonalDetailActivity.class);
        }
        // Exactly one new toast is expected, and it still asks for the licence picture because no
        // upload has answered.
        int toasts = ShadowToast.shownToastCount();
        phone.click("submit_btn");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请上传驾驶证照片", ShadowToast.getTextOfLatestToast());
        // The default handler is restored before triggerActions, so work started by the queued
        // actions runs normally.
        RxJavaPlugins.setIoSchedulerHandler(null);
        network.triggerActions();
        phone.idle(20);
        phone.click("submit_btn");
        // Because the driver is already verified, the submit asks for confirmation before sending.
        assertTrue(phone.dialog() != null);
        phone.click("md_buttonDefaultPositive");
        phone.waitFor(PersonalActivity.class);
        assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
        phone.waitFor("the new plate", () -> phone.text("plate_number").equals("粤B54321"));

        openDetails();
        // A resubmission returns the state to 认证中.
        assertEquals("认证状态：认证中", phone.text("auth_state"));
        assertEquals("广州远航运输有限公司", phone.text("vehicle_company"));
        assertEquals("厢式", phone.text("vehicle_model"));
        assertEquals(today, phone.text("start_date"));
        // Each slot is polled until Glide finishes, since the pictures load after the text fields.
        for (String slot : PICTURES) phone.waitFor("the saved picture in " + slot, () -> shown(slot));
    }
}
