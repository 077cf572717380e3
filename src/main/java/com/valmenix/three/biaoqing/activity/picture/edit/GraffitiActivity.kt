/*
 * Opens one step of the shared edit history, ThisUtils.PICTURE_EDIT, for freehand drawing, and on
 * confirm writes the drawn bitmap back as the newest step. The step index comes from the intent.
 * The checkbox, seek bar and colour list each change one brush setting, then push the full colour
 * and size pair to the drawing view. Cancel finishes without touching the history, while confirm
 * reports RESULT_OK.
 */
package com.valmenix.three.biaoqing.activity.picture.edit

import android.app.Activity
import android.graphics.Color
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valmenix.three.biaoqing.R
import com.valmenix.three.biaoqing.ad.AdActivity
import com.valmenix.three.biaoqing.adapter.PictureEdit1Adapter
import com.valmenix.three.biaoqing.util.ThisUtils
import kotlinx.android.synthetic.main.activity_picture_edit_graffiti.*

class GraffitiActivity : AdActivity() {
    override fun getContentViewId(): Int = R.layout.activity_picture_edit_graffiti

    override fun isStatusTextBlack(): Boolean = false
    // Colour and size are kept here so each control can resend both, since updatePaintView takes
    // them together.
    private var paintColor=Color.WHITE
    private var paintSize=5F

    override fun init() {
        // A value of -1 means the extra is missing, and without a valid index there is no image to
        // draw on.
        val currentStep=intent.getIntExtra("currentStep",-1)
        if(currentStep==-1){
            finish()
            return
        }
        showSecondPage_SmallBanner(bannerView)
        biv_picture_edit.setImage(ThisUtils.PICTURE_EDIT[currentStep])
        biv_picture_edit.isPaint(true)
        // The view starts with the defaults, white and size 5, before any pick is made.
        biv_picture_edit.updatePaintView(paintColor,paintSize)

        cb_picture_edit_item.setOnCheckedChangeListener { buttonView, isChecked ->
            biv_picture_edit.setEraser(isChecked)
        }
        sb_picture_edit_item.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Size grows from a floor of 5 by the bar's progress, so progress 10 gives 15. It
                // is applied only when the finger lifts.
                paintSize=5f + sb_picture_edit_item.progress
                biv_picture_edit.updatePaintView(paintColor,paintSize)
            }

        })
        val adapter=PictureEdit1Adapter(ThisUtils.getColors())
        // A picked colour is applied with the current size, and the checked mark moves to that
        // item.
        adapter.setOnItemClickListener { _, _, position ->
            paintColor=adapter.getItem(position)
            biv_picture_edit.updatePaintView(paintColor,paintSize)
            adapter.setCheckPosition(position)
        }
        recycler_picture_edit_item.layoutManager=LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        recycler_picture_edit_item.adapter=adapter
        (recycler_picture_edit_item.itemAnimator as SimpleItemAnimator).supportsChangeAnimations=false

        ib_picture_edit_item_cancel.setOnClickListener {
            finish()
        }
        ib_picture_edit_item_sure.setOnClickListener {
            // drop the steps after the current one before appending the new result
            if(currentStep<ThisUtils.PICTURE_EDIT.size-1){
                (1 until ThisUtils.PICTURE_EDIT.size-currentStep).forEach { index->
                    ThisUtils.PICTURE_EDIT.removeLast()
                }
            }
            ThisUtils.PICTURE_EDIT.addLast(biv_picture_edit.currentBitmap)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
