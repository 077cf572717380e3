// Stand-in for the view properties that Kotlin's Android extensions plugin generated for
// res/layout/activity_picture_edit_graffiti.xml: one Activity property per id, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_picture_edit_graffiti

import android.app.Activity
import com.valmenix.three.biaoqing.R

/**
 * This stub calls findViewById on every access, unlike the plugin, which caches each view per
 * Activity.
 */
val Activity.bannerView: android.widget.FrameLayout get() = findViewById(R.id.bannerView)
val Activity.biv_picture_edit: com.yyx.beautifylib.view.BeautifyImageView get() = findViewById(R.id.biv_picture_edit)
val Activity.cb_picture_edit_item: android.widget.CheckBox get() = findViewById(R.id.cb_picture_edit_item)
val Activity.sb_picture_edit_item: android.widget.SeekBar get() = findViewById(R.id.sb_picture_edit_item)
val Activity.recycler_picture_edit_item: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_picture_edit_item)
val Activity.ib_picture_edit_item_cancel: com.qmuiteam.qmui.alpha.QMUIAlphaImageButton get() = findViewById(R.id.ib_picture_edit_item_cancel)
val Activity.ib_picture_edit_item_sure: com.qmuiteam.qmui.alpha.QMUIAlphaImageButton get() = findViewById(R.id.ib_picture_edit_item_sure)
