/*
 * Entry screen that offers the privacy dialog. Accepting opens LauncherActivity and declining
 * closes the app's screen. When showPrivacy returns false, it goes on to LauncherActivity at once.
 */
package com.valmenix.three.biaoqing.activity

import com.valmenix.three.biaoqing.R
import com.valmenix.three.biaoqing.base.BaseActivity
import com.valmenix.three.biaoqing.view.PrivacyDialog

import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {
    override fun getContentViewId() = R.layout.activity_start

    override fun init() {

        val showPrivacy = PrivacyDialog.showPrivacy(this, object : PrivacyDialog.OnClickBottomListener {
            override fun onPositiveClick() {
                startActivity<LauncherActivity>()
                finish()
            }

            override fun onNegtiveClick() {
                finish()
            }
        })


        if (!showPrivacy){
            startActivity<LauncherActivity>()
            finish()
        }


    }


}
