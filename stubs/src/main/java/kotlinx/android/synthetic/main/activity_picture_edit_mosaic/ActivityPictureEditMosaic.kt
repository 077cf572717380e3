// Stand-in for the view properties that Kotlin's Android extensions plugin generated for
// res/layout/activity_picture_edit_mosaic.xml: one Activity property per id, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_picture_edit_mosaic

import android.app.Activity
import com.valmenix.three.biaoqing.R

/**
 * This stub calls findViewById on every access, unlike the plugin, which caches each view per
 * Activity.
 */
val Activity.bannerView: android.widget.FrameLayout get() = findViewById(R.id.bannerView)
val Activity.mv_picture_edit: com.valmenix.three.biaoqing.view.MosaicView get() = findViewById(R.id.mv_picture_edit)
val Activity.ib_picture_edit_item_clear: com.qmuiteam.qmui.alpha.QMUIAlphaImageButton get() = findViewById(R.id.ib_picture_edit_item_clear)
val Activity.ib_picture_edit_item_back: com.qmuiteam.qmui.alpha.QMUIAlphaImageButton get() = findViewById(R.id.ib_picture_edit_item_back)
val Activity.ib_picture_edit_item_cancel: com.qmuiteam.qmui.alpha.QMUIAlphaImageButton get() = findViewById(R.id.ib_picture_edit_item_cancel)
val Activity.ib_picture_edit_item_sure: com.qmuiteam.qmui.alpha.QMUIAlphaImageButton get() = findViewById(R.id.ib_picture_edit_item_sure)
