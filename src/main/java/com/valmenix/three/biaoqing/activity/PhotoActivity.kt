/*
 * Shows the bitmap held in ThisUtils.currentPhoto and offers three actions on it: retake, save and
 * share. Retake recycles and clears the shared bitmap, then closes the screen. Save and share both
 * ask MyPermissionsUtils for MANAGE_EXTERNAL_STORAGE and then write the bitmap as a JPG through
 * ImageUtils. A local isSave flag is set once a share has written the file, and a later save then
 * only confirms and closes. The bitmap must be set in ThisUtils before this screen starts, or init
 * closes the screen at once.
 */
package com.valmenix.three.biaoqing.activity

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.valmenix.three.biaoqing.R
import com.valmenix.three.biaoqing.base.BaseActivity
import com.valmenix.three.biaoqing.util.FileUtils
import com.valmenix.three.biaoqing.util.ImageUtils
import com.valmenix.three.biaoqing.util.MyPermissionsUtils
import com.valmenix.three.biaoqing.util.ThisUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView

class PhotoActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_photo
    }

    override fun init() {
        // With no photo there is nothing to show or save, so a toast is shown and the screen
        // finishes; the return keeps the listeners below from being bound.
        if (ThisUtils.currentPhoto == null) {
            Toast.makeText(this, "拍摄失败！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        findViewById<ImageView>(R.id.iv_photo).setImageBitmap(ThisUtils.currentPhoto)
        findViewById<QMUIAlphaTextView>(R.id.qtv_rephotograph).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    // Clearing the field after recycling means a later start of this screen takes
                    // the null branch in init instead of showing a recycled bitmap.
                    ThisUtils.currentPhoto.recycle()
                    ThisUtils.currentPhoto = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                finish()
            }
        })
        // Both listeners below capture this flag. It stays false until a share has written the JPG
        // while this screen is open.
        var isSave = false
        findViewById<QMUIAlphaTextView>(R.id.qtv_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!isSave) {
                    // The write, toast and finish run only inside this callback, after
                    // MyPermissionsUtils has handled the permission request.
                    MyPermissionsUtils.requestPermissionsTurn(this@PhotoActivity, object : MyPermissionsUtils.HavePermissionListener {
                        override fun havePermission() {
                            ImageUtils.saveBitmapJPG(this@PhotoActivity, ThisUtils.currentPhoto)
                            Toast.makeText(this@PhotoActivity, "保存成功~", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    return
                }
                // Reached when a share has already written the photo, so there is nothing left to write.
                Toast.makeText(this@PhotoActivity, "保存成功~", Toast.LENGTH_SHORT).show()
                finish()
            }
        })
        findViewById<QMUIAlphaTextView>(R.id.qtv_share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                MyPermissionsUtils.requestPermissionsTurn(this@PhotoActivity, object : MyPermissionsUtils.HavePermissionListener {
                    override fun havePermission() {
                        // The flag is set before the write, so a later save tap takes the short
                        // path and writes no second copy. The path returned by saveBitmapJPG goes
                        // straight to FileUtils.shareFile, and the screen stays open.
                        isSave = true
                        var path = ImageUtils.saveBitmapJPG(this@PhotoActivity, ThisUtils.currentPhoto)
                        FileUtils.shareFile(this@PhotoActivity, path)
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            }
        })
    }
}
