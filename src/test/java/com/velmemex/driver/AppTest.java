package com.velmemex.driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.velmemex.driver.module.common.activity.LoginActivity;
import com.velmemex.driver.module.common.activity.MainActivity;
import com.velmemex.driver.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the job tests: the backend stand-in with its starting data, a phone whose user grants the
 * permissions the app asks for, and a driver of the starting data who logs in through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The driver of the stand-in's starting data (backend-data.json). */
    protected static final String MOBILE = "13800000000";
    protected static final String PASSWORD = "123456";

    protected final Application app = RuntimeEnvironment.getApplication();
    protected Backend backend;
    protected Phone phone;

    @Before
    public void startPhone() {
        backend = Backend.start();
        backend.reset();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        phone = new Phone();
    }

    @After
    public void closePhone() {
        phone.close();
    }

    /** Opens the login screen, logs in as the starting data's driver and waits for home. */
    protected MainActivity login() {
        phone.start(new Intent(app, LoginActivity.class));
        phone.type("account", MOBILE);
        phone.type("password", PASSWORD);
        phone.click("login_btn");
        return phone.waitFor(MainActivity.class);
    }
}
