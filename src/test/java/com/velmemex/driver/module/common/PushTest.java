package com.velmemex.driver.module.common;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.module.common.activity.LoginActivity;
import com.velmemex.driver.module.common.activity.MainActivity;
import com.velmemex.driver.module.personal.activity.NoticeListActivity;

import org.junit.Test;

public class PushTest extends AppTest {

    private void openNotification(String extra) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extra));
        phone.idle(100);
    }

    @Test
    public void anOpenedNotificationLeadsToItsScreenThroughLoginWhenLoggedOut() {
        openNotification("{\"type\":");
        assertNull(phone.top());

        openNotification("{\"type\":\"2\"}");
        phone.waitFor(LoginActivity.class);
        phone.type("account", MOBILE);
        phone.type("password", PASSWORD);
        phone.click("login_btn");
        phone.waitFor(NoticeListActivity.class);
        phone.back();
        Activity main = phone.waitFor(MainActivity.class);

        openNotification("{}");
        assertSame(main, phone.top());
        openNotification("{\"type\":\"2\"}");
        phone.waitFor(NoticeListActivity.class);
    }
}
