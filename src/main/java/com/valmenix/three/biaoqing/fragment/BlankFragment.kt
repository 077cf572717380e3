/*
 * Fragment that gives BaseFragment only its layout id and sets up no widgets.
 */
package com.valmenix.three.biaoqing.fragment

import com.valmenix.three.biaoqing.R
import com.valmenix.three.biaoqing.base.BaseFragment

class BlankFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_blank
    }

    override fun initKotlinWidget() {

    }
}
