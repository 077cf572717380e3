/*
 * Displays an article stored as an HTML file in the app's assets. showDetail packs the model and
 * its file path into the intent, and init reads them back to title the bar and load the text.
 * getArticle rewrites the HTML on a worker thread, then posts the result to the web view on the
 * main thread. A loading indicator is shown before the thread starts and hidden on both the
 * success and failure paths.
 */
package com.valmenix.three.biaoqing.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.ad.AdActivity;
import com.valmenix.three.biaoqing.entity.Tab2Model;
import com.valmenix.three.biaoqing.util.ThisUtils;
import com.valmenix.three.biaoqing.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * The path travels as its own extra even though the model also carries it, and init reads the
     * path from that extra.
     */
    public static void showDetail(Context context, Tab2Model model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("filePath", model.filePath);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Requires an intent built by showDetail; without the "model" extra this is null.
        Tab2Model tab2Model = (Tab2Model) getIntent().getSerializableExtra("model");
        topBar.setTitle(tab2Model.title);
        String string = ThisUtils.getStringFromAssets(getIntent().getStringExtra("filePath"));
        getArticle(string);
        showSecondPage_SmallBanner(bannerView);
    }

    private void getArticle(String result) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(result);
                    //获取富文本图片控件标签集合
                    Elements element_imgs = doc.getElementsByTag("img");
                    for (Element element_img : element_imgs) {
                        //移除富文本设置的大小
                        element_img.removeAttr("style");
                        //重新设置父容器中的自适应的宽高
                        element_img.attr("width", "100%").attr("height", "auto");
                    }
                    // Stripping href keeps link text visible but makes it impossible to follow
                    // inside the web view.
                    Elements elements = doc.getElementsByTag("a");
                    for (Element element : elements) {
                        element.removeAttr("href");
                    }
                    // getElementsByClass returns an empty collection rather than null when nothing
                    // matches, so remove() then does nothing.
                    Elements p = doc.getElementsByClass("reply-read");
                    if (p != null) {
                        p.remove();
                    }
                    String finalResult = doc.html();
                    // The WebView and the loading UI must be touched on the main thread, and
                    // posting through topBar queues the work there.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative image or link paths in the HTML have
                            // no origin to resolve against.
                            webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }
}
