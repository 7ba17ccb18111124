/*
 * Feeds notification payloads through phone.push. A malformed one opens nothing. Type "2" leads
 * through login to the notice list while logged out. Once logged in, an empty payload leaves home
 * on top, and type "2" opens the notice list directly. Backing out of the notices lands on home.
 */
package com.velmemex.driver.module.common;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.module.common.activity.LoginActivity;
import com.velmemex.driver.module.common.activity.MainActivity;
import com.velmemex.driver.module.personal.activity.NoticeListActivity;

import org.junit.Test;

public class PushTest extends AppTest {

    @Test
    public void anOpenedNotificationLeadsToItsScreenThroughLoginWhenLoggedOut() {
        phone.push("{\"type\":");
        assertNull(phone.top());

        phone.push("{\"type\":\"2\"}");
        phone.waitFor(LoginActivity.class);
        phone.type("account", MOBILE);
        phone.type("password", PASSWORD);
        phone.click("login_btn");
        phone.waitFor(NoticeListActivity.class);
        phone.back();
        Activity main = phone.waitFor(MainActivity.class);

        phone.push("{}");
        assertSame(main, phone.top());
        phone.push("{\"type\":\"2\"}");
        phone.waitFor(NoticeListActivity.class);
    }
}
