// Stand-in for the BigImageViewer library (cc.shinichi.library), not served by any registry:
// holds the preview settings and opens ImagePreviewActivity.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

public final class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();
    private boolean showCloseButton;
    private boolean showDownButton;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public boolean isShowDownButton() {
        return showDownButton;
    }

    public void start() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class));
    }
}
