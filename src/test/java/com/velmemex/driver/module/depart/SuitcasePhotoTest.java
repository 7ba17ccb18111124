/*
 * Runs the suitcase-photo step of A5 through the PhotoStepTest helpers, from opening and picking
 * through saving and checking the record. It then goes back one screen and calls
 * recycleToEmptyStep on the same image view.
 */
package com.velmemex.driver.module.depart;

import com.velmemex.driver.module.depart.activity.DepartSuitcasePhotoActivity;

import org.junit.Test;

public class SuitcasePhotoTest extends PhotoStepTest {

    @Test
    public void pickUpPhotoIsUploadedSavedTickedAndShownInRecords() throws Exception {
        login();
        openStep("A5", 2, false, "suitcase_photo_domestic", DepartSuitcasePhotoActivity.class);
        pick("box_no_image");
        saveAndSeeTicked("upload_after", "suitcase_cb_domestic");
        seeInRecord("A5", 2, "suitcase_photo_domestic", DepartSuitcasePhotoActivity.class, "box_no_image", "upload_after");
        phone.back();
        recycleToEmptyStep("box_no_image");
    }
}
