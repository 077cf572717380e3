/*
 * Checks the consent prompt and the main screen's tabs. consentOnFirstStartOnly builds
 * StartActivity three times in one test, so the agree choice made on the second build must persist
 * to the third. mainScreenTabsAndPages runs LauncherActivity until it records an intent for
 * MainActivity, builds MainActivity from that intent, and then taps each tab. Started activities
 * are only recorded by Robolectric shadows; a screen runs only when a test builds it.
 */
package com.valmenix.three.biaoqing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.valmenix.three.biaoqing.activity.LauncherActivity;
import com.valmenix.three.biaoqing.activity.PrivacyActivity;
import com.valmenix.three.biaoqing.activity.StartActivity;
import com.valmenix.three.biaoqing.ad.AdConfig;
import com.valmenix.three.biaoqing.fragment.HomeFragment;
import com.valmenix.three.biaoqing.fragment.SettingFragment;
import com.valmenix.three.biaoqing.fragment.Tab2Frament;
import com.valmenix.three.biaoqing.fragment.Tab3Frament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /** Job 1: disagree closes and is not remembered, links open the rules, agree opens the launcher once and for all. */
    @Test
    public void consentOnFirstStartOnly() {
        Activity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_dialog_disagree).performClick();
        assertTrue(first.isFinishing());
        // Disagreeing finishes the activity without starting anything.
        assertNull(shadowOf(first).getNextStartedActivity());

        // The dialog shows again on the second start, so disagreeing was not remembered.
        Activity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_privacy_dialog_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Sorting by span start makes links[i] the i-th link in reading order, and the loop
        // expects link i to open PrivacyActivity with type i.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, links.length);
        for (int type = 0; type < 2; type++) {
            // The span's onClick is called directly, which skips hit-testing the text.
            links[type].onClick(content);
            Intent rule = shadowOf(second).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), rule.getComponent().getClassName());
            assertEquals(type, rule.getIntExtra("type", -1));
        }
        dialog.findViewById(R.id.btn_privacy_dialog_agree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());

        // The shown-dialog count taken before the third start must be unchanged after it, so no
        // consent dialog appears once agreed.
        int shown = ShadowDialog.getShownDialogs().size();
        Activity third = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(LauncherActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        assertTrue(third.isFinishing());
    }

    /** Job 3: the launcher (no config server, no splash code) opens MainActivity; four tabs select their pages; no banner. */
    @Test
    public void mainScreenTabsAndPages() throws Exception {
        AdConfig.setAdAppId("1");
        AdConfig.setSplashCodeId("");
        // adDisable starts false, so the assertTrue after the launcher hands off shows the
        // launcher turned ads off itself.
        AdConfig.adDisable = false;
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = null;
        // Up to 500 rounds of 100 ms looper time plus 20 ms real sleep, about ten seconds of real
        // waiting for the launcher to hand off.
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(launcher).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AdConfig.adDisable);

        // Building from the launcher's own intent keeps whatever extras it passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        String[] titles = {"表情包diy", "聊天套路", "头像推荐", "个人中心"};
        Class<?>[] pages = {HomeFragment.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class};
        assertEquals(4, tabs.getTabCount());
        // Child 0 of the segment is taken as the container whose child i is tab i's view.
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        // The order 3, 1, 2, 0 makes each tap after the first move away from the tab just checked.
        for (int i : new int[]{3, 1, 2, 0}) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
            tap(tabViews.getChildAt(i));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(i, tabs.getSelectedIndex());
            assertEquals(i, pager.getCurrentItem());
            // Fetches the fragment for page i from the pager's adapter; it must be resumed and
            // showing its view.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertSame(pages[i], page.getClass());
            assertTrue(page.isResumed() && page.getView().isShown());
        }
        // An empty banner container means no banner was added.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
    }

    private static void tap(View v) {
        // DOWN and UP 50 ms apart at the centre, sent through dispatchTouchEvent so the tab's own
        // touch handling runs.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
