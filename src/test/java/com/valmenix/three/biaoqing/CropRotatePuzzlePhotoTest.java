/*
 * Robolectric tests with native graphics that drive the crop and rotate editor, the puzzle screen
 * and the photo screen through their buttons, then check the pictures they save and the intents
 * they start. Helpers such as file, gradient, solid, size, waitFor, idle and only come from
 * PictureEditTest. jq runs one crop or rotate edit end to end and returns the saved bitmap,
 * storage switches all-files access on or off, and draw renders a view into a bitmap for pixel
 * checks.
 */
package com.valmenix.three.biaoqing;

import static com.valmenix.three.biaoqing.PictureEditTest.*;
import static com.valmenix.three.biaoqing.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.Settings;
import android.view.*;
import android.widget.ImageView;

import com.valmenix.three.biaoqing.activity.*;
import com.valmenix.three.biaoqing.activity.picture.edit.JqActivity;
import com.valmenix.three.biaoqing.ad.*;
import com.valmenix.three.biaoqing.util.ThisUtils;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.yyx.beautifylib.view.BeautifyImageView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropRotatePuzzlePhotoTest {

    @Before
    public void setUp() {
        // AdConfig is static and outlives the test, which is why tearDown restores it.
        AdConfig.adDisable = true;
        AdActivity.curVideoClass = null;
        // As on a device, Pictures lies under the storage root the FileProvider's external-path serves.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @After
    public void tearDown() {
        AdConfig.adDisable = false;
        ThisUtils.currentPhoto = null;
    }

    /** Job 8: a 1:1 crop saves a square picture; rotating right swaps width and height; both survive a rotation of the screen. */
    @Test
    public void cropToSquareAndRotateSwapsOrientation() throws Exception {
        // For a 300x200 picture, a 1:1 crop keeps the shorter side (200x200) and a right turn
        // gives 200x300.
        String src = file(gradient(300, 200));
        assertEquals("200x200", size(jq(src, 5, rb_crop2)));
        assertEquals("200x300", size(jq(src, 4, rightxz)));
    }

    /** Job 9: two pictures fill the puzzle; rotate/flips redraw the picked piece; border toggles; save asks, then writes. */
    @Test
    public void puzzleLaysPicturesEditsAndSaves() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // One gradient and one solid green picture are used, so the two pieces can be told apart
        // by colour.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(file(gradient(200, 200)), file(solid(Color.GREEN))));
        SplicingTemplateNextActivity.show(host, paths, 1, paths.size(), 0);
        SplicingTemplateNextActivity a = Robolectric.buildActivity(SplicingTemplateNextActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        PuzzleView pv = a.findViewById(puzzle_view);
        // The sample points sit at mid height, a quarter and three quarters across, one inside
        // each of the two pieces.
        int y = pv.getHeight() / 2, left = pv.getWidth() / 4, right = pv.getWidth() * 3 / 4;
        // The wait ends once both sample points have been painted, with alpha above 0.
        waitFor(() -> Color.alpha(draw(pv).getPixel(left, y)) > 0 && Color.alpha(draw(pv).getPixel(right, y)) > 0);
        Bitmap laid = draw(pv);
        // The gradient piece is picked because a solid piece would look the same after a rotation
        // or a flip; the other side must be pure green.
        int picked = laid.getPixel(left, y) == Color.GREEN ? right : left;
        assertEquals(Color.GREEN, laid.getPixel(picked == left ? right : left, y));
        // An up event at that point selects the piece for the rotate and flip buttons.
        pv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, picked, y, 0));
        for (int id : new int[]{btn_rotate, btn_flip_horizontal, btn_flip_vertical}) {
            Bitmap before = draw(pv);
            a.findViewById(id).performClick();
            idle();
            assertFalse(before.sameAs(draw(pv)));
        }
        View seek = a.findViewById(degree_seek_bar);
        a.findViewById(btn_border).performClick();
        assertTrue(pv.isNeedDrawLine());
        assertEquals(View.VISIBLE, seek.getVisibility());
        a.findViewById(btn_border).performClick();
        assertFalse(pv.isNeedDrawLine());
        assertNotEquals(View.VISIBLE, seek.getVisibility());

        // With all-files access refused, save opens the settings screen for that access and writes
        // nothing.
        storage(AppOpsManager.MODE_ERRORED);
        a.findViewById(top_bar_right_image).performClick();
        idle();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
        assertEquals(0, new File(App.getInstance().getImgPath()).list().length);
        storage(AppOpsManager.MODE_ALLOWED);
        // A file where the folder should be: the save thread can't open its output.
        File dir = new File(App.getInstance().getImgPath());
        // Both calls must succeed, so a plain file sits where the folder was.
        assertTrue(dir.delete() && dir.createNewFile());
        a.findViewById(top_bar_right_image).performClick();
        waitFor(() -> "保存失败！".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the last dialog shown is closed again and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        // Removing the blocking file lets the third save succeed, and the saved picture must match
        // the view's size.
        assertTrue(dir.delete());
        a.findViewById(top_bar_right_image).performClick();
        waitFor(a::isFinishing);
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(only(App.getInstance().getImgPath()).getPath());
        assertEquals(size(draw(pv)), size(saved));
    }

    /** Job 10: shows the photo; save waits for storage access, then writes it; share writes once and opens a chooser; retake drops it. */
    @Test
    public void photoSavesSharesAndRetakes() {
        Bitmap photo = gradient(120, 90);
        ThisUtils.currentPhoto = photo;
        // With access refused, save neither finishes the screen nor shows a toast.
        storage(AppOpsManager.MODE_ERRORED);
        PhotoActivity refused = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        refused.findViewById(qtv_save).performClick();
        assertFalse(refused.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        storage(AppOpsManager.MODE_ALLOWED);
        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // The screen shows the very bitmap from currentPhoto, not a copy.
        assertSame(photo, ((BitmapDrawable) ((ImageView) a.findViewById(iv_photo)).getDrawable()).getBitmap());
        a.findViewById(qtv_save).performClick();
        assertTrue(a.isFinishing());
        File saved = only(App.getInstance().getImgPath());
        assertEquals(120, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        // The file is deleted so the share step below can be checked for writing exactly one new
        // file.
        assertTrue(saved.delete());

        PhotoActivity b = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        b.findViewById(qtv_share).performClick();
        Intent chooser = shadowOf(b).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String uri = send.getParcelableExtra(Intent.EXTRA_STREAM).toString();
        // The picture is shared through the app's FileProvider as a content URI naming the file
        // just written.
        assertTrue(uri, uri.startsWith("content://com.valmenix.three.biaoqing.fileprovider/"));
        assertTrue(uri.endsWith(only(App.getInstance().getImgPath()).getName()));
        // Saving after sharing must still leave a single file in the folder.
        b.findViewById(qtv_save).performClick();
        only(App.getInstance().getImgPath());

        PhotoActivity c = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        c.findViewById(qtv_rephotograph).performClick();
        assertNull(ThisUtils.currentPhoto);
        assertTrue(photo.isRecycled());
        assertTrue(c.isFinishing());
    }

    private static Bitmap jq(String src, int type, int button) throws Exception {
        JqActivity a = Robolectric.buildActivity(JqActivity.class,
                new Intent().putExtra("picturePath", src).putExtra("type", type)).setup().recreate().get();
        BeautifyImageView v = a.findViewById(biv_picture_edit);
        // The editor view gets its bitmap later, so the buttons are pressed only once it is set.
        waitFor(() -> v.getCurrentBitmap() != null);
        a.findViewById(button).performClick();
        a.findViewById(top_bar_right_image).performClick();
        assertTrue(a.isFinishing());
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // This editor saves under the public Pictures folder, not the app image folder; the file
        // is deleted so the next call finds a single file again.
        File f = only(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
        Bitmap saved = BitmapFactory.decodeFile(f.getPath());
        assertTrue(f.delete());
        return saved;
    }

    /** Sets the all-files access that the XXPermissions stand-in checks. */
    private static void storage(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the manage_external_storage app op for this app's uid and package name.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private static Bitmap draw(View v) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}
