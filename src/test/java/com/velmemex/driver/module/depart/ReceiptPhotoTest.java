/*
 * Checks the receipt-photo step of order A4 by calling the PhotoStepTest helpers in order: login,
 * openStep, pick, saveAndSeeTicked, and finally seeInRecord with the same step arguments and the
 * picked image.
 */
package com.velmemex.driver.module.depart;

import com.velmemex.driver.module.depart.activity.ReceiptPhotoActivity;

import org.junit.Test;

public class ReceiptPhotoTest extends PhotoStepTest {

    @Test
    public void receiptPhotoIsUploadedSavedTickedAndShownInRecords() {
        login();
        openStep("A4", 1, false, "receipt_photo_port", ReceiptPhotoActivity.class);
        pick("image_two");
        saveAndSeeTicked("upload_btn", "receipt_cb_shipment");
        seeInRecord("A4", 1, "receipt_photo_port", ReceiptPhotoActivity.class, "image_two", "upload_btn", "upload_weight");
    }
}
