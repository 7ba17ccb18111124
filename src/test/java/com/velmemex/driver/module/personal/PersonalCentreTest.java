/*
 * Checks that the personal centre shows the driver's name, mobile, plate, order total, income and
 * unread notice count. It then logs out through a confirm dialog. A subscriber on the RxBus
 * collects RefreshEvent codes during the logout, and the stored token and login flag are expected
 * to be cleared. Once logged out, opening notices must lead to the login screen.
 */
package com.velmemex.driver.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.module.common.activity.LoginActivity;
import com.velmemex.driver.module.personal.activity.PersonalActivity;
import com.velmemex.driver.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PersonalCentreTest extends AppTest {

    @Test
    public void theCentreShowsTheDriversFiguresAndLogsOutAfterAConfirm() {
        login();
        phone.click("personal_layout");
        phone.waitFor(PersonalActivity.class);
        phone.waitFor("the user info", () -> phone.text("nickname").equals("张师傅"));
        // MOBILE comes from AppTest and is the number the plain login uses.
        assertEquals(MOBILE, phone.text("mobile"));
        assertEquals("粤B12345", phone.text("plate_number"));
        assertEquals("1", phone.text("total_order"));
        assertEquals("¥2400.00", phone.text("total_income"));
        assertEquals("2", phone.text("notice_count"));

        List<Integer> events = new ArrayList<>();
        // The subscription must exist before the logout click, or the event posted during it would
        // be missed.
        RxBus.getDefault().toFlowable(RefreshEvent.class).subscribe(e -> events.add(e.getCode()));
        phone.click("quit_login_btn");
        phone.click("md_buttonDefaultPositive");
        // The event is read right after the click with no wait, so the test relies on the logout
        // posting code 1001 at once.
        assertEquals(Integer.valueOf(1001), events.get(0));
        assertNull(SpUtil.getInstance().getString("token", null));
        assertFalse(SpUtil.getInstance().getBoolean("login_state", false));
        // The view is reset in place to the logged-out placeholder and the logout button is
        // hidden.
        assertEquals("点击登录", phone.text("nickname"));
        assertEquals(View.GONE, phone.find("quit_login_btn").getVisibility());

        // A logged-out tap on notices is expected to redirect to LoginActivity.
        phone.click("notice_layout");
        phone.waitFor(LoginActivity.class);
    }
}
