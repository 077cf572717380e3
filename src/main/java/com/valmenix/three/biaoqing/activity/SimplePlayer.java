/*
 * Video page: playVideo puts a title and a video source into an Intent, and init reads them back.
 * It uses them to title the top bar and the player's controller, starts playback at once and adds
 * a small banner ad. Closing the page releases the shared player through NiceVideoPlayerManager,
 * and a back press leaves full screen before it closes the page.
 */
package com.valmenix.three.biaoqing.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class SimplePlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerContainer)
    ViewGroup bannerView;

    public static void playVideo(Context context, String title, String source) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        // The source travels under the "rawId" key, which initVideoPlayer reads back, so both
        // sides must use the same key.
        intent.putExtra("rawId", source);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void init() {
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        String title = getIntent().getStringExtra("title");
        String source = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(v -> finish());

        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(source, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        showSecondPage_SmallBanner(bannerView);
    }

    @Override
    protected void onDestroy() {
        // Releases the player tracked by the manager singleton before the activity itself is torn
        // down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        if(videoPlayer ==null){
            super.doOnBackPressed();
            return;
        }
        // In full screen, back only leaves full screen and keeps the page open, and a second back
        // then closes it.
        if(!videoPlayer.isFullScreen()){
            super.doOnBackPressed();
            return;
        }
        videoPlayer.exitFullScreen();
    }
}
