/*
 * Hosts an image editor whose undo history is the shared PICTURE_EDIT list of bitmaps, with
 * currentStep pointing at the bitmap on screen. init decodes the file from the "path" extra on a
 * background thread and adds it as step 0. Each sub-editor is launched with currentStep, and on
 * RESULT_OK the screen jumps to the list's last entry. Undo and redo only move currentStep within
 * the list. Saving runs after the video ad closes, while splicing mode writes the bitmap and hands
 * its path back to the caller.
 */
package com.valmenix.three.biaoqing.activity.picture.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts

import com.valmenix.three.biaoqing.R
import com.valmenix.three.biaoqing.ad.AdActivity
import com.valmenix.three.biaoqing.util.ImageUtils
import com.valmenix.three.biaoqing.util.ThisUtils.PICTURE_EDIT
import com.muzhi.camerasdk.library.utils.PhotoUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

class PictureEditActivity : AdActivity() {
    /**
     * Index into PICTURE_EDIT of the bitmap shown; 0 is the unedited original, so save treats step
     * 0 as "no change".
     */
    private var currentStep = 0//当前步骤
    private lateinit var imagePath: String

    /**
     * 涂鸦、文字编辑结果回调，需在页面启动前注册
     */
    private val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Sub-editors append their result to PICTURE_EDIT, so on success the newest entry
            // becomes current; for example a list of 3 gives step 2.
            if (it.resultCode == Activity.RESULT_OK) {
                if (PICTURE_EDIT.isNotEmpty()) {
                    currentStep = PICTURE_EDIT.size - 1
                    findViewById<ImageView>(R.id.iv_picture_edit).setImageBitmap(
                        PICTURE_EDIT[currentStep]
                    )
                }
            }
        }

    override fun getContentViewId(): Int {
        return R.layout.activity_picture_edit
    }

    override fun init() {
        // The return inside let leaves init itself, so without a "path" extra nothing is loaded
        // and the activity closes.
        imagePath = intent.getStringExtra("path").let {
            if (it.isNullOrEmpty()) {
                finish()
                return
            } else {
                it
            }
        }
        // Clearing drops history left by an earlier session, so index 0 is this image.
        PICTURE_EDIT.clear()
        showLoading("")
        // Decoding runs off the main thread, and both ImageViews are set back on the UI thread.
        Thread{
            PICTURE_EDIT.addLast(PhotoUtils.getBitmap(imagePath))
            runOnUiThread {
                hideLoading()
                findViewById<ImageView>(R.id.iv_picture_edit).setImageBitmap(PICTURE_EDIT.last)
                findViewById<ImageView>(R.id.iv_picture_edit1).setImageBitmap(PICTURE_EDIT.last)
            }
        }.start()
        // Splicing mode shows a confirm button that returns the result; otherwise the save button
        // appears, and a "type" extra of 1 or 2 opens graffiti or text editing at once.
        if(intent.getBooleanExtra("isSplicing", false)){
            findViewById<TextView>(R.id.tv_picture_edit_sure).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_picture_edit_sure).setOnClickListener {
                sure()
            }
        }else{
            findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_save).visibility = View.VISIBLE
            when (intent.getIntExtra("type", 0)) {
                1 -> {
                    findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit1).callOnClick()
                }
                2 -> {
                    findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit2).callOnClick()
                }
            }
        }
        // Passes the original file path with type 5, not the edited bitmap, and no result is read
        // back from JqActivity.
        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit3).setOnClickListener {
            val intent = Intent(this, JqActivity::class.java)
            intent.putExtra("picturePath", imagePath)
            intent.putExtra("type", 5)
            startActivity(intent)
        }
        showSecondPage_SmallBanner(findViewById(R.id.bannerView))
    }

    /**
     * Chooses the action by comparing the clicked view with each toolbar button in turn.
     */
    fun imageBtnClick(view: View) {
        when (view) {
            findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_finish) -> {
                finish()
            }
            // Saving is deferred: save runs from adCloseCallBack after the ad.
            findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_save) -> {
                //保存
                showVideoAd()
            }
            findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit1) -> {
                //涂鸦
                doEdit(GraffitiActivity::class.java)
            }
            findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit2) -> {
                //文字
                doEdit(WrittenActivity::class.java)
            }
            findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit4) -> doEdit(MosaicActivity::class.java)
            findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit5) -> doEdit(StickersActivity::class.java)
            findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_back) -> editUndo()
            findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_reback) -> editRedo()
        }
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Posting to a view's queue runs save on the main thread after this callback has returned.
        findViewById<QMUIAlphaImageButton>(R.id.ib_picture_edit_finish).post {
            save()
        }
    }

    private fun editUndo() {
        // Undo stops at the original, and the entries are kept so that redo can move forward
        // again.
        if (currentStep <= 0) {
            return
        }
        currentStep--
        findViewById<ImageView>(R.id.iv_picture_edit).setImageBitmap(PICTURE_EDIT[currentStep])
    }

    private fun editRedo() {
        if (PICTURE_EDIT.isEmpty()) {
            return
        }
        // For example, with size 3 and step 1 redo moves to step 2; at step 2 it does nothing.
        if (currentStep < PICTURE_EDIT.size - 1) {
            currentStep++
            findViewById<ImageView>(R.id.iv_picture_edit).setImageBitmap(PICTURE_EDIT[currentStep])
        }
    }

    private fun save() {
        // The history is cleared on both branches before finishing, so it is not carried into the
        // next session.
        if (currentStep == 0) {
            Toast.makeText(this, "没有做任何改变，无需保存！", Toast.LENGTH_SHORT).show()
            PICTURE_EDIT.clear()
            finish()
        } else {
            showLoading("")
            Thread{
                ImageUtils.saveBitmapJPG(this, getBitmap())
                runOnUiThread{
                    hideLoading()
                    Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show()
                    PICTURE_EDIT.clear()
                    finish()
                }
            }.start()
        }
    }

    private fun sure(){
        showLoading("")
        Thread{
            // The saved path goes into this activity's own intent, which is returned as the
            // RESULT_OK data for the caller.
            val path = ImageUtils.saveBitmapJPG(this, getBitmap())
            runOnUiThread{
                hideLoading()
                intent.putExtra("path", path)
                setResult(RESULT_OK, intent)
                finish()
            }
        }.start()
    }

    /**
     * 获取最终图片
     */
    internal fun getBitmap(): Bitmap {
        // Rescales the shown bitmap to the source file's dimensions; for example, a 540x960 bitmap
        // with a 1080x1920 source is scaled by 2 on each axis.
        val bitmap = PICTURE_EDIT[currentStep]
        val size = ImageUtils.getImageSize(imagePath)
        val matrix = Matrix()
        matrix.postScale(size[0] / bitmap.width.toFloat(), size[1].toFloat() / bitmap.height.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * 涂鸦、文字编辑
     */
    private fun doEdit(activity: Class<*>) {
        // The sub-editor receives only the step index and reads that bitmap from the shared list
        // itself.
        val intent2 = Intent(this, activity)
        intent2.putExtra("currentStep", currentStep)
        editLauncher.launch(intent2)
    }
}
