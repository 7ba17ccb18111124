/*
 * Opens the departed-order list from home, sorts it by freight through the menu, opens the middle
 * row's detail, completes that order and checks that it leaves the list. orders reads the order
 * numbers of the current rows so each state can be polled.
 */
package com.velmemex.driver.module.depart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.model.bean.order.OrderItemBean;
import com.velmemex.driver.module.depart.activity.DepartActivity;
import com.velmemex.driver.module.depart.activity.DepartListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DepartListTest extends AppTest {

    @Test
    public void departedOrdersShowSortOpenTheirDetailAndAFinishedOneLeaves() {
        login();
        phone.click("depart_layout");
        phone.waitFor(DepartListActivity.class);
        phone.waitFor("the departed orders", () -> orders().size() == 3);
        phone.menu("action_sort");
        phone.menu("action_price");
        phone.waitFor("sorted by freight", () -> orders().equals(Arrays.asList("DD1004", "DD1005", "DD1003")));

        // After sorting, row 1 is DD1005. Its intent carries depart_type 2, its accept id and its
        // pallet number.
        phone.clickRow("recycler_view", 1, null);
        Intent extras = phone.waitFor(DepartActivity.class).getIntent();
        assertEquals(2, extras.getIntExtra("depart_type", -1));
        assertEquals("A5", extras.getStringExtra("accept_id"));
        assertEquals("HD1005", extras.getStringExtra("pallet_no"));
        // Also requires no dialog, so the loading dialog has closed before the code is read.
        phone.waitFor("the order detail", () -> phone.dialog() == null && phone.text("order_code").equals("DD1005"));
        phone.click("complete_btn");
        phone.waitFor("finished", () -> phone.dialog() == null && phone.text("complete_text").equals("已完成"));
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        phone.back();
        phone.waitFor(DepartListActivity.class);
        // Back on the list, it reloads without the completed order.
        phone.waitFor("the finished order gone", () -> orders().equals(Arrays.asList("DD1004", "DD1003")));
    }

    private List<String> orders() {
        List<String> codes = new ArrayList<>();
        for (Object o : phone.rows("recycler_view")) codes.add(((OrderItemBean) o).orderNo);
        return codes;
    }
}
