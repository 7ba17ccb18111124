/*
 * Exercises the unload-photo step with the PhotoStepTest helpers in two tests. On A5, the first
 * runs the full sequence of pick, save, record check and recycle. On A3, the second only picks and
 * recycles.
 */
package com.velmemex.driver.module.depart;

import com.velmemex.driver.module.depart.activity.UnloadPhotoActivity;

import org.junit.Test;

public class UnloadPhotoTest extends PhotoStepTest {

    @Test
    public void unpackingPhotoIsUploadedSavedTickedAndShownInRecords() throws Exception {
        login();
        openStep("A5", 2, false, "unload_photo_domestic", UnloadPhotoActivity.class);
        pick("before_goods");
        saveAndSeeTicked("upload_before", "unload_cb_domestic");
        seeInRecord("A5", 2, "unload_photo_domestic", UnloadPhotoActivity.class, "before_goods", "upload_before", "upload_after");
        phone.back();
        recycleToEmptyStep("before_goods");
    }

    @Test
    public void anUnloadingRowBoundAgainDropsTheFormerRowsPicture() throws Exception {
        login();
        // Unlike the first test, this one never saves, so recycleToEmptyStep runs straight after
        // the pick.
        openStep("A3", 0, false, "unload_photo", UnloadPhotoActivity.class);
        pick("before_goods");
        recycleToEmptyStep("before_goods");
    }
}
