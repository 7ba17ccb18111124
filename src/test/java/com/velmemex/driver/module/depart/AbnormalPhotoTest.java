/*
 * Runs the exception-photo step through PhotoStepTest for order A3, depart_type 0. A picture in
 * image_three saved with upload_btn ticks abnormal_cb; in record mode upload_btn is hidden.
 */
package com.velmemex.driver.module.depart;

import com.velmemex.driver.module.depart.activity.DepartAbnormalPhotoActivity;

import org.junit.Test;

public class AbnormalPhotoTest extends PhotoStepTest {

    @Test
    public void exceptionPhotoIsUploadedSavedTickedAndShownInRecords() {
        login();
        openStep("A3", 0, false, "abnormal_photo", DepartAbnormalPhotoActivity.class);
        pick("image_three");
        saveAndSeeTicked("upload_btn", "abnormal_cb");
        seeInRecord("A3", 0, "abnormal_photo", DepartAbnormalPhotoActivity.class, "image_three", "upload_btn");
    }
}
