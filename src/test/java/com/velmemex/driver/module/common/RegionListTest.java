/*
 * Walks the region picker from the pallet list's destination and vehicle-length filters and from
 * the running-route editor, reading row names through names and choosing rows through pick. On the
 * pallet-list path the picker offers a 全国 row and reloads on a pull. On the route path there is no
 * such row, and 不限 under a province returns that province.
 */
package com.velmemex.driver.module.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.model.bean.RegionItemBean;
import com.velmemex.driver.module.common.activity.RegionListActivity;
import com.velmemex.driver.module.find.activity.PalletListActivity;
import com.velmemex.driver.module.personal.activity.RunningRouteModifyActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

public class RegionListTest extends AppTest {

    /** The region names the picker lists, header row included, once its load is done. */
    private String names() {
        // Both must hold: the refresh spinner has stopped and the list has at least one row.
        phone.waitFor("the regions", () -> !((SwipeRefreshLayout) phone.find("swipe_refresh_layout")).isRefreshing()
                && ((RecyclerView) phone.find("recycler_view")).getAdapter().getItemCount() > 0);
        StringBuilder sb = new StringBuilder();
        for (Object o : phone.rows("recycler_view")) {
            // Joins the names with single spaces, so the province level reads "全国 广东省 浙江省 湖北省".
            sb.append(sb.length() > 0 ? " " : "").append(((RegionItemBean) o).name);
        }
        return sb.toString();
    }

    private void pick(String name) {
        // Called only to wait for the load; its result is dropped.
        names();
        List<?> rows = phone.rows("recycler_view");
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(((RegionItemBean) rows.get(i)).name)) {
                // Clicks the first row whose name matches. If none matches, the error lists what
                // is shown.
                phone.clickRow("recycler_view", i, null);
                return;
            }
        }
        throw new AssertionError("no region " + name + " in " + names());
    }

    @Test
    public void thePickerOffersNationwideAndAnyAndRefreshesTheLevelItShows() throws Exception {
        login();
        phone.click("find_layout");
        phone.waitFor(PalletListActivity.class);
        phone.click("destination_layout");
        phone.waitFor(RegionListActivity.class);
        assertEquals("全国 广东省 浙江省 湖北省", names());
        pick("广东省");
        phone.waitFor(PalletListActivity.class);

        // A pull reloads Guangdong's cities; 全国 clears the region filter, and the labels show their hints.
        phone.click("vehicle_length_layout");
        assertEquals("全国 深圳市 广州市 东莞市", names());
        SwipeRefreshLayout pull = (SwipeRefreshLayout) phone.find("swipe_refresh_layout");
        // SwipeRefreshLayout keeps its refresh listener in the private mListener field. Reflection
        // reads it so onRefresh can be called as a pull would call it. setRefreshing(true) comes
        // first so that names() waits for the reload to end.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        assertEquals("全国 深圳市 广州市 东莞市", names());
        pick("全国");
        phone.waitFor(PalletListActivity.class);
        // Picking 全国 puts both labels back on their hints 省 and 市 and unfilters the list, which
        // shows all three pallets.
        assertEquals("省", phone.text("destination"));
        assertEquals("市", phone.text("vehicle_length"));
        phone.waitFor("every pallet", () -> phone.rows("recycler_view").size() == 3);

        // A route has no nationwide row; 不限 under a province returns the province.
        phone.start(new Intent(app, RunningRouteModifyActivity.class));
        phone.click("destination");
        // Only the three provinces are listed, with no 全国 row.
        assertEquals("广东省 浙江省 湖北省", names());
        pick("湖北省");
        // The first pick opens the province's city level; 不限 there closes the picker with the
        // province itself.
        pick("不限");
        phone.waitFor(RunningRouteModifyActivity.class);
        assertEquals("湖北省", phone.text("destination"));
    }
}
