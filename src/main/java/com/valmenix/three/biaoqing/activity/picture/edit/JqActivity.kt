/*
 * Loads a picture from a file path and lets the user crop it or rotate and flip it. The intent's
 * type extra picks the mode: 4 means rotate and anything else means crop. A hosted fragment
 * supplies the controls, while setCrop and setRotateType change the view's mode and image. The
 * save button only shows a video ad, and adCloseCallBack does the work: it crops, saves, refreshes
 * the system album, shows a toast and finishes.
 */
package com.valmenix.three.biaoqing.activity.picture.edit

import android.view.View
import android.widget.Toast
import com.valmenix.three.biaoqing.R
import com.valmenix.three.biaoqing.ad.AdActivity
import com.valmenix.three.biaoqing.base.BaseFragment
import com.valmenix.three.biaoqing.fragment.CropFragment
import com.valmenix.three.biaoqing.fragment.RotateFragment
import com.valmenix.three.biaoqing.util.BeautyUtil
import com.valmenix.three.biaoqing.util.ImageUtils
import com.muzhi.camerasdk.library.utils.PhotoUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.yyx.beautifylib.view.CropImageView
import kotlinx.android.synthetic.main.activity_jq.*

class JqActivity : AdActivity() {
    override fun getContentViewId(): Int = R.layout.activity_jq
    // Set in init before the loader thread starts. setRotateType rereads the file from it on every
    // call.
    private lateinit var picturePath: String
    private var cropFragment: CropFragment? = null
    private var rotateFragment: RotateFragment? = null
    private var currentFragment: BaseFragment? = null
    // Rotation and flips are kept as totals from the original image rather than applied to the
    // last result.
    private var leftRightFlip = false
    private var upDownFlip = false
    private var degrees = 0
    private var type = 5
    override fun init() {
        type = intent.getIntExtra("type", 0)
        if (type == 4) {
            topBar.setTitle("旋转")
        } else {
            topBar.setTitle("裁剪")
        }
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.save_write, R.id.top_bar_right_image).setOnClickListener {
            showVideoAd()
        }
        // This local shadows the field. The null-or-empty check runs on it, and the field is
        // assigned only after that check passes.
        val picturePath = intent.getStringExtra("picturePath")
        if (picturePath.isNullOrEmpty()) {
            finish()
            return
        }
        this.picturePath = picturePath
        showLoading("")
        // The file is decoded off the main thread behind a loading indicator, and the view is
        // updated back on the UI thread.
        Thread(Runnable {
            val bitmap = PhotoUtils.getBitmap(this.picturePath)

            runOnUiThread {
                hideLoading()
                biv_picture_edit.setImage(BeautyUtil.toHorVerMirror(this, bitmap, true, true))
                biv_picture_edit.setImage(BeautyUtil.toHorVerMirror(this, bitmap, false, false))
            }
        }).start()
        if (cropFragment == null)
            cropFragment = CropFragment()
        if (rotateFragment == null)
            rotateFragment = RotateFragment()
        if (type == 4)
            updateFragment(rotateFragment!!)
        else
            updateFragment(cropFragment!!)
        biv_picture_edit.isPaint(false)
        biv_picture_edit.isCrop(false)
        showSecondPage_SmallBanner(bannerView)
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        biv_picture_edit.isCrop(true)
        biv_picture_edit.crop()
        val uri = biv_picture_edit.save()
        ImageUtils.refreshSystemAlbum(this, uri)

        Toast.makeText(this, "保存成功！", Toast.LENGTH_LONG).show()
        finish()
    }
    // Adds the fragment to the container on first use and only shows it afterwards, so this method
    // never adds a fragment twice. Whichever fragment was current before is hidden.
    private fun updateFragment(fragment: BaseFragment) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        if (fragment.isAdded) {
            ft.show(fragment)
        } else {
            ft.add(R.id.fl_picture_edit, fragment)
        }
        if (currentFragment != null && currentFragment != fragment) {
            ft.hide(currentFragment!!)
        }
        currentFragment = fragment
        ft.commit()
        // The container becomes visible 100 ms after the commit is scheduled.
        fl_picture_edit.postDelayed({ fl_picture_edit.visibility = View.VISIBLE }, 100)

    }
    fun setCrop(model: CropImageView.CropMode) {
        biv_picture_edit.isCrop(true)
        biv_picture_edit.setCropMode(model)

    }
    // Codes 1 and 2 turn the image by plus or minus 90 degrees, while 3 and 4 toggle the up-down
    // and left-right flips. For example, two calls with 1 give 180. Any other code changes nothing
    // but still reloads and redraws.
    fun setRotateType(model: Int) {
        biv_picture_edit.isCrop(false)
        when (model) {
            1 -> degrees += 90
            2 -> degrees -= 90
            3 -> upDownFlip = !upDownFlip
            4 -> leftRightFlip = !leftRightFlip
        }
        // The original is decoded again so the combined transform is applied once, not stacked on
        // an already transformed bitmap.
        val bitmap = PhotoUtils.getBitmap(this.picturePath)
        biv_picture_edit.setImage(BeautyUtil.toVMirrorRotate(this, bitmap, leftRightFlip, upDownFlip, degrees))
    }

    // Asks for confirmation first, and only the confirm action runs the base back handling. That
    // handling is reached with super@JqActivity because the call sits inside an anonymous
    // listener.
    override fun doOnBackPressed() {
        QMUIDialog.MessageDialogBuilder(this).setMessage("确认退出图片编辑？")
                .addAction("取消", object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog?, index: Int) {
                        dialog!!.dismiss()
                    }
                }).addAction("确定", object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog?, index: Int) {
                        dialog!!.dismiss()
                        super@JqActivity.doOnBackPressed()
                    }
                }).show()
    }
}
