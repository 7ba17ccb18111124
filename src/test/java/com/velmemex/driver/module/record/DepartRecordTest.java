/*
 * Walks a driver through the departure-records screen end to end: after login it opens the records
 * list and checks which orders the first two tabs hold. It then toggles a row's address list,
 * opens that row's order detail in record mode and comes back. Next it sends the row's receipt
 * (courier, tracking number, picture) and confirms the list shows it as sent. Last, it reopens the
 * receipt as read-only and follows its picture to the image viewer. The helpers read the rows from
 * the adapter of whichever tab the pager is showing.
 */
package com.velmemex.driver.module.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.Request;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.velmemex.driver.AppTest;
import com.velmemex.driver.model.bean.depart.DepartRecordItemBean;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.module.common.activity.SimpleImageActivity;
import com.velmemex.driver.module.depart.activity.DepartActivity;
import com.velmemex.driver.module.record.activity.DepartRecordListActivity;
import com.velmemex.driver.module.record.activity.SendReceiptActivity;
import com.velmemex.driver.module.record.adapter.DepartRecordListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DepartRecordTest extends AppTest {

    @Test
    public void aFinishedOrderShowsUnderItsCycleOpensReadOnlyAndGetsItsReceiptSent() {
        login();
        phone.click("record_layout");
        phone.waitFor(DepartRecordListActivity.class);
        // List equality is order-sensitive, so the first tab must hold exactly these four orders
        // in exactly this order.
        phone.waitFor("this week's records", () -> orders().equals(Arrays.asList("DD1003", "DD1004", "DD1005", "DD1006")));
        ((ViewPager) phone.find("viewpager")).setCurrentItem(1);
        // Only containment is checked here, so the second tab may hold other orders as well.
        phone.waitFor("this quarter's records", () -> orders().contains("DD1007"));
        ((ViewPager) phone.find("viewpager")).setCurrentItem(0);
        // Switching back to the first tab matters: rows() and every later position 3 refer to the
        // tab the pager is showing.
        phone.idle(100);

        // expanding and collapsing rebinds the row: its address list keeps a single divider
        for (int i = 0; i < 4; i++) phone.clickRow("list", 3, "arrow_layout");
        RecyclerView addresses = ((RecyclerView) phone.find("list")).findViewHolderForAdapterPosition(3)
                .itemView.findViewById(phone.id("location_list"));
        assertEquals(1, addresses.getItemDecorationCount());

        phone.clickRow("list", 3, null);
        Intent detail = phone.waitFor(DepartActivity.class).getIntent();
        // Position 3 of the first tab is DD1006, the fourth code in the list above, so its detail
        // must carry accept id A6 and open flagged as a record.
        assertEquals("A6", detail.getStringExtra("accept_id"));
        assertTrue(detail.getBooleanExtra("is_record", false));
        phone.waitFor("the order detail", () -> phone.text("order_code").equals("DD1006"));
        phone.back();

        phone.waitFor(DepartRecordListActivity.class);
        phone.clickRow("list", 3, "delivery_btn");
        phone.waitFor(SendReceiptActivity.class);
        takePicture();
        phone.click("express_name");
        phone.waitFor("the couriers", () -> phone.dialog() instanceof MaterialDialog);
        // Index 1 picks the second courier in the dialog, whose label is asserted just below.
        phone.clickRow("md_contentRecyclerView", 1, null);
        phone.click("md_buttonDefaultPositive");
        assertEquals("中通快递", phone.text("express_name"));
        phone.type("express_num", "ZT998877");
        phone.click("image");
        phone.waitFor("the uploaded picture", this::pictureShown);
        phone.click("upload_btn");
        phone.waitFor(DepartRecordListActivity.class);
        assertEquals("回单信息已提交", ShadowToast.getTextOfLatestToast());
        // This waits for the reloaded list data rather than asserting at once, because the refresh
        // after returning can lag behind the activity switch.
        phone.waitFor("the receipt sent", () -> "ZT998877".equals(rows().get(3).expressNo));
        assertEquals("已寄送", rowText(3, "delivery_btn"));

        // Reopening the same row after sending must show the stored receipt: the upload button is
        // hidden and the number field can no longer take focus.
        phone.clickRow("list", 3, "delivery_btn");
        phone.waitFor(SendReceiptActivity.class);
        assertEquals("中通快递", phone.text("express_name"));
        assertEquals(View.GONE, phone.find("upload_btn").getVisibility());
        assertFalse(phone.find("express_num").isFocusable());
        phone.waitFor("the sent picture", this::pictureShown);
        phone.click("image");
        String url = phone.waitFor(SimpleImageActivity.class).getIntent().getStringArrayListExtra("IMAGE_INFO").get(0);
        // The url is passed as the failure message, so a wrong host or path shows up in the
        // report.
        assertTrue(url, url.startsWith(ApiConstants.imageHost() + "upload/"));
    }

    /**
     * Returns false while the view's tag is not a Glide Request, the request is still running, or
     * no drawable has been set yet.
     */
    private boolean pictureShown() {
        ImageView view = (ImageView) phone.find("image");
        return view.getTag() instanceof Request && ((Request) view.getTag()).isComplete() && view.getDrawable() != null;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the position
     * must be on screen.
     */
    private String rowText(int position, String id) {
        RecyclerView list = (RecyclerView) phone.find("list");
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(phone.id(id))).getText().toString();
    }

    /** The rows of the list on the tab shown. */
    private List<DepartRecordItemBean> rows() {
        ViewPager pager = (ViewPager) phone.find("viewpager");
        // This path reaches the list through the tab's page fragment, whose view must already
        // exist, and reads the adapter's data rather than the views.
        View page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(pager.getCurrentItem()).getView();
        return ((DepartRecordListAdapter) ((RecyclerView) page.findViewById(phone.id("list"))).getAdapter()).getData();
    }

    /**
     * Codes come out in adapter order, which is what makes the equality check in the test
     * order-sensitive.
     */
    private List<String> orders() {
        List<String> codes = new ArrayList<>();
        for (DepartRecordItemBean b : rows()) codes.add(b.orderNo);
        return codes;
    }
}
