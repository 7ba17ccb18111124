package com.velmemex.driver;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.velmemex.driver.module.common.activity.LoginActivity;
import com.velmemex.driver.module.common.activity.MainActivity;
import com.velmemex.driver.stub.backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app tests: the backend stand-in with its starting data, a phone whose user grants the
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
        phone = new Phone();
        phone.grantAll();
    }

    @After
    public void closePhone() {
        phone.close();
        RxJavaPlugins.reset();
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

    /** The phone's camera takes a picture: a small PNG, the newest in its Pictures folder. */
    protected void takePicture() {
        try {
            File png = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            phone.picture(png);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
