/*
 * Stand-in for the phone: starts the app under Robolectric against the store stand-in and does the
 * phone's part and no more. It is not a test. Arguments: an activity (class name, short or full;
 * default: the manifest's launcher), extras as name=value (true/false give booleans; "{store}"
 * stands for the stand-in's URL), "offline" for a device with no network, and what an earlier use
 * of the app left stored: "language:ar", "login:customer:password". For each screen it prints the
 * activity, its views, toasts and dialogs, and writes target/screens/NN-Activity.png; at the end
 * it prints the stored preferences. Where a screen holds a YouTube player, it plays the YouTube page's part.
 */
package com.lanroza.aliaAlMarkazi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanroza.aliaAlMarkazi.model.request.ReqCustomerToken;
import com.lanroza.aliaAlMarkazi.utility.MyApplication;
import com.lanroza.aliaAlMarkazi.utility.PrefManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private static final long QUIET_MS = 1500;
    private static final Duration MAX_WAIT = Duration.ofSeconds(10);

    private final List<Activity> screens = new ArrayList<>();
    private int toastsShown;
    private Dialog dialogShown;

    public static void main(String[] args) {
        System.setProperty("launcher.args", String.join("\n", args));
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StoreStandIn store = new StoreStandIn();
        System.setProperty("store.url", store.url());
        System.out.println("store stand-in: " + store.url());
        Intent intent = new Intent();
        SharedPreferences.Editor stored = context.getSharedPreferences(PrefManager.PREF_NAME, Context.MODE_PRIVATE).edit();
        boolean offline = false;
        for (String arg : System.getProperty("launcher.args", "").replace("{store}", store.url()).split("\n")) {
            if (arg.isEmpty()) continue;
            int eq = arg.indexOf('=');
            if (arg.equals("offline")) {
                offline = true;
            } else if (arg.startsWith("language:")) {
                stored.putString(PrefManager.APP_LANGUAGE, arg.substring("language:".length()));
            } else if (arg.startsWith("login:")) {
                String[] login = arg.split(":", 3);
                stored.putBoolean(PrefManager.IS_LOGEDIN, true)
                        .putString(PrefManager.LOGIN, new Gson().toJson(new ReqCustomerToken(login[1], login[2])));
            } else if (eq < 0) {
                String name = arg.contains(".") ? arg : context.getPackageName() + ".ui.activities." + arg;
                intent.setClassName(context, name);
            } else if (arg.endsWith("=true") || arg.endsWith("=false")) {
                intent.putExtra(arg.substring(0, eq), Boolean.parseBoolean(arg.substring(eq + 1)));
            } else {
                intent.putExtra(arg.substring(0, eq), arg.substring(eq + 1));
            }
        }
        if (intent.getComponent() == null) {
            intent.setComponent(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent());
        }

        stored.commit();
        // A phone reports its own ANDROID_ID; here every run reports this one fixed value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        if (offline) {
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }

        open(intent);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        Duration waited = Duration.ZERO;
        while (System.currentTimeMillis() - quietSince < QUIET_MS) {
            looper.idle();
            Intent next = shadowOf(screens.get(screens.size() - 1)).getNextStartedActivity();
            if (next != null) {
                open(next);
                quietSince = System.currentTimeMillis();
            } else if (report()) {
                quietSince = System.currentTimeMillis();
            } else if (!looper.getNextScheduledTaskTime().isZero() && waited.compareTo(MAX_WAIT) < 0) {
                Duration step = Duration.ofMillis(looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
                if (step.isNegative()) step = Duration.ZERO;
                waited = waited.plus(step);
                // Unlike a phone, which lets the time pass, this jumps the main looper's clock
                // straight to the next scheduled task, for as long as less than MAX_WAIT has been
                // jumped in total.
                looper.idleFor(step);
                continue;
            }
            Thread.sleep(50);
        }
        print(screens.get(screens.size() - 1));
        MyApplication app = (MyApplication) context;
        System.out.println("== tokens: admin " + app.getAdminToken() + ", user " + app.getUserToken());
        System.out.println("== stored preferences ==");
        Map<String, ?> prefs = new TreeMap<>(context.getSharedPreferences(PrefManager.PREF_NAME, Context.MODE_PRIVATE).getAll());
        prefs.forEach((key, value) -> System.out.println("  " + key + " = " + value));
        store.stop();
    }

    private void open(Intent intent) throws Exception {
        if (!screens.isEmpty()) print(screens.get(screens.size() - 1));
        String name = intent.getComponent().getClassName();
        System.out.println("== start " + name + " " + (intent.getExtras() == null ? "" : intent.getExtras()));
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        screens.add(activity);
        playYouTubePart(activity);
    }

    /** Prints the toasts and dialogs shown since the last call. True when there was one. */
    private boolean report() throws Exception {
        boolean changed = false;
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            changed = true;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != dialogShown) {
            dialogShown = dialog;
            System.out.println("  dialog: " + (dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getMessage() : dialog)
                    + (dialog.isShowing() ? "" : " (closed)"));
            screenshot(dialog.getWindow().getDecorView(), "dialog");
            changed = true;
        }
        return changed;
    }

    private void print(Activity activity) throws Exception {
        System.out.println("== screen " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        printView(activity.findViewById(android.R.id.content), "  ");
        screenshot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    private void printView(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" id=").append(view.getId());
            }
        }
        line.append(view.getVisibility() == View.VISIBLE ? " visible" : view.getVisibility() == View.GONE ? " gone" : " invisible");
        if (view instanceof TextView) line.append(" text=\"").append(((TextView) view).getText()).append('"');
        if (view instanceof ImageView) {
            Drawable d = ((ImageView) view).getDrawable();
            line.append(d == null ? " no image" : " image " + d.getClass().getSimpleName() + " " + d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight());
        }
        if (view instanceof WebView) line.append(" last loaded: ").append(shadowOf((WebView) view).getLastLoadedUrl());
        System.out.println(line);
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printView(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static int shots;

    private static void screenshot(View root, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format(Locale.ROOT, "%02d-%s.png", ++shots, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + file);
    }

    /**
     * YouTube's part, where the activity holds a player: a phone tells the player a network is
     * there, and the YouTube page, once loaded, reports its API and its player ready through the
     * page's bridge. No JavaScript runs here, so this calls the bridge as the page would. Returns
     * the player's page, or null when no player shows.
     */
    public static WebView playYouTubePart(Activity activity) {
        WebView player = findWebView(activity.getWindow().getDecorView());
        if (player == null || !player.isShown()) return null;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            // On a phone the system calls onAvailable when a network comes up; here every
            // registered callback gets it once, right after the screen opens, with whatever the
            // active network is.
            callback.onAvailable(cm.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        Object bridge = shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        if (bridge == null) return player;
        ((YouTubePlayerBridge) bridge).sendYouTubeIFrameAPIReady();
        ((YouTubePlayerBridge) bridge).sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  youtube player last loaded: " + shadowOf(player).getLastLoadedUrl());
        return player;
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
