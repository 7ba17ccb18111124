package com.velmemex.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The phone around the app under Robolectric, for the start (RunApp) and the tests: it launches each
 * activity the app starts (with its extras, honouring singleTop / singleTask), hands each result back
 * to the activity that asked for it, and lets a user click, type and press back. What a phone has, it
 * gives by command: a GPS fix, a picture taken, an installed app, a tapped push notification. It adds
 * nothing to the app.
 */
public class Phone {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** Intents for other apps (dialler, browser, settings, map apps), in the order the app sent them. */
    public final List<Intent> outside = new ArrayList<>();
    /** Called whenever a screen opens or closes (the start prints each one). */
    public Runnable onChange;
    private Activity shownTop;
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity, as a tap on the app's icon does. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts an activity from outside the app (a test's entry point, or a notification). */
    public Activity start(Intent intent) {
        open(intent, -1);
        topChanged();
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    private void topChanged() {
        if (onChange != null && top() != null && top() != shownTop) onChange.run();
        shownTop = top();
    }

    /** Lets app time follow: runs what is due on the main thread, then the activity starts and finishes. */
    public void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Polls (with app time moving) until the condition holds; fails after ten seconds. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(20);
        }
        idle(20);
    }

    /** Waits until the top activity is of this class. */
    @SuppressWarnings("unchecked")
    public <A extends Activity> A waitFor(Class<A> cls) {
        waitFor(cls.getSimpleName(), () -> cls.isInstance(top()));
        return (A) top();
    }

    /** The dialog on top, when one shows. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The top window's root: a dialog or popup shown over the top activity, else the activity. */
    public View screen() {
        View activity = top().getWindow().getDecorView();
        View shown = activity;
        boolean above = false;
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root == activity) above = true;
            else if (above && root.isShown()) shown = root;
        }
        return shown;
    }

    /** The id of a view by its name; "android:name" names a framework id. */
    public int id(String idName) {
        return idName.startsWith("android:") ? app.getResources().getIdentifier(idName.substring(8), "id", "android")
                : app.getResources().getIdentifier(idName, "id", app.getPackageName());
    }

    /** The view with this id on the top window: the one that is shown, when pages or rows repeat it. */
    public View find(String idName) {
        View v = find(screen(), id(idName), null);
        if (v == null) throw new AssertionError("no view with id " + idName + " on " + top().getClass().getSimpleName());
        return v;
    }

    private static View find(View v, int id, View first) {
        if (v.getId() == id && id != 0) {
            if (v.isShown()) return v;
            if (first == null) first = v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), id, first);
            if (found != null && found.isShown()) return found;
            if (first == null) first = found;
        }
        return first;
    }

    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    public void click(String idName) {
        find(idName).performClick();
        idle(20);
    }

    /** The items of this list's adapter. */
    public List<?> rows(String listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) find(listId)).getAdapter()).getData();
    }

    /** The text of row {@code position} (scrolled to), or of the view {@code childId} inside it; "" while it is not laid out. */
    public String rowText(String listId, int position, String childId) {
        RecyclerView list = (RecyclerView) find(listId);
        list.scrollToPosition(position);
        idle(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        TextView v = holder == null ? null : childId == null ? (TextView) holder.itemView : holder.itemView.findViewById(id(childId));
        return v == null ? "" : v.getText().toString();
    }

    /** Clicks row {@code position} (adapter position) of a list, or the view {@code childId} inside it. */
    public void clickRow(String listId, int position, String childId) {
        RecyclerView list = (RecyclerView) find(listId);
        list.scrollToPosition(position);
        idle(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " in " + listId);
        View v = holder.itemView;
        if (childId != null) v = v.findViewById(id(childId));
        v.performClick();
        idle(20);
    }

    public void longClickRow(String listId, int position) {
        RecyclerView list = (RecyclerView) find(listId);
        list.scrollToPosition(position);
        idle(20);
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        idle(20);
    }

    public void type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
        idle(20);
    }

    /** Picks a menu item: from a showing popup menu, else from the top activity's options menu. */
    public void menu(String idName) {
        int id = id(idName);
        ListView popup = popupList(screen());
        for (int i = 0; popup != null && i < popup.getAdapter().getCount(); i++) {
            Object item = popup.getAdapter().getItem(i);
            if (item instanceof MenuItem && ((MenuItem) item).getItemId() == id) {
                popup.performItemClick(popup.getChildAt(i), i, popup.getAdapter().getItemId(i));
                idle(20);
                return;
            }
        }
        if (!shadowOf(top()).clickMenuItem(id)) throw new AssertionError("no menu item " + idName);
        idle(20);
    }

    private static ListView popupList(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = popupList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    public void back() {
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else top().onBackPressed();
        idle(20);
    }

    /** The user allows every permission the manifest asks for. */
    public void grantAll() {
        try {
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The phone's GPS gets this fix: its last known location, and an update to whoever waits for one. */
    public void locate(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.simulateLocation(fix);
        idle(20);
    }

    /** The camera takes a picture: this image file is copied into the public Pictures folder, as the newest. */
    public void picture(File image) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.copy(image.toPath(), new File(dir, image.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** The phone has this app (a map app, say), so intents for it leave the driver app. */
    public void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** A tap on a push notification: the push service broadcasts it opened, with its extras as JSON. */
    public void push(String extras) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extras));
        idle(100);
    }

    /** Puts the app away: every activity is finished and destroyed. */
    public void close() {
        while (!stack.isEmpty()) {
            Entry e = stack.remove(stack.size() - 1);
            if (!e.controller.get().isDestroyed()) e.controller.pause().stop().destroy();
        }
    }

    /** Starts what the app asked to start and removes what it finished, until nothing changes. */
    private void settle() {
        for (boolean changed = true; changed; ) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = nextStarted();
            if (next != null) {
                open(next.intent, next.requestCode);
                changed = true;
            } else {
                for (int i = stack.size() - 1; i >= 0 && !changed; i--) {
                    if (stack.get(i).controller.get().isFinishing()) {
                        remove(i);
                        changed = true;
                    }
                }
            }
            if (changed) topChanged();
        }
    }

    /** Robolectric logs each start twice (with and without its request code): take both entries. */
    private ShadowActivity.IntentForResult nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) return null;
        try {
            Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
            Method withCode = instrumentation.getClass().getDeclaredMethod("getNextStartedActivityForResult");
            withCode.setAccessible(true);
            return (ShadowActivity.IntentForResult) withCode.invoke(instrumentation);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void open(Intent intent, int requestCode) {
        ComponentName component = intent.resolveActivity(app.getPackageManager());
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            outside.add(intent);
            return;
        }
        int launchMode;
        Class<? extends Activity> cls;
        try {
            launchMode = app.getPackageManager().getActivityInfo(component, 0).launchMode;
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).controller.get();
            boolean reuse = a.getClass() == cls && !a.isFinishing()
                    && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1);
            if (reuse) {
                boolean wasTop = i == stack.size() - 1;
                while (stack.size() - 1 > i) {
                    Entry above = stack.remove(stack.size() - 1);
                    above.controller.get().finish();
                    above.controller.pause().stop().destroy();
                }
                if (wasTop) stack.get(i).controller.pause().newIntent(intent).resume();
                else stack.get(i).controller.newIntent(intent).restart().resume();
                return;
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.controller.pause();
        if (!intent.getComponent().equals(component)) intent.setComponent(component);
        stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), requestCode));
        if (below != null && !below.controller.get().isFinishing()) below.controller.stop();
    }

    private void remove(int index) {
        Entry gone = stack.remove(index);
        Activity a = gone.controller.get();
        boolean wasTop = index == stack.size();
        if (wasTop) gone.controller.pause();
        if (wasTop && !stack.isEmpty()) {
            Entry caller = stack.get(stack.size() - 1);
            caller.controller.restart();
            if (gone.requestCode >= 0) {
                shadowOf(caller.controller.get()).callOnActivityResult(
                        gone.requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            caller.controller.resume();
        }
        gone.controller.stop().destroy();
    }
}
