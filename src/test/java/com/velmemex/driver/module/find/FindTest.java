package com.velmemex.driver.module.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.model.bean.RegionItemBean;
import com.velmemex.driver.model.bean.find.PalletItemBean;
import com.velmemex.driver.model.bean.order.OrderItemBean;
import com.velmemex.driver.module.common.activity.MainActivity;
import com.velmemex.driver.module.common.activity.RegionListActivity;
import com.velmemex.driver.module.find.activity.CallListActivity;
import com.velmemex.driver.module.find.activity.PalletListActivity;
import com.velmemex.driver.module.order.activity.OrderListActivity;
import com.velmemex.driver.util.SpUtil;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FindTest extends AppTest {

    @Test
    public void filtersBothTabsGrabsOnceCallsAndPagesTheCallRecords() {
        phone.locate(22.54, 113.95);
        login();

        // Grab tab: province, city and district narrow P1-P3 down to P1.
        openPallets(3);
        pickRegion("destination_layout", "广东省");
        phone.waitFor("Guangdong's pallets", () -> rows().size() == 2);
        pickRegion("vehicle_length_layout", "深圳市");
        phone.waitFor("Shenzhen's pallets", () -> rows().size() == 1);
        pickRegion("vehicle_model_layout", "南山区");
        assertEquals("家用电器", ((PalletItemBean) rows().get(0)).commodityName);

        // The grab (with the fix) opens the order list, which now holds it; a second grab is refused.
        phone.clickRow("recycler_view", 0, "taking_btn");
        phone.waitFor(OrderListActivity.class);
        phone.waitFor("the grabbed order", () -> !rows().isEmpty());
        OrderItemBean order = (OrderItemBean) rows().get(0);
        assertEquals("家用电器", order.commodityName);
        assertEquals(1, order.orderSource);
        assertEquals("0", order.acceptStatus);
        phone.back();
        openPallets(3);
        phone.clickRow("recycler_view", 0, "taking_btn");
        phone.waitFor(OrderListActivity.class);
        assertEquals("您已抢过该货单", ShadowToast.getTextOfLatestToast());
        phone.back();

        // Call tab: loading region through the picker's levels, then a truck type from the dictionary.
        openPallets(3);
        phone.click("call_type");
        phone.waitFor("the call tab", () -> ((PalletItemBean) rows().get(0)).palletType == 0);
        pickRegion("origin_layout", "广东省", "深圳市", "不限");
        phone.waitFor("Shenzhen's pallets", () -> rows().size() == 1);
        pickVehicle("vehicle_model_layout", 2); // 高栏: P4 is a box truck
        phone.waitFor("no pallets", () -> rows().isEmpty());
        pickVehicle("vehicle_model_layout", 0); // 不限
        phone.waitFor("P4", () -> rows().size() == 1);

        // A tab switch drops the truck length too: a type picked afterwards filters by type alone.
        pickVehicle("vehicle_length_layout", 4); // 13米
        phone.waitFor("no pallets", () -> rows().isEmpty());
        phone.click("grab_type");
        phone.waitFor("the grab tab", () -> !rows().isEmpty() && ((PalletItemBean) rows().get(0)).palletType == 1);
        phone.click("call_type");
        phone.waitFor("the call tab", () -> !rows().isEmpty() && ((PalletItemBean) rows().get(0)).palletType == 0);
        pickVehicle("vehicle_model_layout", 0); // 不限
        phone.waitFor("the reload", () -> !((SwipeRefreshLayout) phone.find("swipe_refresh_layout")).isRefreshing());
        assertEquals("车长", phone.text("vehicle_length"));
        assertEquals(3, rows().size());

        // The call is recorded and dialled; the records (24 earlier ones and this) page on to all 25.
        phone.clickRow("recycler_view", 0, "call_btn");
        phone.waitFor("the call dialog", () -> phone.dialog() != null);
        phone.click("md_buttonDefaultPositive");
        assertTrue(phone.outside.stream().anyMatch(i -> Intent.ACTION_CALL.equals(i.getAction())
                && "tel:13722220001".equals(String.valueOf(i.getData()))));
        phone.menu("action_call_service");
        phone.waitFor(CallListActivity.class);
        phone.waitFor("the first page", () -> rows().size() == 20);
        // A page that fails is marked on the footer, and a tap on it asks for that same page again.
        String token = SpUtil.getInstance().getString("token", null);
        SpUtil.getInstance().putString("token", "expired");
        phone.waitFor("the failed page", () -> "加载失败，请点我重试".equals(phone.rowText("recycler_view", 20, null)));
        SpUtil.getInstance().putString("token", token);
        phone.clickRow("recycler_view", 20, null);
        phone.waitFor("the next page", () -> rows().size() == 25);

        // A failed load does not leave the tabs stuck: with the token gone, both switches still apply.
        phone.back();
        backend.reset();
        int toasts = ShadowToast.shownToastCount();
        phone.click("grab_type");
        phone.waitFor("the failed load", () -> ShadowToast.shownToastCount() > toasts
                && "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        phone.click("call_type");
        assertEquals("卸货地", phone.text("destination"));
    }

    private List<?> rows() {
        return phone.rows("recycler_view");
    }

    private void openPallets(int count) {
        phone.waitFor(MainActivity.class);
        phone.click("find_layout");
        phone.waitFor(PalletListActivity.class);
        phone.waitFor("the grab list", () -> rows().size() == count);
    }

    /** Opens the region picker from a filter and taps these rows, level by level. */
    private void pickRegion(String filter, String... names) {
        phone.click(filter);
        phone.waitFor(RegionListActivity.class);
        for (String name : names) {
            phone.waitFor(name, () -> indexOf(name) >= 0);
            phone.clickRow("recycler_view", indexOf(name), null);
        }
        phone.waitFor(PalletListActivity.class);
    }

    private int indexOf(String name) {
        List<?> rows = rows();
        for (int i = 0; i < rows.size(); i++) if (name.equals(((RegionItemBean) rows.get(i)).name)) return i;
        return -1;
    }

    /** Picks row index of the truck length or type dictionary that layout opens. */
    private void pickVehicle(String layout, int index) {
        phone.click(layout);
        phone.waitFor("the dictionary", () -> phone.dialog() != null);
        phone.clickRow("md_contentRecyclerView", index, null);
        phone.click("md_buttonDefaultPositive");
    }
}
