/*
 * Lets the user pick items of one media kind (images, video or audio, chosen by
 * PickerMediaParameter.type) from a four-column grid and returns the checked items to the caller.
 * init reads the parameter and any preselected MediaModel list from the intent, builds
 * PickerMediaAdapter and requests MANAGE_EXTERNAL_STORAGE through XXPermissions. Once the
 * permission is granted, loadData calls the matching MediaUtils loader, whose callback replaces
 * the adapter data and updates the empty view. If the permission is refused, the empty view offers
 * the system permission page, and turnSystemPermissionBack reloads if the permission is now held.
 * The confirm button checks the number of checked items against min and returns them with result
 * code 1000.
 */
package com.valmenix.three.biaoqing.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.valmenix.three.biaoqing.R
import com.valmenix.three.biaoqing.ad.AdActivity
import com.valmenix.three.biaoqing.adapter.PickerMediaAdapter
import com.valmenix.three.biaoqing.entity.MediaModel
import com.valmenix.three.biaoqing.entity.PickerMediaParameter
import com.valmenix.three.biaoqing.util.MediaUtils
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import java.io.Serializable

/**
 *  选择媒体
 */
class PickerMediaActivity : AdActivity() {
    /**
     * Display word for the media kind. init sets it from the type, and it is reused in the title,
     * the tips and the empty-view messages.
     */
    private lateinit var title: String

    private lateinit var adapter: PickerMediaAdapter
    private lateinit var pickerMediaParameter: PickerMediaParameter
    override fun getContentViewId(): Int {
        return R.layout.activity_picker_media
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightTextButton("确定", R.id.qmui_dialog_edit_right_icon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                nextStep()
            }
        })
        showSecondPage_SmallBanner(findViewById<FrameLayout>(R.id.bannerView))


        // When the extra is missing, a default PickerMediaParameter is used, so type, min and max
        // always have values.
        pickerMediaParameter = intent.getParcelableExtra("PickerMediaOptions") ?: PickerMediaParameter()
        // Any type other than 1 or 2 counts as audio, the same split loadData uses; type 3 or 0
        // both give the audio title and loader.
        title = when (pickerMediaParameter.type) {
            1 -> "图片"
            2 -> "视频"
            else -> "音频"
        }

        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("选择$title")

        var mData = intent.getParcelableArrayListExtra<MediaModel>("PickerMedia")
        // A null list and an empty list both take the two-argument constructor. Only a non-empty
        // preselection is handed to the adapter as the third argument.
        adapter = if (mData == null || mData.isEmpty()) {
            PickerMediaAdapter(ArrayList(), pickerMediaParameter.max)
        } else {
            PickerMediaAdapter(ArrayList(), pickerMediaParameter.max, mData)
        }
        adapter.setListener(object : PickerMediaAdapter.Listener {
            override fun maxPickerPrompt() {
                // Images are counted with 张 and other kinds with 个. With type 1 and max 9, the tip
                // reads 最多9张 followed by the title word.
                var unit = if (pickerMediaParameter.type == 1) "张" else "个"
                showNormalTip(findViewById<QMUITopBarLayout>(R.id.topBar), "最多${pickerMediaParameter.max}$unit" + title)
            }

        })
        findViewById<RecyclerView>(R.id.recycler_picker_media).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.recycler_picker_media).adapter = adapter
        (findViewById<RecyclerView>(R.id.recycler_picker_media).itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false

        //开始加载数据
        XXPermissions.with(this).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // all is false when only part of the request was granted, and that case is handled
                // the same as a denial.
                if (all) {
                    loadData()
                } else {
                    noPermission()
                }
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                noPermission()
            }

        })
    }

    private fun noPermission() {
        findViewById<QMUIEmptyView>(R.id.empty_picker_media).show(false, "未授予访问存储权限，无法访问本地${title}！", "", "去授权", object : View.OnClickListener {
            override fun onClick(view: View) {
                XXPermissions.startPermissionActivity(this@PickerMediaActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            }
        })
    }

    override fun turnSystemPermissionBack() {
        super.turnSystemPermissionBack()
        // Only when the permission is now held does the empty view switch to a loading state.
        // isEmpty hides that state or replaces it once the loader calls back.
        if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            findViewById<QMUIEmptyView>(R.id.empty_picker_media).show(true, "正在加载...", null, null, null)
            loadData()
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        when (pickerMediaParameter.type) {
            1 -> loadPic()
            2 -> loadVideo()
            else -> loadAudio()
        }
    }

    private fun loadPic() {
        MediaUtils.loadPictures(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(data: ArrayList<MediaModel>) {
                // Each loader's callback does the same two steps: it replaces the adapter data,
                // then sets the empty view from the new item count.
                adapter.setNewInstance(data)
                isEmpty()
            }

        })
    }

    private fun loadVideo() {
        MediaUtils.loadVideos(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(data: ArrayList<MediaModel>) {
                adapter.setNewInstance(data)
                isEmpty()
            }
        })

    }

    private fun loadAudio() {
        MediaUtils.loadAudios(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(data: ArrayList<MediaModel>) {
                adapter.setNewInstance(data)
                isEmpty()
            }
        })
    }

    /**
     * 判空
     */
    private fun isEmpty() {
        // The grid is made visible only here. With zero items, the empty view shows a no-items
        // message for the current kind instead.
        if (adapter.itemCount > 0) {
            findViewById<QMUIEmptyView>(R.id.empty_picker_media).hide()
            findViewById<RecyclerView>(R.id.recycler_picker_media).visibility = View.VISIBLE
        } else {
            findViewById<QMUIEmptyView>(R.id.empty_picker_media).show(false, "暂无$title", null, null, null)
        }
    }

    /**
     * 下一步
     */
    private fun nextStep() {
        // The checks run in order: nothing checked first, then fewer than min. With min 3 and two
        // items checked, the second tip asks for at least 3.
        if (adapter.getCheckModels().isEmpty()) {
            showNormalTip(findViewById<QMUITopBarLayout>(R.id.topBar), "请选择$title")
            return
        }
        if (adapter.getCheckModels().size < pickerMediaParameter.min) {
            var unit = if (pickerMediaParameter.type == 1) "张" else "个"
            showNormalTip(findViewById<QMUITopBarLayout>(R.id.topBar), "最少${pickerMediaParameter.min}$unit" + title)
            return
        }
        val intent = Intent()
        // The checked models go back as a Serializable under the same key that carried the
        // incoming parameter, with result code 1000 for the caller to match.
        intent.putExtra("PickerMediaOptions", adapter.getCheckModels() as Serializable)
        setResult(1000, intent)
        finish()
    }
}
