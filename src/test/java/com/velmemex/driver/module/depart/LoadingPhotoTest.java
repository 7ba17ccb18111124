/*
 * Runs the loading-photo step of order A3 through PhotoStepTest. A picture in before_image saved
 * with upload_before ticks loading_cb; record mode hides all three upload buttons; a recycled row
 * then shows the placeholder.
 */
package com.velmemex.driver.module.depart;

import com.velmemex.driver.module.depart.activity.LoadingPhotoActivity;

import org.junit.Test;

public class LoadingPhotoTest extends PhotoStepTest {

    @Test
    public void loadingPhotoIsUploadedSavedTickedAndShownInRecords() throws Exception {
        login();
        openStep("A3", 0, false, "loading_photo", LoadingPhotoActivity.class);
        pick("before_image");
        saveAndSeeTicked("upload_before", "loading_cb");
        seeInRecord("A3", 0, "loading_photo", LoadingPhotoActivity.class, "before_image",
                "upload_before", "upload_after", "upload_weight");
        // Leaves the full-screen picture so the step's list is on top again.
        phone.back();
        recycleToEmptyStep("before_image");
    }
}
