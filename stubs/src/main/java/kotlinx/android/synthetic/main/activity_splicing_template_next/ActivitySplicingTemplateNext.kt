// Stand-in for the view properties that Kotlin's Android extensions plugin generated for
// res/layout/activity_splicing_template_next.xml: one Activity property per id, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_splicing_template_next

import android.app.Activity
import com.valmenix.three.biaoqing.R

/**
 * This stub calls findViewById on every access, unlike the plugin, which caches each view per
 * Activity.
 */
val Activity.topBar: com.qmuiteam.qmui.widget.QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.puzzle_view: com.xiaopo.flying.puzzle.PuzzleView get() = findViewById(R.id.puzzle_view)
val Activity.degree_seek_bar: com.xiaopo.flying.puzzle.DegreeSeekBar get() = findViewById(R.id.degree_seek_bar)
val Activity.btn_rotate: android.widget.Button get() = findViewById(R.id.btn_rotate)
val Activity.btn_flip_horizontal: android.widget.Button get() = findViewById(R.id.btn_flip_horizontal)
val Activity.btn_flip_vertical: android.widget.Button get() = findViewById(R.id.btn_flip_vertical)
val Activity.btn_border: android.widget.Button get() = findViewById(R.id.btn_border)
