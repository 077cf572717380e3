package com.valmenix.three.biaoqing.fragment

import com.valmenix.three.biaoqing.R
import com.valmenix.three.biaoqing.activity.picture.edit.JqActivity
import com.valmenix.three.biaoqing.base.BaseFragment
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView

class RotateFragment : BaseFragment(){
    // Read from the host on each use, so a fragment that the system recreates reaches its new host.
    private val activity get() = requireActivity() as JqActivity

    override fun initKotlinWidget() {
        // The view!! call throws if this runs before the fragment's view exists or after it is
        // destroyed.
        view!!.findViewById<QMUIAlphaTextView>(R.id.rightxz).setOnClickListener {
            // Each button passes a fixed code from 1 to 4 to setRotateType. If the activity's handling
            // changes, these codes must change with it.
            activity.setRotateType(1)
        }

        view!!.findViewById<QMUIAlphaTextView>(R.id.leftxz).setOnClickListener {
            activity.setRotateType(2)
        }

        view!!.findViewById<QMUIAlphaTextView>(R.id.udfz).setOnClickListener {
            activity.setRotateType(3)
        }

        view!!.findViewById<QMUIAlphaTextView>(R.id.dufz).setOnClickListener {
            activity.setRotateType(4)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rotate
    }
}
