/*
 * Walks MainActivity's tab pages and the screens they open. start builds an activity, frag finds a
 * fragment by exact class, and tabs collects tab views by searching the view tree. next takes a
 * started intent and checks its target class, and that activity is built only when its content is
 * inspected. Interaction helpers end in idle, so work posted by a click runs before the next
 * assertion. article also polls in real time, because the WebView's content can arrive after setup
 * returns.
 */
package com.valmenix.three.biaoqing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.os.*;
import android.provider.Settings;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.ImagePreviewActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabView;
import com.valmenix.three.biaoqing.activity.*;
import com.valmenix.three.biaoqing.ad.*;
import com.valmenix.three.biaoqing.entity.*;
import com.valmenix.three.biaoqing.fragment.*;
import com.youth.banner.Banner;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import java.io.*;
import java.util.*;
import java.util.zip.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabsTest {

    @Before
    public void adsOff() {
        AdConfig.adDisable = true;
    }

    @After
    public void adsBack() {
        AdConfig.adDisable = false;
    }

    /** Job 11: place row opens ShareActivity with its list; article row shows its asset. */
    @Test
    public void chatTips() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Tab 1 of the main segment shows Tab2Frament.
        tap(tabs(main.tabSegment).get(1));
        View page = frag(main.getSupportFragmentManager(), Tab2Frament.class).getView();
        row(page.findViewById(R.id.rv_tab2_place), 1);
        Intent place = next(main, ShareActivity.class);
        assertEquals("网聊", place.getStringExtra("type"));
        RecyclerView list = start(ShareActivity.class, place).findViewById(R.id.list1);
        // The list built from the place intent has exactly as many rows as Tab2Model.getData1.
        assertEquals(Tab2Model.getData1().size(), list.getAdapter().getItemCount());
        row(page.findViewById(R.id.rv_tab2_article), 0);
        Intent article = next(main, ArticleDetailActivity.class);
        Tab2Model first = Tab2Model.getData().get(0);
        assertEquals("t/t1.txt", article.getStringExtra("filePath"));
        assertEquals(first.title, ((Tab2Model) article.getSerializableExtra("model")).title);
        String html = article(article);
        // The HTML is passed as the failure message, so a mismatch prints the cleaned page.
        assertTrue(html, html.contains("<h3>" + first.title + "</h3>"));
    }

    /** ArticleDetailActivity cleans an asset added at test time: img size, href, reply-read. */
    @Test
    public void articleCleaning() throws Exception {
        File apk = File.createTempFile("assets", ".zip");
        apk.deleteOnExit();
        // The entry sits under assets/ in a zip, so once added as an asset path it reads as
        // "test/a.txt".
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/test/a.txt"));
            zip.write(("<p>正文</p><img style=\"width:900px\" src=\"p.png\"><a href=\"http://x/\">链接</a>"
                    + "<div class=\"reply-read\">阅读回复</div>").getBytes("UTF-8"));
        }
        // addAssetPath is a hidden AssetManager method, so it is called by reflection on the
        // application's assets.
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(App.getContext().getAssets(), apk.getPath());
        Activity host = start(AboutActivity.class, null);
        ArticleDetailActivity.showDetail(host, new Tab2Model("", "标题", "1", "test/a.txt"));
        String html = article(next(host, ArticleDetailActivity.class));
        // The width style gives way to width 100% and height auto, the href is dropped, and the
        // reply-read div is removed; line breaks are stripped by article before comparing.
        assertTrue(html, html.contains("<p>正文</p><img src=\"p.png\" width=\"100%\" height=\"auto\"><a>链接</a>"));
        assertFalse(html, html.contains("阅读回复"));
    }

    /** Job 12: banner tap previews; tab pictures open PciDownActivity; download asks access, saves. */
    @Test
    public void avatars() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        tap(tabs(main.tabSegment).get(2));
        Tab3Frament tab3 = frag(main.getSupportFragmentManager(), Tab3Frament.class);
        // Banner position 2 is picture index 1, which the preview's index must match.
        click(bannerItem(tab3.getView(), 2));
        next(main, ImagePreviewActivity.class);
        assertEquals(1, ImagePreview.getInstance().getIndex());
        assertEquals(CardModel.getRecommend(), ImagePreview.getInstance().getImageList());
        List<Class<? extends Fragment>> kinds = Arrays.asList(ShareFragment.class, ShareFragment2.class, ShareFragment3.class);
        int[] firsts = {R.drawable.avatar1, R.drawable.avatar4, R.drawable.avatar7};
        Intent down = null;
        // Inner tabs 2, 1 and 0 pair by index with kinds and firsts; the loop ends on tab 0, so
        // down ends as avatar1's intent.
        for (int i = 2; i >= 0; i--) {
            tap(tabs(tab3.getView().findViewById(R.id.tabs)).get(i));
            row(frag(tab3.getChildFragmentManager(), kinds.get(i)).getView().findViewById(R.id.rv_share_avatar), 0);
            down = next(main, PciDownActivity.class);
            // The "path" extra carries a drawable resource id, compared with the first avatar of
            // each kind.
            assertEquals(firsts[i], down.getIntExtra("path", 0));
        }
        PciDownActivity pci = start(PciDownActivity.class, down);
        File dir = new File(App.getInstance().getImgPath());
        int before = dir.list().length;
        // Refused: a failure toast, no new file, and the screen stays open.
        download(pci, AppOpsManager.MODE_ERRORED);
        assertEquals("权限未开启，下载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(before, dir.list().length);
        assertFalse(pci.isFinishing());
        // Granted: exactly one new file that decodes, a success toast, and the screen finishes.
        download(pci, AppOpsManager.MODE_ALLOWED);
        File[] saved = dir.listFiles();
        assertEquals(before + 1, saved.length);
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).getWidth() > 0);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pci.isFinishing());
    }

    /** Job 13: About's version; Mine's rows; feedback submit tips, clears, closes. */
    @Test
    public void personalCentre() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        tap(tabs(main.tabSegment).get(3));
        View page = frag(main.getSupportFragmentManager(), SettingFragment.class).getView();
        click(page.findViewById(R.id.tv_setting_about));
        TextView version = start(AboutActivity.class, next(main, AboutActivity.class)).findViewById(R.id.version);
        // The version text is "V" followed by BuildConfig.VERSION_NAME.
        assertEquals("V" + BuildConfig.VERSION_NAME, version.getText().toString());
        click(page.findViewById(R.id.tv_setting_mine));
        MineActivity mine = start(MineActivity.class, next(main, MineActivity.class));
        // rows[type] must open PrivacyActivity with that type.
        int[] rows = {R.id.layoutPrivacy, R.id.policy};
        for (int type = 0; type < 2; type++) {
            click(mine.findViewById(rows[type]));
            assertEquals(type, next(mine, PrivacyActivity.class).getIntExtra("type", -1));
        }
        click(mine.findViewById(R.id.feedback));
        FeedbackActivity feedback = start(FeedbackActivity.class, next(mine, FeedbackActivity.class));
        EditText text = feedback.findViewById(R.id.etContent);
        text.setText("闪退了");
        click(feedback.findViewById(R.id.btnSubmit));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // Exactly one view in the tip dialog contains the success text.
        assertEquals(1, texts(tip.getWindow().getDecorView(), "提交成功"));
        assertEquals("", text.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    /** Download without all-files access; settings returns with mode. */
    private static void download(Activity pci, int mode) {
        ShadowAppOpsManager ops = shadowOf(pci.getSystemService(AppOpsManager.class));
        String op = AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app = pci.getPackageName();
        int uid = pci.getApplicationInfo().uid;
        // Refusing first makes every call, the granted one included, go through the settings
        // request.
        ops.setMode(op, uid, app, AppOpsManager.MODE_ERRORED);
        click(pci.findViewById(R.id.downBtn));
        Intent ask = shadowOf(pci).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.getAction());
        // The mode under test is set before the cancelled result arrives, so the outcome depends
        // only on the app-op.
        ops.setMode(op, uid, app, mode);
        shadowOf(pci).receiveResult(ask, Activity.RESULT_CANCELED, null);
        idle();
    }

    private static String article(Intent intent) throws Exception {
        ShadowWebView web = shadowOf((WebView) start(ArticleDetailActivity.class, intent).findViewById(R.id.webView));
        // Up to 100 rounds with 100 ms real sleeps, about ten seconds of waiting for
        // loadDataWithBaseURL.
        for (int i = 0; i < 100 && web.getLastLoadDataWithBaseURL() == null; i++) {
            idle();
            Thread.sleep(100);
        }
        // Removes each newline together with the whitespace around it, so "</p>\n  <img" becomes
        // "</p><img".
        return web.getLastLoadDataWithBaseURL().data.replaceAll("\\s*\\n\\s*", "");
    }

    static <A extends Activity> A start(Class<A> kind, Intent intent) {
        return Robolectric.buildActivity(kind, intent).setup().get();
    }

    static Intent next(Activity from, Class<?> kind) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Consumes a recorded started intent and fails unless it targets kind.
        assertEquals(kind.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static int texts(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches TextViews whose text contains the
        // string, ignoring case.
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.size();
    }

    static void idle() {
        // Runs the main looper's tasks that are due now, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <F extends Fragment> F frag(FragmentManager fm, Class<F> kind) {
        // Matches the exact class only, so a subclass instance is not returned.
        for (Fragment f : fm.getFragments()) if (f.getClass() == kind) return kind.cast(f);
        throw new AssertionError("no " + kind.getSimpleName());
    }

    static List<QMUITabView> tabs(View v) {
        List<QMUITabView> out = new ArrayList<>();
        // Depth-first in child order, so list index i follows the order of tab views in the tree.
        if (v instanceof QMUITabView) out.add((QMUITabView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); ) out.addAll(tabs(((ViewGroup) v).getChildAt(i++)));
        return out;
    }

    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at (5, 5), near the top-left corner, so the tab view must be larger than
        // five pixels each way.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    static void row(RecyclerView list, int position) {
        // Idling first lets the list lay out its rows before the holder lookup.
        idle();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Banner page at adapter position item (picture item - 1). */
    static View bannerItem(View tab3, int item) {
        Banner banner = tab3.findViewById(R.id.banner);
        // Jumps without smooth scrolling; idle then lets the page be bound.
        banner.setCurrentItem(item, false);
        idle();
        // Child 0 of ViewPager2 is its internal RecyclerView, which holds the bound banner pages.
        return ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(item).itemView;
    }

    static void click(View v) {
        // performClick returns true only when a click listener ran, so this also checks that the
        // view is wired.
        assertTrue(v.performClick());
        idle();
    }
}
