/*
 * Shows one sticker image, passed in by resource id, with a small banner ad, and saves it after a
 * video ad. Tapping the download button shows the video ad. Once adCloseCallBack runs, storage
 * permission is requested, and if it is fully granted, the image view is rendered into a bitmap,
 * handed to ImageUtils.saveBitmapJPG, and the screen closes.
 */
package com.valmenix.three.biaoqing.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.ad.AdActivity;
import com.valmenix.three.biaoqing.util.ImageUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

public class PciDownActivity extends AdActivity {
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pic_down;
    }

    @Override
    protected void init() {
        topbar.setTitle("表情包");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // The "path" extra carries a drawable resource id, not a file path; without it the
        // launcher icon is shown.
        int imageRes = getIntent().getIntExtra("path", R.mipmap.ic_launcher);
        img.setImageResource(imageRes);
        showSecondPage_SmallBanner(bannerView);
    }

    @OnClick(R.id.downBtn)
    public void onClick() {
        // The saving happens in adCloseCallBack below, not here.
        showVideoAd();
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        XXPermissions.with(mActivity)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant saves; a partial grant does nothing and shows no
                        // message.
                        if (all) {
                            // The bitmap is taken from the displayed view, so it captures the
                            // image as drawn on screen rather than the raw resource.
                            Bitmap bitmap = getViewBitmap(img);
                            ImageUtils.saveBitmapJPG(mActivity, bitmap);
                            Toast.makeText(mActivity, "下载成功", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        Toast.makeText(mActivity, "权限未开启，下载失败", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Renders the view through its drawing cache and returns a copy, or null when the cache cannot
     * be built. Before returning the copy, it puts back the view's caching flag and cache
     * background color.
     */
    private Bitmap getViewBitmap(View v) {
        /** 清除view的焦点和按下状态 */
        v.clearFocus();
        v.setPressed(false);
        boolean willNotCache = v.willNotCacheDrawing();
        /** 允许缓存draw的结果 */
        v.setWillNotCacheDrawing(false);
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        if (color != Color.TRANSPARENT) {
            /** 原背景色不透明时销毁旧缓存 */
            v.destroyDrawingCache();
        }
        /** 启用cache，获取当前视图的cache*/
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // A copy is needed because the cached bitmap belongs to the view and is discarded by
        // destroyDrawingCache on the next line.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        /** 销毁缓存信息 */
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }
}
