/*
 * Turns a radio group of crop choices into crop modes on the hosting JqActivity. Each checked
 * change in rg_crop is matched by button id to one CropImageView.CropMode and passed to setCrop.
 * The fragment keeps no state of its own, and its host must be a JqActivity or the cast throws.
 */
package com.valmenix.three.biaoqing.fragment

import android.widget.RadioGroup
import com.valmenix.three.biaoqing.R
import com.valmenix.three.biaoqing.activity.picture.edit.JqActivity
import com.valmenix.three.biaoqing.base.BaseFragment
import com.yyx.beautifylib.view.CropImageView

class CropFragment : BaseFragment(){
    // Read from the host on each use, so a fragment that the system recreates reaches its new host.
    private val activity get() = requireActivity() as JqActivity

    override fun initKotlinWidget() {
        // The fragment view must already exist here, because view!! throws on null.
        view!!.findViewById<RadioGroup>(R.id.rg_crop).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_crop1 -> activity.setCrop(CropImageView.CropMode.RATIO_FREE)
                R.id.rb_crop2 -> activity.setCrop(CropImageView.CropMode.RATIO_1_1)
                R.id.rb_crop3 -> activity.setCrop(CropImageView.CropMode.RATIO_4_3)
                R.id.rb_crop4 -> activity.setCrop(CropImageView.CropMode.RATIO_3_4)
                R.id.rb_crop5 -> activity.setCrop(CropImageView.CropMode.RATIO_16_9)
                R.id.rb_crop6 -> activity.setCrop(CropImageView.CropMode.RATIO_9_16)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_crop
    }
}
