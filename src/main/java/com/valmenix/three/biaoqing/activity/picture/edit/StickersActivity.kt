/*
 * Adds stickers to one step of the shared PICTURE_EDIT history. The step index arrives in the
 * "currentStep" extra, and its bitmap is loaded into a BeautifyImageView. Tapping a grid item adds
 * that sticker to the image. Confirming trims any later history, appends the view's current bitmap
 * and returns RESULT_OK, which the caller uses to show the last entry.
 */
package com.valmenix.three.biaoqing.activity.picture.edit

import android.app.Activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valmenix.three.biaoqing.R
import com.valmenix.three.biaoqing.ad.AdActivity
import com.valmenix.three.biaoqing.adapter.PictureEdit3Adapter
import com.valmenix.three.biaoqing.util.ThisUtils
import com.valmenix.three.biaoqing.util.ThisUtils.PICTURE_EDIT
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.yyx.beautifylib.view.BeautifyImageView

class StickersActivity : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_picture_edit_stickers
    }

    override fun init() {
        // -1 means the extra is missing, and the screen closes without loading anything.
        val currentStep = intent.getIntExtra("currentStep", -1)
        if (currentStep == -1){
            finish()
            return
        }
        showSecondPage_SmallBanner(findViewById(R.id.bannerView))
        findViewById<BeautifyImageView>(R.id.biv_picture_edit).setImage(PICTURE_EDIT[currentStep])
        val itemList = ThisUtils.getSticker()
        val adapter = PictureEdit3Adapter(ThisUtils.getSticker())
        // The tapped position indexes itemList to pick the sticker that is added.
        adapter.setOnItemClickListener { _, _, position ->
            findViewById<BeautifyImageView>(R.id.biv_picture_edit).addSticker(itemList[position])
        }
        findViewById<RecyclerView>(R.id.recycler_picture_edit_item).run {
            // Stickers are laid out in three columns.
            layoutManager = GridLayoutManager(this@StickersActivity, 3)
            this.adapter = adapter
        }
        // Closing without setResult leaves the history untouched, and the caller ignores the
        // result.
        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_cancel).setOnClickListener {
            finish()
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_item_sure).setOnClickListener {
            // Drops the entries after currentStep; for example, with size 5 and step 1 the loop
            // runs 1..3, removes 3 entries and leaves indices 0..1, so the new bitmap becomes step
            // 2.
            if(currentStep < PICTURE_EDIT.size - 1){//从中间编辑 之后的步骤全部移除
                for(index in 1 until PICTURE_EDIT.size - currentStep){
                    PICTURE_EDIT.removeLast()
                }
            }
            PICTURE_EDIT.addLast(findViewById<BeautifyImageView>(R.id.biv_picture_edit).currentBitmap)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun isStatusTextBlack(): Boolean {
        return false
    }
}
