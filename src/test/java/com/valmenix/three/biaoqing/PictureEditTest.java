/*
 * Tests the picture editor and its tool screens. The static PICTURE_EDIT list is the edit history
 * they share: index 0 holds the loaded picture, and each accepted edit appends one bitmap. setUp
 * and tearDown clear that list and set the static ad flags, so no state carries between tests.
 * open starts PictureEditActivity on a PNG written by file and waits until its ImageView shows a
 * bitmap. edit appends a chosen bitmap and delivers RESULT_OK, as a tool screen would. Saved
 * output is decoded from App's image directory and checked for size and colour.
 */
package com.valmenix.three.biaoqing;

import static com.valmenix.three.biaoqing.util.ThisUtils.PICTURE_EDIT;
import static com.valmenix.three.biaoqing.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.valmenix.three.biaoqing.activity.picture.edit.*;
import com.valmenix.three.biaoqing.ad.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditTest {
    /**
     * Both solids are 320x240, smaller than the 640x480 source, so a 640x480 save shows the editor
     * writes at the source size and not the edit's size.
     */
    private final Bitmap blue = solid(Color.BLUE), red = solid(Color.RED);

    @Before
    public void setUp() {
        // These fields are static and outlive a test, so tearDown sets the ad flag back.
        AdConfig.adDisable = true;
        AdActivity.curVideoClass = null;
        PICTURE_EDIT.clear();
    }

    @After
    public void tearDown() {
        AdConfig.adDisable = false;
        PICTURE_EDIT.clear();
    }

    /** Job 6: loads the picture, opens each tool, takes an edit and saves it at the source size. */
    @Test
    public void editorOpensToolsAndSavesEditAtSourceSize() throws Exception {
        String src = file(gradient(640, 480));
        PictureEditActivity a = open(new Intent().putExtra("path", src));
        // ids and tools pair by index; ib_picture_edit3 comes last because it opens JqActivity.
        int[] ids = {ib_picture_edit1, ib_picture_edit2, ib_picture_edit4, ib_picture_edit5, ib_picture_edit3};
        Class<?>[] tools = {GraffitiActivity.class, WrittenActivity.class, MosaicActivity.class, StickersActivity.class, JqActivity.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            Intent it = shadowOf(a).getNextStartedActivity();
            assertEquals(tools[i].getName(), it.getComponent().getClassName());
            // The first four tools get "currentStep" 0, and JqActivity gets "type" 5 plus the
            // source path; the -1 default makes a missing extra fail.
            assertEquals(i < 4 ? 0 : 5, it.getIntExtra(i < 4 ? "currentStep" : "type", -1));
            if (i == 4) assertEquals(src, it.getStringExtra("picturePath"));
        }
        edit(a, blue);
        a.findViewById(ib_picture_edit_save).performClick();
        // Saving finishes off the main thread, so waitFor polls until the activity is finishing.
        waitFor(a::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(only(App.getInstance().getImgPath()).getPath());
        assertEquals("640x480", size(saved));
        // At the centre the source gradient has red 320*255/640 = 127, so high blue with red under
        // 50 proves the saved pixels come from the blue edit.
        assertTrue(Color.blue(saved.getPixel(320, 240)) > 200 && Color.red(saved.getPixel(320, 240)) < 50);
    }

    /** Undo stops at the original, redo at the newest edit; saving the original writes nothing. */
    @Test
    public void undoRedoWalkHistoryAndUnchangedSaveWritesNothing() throws Exception {
        PictureEditActivity a = open(new Intent().putExtra("path", file(gradient(200, 100))));
        // Captured before any edit so that assertSame can compare by identity against what is
        // shown.
        Bitmap orig = PICTURE_EDIT.get(0);
        edit(a, red);
        edit(a, blue);
        int back = ib_picture_edit_back, redo = ib_picture_edit_reback;
        // History is [orig, red, blue], starting at blue. Back goes to red, then orig, then stays
        // at orig; redo goes to red, then blue, then stays at blue; back then goes to red and
        // orig.
        int[] taps = {back, back, back, redo, redo, redo, back, back};
        Bitmap[] expected = {red, orig, orig, red, blue, blue, red, orig};
        for (int i = 0; i < taps.length; i++) {
            a.findViewById(taps[i]).performClick();
            assertSame("tap " + i, expected[i], shown(a));
        }
        a.findViewById(ib_picture_edit_save).performClick();
        idle();
        assertEquals("没有做任何改变，无需保存！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Saving while the original is shown writes no file, and PICTURE_EDIT is emptied as well.
        assertEquals(0, new File(App.getInstance().getImgPath()).list().length);
        assertTrue(PICTURE_EDIT.isEmpty());
    }

    /** "isSplicing" mode: sure saves the picture and returns its path with RESULT_OK. */
    @Test
    public void splicingModeReturnsSavedPath() throws Exception {
        PictureEditActivity a = open(new Intent().putExtra("path", file(gradient(300, 200))).putExtra("isSplicing", true));
        a.findViewById(tv_picture_edit_sure).performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(a).getResultIntent().getStringExtra("path"));
        // The returned path decodes to the source size of 300x200.
        assertEquals("300x200", size(saved));
    }

    /** Job 7 shared rule: sure from step 0 of three drops steps 1 and 2 and appends the stroke. */
    @Test
    public void graffitiSureDropsLaterStepsAndAppendsStroke() {
        Bitmap s0 = gradient(200, 150);
        // A three-step history; editor passes currentStep 0, so the tool edits s0.
        PICTURE_EDIT.addAll(Arrays.asList(s0, red, blue));
        Activity g = editor(GraffitiActivity.class);
        stroke(g.findViewById(biv_picture_edit));
        g.findViewById(ib_picture_edit_item_sure).performClick();
        // Sure drops the entries after step 0 and then appends the stroke result: [s0, red, blue]
        // becomes [s0] and then [s0, edited].
        assertEquals(2, PICTURE_EDIT.size());
        assertSame(s0, PICTURE_EDIT.get(0));
        // sameAs compares pixels, so a difference proves the stroke was drawn into the appended
        // bitmap.
        assertFalse(s0.sameAs(PICTURE_EDIT.get(1)));
        assertEquals(Activity.RESULT_OK, shadowOf(g).getResultCode());
    }

    /** Text, mosaic and sticker edits each reach the appended picture; a font row rebound mid-load keeps its new font. */
    @Test
    public void textMosaicStickerEditsReachThePicture() throws Exception {
        Bitmap s0 = gradient(200, 150);
        // Each tool starts from a one-entry history and must leave exactly two entries.
        for (Class<? extends Activity> c : Arrays.asList(WrittenActivity.class, MosaicActivity.class, StickersActivity.class)) {
            PICTURE_EDIT.clear();
            PICTURE_EDIT.add(s0);
            Activity e = editor(c);
            if (e instanceof WrittenActivity) {
                ((EditText) e.findViewById(et_picture_edit_written)).setText("Hi");
                RecyclerView fonts = e.findViewById(recycler_picture_edit_written_font);
                RecyclerView.ViewHolder row = fonts.findViewHolderForAdapterPosition(1);
                // Holding the assets keeps the font of item 1 loading until the row shows item 0.
                synchronized (e.getAssets()) {
                    // Binding item 1 and then item 0 to the same holder starts item 1's font load
                    // and then shows item 0 before that load can finish.
                    fonts.getAdapter().bindViewHolder(row, 1);
                    fonts.getAdapter().bindViewHolder(row, 0);
                    Thread.sleep(300);
                    idle();
                }
                // Once the lock is released, item 1's load completes; the row now showing item 0
                // must still have DEFAULT.
                Thread.sleep(300);
                idle();
                assertSame(Typeface.DEFAULT, ((TextView) row.itemView.findViewById(tv_item)).getTypeface());
            } else if (e instanceof MosaicActivity) {
                // The mosaic tool is edited with the same drag used for graffiti.
                stroke(e.findViewById(mv_picture_edit));
            } else {
                ((RecyclerView) e.findViewById(recycler_picture_edit_item))
                        .findViewHolderForAdapterPosition(0).itemView.performClick();
            }
            // Sure must append exactly one bitmap whose pixels differ from s0.
            e.findViewById(ib_picture_edit_item_sure).performClick();
            assertEquals(c.getName(), 2, PICTURE_EDIT.size());
            assertFalse(c.getName(), s0.sameAs(PICTURE_EDIT.getLast()));
        }
    }

    private static PictureEditActivity open(Intent intent) throws Exception {
        PictureEditActivity a = Robolectric.buildActivity(PictureEditActivity.class, intent).setup().get();
        // The picture loads after setup returns, so this waits until the ImageView holds a bitmap.
        waitFor(() -> shown(a) != null);
        return a;
    }

    private static Activity editor(Class<? extends Activity> c) {
        // currentStep 0 selects the history entry the tool edits.
        Activity e = Robolectric.buildActivity(c, new Intent().putExtra("currentStep", 0)).setup().get();
        idle();
        return e;
    }

    /** An edit screen's outcome: its bitmap appended and RESULT_OK delivered to the launcher. */
    private static void edit(PictureEditActivity a, Bitmap result) {
        // ib_picture_edit4 opens MosaicActivity; the intent is taken so that receiveResult can
        // answer that exact request.
        a.findViewById(ib_picture_edit4).performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        // The bitmap is appended before RESULT_OK, so the editor finds it at the end of the
        // history when the result arrives.
        PICTURE_EDIT.add(result);
        shadowOf(a).receiveResult(it, Activity.RESULT_OK, null);
    }

    private static Bitmap shown(Activity a) {
        // A null drawable means nothing is shown yet, which open's wait relies on.
        BitmapDrawable d = (BitmapDrawable) ((ImageView) a.findViewById(iv_picture_edit)).getDrawable();
        return d == null ? null : d.getBitmap();
    }

    private static void stroke(View v) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float dx = action == MotionEvent.ACTION_DOWN ? -40 : 40;
            // DOWN lands at (x-40, y-10), and MOVE and UP at (x+40, y+10), giving one short
            // diagonal drag through the view's centre.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx, y + dx / 4, 0));
        }
    }

    static String size(Bitmap b) {
        return b.getWidth() + "x" + b.getHeight();
    }

    static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static Bitmap gradient(int w, int h) {
        int[] px = new int[w * h];
        // Red grows with the column, green with the row, and blue is fixed at 60; for w=200 and
        // h=100, pixel 250 is column 50 and row 1, giving red 63 and green 2.
        for (int i = 0; i < px.length; i++) px[i] = Color.rgb(i % w * 255 / w, i / w * 255 / h, 60);
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    static String file(Bitmap b) throws IOException {
        // createTempFile gives each source a unique name, so several sources in one test don't
        // overwrite each other.
        File f = File.createTempFile("src", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    static File only(String dir) {
        // Subdirectories are ignored, and exactly one file must be present.
        File[] files = new File(dir).listFiles(File::isFile);
        assertEquals(1, files.length);
        return files[0];
    }

    static void idle() {
        // Runs tasks due within 500 ms of looper time; real waiting for other threads is left to
        // waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds with 50 ms real sleeps, about five seconds, and the final assertTrue
        // fails the test if the condition never holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
