/*
 * Robolectric tests that press the home tools on MainActivity and check the intents they start.
 * pick presses a tool, checks the picker intent and its PickerMediaParameter, then feeds back a
 * result: code 1000 carries the two picks and any other code carries no data. pick returns the
 * intent started next, if any. The photo test walks through the camera permission being denied and
 * then a granted capture.
 */
package com.valmenix.three.biaoqing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import com.valmenix.three.biaoqing.activity.*;
import com.valmenix.three.biaoqing.activity.picture.edit.*;
import com.valmenix.three.biaoqing.ad.AdConfig;
import com.valmenix.three.biaoqing.entity.*;
import com.valmenix.three.biaoqing.util.ThisUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

/** HomeFragment's tools on MainActivity's first page (job 4). */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {
    /**
     * These two picture entries (type 0) are what the picker returns; editors receive the first
     * path and the puzzle receives both.
     */
    private final ArrayList<MediaModel> picks = new ArrayList<>(Arrays.asList(new MediaModel("/a.png", 0, ""), new MediaModel("/b.png", 0, "")));
    private MainActivity main;

    @Before
    public void setUp() {
        AdConfig.adDisable = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work the activity posted during start-up.
        idle();
    }

    @After
    public void tearDown() {
        AdConfig.adDisable = false;
        ThisUtils.currentPhoto = null;
    }

    /** Each tool opens the picker with its parameter; cancel opens nothing, picks open its editor. */
    @Test
    public void toolsOpenTheirEditorsWithThePicks() {
        // After a cancel, nothing is started once the picker closes.
        assertNull(pick(R.id.tv_home_graffiti, Activity.RESULT_CANCELED, 1, 1));
        // Each row holds a tool id, an editor class, the extra that holds the picked path, and the
        // expected type. Graffiti and text both open PictureEditActivity and differ only in type,
        // while crop and rotate share JqActivity with types 5 and 4.
        Object[][] tools = {{R.id.tv_home_graffiti, PictureEditActivity.class, "path", 1}, {R.id.tv_home_text, PictureEditActivity.class, "path", 2},
                {R.id.tv_home_crop, JqActivity.class, "picturePath", 5}, {R.id.tv_home_rotate, JqActivity.class, "picturePath", 4}};
        for (Object[] t : tools) {
            Intent editor = pick((int) t[0], 1000, 1, 1);
            assertEquals(((Class<?>) t[1]).getName(), editor.getComponent().getClassName());
            assertEquals("/a.png", editor.getStringExtra((String) t[2]));
            // getIntExtra's default of 0 differs from every expected type, so a missing extra
            // fails the check.
            assertEquals(t[3], editor.getIntExtra("type", 0));
        }
        // The puzzle tool asks for two to nine pictures.
        Intent puzzle = pick(R.id.tv_home_puzzle, 1000, 2, 9);
        assertEquals(SplicingTemplateNextActivity.class.getName(), puzzle.getComponent().getClassName());
        assertEquals(Arrays.asList("/a.png", "/b.png"), puzzle.getSerializableExtra("imgs"));
        // theme_id is read with a default of -1 so an absent extra cannot pass as 0; piece_size
        // equals the number of picks.
        assertEquals(Arrays.asList(1, 2, 0), Arrays.asList(puzzle.getIntExtra("mtype", 0), puzzle.getIntExtra("piece_size", 0), puzzle.getIntExtra("theme_id", -1)));
    }

    /** Photo: camera refused tips; granted, the shot becomes currentPhoto and PhotoActivity opens. */
    @Test
    public void photoNeedsCameraAndOpensPhotoActivity() {
        main.findViewById(R.id.tv_home_photo).performClick();
        idle();
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        // Cleared so the null check below sees only activities started after the denial.
        shadowOf(main).clearNextStartedActivities();
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("未授予相机权限，无法拍照！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once the permission is granted, the click starts the camera directly without asking.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.tv_home_photo).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The shot arrives as the data extra of the camera result.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, ThisUtils.currentPhoto);
        assertEquals(PhotoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private Intent pick(int tool, int code, int min, int max) {
        main.findViewById(tool).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(PickerMediaActivity.class.getName(), picker.getComponent().getClassName());
        PickerMediaParameter parameter = picker.getParcelableExtra("PickerMediaOptions");
        // Every tool opens the picker for type 1, each with its own minimum and maximum count.
        assertEquals(Arrays.asList(1, min, max), Arrays.asList(parameter.type, parameter.min, parameter.max));
        shadowOf(main).receiveResult(picker, code, code != 1000 ? null : new Intent().putExtra("PickerMediaOptions", picks));
        return shadowOf(main).getNextStartedActivity();
    }

    private static void idle() {
        // Runs main-looper tasks that are due within 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
