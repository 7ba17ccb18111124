package com.velmemex.driver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.velmemex.driver.stub.backend.Backend;
import com.velmemex.driver.stub.phone.PlaceGeocoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the backend stand-in runs on 127.0.0.1 and the app's server setting points at it;
 * Robolectric creates App and the launcher activity is launched, as a tap on the icon does. Like a
 * phone, {@link Phone} launches each activity the app starts and hands back each result. The loop
 * prints what the screen shows (texts with view ids, a dialog or popup on top, the toolbar menu,
 * toasts, intents for other apps) whenever it changes, writes target/screen.png, and takes commands:
 * <pre>
 *   click &lt;id&gt;                  click a view
 *   row &lt;listId&gt; &lt;n&gt; [&lt;id&gt;]     click row n of a list (adapter position), or the view id inside it
 *   long &lt;listId&gt; &lt;n&gt;           long-click row n
 *   type &lt;id&gt; &lt;text&gt;           type text into a field
 *   menu &lt;id&gt;                   pick a toolbar or popup menu item
 *   grant                         allow every permission the app asks for (as in the phone's settings)
 *   location &lt;lat&gt; &lt;lng&gt;         the phone's GPS gets this fix (it starts at Shenzhen, Nanshan)
 *   picture &lt;file&gt;                the camera takes a picture: the file goes into the Pictures folder
 *   install &lt;package&gt;             the phone has this app (e.g. com.autonavi.minimap, com.baidu.BaiduMap)
 *   push &lt;extras JSON&gt;            a tap on a push notification with these extras
 *   back | restart | quit         back key; close every screen and tap the icon again; stop
 * </pre>
 * Views scrolled below the fold are printed too; a framework id is printed and given as android:name.
 * mvn -q test-compile exec:exec@run-app (commands on stdin), or
 * mvn -q test -Dtest=RunApp -Dapp.seconds=120 (commands appended to target/app-input).
 * Not a unit test: its name matches no surefire include.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PlaceGeocoder.class)
public class RunApp {
    private final ConcurrentLinkedQueue<String> commands = new ConcurrentLinkedQueue<>();
    private String lastScreen = "";
    private Toast lastToast;
    private int outsideShown;
    private long lastCapture;

    public static void main(String[] args) {
        System.setProperty("app.stdin", "true");
        if (System.getProperty("app.seconds") == null) System.setProperty("app.seconds", "0"); // until quit/EOF
        System.exit(JUnitCore.runClasses(RunApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start();
        System.out.println("[app] backend stand-in at " + backend.url());
        Phone phone = new Phone();
        phone.locate(22.54, 113.95);
        phone.onChange = () -> show(phone);
        phone.launch();
        show(phone);
        startCommandReader();
        long seconds = Long.getLong("app.seconds", 60);
        long end = seconds <= 0 ? Long.MAX_VALUE : System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end && phone.top() != null) {
            Thread.sleep(250);
            phone.idle(250); // app time follows wall time
            for (String c; (c = commands.poll()) != null; ) {
                System.out.println("[app] > " + c);
                if (c.equals("quit")) return;
                try {
                    obey(phone, c);
                } catch (AssertionError | RuntimeException | IOException e) {
                    System.out.println("[app] " + e.getMessage());
                }
            }
            if (phone.top() != null) show(phone);
        }
        System.out.println("[app] stopped");
    }

    private static void obey(Phone phone, String c) throws IOException {
        String[] w = c.split("\\s+", 3);
        switch (w[0]) {
            case "click": phone.click(w[1]); break;
            case "row": {
                String[] r = c.split("\\s+");
                phone.clickRow(r[1], Integer.parseInt(r[2]), r.length > 3 ? r[3] : null);
                break;
            }
            case "long": phone.longClickRow(w[1], Integer.parseInt(w[2])); break;
            case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
            case "menu": phone.menu(w[1]); break;
            case "back": phone.back(); break;
            case "restart": phone.close(); phone.launch(); break;
            case "grant": phone.grantAll(); break;
            case "location": phone.locate(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
            case "picture": phone.picture(new File(c.substring(8).trim())); break;
            case "install": phone.install(w[1]); break;
            case "push": phone.push(c.substring(5).trim()); break;
            default: System.out.println("[app] commands: click, row, long, type, menu, grant, location, picture, install, push, back, restart, quit");
        }
    }

    /** Prints the on-screen texts when they changed, new toasts and intents for other apps. */
    private void show(Phone phone) {
        Activity activity = phone.top();
        View top = phone.screen();
        StringBuilder screen = new StringBuilder("=== " + activity.getClass().getSimpleName() + " ===\n");
        dump(activity.getWindow().getDecorView(), screen, false);
        if (top != activity.getWindow().getDecorView()) {
            screen.append("=== on top ===\n");
            dump(top, screen, false);
        }
        if (!screen.toString().equals(lastScreen)) System.out.print(lastScreen = screen.toString());
        if (System.currentTimeMillis() - lastCapture > 1000) { // pictures arrive after the texts
            capture(top, new File("target/screen.png"));
            lastCapture = System.currentTimeMillis();
        }
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t != lastToast) System.out.println("[app] toast: " + ShadowToast.getTextOfLatestToast());
        lastToast = t;
        for (; outsideShown < phone.outside.size(); outsideShown++) {
            Intent i = phone.outside.get(outsideShown);
            System.out.println("[app] intent for another app: " + i.getAction() + " " + (i.getData() != null ? i.getData() : i.getExtras()));
        }
    }

    static void capture(View root, File out) {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            System.out.println("[app] " + e);
        }
    }

