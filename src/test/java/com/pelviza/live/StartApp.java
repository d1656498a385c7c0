package com.pelviza.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelviza.live.backend.BackendServer;
import com.pelviza.live.backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Starts the app the way Android would: the backend stand-in on a free localhost port, the base-URL
 * setting pointed at it, the application from the manifest, then the manifest's launcher activity.
 * Each screen reached is saved as target/start/NN-Screen.png (native graphics) or, where native
 * graphics can't load, printed as its visible views and texts. {@code -Dtaps=id1,id2} taps the views
 * with those id names (or, for views without one, those texts), one after another, following the
 * screens they open.
 * Run: {@code mvn -B test -Dtest=StartApp [-Dtaps=ivProtocol,tvPhoneLogin]}
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {

    /**
     * Starts the backend before the application exists, and picks native graphics where the runtime
     * has natives (x86-64 Linux, macOS, Windows), else legacy.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(chooseGraphics(testClass));
        }

        @Override
        public void run(RunNotifier notifier) {
            BackendServer backend;
            try {
                backend = new BackendServer(Store.seeded()).start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.base_url", backend.baseUrl());
            System.out.println("backend at " + backend.baseUrl());
            try {
                super.run(notifier);
            } finally {
                backend.stop();
            }
        }

        private static Class<?> chooseGraphics(Class<?> testClass) {
            String arch = System.getProperty("os.arch");
            boolean natives = !System.getProperty("os.name").toLowerCase().contains("linux") || arch.equals("amd64") || arch.equals("x86_64");
            if (System.getProperty("robolectric.graphicsMode") == null) System.setProperty("robolectric.graphicsMode", natives ? "NATIVE" : "LEGACY");
            return testClass;
        }
    }

    private final boolean nativeGraphics = "NATIVE".equals(System.getProperty("robolectric.graphicsMode"));
    private final File out = new File("target/start");
    private int shots;
    private final List<Activity> opened = new java.util.ArrayList<>();

    @Test
    public void start() throws Exception {
        out.mkdirs();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(pkg, found.get(0).activityInfo.name);
        Activity screen = follow(open(launch));
        String taps = System.getProperty("taps", "");
        for (String id : taps.isEmpty() ? new String[0] : taps.split(",")) {
            int resId = screen.getResources().getIdentifier(id.trim(), "id", pkg);
            View view = resId != 0 ? screen.findViewById(resId) : withText(screen.getWindow().getDecorView(), id.trim());
            System.out.println("tap " + id + (view == null ? ": no such view on " + screen.getClass().getSimpleName() : ""));
            if (view == null) break;
            view.performClick();
            settle();
            Activity next = follow(screen);
            if (next == screen) record(screen);
            screen = next;
        }
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        opened.add(activity);
        settle();
        record(activity);
        return activity;
    }

    /** Opens the screens the current one (or one behind it) starts, until none starts more. */
    private Activity follow(Activity screen) throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) {
            Intent next = shadowOf(opened.get(i)).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
                i = opened.size();
            }
        }
        return screen;
    }

    /** Runs the main looper while the app's background calls (network, timers) answer. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void record(Activity activity) {
        String name = String.format("%02d-%s", ++shots, activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) root = dialog.getWindow().getDecorView();
        if (nativeGraphics && root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(out, name + ".png");
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.out.println("screen " + name + " -> " + png.getPath());
        } else {
            System.out.println("screen " + name);
            print(root, "  ");
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + name(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    /** The shown view with this text, or the view around it that takes the tap, as a finger's would be. */
    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
