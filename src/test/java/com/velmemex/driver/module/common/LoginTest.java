/*
 * Covers the account screens: registering with an SMS code and then logging in, resetting a
 * forgotten password, changing it from the personal centre, and rejecting ill-formed input before
 * any request. The helpers type into whatever screen is open, by view id name, so each runs only
 * after waiting for the right activity. SMS codes are read back from the backend through smsCode;
 * the last test expects null for a number whose code request was refused.
 */
package com.velmemex.driver.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.module.common.activity.ChangePasswordActivity;
import com.velmemex.driver.module.common.activity.FindPasswordActivity;
import com.velmemex.driver.module.common.activity.LoginActivity;
import com.velmemex.driver.module.common.activity.MainActivity;
import com.velmemex.driver.module.common.activity.RegisterActivity;
import com.velmemex.driver.module.personal.activity.PersonalActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /** Asks for an SMS code on the open screen and types the code the stand-in sent. */
    private void typeSmsCode(String mobile) {
        phone.type("account", mobile);
        phone.click("code_btn");
        // Waits until the countdown has disabled the code button before reading the code from the
        // backend.
        phone.waitFor("the countdown", () -> !phone.top().findViewById(phone.id("code_btn")).isEnabled());
        phone.type("code_edit", backend.smsCode(mobile));
    }

    private void logIn(String mobile, String password) {
        phone.type("account", mobile);
        phone.type("password", password);
        phone.click("login_btn");
    }

    /**
     * Polls until the latest toast equals text. This is needed when the toast follows a server
     * answer rather than a local check.
     */
    private void waitForToast(String text) {
        phone.waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRegisteredAccountLogsInBindsItsPushAliasAndAsksForARefresh() {
        phone.start(new Intent(app, LoginActivity.class));
        phone.click("login_register");
        phone.waitFor(RegisterActivity.class);
        typeSmsCode("13600000000");
        phone.type("password", "abcdef");
        phone.click("statement_cb");
        phone.click("register_btn");
        phone.waitFor(LoginActivity.class);
        // Registering returns to LoginActivity with a success toast.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        List<Integer> events = new ArrayList<>();
        // Subscribes before logIn so the LOGIN_SUCCESS RefreshEvent posted during login is caught.
        // It is disposed once home shows, so the listener does not outlive the test.
        Disposable bus = RxBus.getDefault().toFlowable(RefreshEvent.class).subscribe(e -> events.add(e.getCode()));
        logIn("13600000000", "abcdef");
        phone.waitFor(MainActivity.class);
        bus.dispose();
        assertTrue(events.contains(EventCode.LOGIN_SUCCESS));
        // The push alias is stored in the "jpush" preferences under "alias" as the account's
        // mobile number.
        assertEquals("13600000000", app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    @Test
    public void aResetPasswordReplacesTheOldOne() {
        phone.start(new Intent(app, LoginActivity.class));
        phone.click("forget_password");
        phone.waitFor(FindPasswordActivity.class);
        typeSmsCode(MOBILE);
        phone.type("password", "654321");
        phone.click("register_btn");
        phone.waitFor(LoginActivity.class);

        // The old PASSWORD now gets the server's error toast, which is waited for because it comes
        // after a request; the new password opens home.
        logIn(MOBILE, PASSWORD);
        waitForToast("手机号或密码错误");
        logIn(MOBILE, "654321");
        phone.waitFor(MainActivity.class);
    }

    @Test
    public void aChangedPasswordFromThePersonalCentreIsTheOneThatWorks() {
        login();
        phone.click("personal_layout");
        phone.waitFor(PersonalActivity.class);
        phone.click("change_psw_layout");
        phone.waitFor(ChangePasswordActivity.class);
        typeSmsCode(MOBILE);
        phone.type("password", "777777");
        phone.click("register_btn");
        phone.waitFor(PersonalActivity.class);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // After phone.close, a freshly started LoginActivity accepts the changed password.
        phone.close();
        phone.start(new Intent(app, LoginActivity.class));
        logIn(MOBILE, "777777");
        phone.waitFor(MainActivity.class);
    }

    @Test
    public void illFormedInputShowsTheHintWithoutARequest() {
        phone.start(new Intent(app, LoginActivity.class));
        // A ten-digit number fails the local mobile check. The toast is read at once, without
        // waiting.
        logIn("1380000000", PASSWORD);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Six characters, one of them a trailing space, still get the too-short toast.
        logIn(MOBILE, "12345 ");
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        phone.click("login_register");
        // A number starting with 2 is not a mobile number, so the code button refuses it.
        phone.type("account", "23800000000");
        phone.click("code_btn");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // No dialog ever appeared, the backend holds no code for that number, and login_state in
        // driver_config stays false.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(backend.smsCode("23800000000"));
        assertFalse(app.getSharedPreferences("driver_config", Context.MODE_PRIVATE).getBoolean("login_state", false));
    }
}
