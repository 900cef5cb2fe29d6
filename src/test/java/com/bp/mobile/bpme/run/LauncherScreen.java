package com.bp.mobile.bpme.run;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a unit test (no *Test suffix): the app's start as a person sees it. Boots the manifest's launcher activity,
 * then follows each activity it starts; every screen reached is written to target/screens as a PNG and its view tree.
 * Run by RunLauncher; a start that stops (an exception) is printed with the screen where it happened.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherScreen {
    private static final File OUT = new File(System.getProperty("launcher.out", "target/screens")).getAbsoluteFile();
    private int shot;

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        OUT.mkdirs();
        for (int step = 0; intent != null && step < 5; step++) {
            Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("starting " + cls.getName());
            Activity activity;
            try {
                activity = Robolectric.buildActivity(cls, intent).setup().get();
            } catch (Throwable stop) {
                System.out.println("the run stops in " + cls.getName() + ": " + stop);
                for (StackTraceElement e : stop.getStackTrace()) {
                    if (e.getClassName().startsWith("org.robolectric")) break;
                    System.out.println("    at " + e);
                }
                return;
            }
            capture(activity);
            // let timers and animations run, then capture again where the screen has changed
            for (int i = 0; i < 3 && !activity.isFinishing(); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
                capture(activity);
            }
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    private void capture(Activity activity) throws Exception {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String name = (++shot) + "-" + activity.getClass().getSimpleName();
        try (FileOutputStream os = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        StringBuilder tree = new StringBuilder();
        dump(root, "", tree);
        try (FileOutputStream os = new FileOutputStream(new File(OUT, name + ".txt"))) {
            os.write(tree.toString().getBytes("UTF-8"));
        }
        System.out.println("screen " + name + " (" + root.getWidth() + "x" + root.getHeight() + ") -> " + OUT + "/" + name + ".png\n" + tree);
    }

    private static void dump(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            if (v.getId() > 0) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException unnamed) {
            id = " #" + Integer.toHexString(v.getId());
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        out.append(indent).append(v.getClass().getSimpleName()).append(id).append(text).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }
}
