package com.velmemex.driver.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ImageView;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.module.common.activity.SimpleImageActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class SimpleImageTest extends AppTest {

    @Test
    public void aStoredPictureShowsFullScreenAndATapClosesIt() {
        // as the photo screens start it: the image host plus the stored relative paths
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(ApiConstants.imageHost() + "banner/1.png", ApiConstants.imageHost() + "banner/2.png"));
        phone.start(new Intent(app, SimpleImageActivity.class).putStringArrayListExtra("IMAGE_INFO", urls).putExtra("POSITION", 1));
        assertEquals("2/2", phone.text("tv_tip"));
        ImageView photo = (ImageView) phone.find("photo_view");
        // the stored banner is 360x150; the square place holder shows until it is loaded
        phone.waitFor("the picture", () -> photo.getDrawable().getIntrinsicWidth() > 2 * photo.getDrawable().getIntrinsicHeight());
        phone.click("photo_view");
        assertNull(phone.top());
    }
}
