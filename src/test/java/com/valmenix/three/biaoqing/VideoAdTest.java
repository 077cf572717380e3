/*
 * Robolectric tests of two app flows that share static ad settings, which the method after each
 * test puts back. The first registers a media source with the shadow player, opens SimplePlayer
 * through playVideo, and checks playback, the title, the full-screen toggle and the two-step back.
 * The second starts with a fresh EventBus and ads on. It taps a banner on the third tab while
 * PciDownActivity is open, then presses that screen's download button, and uses the image folder's
 * file count to tell when a save lands.
 */
package com.valmenix.three.biaoqing;

import static com.valmenix.three.biaoqing.TabsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import cc.shinichi.library.view.ImagePreviewActivity;
import com.valmenix.three.biaoqing.activity.*;
import com.valmenix.three.biaoqing.ad.*;
import com.valmenix.three.biaoqing.fragment.Tab3Frament;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoAdTest {

    /**
     * Static fields keep their values from one test to the next, so a test that turns ads on or
     * sets a video code id would otherwise change what later tests see.
     */
    @After
    public void reset() {
        AdConfig.adDisable = false;
        AdConfig.vacation = AdConfig.VACATION_WORKING;
        AdConfig.setVideoCodeId("");
        AdActivity.curVideoClass = null;
    }

    /** Job 14: playVideo plays the source under its title; back leaves full screen first. */
    @Test
    public void player() {
        String src = "http://127.0.0.1:18080/clip.mp4";
        // ShadowMediaPlayer needs media info registered for a source before it can play it; this
        // gives a 5000 ms clip with a 10 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), new ShadowMediaPlayer.MediaInfo(5000, 10));
        ArrayList<MediaPlayer> players = new ArrayList<>();
        // Keeps every MediaPlayer the shadow creates, so the one made by the video view can be
        // taken as the last entry afterwards.
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(p));
        Activity host = start(MineActivity.class, null);
        SimplePlayer.playVideo(host, "搞笑合集", src);
        SimplePlayer screen = start(SimplePlayer.class, next(host, SimplePlayer.class));
        // Runs the main looper 100 ms ahead, well past the 10 ms preparation delay, so preparation
        // finishes and playback has started before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MediaPlayer mp = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(src), shadowOf(mp).getDataSource());
        assertTrue(mp.isPlaying());
        NiceVideoPlayer video = screen.findViewById(R.id.video_player);
        assertEquals(1, texts(video, "搞笑合集"));
        ArrayList<View> toggle = new ArrayList<>();
        video.findViewsWithText(toggle, "全屏", View.FIND_VIEWS_WITH_TEXT);
        click(toggle.get(0));
        assertTrue(video.isFullScreen());
        screen.onBackPressed();
        // The first back press only leaves full screen and keeps the screen open; the second one
        // finishes it.
        assertFalse(video.isFullScreen() || screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** Job 15, ads on: the failed ad's ADCloseEvent reaches only the requester. */
    @Test
    public void adCloseReachesOnlyRequester() throws Exception {
        // EventBus keeps its default instance in a private static field, so reflection is needed;
        // once it is null, the next getDefault call builds a new bus with no subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null); // drops screens other tests left registered
        AdConfig.adDisable = false;
        AdConfig.setVideoCodeId("945000001");
        MainActivity main = start(MainActivity.class, null);
        tap(tabs(main.tabSegment).get(2));
        View tab3 = frag(main.getSupportFragmentManager(), Tab3Frament.class).getView();
        // Opened before the banner tap so this screen is alive during the tap; the checks after
        // the tap show it neither saved a file nor finished.
        PciDownActivity pci = start(PciDownActivity.class, new Intent().putExtra("path", R.drawable.avatar2));
        File dir = new File(App.getInstance().getImgPath());
        // The later counts of this folder are compared with this one to tell whether a save
        // happened.
        int before = dir.list().length;
        click(bannerItem(tab3, 1));
        next(main, ImagePreviewActivity.class);
        assertEquals(before, dir.list().length);
        assertFalse(pci.isFinishing());

        AdConfig.vacation = AdConfig.VACATION_OFF_WORK;
        assertTrue(pci.findViewById(R.id.downBtn).performClick());
        // Straight after the click the folder is unchanged, so the save waits for work queued on
        // the looper, which idle() then runs.
        assertEquals(before, dir.list().length);
        idle();
        assertEquals(before + 1, dir.list().length);
        assertTrue(pci.isFinishing());
        // Nothing further was started from the main screen by the download's outcome.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
