/*
 * Checks the start-up flow over three launches. The first goes Splash, then Guide, then login from
 * the last guide page; the second goes Splash, then Login; after a login, a launch reaches home.
 * phone.onChange records the top screen's class into screens at each change, and the list is
 * cleared between launches. swipe and findPager locate the guide's ViewPager in the screen's view
 * tree and jump it to its last page.
 */
package com.velmemex.driver.module.common;

import static org.junit.Assert.assertEquals;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.module.common.activity.GuideActivity;
import com.velmemex.driver.module.common.activity.LoginActivity;
import com.velmemex.driver.module.common.activity.MainActivity;
import com.velmemex.driver.module.common.activity.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StartTest extends AppTest {

    private final List<Class<?>> screens = new ArrayList<>();

    @Test
    public void firstStartShowsTheGuideThenLoginLaterStartsGoStraightOn() {
        phone.onChange = () -> screens.add(phone.top().getClass());
        phone.launch();
        phone.waitFor(GuideActivity.class);
        assertEquals(Arrays.asList(SplashActivity.class, GuideActivity.class), screens);
        // swipe returns false so waitFor keeps polling, jumping to the last page on each poll
        // until the login button is shown.
        phone.waitFor("the last guide page", () -> phone.find("login").isShown() || swipe());
        phone.click("login");
        phone.waitFor(LoginActivity.class);

        phone.close();
        screens.clear();
        phone.launch();
        phone.waitFor(LoginActivity.class);
        assertEquals(Arrays.asList(SplashActivity.class, LoginActivity.class), screens);

        login();
        phone.close();
        phone.launch();
        phone.waitFor(MainActivity.class);
    }

    private boolean swipe() {
        android.support.v4.view.ViewPager pager = findPager(phone.screen());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        return false;
    }

    /**
     * Depth-first search that returns the first ViewPager found, or null. A view that is not a
     * ViewGroup ends the loop at once.
     */
    private static android.support.v4.view.ViewPager findPager(android.view.View v) {
        if (v instanceof android.support.v4.view.ViewPager) return (android.support.v4.view.ViewPager) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.support.v4.view.ViewPager p = findPager(((android.view.ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }
}
