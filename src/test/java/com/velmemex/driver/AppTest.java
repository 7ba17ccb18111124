package com.velmemex.driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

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

    /** Opens the login screen, logs in as the starting data's driver D1 and waits for home. */
    protected MainActivity login() {
        return login(MOBILE);
    }

    /** Opens the login screen, logs in as this driver of the starting data and waits for home. */
    protected MainActivity login(String mobile) {
        phone.start(new Intent(app, LoginActivity.class));
        phone.type("account", mobile);
        phone.type("password", PASSWORD);
        phone.click("login_btn");
        return phone.waitFor(MainActivity.class);
    }

    /** The phone's GPS knows where it is. */
    protected void locate(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }
}
