/*
 * Exercises the order detail screen. A finished order opened in record mode shows every step
 * ticked, hides the controls and lists its fees. A live order dials the service line and the
 * contact, and hands navigation to the two map apps, first through install prompts and then, once
 * the app is installed, directly. Each outside launch is read from the newest intent in
 * phone.outside, and PlaceGeocoder is installed as a shadow for the whole class.
 */
package com.velmemex.driver.module.depart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.driver.AppTest;
import com.velmemex.driver.module.depart.activity.DepartActivity;
import com.velmemex.driver.stub.phone.PlaceGeocoder;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(shadows = PlaceGeocoder.class)
public class DepartTest extends AppTest {

    @Test
    public void detailTicksStepsShowsFeesCallsAndNavigates() {
        login();
        // A finished order opened from the departure records: every step ticked, read-only, its fees.
        open("A6", "HD1006", 0, true);
        for (String tick : new String[]{"loading_cb", "unload_cb", "receipt_cb", "abnormal_cb"}) {
            assertEquals(tick, View.VISIBLE, phone.top().findViewById(phone.id(tick)).getVisibility());
        }
        // Record mode hides control_layout.
        assertEquals(View.GONE, phone.top().findViewById(phone.id("control_layout")).getVisibility());
        phone.click("fee_detail_btn");
        phone.waitFor("the fees", this::asked);
        assertEquals("运费：￥2400.00", phone.text("md_content"));
        phone.back();

        open("A3", "HD1003", 0, false);
        phone.click("call_service");
        phone.waitFor("the service number", this::asked);
        phone.click("md_buttonDefaultPositive");
        assertCalled("tel:4008001234");
        phone.click("contacts");
        assertCalled("tel:13712340004");

        navigate("amap_navigation");
        phone.waitFor("the AMap install prompt", this::asked);
        assertEquals("未安装高德地图", phone.text("md_title"));
        phone.click("md_buttonDefaultPositive");
        assertOutside("http://wap.amap.com/");
        // Once the package is registered, the next tap launches the map app with the order's
        // coordinates, given to six decimals.
        phone.install("com.autonavi.minimap");
        navigate("amap_navigation");
        assertOutside("androidamap://navi?sourceApplication=司机端&lat=23.181500&lon=113.480900");

        navigate("baidu_navigation");
        phone.waitFor("the Baidu install prompt", this::asked);
        assertEquals("未安装百度地图", phone.text("md_title"));
        phone.click("md_buttonDefaultPositive");
        assertOutside("market://details?id=com.baidu.BaiduMap");
        phone.install("com.baidu.BaiduMap");
        // The route's origin is the location set through phone.locate, and its destination is the
        // order's place.
        phone.locate(23.1, 113.4);
        navigate("baidu_navigation");
        assertOutside("baidumap://map/direction?origin=23.1,113.4&destination=23.1815,113.4809");
    }

    private void open(String acceptId, String palletNo, int type, boolean record) {
        phone.start(new Intent(app, DepartActivity.class).putExtra("depart_type", type).putExtra("accept_id", acceptId)
                .putExtra("pallet_no", palletNo).putExtra("is_record", record));
        // The detail counts as loaded once order_code has text.
        phone.waitFor("the order detail", () -> ((TextView) phone.top().findViewById(phone.id("order_code"))).length() > 0);
    }

    private boolean asked() {
        return phone.dialog() instanceof MaterialDialog;
    }

    /**
     * idle(100) lets the tap's handling run before the outgoing intent is checked.
     */
    private void navigate(String map) {
        phone.click("navigation_btn");
        phone.click(map);
        phone.idle(100);
    }

    /**
     * Looks only at the newest outgoing intent, so an earlier launch cannot satisfy the wait.
     */
    private void assertCalled(String tel) {
        phone.waitFor(tel, () -> !phone.outside.isEmpty() && Intent.ACTION_CALL.equals(last().getAction())
                && tel.equals(last().getDataString()));
    }

    private void assertOutside(String uri) {
        // Compares a prefix because the launched URI can continue past the given part.
        // String.valueOf turns missing data into "null".
        phone.waitFor(uri, () -> !phone.outside.isEmpty() && String.valueOf(last().getDataString()).startsWith(uri));
    }

    /**
     * Callers check that outside is not empty first, as both assertions do.
     */
    private Intent last() {
        return phone.outside.get(phone.outside.size() - 1);
    }
}