    private void startCommandReader() {
        Thread t = new Thread(() -> {
            try {
                if (Boolean.getBoolean("app.stdin")) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                    for (String line; (line = in.readLine()) != null; ) commands.add(line.trim());
                    commands.add("quit"); // EOF
                } else {
                    File f = new File("target/app-input");
                    Files.write(f.toPath(), new byte[0]);
                    for (int done = 0; ; Thread.sleep(200)) {
                        List<String> lines = Files.readAllLines(f.toPath());
                        for (; done < lines.size(); done++) commands.add(lines.get(done).trim());
                    }
                }
            } catch (Exception ignored) {
                // the reader stops; the app keeps running until app.seconds
            }
        }, "app-commands");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Texts of the views that are on screen, or in a scrolling view below its fold (a user scrolls to
     * them), with their resource ids, and the toolbar's menu.
     */
    private static void dump(View v, StringBuilder sb, boolean scrolled) {
        if (!v.isShown() || !scrolled && !v.getGlobalVisibleRect(new Rect())) return;
        int owner = v.getId() >>> 24;
        String id = v.getId() == View.NO_ID || owner != 0x7f && owner != 0x01 ? ""
                : " #" + (owner == 0x01 ? "android:" : "") + v.getResources().getResourceEntryName(v.getId());
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("  ").append(v.getClass().getSimpleName()).append(id).append(": ").append(((TextView) v).getText()).append('\n');
        } else if (v instanceof TextView && ((TextView) v).getHint() != null) {
            sb.append("  ").append(v.getClass().getSimpleName()).append(id).append(" (hint: ").append(((TextView) v).getHint()).append(")\n");
        } else if (v.isClickable() && !id.isEmpty()) {
            sb.append("  ").append(v.getClass().getSimpleName()).append(id).append(" (clickable)\n");
        } else if (v instanceof RecyclerView && !id.isEmpty()) {
            sb.append("  ").append(v.getClass().getSimpleName()).append(id).append(" (list)\n");
        }
        if (v instanceof Toolbar) {
            for (int i = 0; i < ((Toolbar) v).getMenu().size(); i++) {
                MenuItem item = ((Toolbar) v).getMenu().getItem(i);
                sb.append("  menu #").append(v.getResources().getResourceEntryName(item.getItemId())).append(": ").append(item.getTitle()).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            boolean scrolls = scrolled || v instanceof ScrollView || v instanceof NestedScrollView;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb, scrolls);
        }
    }
}
