/*
 * Opens the registration agreement from the register screen, and About Us from the personal
 * centre. The agreement's WebView is the first child of web_container. Its shadow reports the
 * loaded URL, accepts history entries and counts goBack calls, so the test can check that back
 * walks the web history before leaving the screen.
 */
package com.velmemex.driver.module.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.R;
import com.velmemex.driver.module.common.activity.AboutUsActivity;
import com.velmemex.driver.module.common.activity.CommonWebActivity;
import com.velmemex.driver.module.common.activity.LoginActivity;
import com.velmemex.driver.module.common.activity.RegisterActivity;
import com.velmemex.driver.module.personal.activity.PersonalActivity;

import org.junit.Test;

public class WebPageTest extends AppTest {

    @Test
    public void theAgreementOpensFromRegisterAndBackWalksItsPagesFirst() {
        phone.start(new Intent(app, LoginActivity.class));
        phone.click("login_register");
        phone.waitFor(RegisterActivity.class);
        phone.click("statement");
        CommonWebActivity web = phone.waitFor(CommonWebActivity.class);
        assertEquals("注册协议", web.getTitle().toString());
        WebView view = (WebView) ((ViewGroup) phone.find("web_container")).getChildAt(0);
        assertEquals(app.getString(R.string.register_statement_url), shadowOf(view).getLastLoadedUrl());

        // With two history entries, the first back calls goBack once and keeps the web screen on
        // top; the second back returns to the register screen.
        shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl());
        shadowOf(view).pushEntryToHistory("https://www.driver-service.example/privacy.html");
        phone.back();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertEquals(web, phone.top());
        phone.back();
        phone.waitFor(RegisterActivity.class);
    }

    @Test
    public void aboutUsOpensFromThePersonalCentre() {
        phone.start(new Intent(app, PersonalActivity.class));
        phone.click("about_us_layout");
        phone.waitFor(AboutUsActivity.class);
        assertEquals("关于我们", ((Toolbar) phone.find("toolbar")).getTitle().toString());
    }
}
