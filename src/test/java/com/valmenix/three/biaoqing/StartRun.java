/*
 * start records each screen in turn. It builds StartActivity, draws its window with any consent
 * dialog drawn over it, and agrees if that dialog is showing. For screens 2 to 4 it waits for the
 * next started intent, builds that activity from it and draws it. The loop stops at MainActivity
 * or when nothing is started within the wait.
 */
package com.valmenix.three.biaoqing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.valmenix.three.biaoqing.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host: boots App from the manifest, opens the launcher
 * activity and follows the app's own flow through consent and LauncherActivity to MainActivity,
 * saving a PNG of each screen under target/start. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // getLatestDialog returns null when no dialog was shown, and then only the activity is
        // drawn.
        shot(activity, consent == null ? null : consent.getWindow().getDecorView(), "1-StartActivity");
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.btn_privacy_dialog_agree).performClick();
        }
        // The counter allows at most three screens after the first, so a flow that never reaches
        // MainActivity still ends.
        for (int screen = 2; activity != null && screen < 5; screen++) {
            Intent next = waitForNext(activity);
            if (next == null) break;
            // The class comes from the recorded intent; asSubclass throws if it is not an
            // Activity.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            shot(activity, null, screen + "-" + activity.getClass().getSimpleName());
            if (activity instanceof MainActivity) break;
        }
    }

    /** Waits up to 15 s for the activity to start another, running the main looper meanwhile. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        return null;
    }

    private static void shot(Activity activity, View overlay, String name) throws Exception {
        System.out.println("showing: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap rejects a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (overlay != null) {
            // Centres the dialog: a 900x600 overlay on a 1080x1920 root is offset by (90, 660).
            canvas.translate((root.getWidth() - overlay.getWidth()) / 2f, (root.getHeight() - overlay.getHeight()) / 2f);
            overlay.draw(canvas);
        }
        // The relative path resolves against the test JVM's working directory; mkdirs is harmless
        // when the directory already exists.
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
