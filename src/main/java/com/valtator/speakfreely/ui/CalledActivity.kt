package com.valtator.speakfreely.ui

import android.os.Bundle
import android.view.View
import app.databinding.MainBaseBinding2
import app.log.AppLogger
import app.resource.LayoutIds
import app.rtc.CallHub
import app.rtc.RtmManager
import app.viewmodel.base.ActivityBinding
import com.blankj.utilcode.util.ActivityUtils
import com.valtator.nqcore.base.BaseActivity
import com.valtator.speakfreely.util.LanguageUtil
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/**
 * Incoming-call screen: shows the caller's language and answers the RTM invitation. Accept hands
 * the call to the call screen (the owner's, unless already open below this one, opens on the tab's
 * room before the answer so that it hears the call accepted; a visitor's is opened once accepted),
 * refuse or back turns the call down, and a cancelled invitation closes the screen.
 * Extras: "isOwner", "otherSideLang" (the caller's language id), "channelName" (the RTM channel),
 * "channelInfoBean" (the owner's room, from the video-call tab).
 */
class CalledActivity : BaseActivity<ActivityBinding, MainBaseBinding2>() {
    private var isOwner = true

    override fun getLayoutId(): Int {
        return LayoutIds.activity_called
    }

    override fun initView() {
        isOwner = intent.extras?.getBoolean("isOwner", true) ?: true
        CallHub.getInstance().rtmManager.invitationListeners.add(invitationListener)
        val otherSideLang = intent.extras?.getInt("otherSideLang", 0) ?: 0
        val languages = LanguageUtil.buildLanguageList(this, LanguageUtil.Type.VIDEO)
        viewBinding.titleText.text = LanguageUtil.findLanguageById(otherSideLang, languages).displayName
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.includedTopBinding.imageFirst.setOnClickListener { v: View -> onAcceptClick(v) }
        viewBinding.includedTopBinding.imageSecond.setOnClickListener { v: View -> onRefuseClick(v) }
    }

    private fun onAcceptClick(view: View) {
        if (isOwner && !ActivityUtils.isActivityExistsInStack(CallActivity::class.java)) {
            navigateTo(CallActivity::class.java, intent.extras)
        }
        CallHub.getInstance().rtmManager.acceptInvitation(object : ResultCallback<Void?> {
            override fun onSuccess(responseInfo: Void?) {
                runOnUiThread {
                    if (!isOwner) {
                        val bundle = Bundle()
                        bundle.putBoolean("isOwner", false)
                        navigateTo(CallActivity::class.java, bundle)
                    }
                    finish()
                }
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                AppLogger.getInstance().info("accept failed $errorInfo")
                runOnUiThread { finish() }
            }
        })
    }

    private fun onRefuseClick(view: View?) {
        CallHub.getInstance().rtmManager.refuseInvitation(null)
        finish()
    }

    override fun onBackPressed() {
        onRefuseClick(null)
    }

    private val invitationListener = object : RtmManager.InvitationListener {
        override fun onInvitationCanceled() {
            runOnUiThread { finish() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CallHub.getInstance().rtmManager.invitationListeners.remove(invitationListener)
    }
}
