/*
 * Drives the home screen after a login: an update offer read from the "pgyer.update" system
 * property, the banner and badge counts, each entry tile, the customer-service call, and the
 * logout that follows once the backend no longer knows the token. Launches to other apps are
 * checked through sent, which scans the intents the phone records in outside. The update property
 * is set inside the test and cleared after it, so it reaches no other test.
 */
package com.velmemex.driver.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.driver.AppTest;
import com.velmemex.driver.R;
import com.velmemex.driver.app.App;
import com.velmemex.driver.module.common.activity.LoginActivity;
import com.velmemex.driver.module.common.activity.MainActivity;
import com.velmemex.driver.module.depart.activity.DepartListActivity;
import com.velmemex.driver.module.find.activity.PalletListActivity;
import com.velmemex.driver.module.money.activity.WithdrawRecordActivity;
import com.velmemex.driver.module.order.activity.OrderListActivity;
import com.velmemex.driver.module.personal.activity.PersonalActivity;
import com.velmemex.driver.module.record.activity.DepartRecordListActivity;
import com.velmemex.driver.util.SpUtil;
import com.velmemex.driver.widget.SimpleImageBanner;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class HomeTest extends AppTest {

    /**
     * Runs after every test in this class, a failed one included, so no later test sees an update
     * offer.
     */
    @After
    public void noUpdate() {
        System.clearProperty("pgyer.update");
    }

    @Test
    public void homeShowsBannerAndCountsOpensTilesCallsServiceAndLogsOutOnAnExpiredToken() {
        // Set before login() so it is already in place when home checks for updates; the dialog
        // that follows shows this version is taken as newer.
        System.setProperty("pgyer.update",
                "{\"versionCode\":\"2\",\"releaseNote\":\"修复已知问题\",\"downloadURL\":\"https://download.example/driver.apk\"}");
        // The home activity is kept so its badge can still be read directly later, after home has
        // been started again and a dialog covers it.
        MainActivity main = login();
        // A newer version shows the download dialog; download hands the URL to the platform.
        phone.waitFor("the update dialog", () -> phone.dialog() instanceof MaterialDialog);
        assertEquals(app.getString(R.string.new_version_title), phone.text("md_title"));
        phone.click("md_buttonDefaultPositive");
        assertTrue(sent(Intent.ACTION_VIEW, "https://download.example/driver.apk"));

        // Banner and counts from the stand-in (A1 pending + A2 accepted; P1-P3 to grab); the trace runs.
        phone.waitFor("banner and counts", () -> "2".equals(phone.text("red_point"))
                && ((SimpleImageBanner) phone.find("banner")).getData().size() == 2);
        assertEquals("3", phone.text("grab_count"));
        // Set while the trace receiver is registered; the logout step later expects it false
        // again.
        assertTrue(App.getInstance().isRegisterReceiver);

        // A LinkedHashMap keeps insertion order, so the tiles are opened in the listed order.
        Map<String, Class<? extends Activity>> tiles = new LinkedHashMap<>();
        tiles.put("find_layout", PalletListActivity.class);
        tiles.put("order_layout", OrderListActivity.class);
        tiles.put("depart_layout", DepartListActivity.class);
        tiles.put("record_layout", DepartRecordListActivity.class);
        tiles.put("money_layout", WithdrawRecordActivity.class);
        tiles.put("personal_layout", PersonalActivity.class);
        // Each tile opens its screen and back returns to home. Waiting for MainActivity before the
        // next click makes sure that click lands on home.
        for (Map.Entry<String, Class<? extends Activity>> tile : tiles.entrySet()) {
            phone.click(tile.getKey());
            phone.waitFor(tile.getValue());
            phone.back();
            phone.waitFor(MainActivity.class);
        }

        // Customer service: the number comes from the dictionary and is dialled.
        phone.menu("action_call_service");
        phone.waitFor("the service number", () -> phone.dialog() instanceof MaterialDialog);
        assertEquals("4008001234", phone.text("md_content"));
        phone.click("md_buttonDefaultPositive");
        assertTrue(sent(Intent.ACTION_CALL, "tel:4008001234"));

        // The stand-in forgets every token; the next resume of home logs out and stops the trace.
        backend.reset();
        // Starting MainActivity again resumes home, where the unknown token is noticed.
        phone.start(new Intent(app, MainActivity.class));
        phone.waitFor("the login dialog", () -> phone.dialog() instanceof MaterialDialog);
        assertEquals(app.getString(R.string.login_dialog_content),
                ((MaterialDialog) phone.dialog()).getContentView().getText().toString());
        // Read from the kept home instance: logout resets the badge to 0.
        assertEquals("0", ((TextView) main.findViewById(R.id.red_point)).getText().toString());
        assertFalse(SpUtil.getInstance().getBoolean("login_state", false));
        assertFalse(App.getInstance().isRegisterReceiver);

        // Logged out, a tile shows the login dialog again, which opens the login screen.
        phone.click("md_buttonDefaultNegative");
        phone.click("order_layout");
        // The tile opens nothing while logged out; home stays on top with the login dialog, whose
        // positive button leads to LoginActivity.
        assertTrue(phone.top() instanceof MainActivity);
        phone.click("md_buttonDefaultPositive");
        phone.waitFor(LoginActivity.class);
    }

    /**
     * True if any intent the phone sent outside has this action and this data as text.
     * String.valueOf turns missing data into "null", which never equals a real URI.
     */
    private boolean sent(String action, String uri) {
        for (Intent i : phone.outside) {
            if (action.equals(i.getAction()) && uri.equals(String.valueOf(i.getData()))) return true;
        }
        return false;
    }
}
