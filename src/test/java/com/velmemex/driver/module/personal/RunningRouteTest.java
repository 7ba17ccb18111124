/*
 * Tests the running route list: adding a route, the paging and its retry footer, modifying a route
 * and deleting one. Twenty routes are first seeded through the Retrofit helper, which fills
 * exactly one page of 20. Every new or changed route therefore lands at index 20, on the second
 * page. The helpers poll the list, pick a province and then a city, and wait for a reload to
 * finish.
 */
package com.velmemex.driver.module.personal;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.app.App;
import com.velmemex.driver.model.bean.personal.RunningRouteItemBean;
import com.velmemex.driver.module.common.activity.RegionListActivity;
import com.velmemex.driver.module.personal.activity.PersonalActivity;
import com.velmemex.driver.module.personal.activity.RunningRouteActivity;
import com.velmemex.driver.module.personal.activity.RunningRouteModifyActivity;
import com.velmemex.driver.util.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RunningRouteTest extends AppTest {

    private RecyclerView list() {
        return (RecyclerView) phone.find("recycler_view");
    }

    private int rows() {
        return phone.rows("recycler_view").size();
    }

    private String row(int n, String id) {
        return phone.rowText("recycler_view", n, id);
    }

    /** Waits until the reload the app started (refresh event or delete) has shown the first page. */
    private void reloaded() {
        // Both conditions are needed: the row count alone can already read 20 from before the
        // reload started.
        phone.waitFor("the reloaded first page",
                () -> !((SwipeRefreshLayout) phone.find("swipe_refresh_layout")).isRefreshing() && rows() == 20);
    }

    /** Scrolls to the list's end until load-more has brought count rows. */
    private void loadMoreUntil(int count) {
        // Each poll scrolls to the adapter's last item, which may be the footer, so load-more
        // fires again until count rows are present.
        phone.waitFor(count + " routes", () -> {
            list().scrollToPosition(list().getAdapter().getItemCount() - 1);
            return rows() == count;
        });
    }

    /** Picks province p then city c in the region list that field opens. */
    private void pickRegion(String field, int p, int c) {
        phone.click(field);
        phone.waitFor(RegionListActivity.class);
        phone.waitFor("the provinces", () -> row(0, "title").equals("广东省"));
        phone.clickRow("recycler_view", p, null);
        phone.waitFor("the cities", () -> row(0, "title").equals("不限"));
        phone.clickRow("recycler_view", c, null);
        phone.waitFor(RunningRouteModifyActivity.class);
    }

    @Test
    public void aRouteIsAddedModifiedPagedAndDeleted() {
        login();
        String token = SpUtil.getInstance().getString("token", null);
        // blockingFirst waits for each add to finish, so all 20 exist before the list is opened.
        for (int i = 0; i < 20; i++) {
            RunningRouteItemBean route = new RunningRouteItemBean();
            route.origin = "广东省东莞市";
            route.destination = "湖北省武汉市";
            App.getAppComponent().retrofitHelper().addRoute(token, route).blockingFirst();
        }
        phone.click("personal_layout");
        phone.waitFor(PersonalActivity.class);
        phone.click("running_route_layout");
        phone.waitFor(RunningRouteActivity.class);
        phone.waitFor("the first page", () -> rows() == 20);

        phone.menu("action_add");
        phone.waitFor(RunningRouteModifyActivity.class);
        phone.click("upload_btn");
        // Saving with no origin is refused, and the origin check runs first.
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());
        pickRegion("origin", 0, 1);
        pickRegion("destination", 1, 1);
        phone.click("upload_btn");
        phone.waitFor(RunningRouteActivity.class);
        // The saved route sorts after the 20 seeded ones, so the reload shows only the seeded
        // first page.
        reloaded();
        // A page that fails is marked on the footer, and a tap on it asks for that same page again.
        SpUtil.getInstance().putString("token", "expired");
        phone.waitFor("the failed page", () -> "加载失败，请点我重试".equals(row(20, null)));
        SpUtil.getInstance().putString("token", token);
        // The real token is restored first, so a tap on the footer loads the same page and brings
        // the count to 21.
        phone.clickRow("recycler_view", 20, null);
        phone.waitFor("the next page", () -> rows() == 21);
        // Province 0, city 1 gave 广东省深圳市, and province 1, city 1 gave 浙江省杭州市.
        assertEquals("广东省深圳市", row(20, "origin"));
        assertEquals("浙江省杭州市", row(20, "destination"));

        // Row 20 is now the added route, and tapping it opens the modify screen prefilled with its
        // values.
        phone.clickRow("recycler_view", 20, null);
        phone.waitFor(RunningRouteModifyActivity.class);
        assertEquals("广东省深圳市", phone.text("origin"));
        // Province 2, city 1 is expected to give 湖北省武汉市.
        pickRegion("destination", 2, 1);
        phone.click("upload_btn");
        phone.waitFor(RunningRouteActivity.class);
        reloaded();
        // After the reload only the first page is shown, so the changed route has to be paged in
        // again.
        loadMoreUntil(21);
        assertEquals("湖北省武汉市", row(20, "destination"));

        // The long press on row 20 opens the menu with the delete action, and the dialog confirms
        // it.
        phone.longClickRow("recycler_view", 20);
        phone.menu("action_delete");
        phone.click("md_buttonDefaultPositive");
        reloaded();
        // Only the 20 seeded routes remain, so the footer at row 20 reports the end of the list.
        phone.waitFor("the end of the list", () -> "没有更多数据了".equals(row(20, null)));
    }
}
