package com.velmemex.driver.module.depart;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmemex.driver.AppTest;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.module.common.activity.SimpleImageActivity;
import com.velmemex.driver.module.depart.activity.DepartActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shared steps of the photo-step tests: the order detail opened as the depart list (or, read-only,
 * the departure records) opens it, a picture in the phone's Pictures folder picked for a slot, and
 * the record-mode check.
 */
abstract class PhotoStepTest extends AppTest {

    /** Opens the detail of order acceptId (depart_type type) and, once loaded, its photo button. */
    protected <A extends Activity> A openStep(String acceptId, int type, boolean record, String button, Class<A> screen) {
        phone.start(new Intent(app, DepartActivity.class).putExtra("depart_type", type)
                .putExtra("accept_id", acceptId).putExtra("is_record", record));
        phone.waitFor("the order detail", () -> phone.dialog() == null && phone.text("order_code").length() > 0);
        phone.click(button);
        A a = phone.waitFor(screen);
        phone.waitFor("the saved photos", () -> phone.dialog() == null);
        return a;
    }

    /** Puts a picture in the Pictures folder, picks it for slot and waits until the upload shows there. */
    protected void pick(String slot) {
        takePicture();
        phone.waitFor("the empty " + slot, () -> !(image(slot).getTag() instanceof Request) || shown(slot));
        Drawable empty = image(slot).getDrawable();
        phone.click(slot);
        phone.waitFor("the picture in " + slot, () -> image(slot).getDrawable() != empty && shown(slot));
    }

    private ImageView image(String slot) {
        return phone.top().findViewById(phone.id(slot));
    }

    /** Whether the slot shows what it last asked for: a picture from the image host, or the placeholder. */
    protected boolean shown(String slot) {
        ImageView view = image(slot);
        return view != null && view.getTag() instanceof Request && ((Request) view.getTag()).isComplete()
                && view.getDrawable() != null;
    }

    /** Saves with button, back on the detail waits for tick to show. */
    protected void saveAndSeeTicked(String button, String tick) {
        phone.click(button);
        View detail = phone.waitFor(DepartActivity.class).findViewById(phone.id(tick));
        phone.waitFor(tick, () -> detail.getVisibility() == View.VISIBLE);
    }

    /**
     * Reopens the step from the departure records: the saved picture shows again in slot, the
     * buttons are hidden and a tap opens it full screen from the image host.
     */
    protected void seeInRecord(String acceptId, int type, String button, Class<? extends Activity> screen, String slot,
                               String... buttons) {
        openStep(acceptId, type, true, button, screen);
        phone.waitFor("the saved picture in " + slot, () -> shown(slot));
        for (String b : buttons) assertTrue(b, phone.find(b).getVisibility() != View.VISIBLE);
        phone.click(slot);
        String url = phone.waitFor(SimpleImageActivity.class).getIntent().getStringArrayListExtra("IMAGE_INFO").get(0);
        assertTrue(url, url.startsWith(ApiConstants.imageHost() + "upload/"));
    }

    /**
     * The list's row that shows the picture in slot is bound again, as a recycled row is, to a step with
     * no pictures: the same view then shows the placeholder, not the picture.
     */
    @SuppressWarnings("unchecked")
    protected void recycleToEmptyStep(String slot) throws Exception {
        ImageView view = (ImageView) phone.find(slot);
        Drawable picture = view.getDrawable();
        BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) ((RecyclerView) phone.find("recycler_view")).getAdapter();
        Object empty = adapter.getData().get(0).getClass().newInstance();
        adapter.setNewData(new ArrayList<>(Collections.singletonList(empty)));
        phone.waitFor("the placeholder in " + slot, () -> view.getDrawable() != picture && shown(slot));
        assertSame(view, phone.find(slot));
    }
}
