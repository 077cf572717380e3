/*
 * Drives PickerMediaActivity against the Media provider, which answers image queries with the
 * paths of ten 8x8 PNG files written to the cache directory in setUp. Each test calls start with a
 * min and max pick count, waits in loaded until all ten grid rows are bound, then taps rows and
 * the confirm control. It then reads checkboxes, the latest dialog's text or the result intent.
 * idle both runs the main looper and sleeps the test thread, so results posted from other threads
 * have time to arrive. storage sets the all-files app-op, and refusing it makes the activity ask
 * for settings access.
 */
package com.valmenix.three.biaoqing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.valmenix.three.biaoqing.activity.PickerMediaActivity;
import com.valmenix.three.biaoqing.entity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.locks.LockSupport;
import java.util.stream.Collectors;

/** PickerMediaActivity over a media store answered by a test provider (job 5). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerMediaTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * File paths in creation order, so paths.get(i) is p<i>.png and is what grid row i is expected
     * to hold.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Replaced by each start call, and every helper acts on the latest activity, so the second
     * start in pickingRules leaves the first one alone.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Ten files are one more than the max of nine used in pickingRules, so tapping every row
        // runs into the limit.
        for (int i = 0; i < 10; i++) {
            File file = new File(app.getCacheDir(), "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        // The provider keeps a reference to this same list, so it serves exactly the files created
        // above.
        Robolectric.setupContentProvider(Media.class, "media").paths = paths;
    }

    /** Refused storage prompts, "去授权" asks again; granted, it loads; two picks return 1000. */
    @Test
    public void picksPicturesAfterStorageAccess() {
        // Access is refused before the activity starts, so startup opens the settings request
        // instead of loading.
        storage(AppOpsManager.MODE_ERRORED);
        start(2, 9);
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.intent.getAction());
        // A cancelled return while still refused leaves the activity on its empty view with the
        // refusal title.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("未授予访问存储权限，无法访问本地图片！", ((TextView) activity.findViewById(R.id.empty_view_title)).getText().toString());
        activity.findViewById(R.id.empty_view_button).performClick();
        ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1025, ask.requestCode);
        // Access is granted before the cancelled result arrives, so loading depends on the app-op
        // read on return and not on the result code.
        storage(AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        loaded();
        // Rows are tapped as 3 then 1, and the result list comes back as [3, 1], so picks keep tap
        // order, not grid order.
        tap(3);
        tap(1);
        sure();
        assertEquals(1000, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(paths.get(3), paths.get(1)), picks());
        assertTrue(activity.isFinishing());
    }

    /** Picking rules: refusals with none or under min, toggle, max prompt, single-pick replace. */
    @Test
    public void pickingRules() {
        start(2, 9);
        loaded();
        // Nothing is picked yet, so the first tip is the one asking for a pick.
        sure();
        assertEquals("请选择图片", tip());
        tap(0);
        // One pick against a minimum of two is refused, and the pick stays checked, as the next
        // assertion shows.
        sure();
        assertEquals("最少2张图片", tip());
        assertTrue(checked(0));
        tap(0);
        assertFalse(checked(0));
        // Row 0 was unchecked just before, so all ten start unchecked; taps 0 to 8 fill the nine
        // slots, and tap 9 is refused with the max tip.
        for (int i = 0; i < 10; i++) tap(i);
        assertEquals("最多9张图片", tip());
        assertTrue(checked(8));
        assertFalse(checked(9));

        // With min and max both 1, a second tap replaces the first pick instead of being refused.
        start(1, 1);
        loaded();
        tap(2);
        tap(5);
        assertFalse(checked(2));
        assertTrue(checked(5));
        sure();
        assertEquals(Arrays.asList(paths.get(5)), picks());
    }

    private void storage(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private void start(int min, int max) {
        // The options travel under the same extra key that picks reads the result list from.
        Intent intent = new Intent(app, PickerMediaActivity.class).putExtra("PickerMediaOptions", new PickerMediaParameter(1, min, max));
        activity = Robolectric.buildActivity(PickerMediaActivity.class, intent).setup().get();
        idle();
    }

    private void loaded() {
        // Each round advances the looper 50 ms and sleeps 20 ms of real time, so at most 200
        // rounds give about four seconds of real waiting; row 9 having a view holder means all ten
        // rows are bound.
        for (int i = 0; i < 200 && grid().findViewHolderForAdapterPosition(9) == null; i++) idle();
        assertEquals(View.VISIBLE, grid().getVisibility());
        assertEquals(10, grid().getAdapter().getItemCount());
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.recycler_picker_media);
    }

    private List<String> picks() {
        // The result extra is a serialized list of MediaModel, in pick order.
        List<MediaModel> picks = (List<MediaModel>) shadowOf(activity).getResultIntent().getSerializableExtra("PickerMediaOptions");
        return picks.stream().map(MediaModel::getPath).collect(Collectors.toList());
    }

    private void tap(int position) {
        // The row must be laid out, because findViewHolderForAdapterPosition returns null for a
        // row with no bound holder.
        grid().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private boolean checked(int position) {
        return ((CheckBox) grid().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_item)).isChecked();
    }

    private void sure() {
        activity.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        idle();
    }

    private static String tip() {
        // Reads the first text found depth-first in the most recently shown dialog's window.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        String t = null;
        // The search stops at the first TextView, even if its text is empty, because "" is not
        // null.
        for (int i = 0; t == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) t = text(((ViewGroup) v).getChildAt(i));
        return t;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The 20 ms real pause lets background threads post work that the next idle will run.
        LockSupport.parkNanos(20_000_000);
    }

    /** The media store, answering picture queries with the test's files. */
    public static class Media extends ContentProvider {
        /**
         * Must be assigned before the first query; setUp does this right after registering the
         * provider.
         */
        List<String> paths;

        public boolean onCreate() { return true; }

        public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            // Each row holds one value, and MatrixCursor.addRow rejects rows whose length differs
            // from the column count, so this answers only a one-column projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any other URI gets an empty cursor with the requested columns.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) for (String p : paths) cursor.addRow(new Object[]{p});
            return cursor;
        }

        public String getType(Uri uri) { return null; }

        public Uri insert(Uri uri, ContentValues v) { return null; }

        public int delete(Uri uri, String s, String[] a) { return 0; }

        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
