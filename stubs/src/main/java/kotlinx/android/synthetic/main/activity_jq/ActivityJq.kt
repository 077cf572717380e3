// Stand-in for the view properties that Kotlin's Android extensions plugin generated for
// res/layout/activity_jq.xml: one Activity property per id, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_jq

import android.app.Activity
import com.valmenix.three.biaoqing.R

/**
 * This stub calls findViewById on every access, unlike the plugin, which caches each view per
 * Activity.
 */
val Activity.topBar: com.qmuiteam.qmui.widget.QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.biv_picture_edit: com.yyx.beautifylib.view.BeautifyImageView get() = findViewById(R.id.biv_picture_edit)
val Activity.fl_picture_edit: android.widget.FrameLayout get() = findViewById(R.id.fl_picture_edit)
val Activity.bannerView: android.widget.FrameLayout get() = findViewById(R.id.bannerView)
