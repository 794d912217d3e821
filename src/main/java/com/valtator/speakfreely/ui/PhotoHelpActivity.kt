/*
 * Shows a static photo help screen: it sets its title and closes itself from the back button, with
 * no view setup or data loading of its own.
 */
package com.valtator.speakfreely.ui

import android.os.Bundle
import app.viewmodel.base.ActivityBinding
import com.valtator.nqcore.base.BaseActivity
import app.databinding.ActivityPhotoHelpBinding
import app.resource.LayoutIds
import app.resource.StringIds2

class PhotoHelpActivity : BaseActivity<ActivityBinding, ActivityPhotoHelpBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_photo_help
    }

    override fun initView() {

    }

    override fun initData(bundle: Bundle?) {
        viewBinding.customTop.tvTitle.setText(StringIds2.photo_help_title)
        viewBinding.customTop.ivBack.setOnClickListener { v->
            this.finish()
        }
    }
}
