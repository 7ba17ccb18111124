/*
 * Walks one transport driver's order list through its whole life. Two pallets are grabbed and
 * joined by the dispatched order A8, then the list is sorted by freight. P1 is accepted and
 * departed, P2's grab is cancelled, and A8 is refused with a reason. The red point on the main
 * screen counts the orders still to accept or depart: it reads 1 for A8 at the start and 0 at the
 * end. The grab helper must be called from MainActivity, so the test goes back between the two
 * grabs.
 */
package com.velmemex.driver.module.order;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.model.bean.order.OrderItemBean;
import com.velmemex.driver.module.common.activity.MainActivity;
import com.velmemex.driver.module.depart.activity.DepartActivity;
import com.velmemex.driver.module.find.activity.PalletListActivity;
import com.velmemex.driver.module.order.activity.OrderListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OrderTest extends AppTest {

    @Test
    public void grabbedAndDispatchedOrdersAreSortedAcceptedDepartedCancelledAndRefused() {
        phone.locate(22.54, 113.95);
        // D3, a transport driver (driver type 1, so dispatched orders can be refused), with A8 pending.
        login("13700000000");
        // The counter is polled as a string, so "1" means only A8 is pending before anything is
        // grabbed.
        phone.waitFor("A8 counted", () -> "1".equals(phone.text("red_point")));

        grab(0); // P1 家用电器, 3840.00
        phone.back();
        grab(1); // P2 服装, 2240.00
        phone.waitFor("three orders", () -> goods().size() == 3);
        // Default order: the two grabbed pallets come before A8, with P2 above P1.
        assertEquals(Arrays.asList("服装", "家用电器", "饮料"), goods());
        phone.menu("action_sort");
        phone.menu("action_price");
        // Sorted by freight, descending: 家用电器 at 3840.00 comes before 服装 at 2240.00, and 饮料 stays
        // last.
        phone.waitFor("sorted by freight", () -> goods().equals(Arrays.asList("家用电器", "服装", "饮料")));

        phone.clickRow("recycler_view", 0, "taking_btn");
        phone.waitFor("P1 accepted", () -> "1".equals(order(0).acceptStatus));
        // The accept id is kept so it can be matched against the extra that DepartActivity
        // receives.
        String acceptId = order(0).acceptId;
        phone.clickRow("recycler_view", 0, "depart_btn");
        DepartActivity depart = phone.waitFor(DepartActivity.class);
        assertEquals(acceptId, depart.getIntent().getStringExtra("accept_id"));
        assertEquals("HD2001", depart.getIntent().getStringExtra("pallet_no"));
        // The -1 default makes a missing depart_type fail the assertion instead of passing as 0.
        assertEquals(0, depart.getIntent().getIntExtra("depart_type", -1));
        // Back while the detail loads would only close the loading dialog.
        phone.waitFor("the order detail", () -> ((TextView) depart.findViewById(phone.id("order_code"))).length() > 0
                && phone.dialog() == null);
        phone.back();
        phone.waitFor(OrderListActivity.class);
        // Status "3" means departed. It is read from the row bean after the list reloads on
        // return.
        phone.waitFor("P1 departed", () -> "3".equals(order(0).acceptStatus));

        // After the sort and depart, row 1 is P2, whose refuse button cancels the grab and removes
        // the row.
        phone.clickRow("recycler_view", 1, "refuse_btn"); // 取消抢单
        phone.waitFor("P2 given back", () -> goods().equals(Arrays.asList("家用电器", "饮料")));
        // With P2 gone, row 1 is A8, and refusing a dispatched order asks for a reason first.
        phone.clickRow("recycler_view", 1, "refuse_btn"); // 拒绝, with a reason
        phone.waitFor("the reason dialog", () -> phone.dialog() != null);
        phone.type("android:input", "车辆故障");
        phone.click("md_buttonDefaultPositive");
        // Status "2" marks A8 as refused, and the row stays in the list.
        phone.waitFor("A8 refused", () -> "2".equals(order(1).acceptStatus));

        phone.back();
        phone.waitFor("nothing left to accept or depart", () -> "0".equals(phone.text("red_point")));
    }

    /**
     * Grabs row 0 or 1 of the three-pallet list. It only works when called from MainActivity,
     * since it waits for that screen first.
     */
    private void grab(int row) {
        phone.waitFor(MainActivity.class);
        phone.click("find_layout");
        phone.waitFor(PalletListActivity.class);
        phone.waitFor("the grab list", () -> rows().size() == 3);
        phone.clickRow("recycler_view", row, "taking_btn");
        phone.waitFor(OrderListActivity.class);
    }

    private List<?> rows() {
        return phone.rows("recycler_view");
    }

    /**
     * Casts without checking, so it is only valid while the list shows order rows.
     */
    private OrderItemBean order(int row) {
        return (OrderItemBean) rows().get(row);
    }

    /**
     * Gathers commodity names in row order, so list comparisons check the order as well as the
     * contents.
     */
    private List<String> goods() {
        List<String> names = new ArrayList<>();
        for (Object o : rows()) names.add(((OrderItemBean) o).commodityName);
        return names;
    }
}
