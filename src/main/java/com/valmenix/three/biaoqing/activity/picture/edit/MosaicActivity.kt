/*
 * Opens one step of ThisUtils.PICTURE_EDIT in a mosaic view where the user paints, undoes or
 * clears. On confirm it trims the history after that step, appends the view's bitmap as the newest
 * step and reports RESULT_OK. Cancel leaves the history as it was.
 */
package com.valmenix.three.biaoqing.activity.picture.edit

import android.app.Activity
import com.valmenix.three.biaoqing.R
import com.valmenix.three.biaoqing.ad.AdActivity
import com.valmenix.three.biaoqing.util.ThisUtils
import kotlinx.android.synthetic.main.activity_picture_edit_mosaic.*

class MosaicActivity : AdActivity() {
    override fun getContentViewId(): Int = R.layout.activity_picture_edit_mosaic

    override fun isStatusTextBlack(): Boolean = false

    override fun init() {
        // A missing step index, -1, ends the screen at once since there is no image to edit.
        val currentStep=intent.getIntExtra("currentStep",-1)
        if(currentStep==-1){
            finish()
            return
        }
        showSecondPage_SmallBanner(bannerView)
        mv_picture_edit.setImageBitmap(ThisUtils.PICTURE_EDIT[currentStep])

        // Clear and undo act only on the mosaic view, and the history stays unchanged until
        // confirm.
        ib_picture_edit_item_clear.setOnClickListener { mv_picture_edit.clear() }
        ib_picture_edit_item_back.setOnClickListener{mv_picture_edit.undo()}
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
            ThisUtils.PICTURE_EDIT.addLast(mv_picture_edit.imageBitmap)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
