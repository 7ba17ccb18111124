/*
 * Runs the photo-step flow for the arrival-port step of order A4, depart_type 1. It then checks
 * that the photo row, recycled to an empty step, shows the placeholder in box_door_image.
 */
package com.velmemex.driver.module.depart;

import com.velmemex.driver.module.depart.activity.DepartArrivalPortActivity;

import org.junit.Test;

public class ArrivalPortPhotoTest extends PhotoStepTest {

    @Test
    public void arrivalPortPhotoIsUploadedSavedTickedAndShownInRecords() throws Exception {
        login();
        openStep("A4", 1, false, "arrival_port_photo", DepartArrivalPortActivity.class);
        pick("box_door_image");
        saveAndSeeTicked("upload_before", "arrival_cb_shipment");
        seeInRecord("A4", 1, "arrival_port_photo", DepartArrivalPortActivity.class, "box_door_image", "upload_before");
        // Leaves the full-screen picture, so the step screen and its list are on top again.
        phone.back();
        recycleToEmptyStep("box_door_image");
    }
}
