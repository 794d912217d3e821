/*
 * Lets a user look up a room by number, read its channel attributes and occupancy, and join it as
 * a non-owner. Typing a number starts a view-model lookup whose result names the RTM channel. The
 * activity then asks for that channel's attributes, and the attribute listener copies owner id,
 * language and role values into shared CallHub fields and unlocks the confirm button. Confirming
 * checks the member count, writes this side's language attribute, then joins. The join result
 * opens the call screen, checks that the owner is present, or leaves the room.
 */
package com.valtator.speakfreely.ui

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.AttributeType
import com.valtator.speakfreely.ui.view.PremissionBaseActivity
import com.valtator.speakfreely.util.LanguageUtil
import app.databinding.FormBaseBinding
import org.greenrobot.eventbus.EventBus
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmChannelMemberCount
import io.agora.rtm.RtmMessage
import app.log.AppLogger
import com.permissionx.guolindev.PermissionX
import app.resource.LayoutIds
import app.resource.StringIds2
import app.rtc.CallHub
import app.rtc.RtmManager.ChannelListener
import app.rtc.RtmManager.InvitationListener
import app.tips.ToastHelper
import app.viewmodel.ChannelInfoViewModel

class JoinRoomActivity : PremissionBaseActivity<ChannelInfoViewModel, FormBaseBinding>() {

    /**
     * Holds the RTM channel name from the last lookup; empty means no room is selected, which
     * onJoinClick reports as room not found.
     */
    private var channelName = ""
    /**
     * Maps numeric language ids to display names; it is lateinit and filled in initView, before
     * onResume or the attribute listener read it.
     */
    private lateinit var strLanguages: ArrayList<LanguageUtil.LanguageItem>

    override fun requestPermission() {
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason(rationaleRequester)
            .onForwardToSettings(deniedSettingsRequester)
            .request { isAllGranted: Boolean, grantedList: List<String?>, deniedList: List<String?> ->
                onCameraPermissionResult(
                    isAllGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    private fun onCameraPermissionResult(
        isAllGranted: Boolean,
        grantedList: List<String?>,
        deniedList: List<String?>
    ) {
        // Only a full grant sets the flag; a denied result leaves it unchanged, so typing a room
        // number keeps showing the permission toast.
        if (isAllGranted) {
            setPermissionGranted(true)
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activityJoinRoom
    }

    override fun initView() {
        // Both listeners added here are removed in onDestroy; without that they would stay in the
        // manager's lists after the activity is gone.
        CallHub.lazyInstance.rtmManager.invitationListeners.add(callStateListener)
        EventBus.getDefault().post(EventBusCarrier(206, true))
        CallHub.lazyInstance.rtmManager.channelListeners.add(channelEventListener)

        // Each lookup result replaces channelName and requests that channel's attributes; the
        // reply arrives in channelEventListener.onAttributesUpdated2, which enables the confirm
        // button.
        viewModel!!.channelByNumLive.observe(this) { renChannelInfo ->
            channelName = renChannelInfo!!.channelRtmName
            CallHub.lazyInstance.rtmManager.getChannelAttributes(channelName)
        }
        strLanguages = LanguageUtil.buildLanguageList(this, LanguageUtil.Type.VIDEO)
        // The permission request runs on each initView, so the granted flag can be set before the
        // user finishes typing a number.
        requestPermission()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.includedToolbarBinding.titleText.setText(StringIds2.joinRoomTitle)
        viewBinding.includedToolbarBinding.backButton.setOnClickListener { v: View ->
            onBackClick(
                v
            )
        }
        viewBinding.passwordField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // a room number has exactly 8 digits
                if (s == null || s.length != 8) {
                    // Any length other than 8 clears the name and disables the button, so editing
                    // the number invalidates the previous lookup until a new one completes.
                    channelName = ""
                    viewBinding.confirmButton.isEnabled = false
                    return
                }
                if (isPermissionGranted()) {
                    // Eight digits always fit in an Int (at most 99999999); toInt throws on text
                    // that is not a plain number.
                    viewModel!!.loadChannelInfoByNum(s.toString().toInt())
                } else {
                    ToastHelper.show(StringIds2.permissionRequired)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }
        })
        viewBinding.confirmButton.setOnClickListener { v: View -> onJoinClick(v) }
        viewBinding.hintText.setOnClickListener { v: View ->
            onLanguageClick(v)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onJoinClick(view: View) {
        if (TextUtils.isEmpty(channelName)) {
            ToastHelper.show(StringIds2.roomNotFound)
            return
        }
        // The channel name is stored as the CallHub user id before the readiness check, so it is
        // set even when the join stops below.
        CallHub.lazyInstance.userId = channelName
        // width holds the owner uid from the OWNERUID attribute; zero means attributes have not
        // arrived, so the join is refused and, if the button is already enabled, the attributes
        // are fetched again.
        if (CallHub.lazyInstance.width == 0) {
            ToastHelper.show(StringIds2.roomNotReady)
            if (viewBinding.confirmButton.isEnabled) {
                CallHub.lazyInstance.rtmManager.getChannelAttributes(channelName)
            }
            return
        }

        CallHub.lazyInstance.rtmManager.getChannelMemberCount(channelName, MemberCountCallback(this))
    }

    private fun onLanguageClick(view: View) {
        val bundle = Bundle()
        bundle.putBoolean("isTemp", true)
        navigateTo(CallLanguageActivity::class.java, bundle)
    }

    override fun onResume() {
        super.onResume()
        // Continues only if the button is enabled, rotation is nonzero and differs from a nonzero
        // volume. Example: rotation 3, volume 5 sets volume to 3 and shows the name for id 3;
        // rotation 3, volume 3 returns.
        if (!viewBinding.confirmButton.isEnabled || CallHub.lazyInstance.rotation == 0
            || CallHub.lazyInstance.volume == 0
            || CallHub.lazyInstance.rotation == CallHub.lazyInstance.volume
        ) {
            return
        }
        // Rebuilds the list if it is empty, so findLanguageById has entries to search.
        if (strLanguages.isEmpty()) {
            strLanguages = LanguageUtil.buildLanguageList(this, LanguageUtil.Type.VIDEO)
        }
        CallHub.lazyInstance.volume = CallHub.lazyInstance.rotation
        viewBinding.hintText.text = LanguageUtil.findLanguageById(
            CallHub.lazyInstance.volume, strLanguages
        ).displayName
    }

    /**
     * Leaves and releases the channel before closing; used when the room turns out to be unusable.
     */
    fun leaveRoom() {
        CallHub.lazyInstance.rtmManager.leaveChannelSilently()
        CallHub.lazyInstance.rtmManager.releaseChannel()
        finish()
    }

    private class MemberCountCallback(private val activity: JoinRoomActivity) : ResultCallback<Any> {
        override fun onSuccess(data: Any?) {

            onMemberCountResult(data as List<RtmChannelMemberCount>?)
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            AppLogger.instance.log(errorInfo)
        }

        private fun onMemberCountResult(memberCounts: List<RtmChannelMemberCount>?) {
            // Expects one count entry for the one channel asked about; any other size stops the
            // join without a message.
            if (memberCounts == null || memberCounts.size != 1) {
                return
            }
            // Two or more members means the room is full, so only counts below two go on to the
            // attribute write.
            if (memberCounts[0].memberCount >= 2) {
                ToastHelper.show(StringIds2.roomUnavailable)
                return
            }

            // Writes this side's language id (CallHub volume) as OTHERSIDELANG;
            // JoinChannelCallback joins only after the write succeeds, and a failed write is only
            // logged, so no join follows.
            CallHub.lazyInstance.rtmManager.updateChannelAttributeInChannel(
                AttributeType.OTHERSIDELANG.filed,
                CallHub.lazyInstance.volume.toString(),
                activity.channelName,
                JoinChannelCallback(activity)
            )


        }

        //频道属性置数成功后加入频道
        private class JoinChannelCallback(private val activity: JoinRoomActivity) :
            ResultCallback<Any> {
            override fun onSuccess(data: Any?) {
                onChannelJoined(data as Void?)
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                AppLogger.instance.log(errorInfo)
            }

            private fun onChannelJoined(data: Void?) {
                CallHub.lazyInstance.rtmManager.joinChannel(activity.channelName)
            }
        }
    }

    private val channelEventListener: ChannelListener = object : ChannelListener {
        // State 1 opens the call screen as non-owner and closes this one; state 2 checks whether
        // the owner is in the channel; any other value is treated as a failed join. State 1 runs
        // on the calling thread, the others on the UI thread.
        override fun onJoinResult(state: Int) {
            when (state) {
                1 -> {
                    val bundle = Bundle()
                    bundle.putBoolean("isOwner", false)
                    navigateTo(CallActivity::class.java, bundle)
                    finish()
                }

                2 -> runOnUiThread {
                    checkOwnerPresent(this@JoinRoomActivity)
                }

                else -> runOnUiThread { onChannelJoinFailed(this@JoinRoomActivity) }
            }
        }

        override fun onAttributesUpdated2(attributeList: List<RtmChannelAttribute>?) {
            // A null or empty attribute list is reported as room not ready and leaves the button
            // state unchanged.
            if (attributeList == null || attributeList.size <= 0) {
                ToastHelper.show(StringIds2.roomNotReady)
                return
            }
            runOnUiThread {
                updateChannelAttributes(attributeList, this@JoinRoomActivity)

            }
        }

        override fun onMemberCountUpdated2(memberCount: Int) {
            //不使用
        }

        override fun onMemberJoined(member: RtmChannelMember?) {
            //不使用
        }

        override fun onMemberLeft(member: RtmChannelMember?) {
            //不使用
        }

        override fun onMessageReceived2(fromMember: RtmChannelMember?, message: RtmMessage?) {
            //不使用
        }

        private fun checkOwnerPresent(activity: JoinRoomActivity) {
            CallHub.lazyInstance.rtmManager.getChannelMembers(OwnerCheckCallback(activity))
        }

        private fun onChannelJoinFailed(activity: JoinRoomActivity) {
            ToastHelper.show(StringIds2.roomUnavailable)
            activity.leaveRoom()
        }

        private fun updateChannelAttributes(
            attributeList: List<RtmChannelAttribute>,
            activity: JoinRoomActivity
        ) {

            // Each key is matched against the AttributeType names and its value copied into the
            // matching CallHub field; unknown keys are skipped.
            for (attribute in attributeList) {
                if (attribute.key == AttributeType.OWNERUID.filed) {
                    // Comparing the owner uid with CallHub mode detects the user's own room; toInt
                    // throws if the value is not numeric.
                    if (CallHub.lazyInstance.mode == attribute.value.toInt()) {
                        ToastHelper.showLong(StringIds2.cannotJoinOwnRoom)
                        activity.finish()
                    }
                    // A nonzero uid stored here is what lets onJoinClick pass its readiness check.
                    CallHub.lazyInstance.width = attribute.value.toInt()
                    activity.viewBinding.confirmButton.isEnabled = true // 解锁加入
                    continue
                }
                if (attribute.key == AttributeType.RTCNAME.filed) {
                    CallHub.lazyInstance.channelName = attribute.value
                    continue
                }
                if (attribute.key == AttributeType.OTHERSIDELANG.filed) {
                    CallHub.lazyInstance.volume = attribute.value.toInt()
                    // The displayed language follows the other side's language id received here.
                    activity.viewBinding.hintText.text = LanguageUtil.findLanguageById(CallHub.lazyInstance.volume, activity.strLanguages).displayName
                    continue
                }
                if (attribute.key == AttributeType.TYPE.filed) {
                    CallHub.lazyInstance.clientRole = attribute.value
                    continue
                }
                if (attribute.key == AttributeType.OWNERLANG.filed) {
                    CallHub.lazyInstance.height = attribute.value.toInt()
                    continue
                }
            }

        }
    }

    private class OwnerCheckCallback(private val activity: JoinRoomActivity) : ResultCallback<Any> {
        override fun onSuccess(data: Any?) {
            onMembersResult(data as List<RtmChannelMember>?)
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            AppLogger.instance.log(errorInfo)
        }

        /**
         * The owner counts as present only if some member's userId equals the width uid as a
         * string; a null or empty list counts as absent.
         */
        private fun onMembersResult(members: List<RtmChannelMember>?) {
            var ownerPresent = false
            if (members != null && members.isNotEmpty()) {
                for (member in members) {
                    AppLogger.instance.log(member)
                    AppLogger.instance.info("ownid=" + CallHub.lazyInstance.width)
                    if (member.userId == CallHub.lazyInstance.width.toString()) {
                        ownerPresent = true
                    }
                }
            }
            if (!ownerPresent) {
                // An absent owner leads to a toast and leaveRoom on the UI thread; a present owner
                // triggers nothing here.
                activity.runOnUiThread { onOwnerAbsent(activity) }
            }
        }

        private fun onOwnerAbsent(activity: JoinRoomActivity) {
            ToastHelper.show(StringIds2.roomUnavailable)
            activity.leaveRoom()
        }
    }

    private val callStateListener: InvitationListener = object : InvitationListener {
        // An incoming call replaces this screen with the called screen, opened as non-owner.
        override fun onIncomingCall() {
            super.onIncomingCall()
            val bundle = Bundle()
            bundle.putBoolean("isOwner", false)
            navigateTo(CalledActivity::class.java, bundle)
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts event code 206 with false, pairing the true value posted in initView.
        EventBus.getDefault().post(EventBusCarrier(206, false))
        CallHub.lazyInstance.rtmManager.invitationListeners.remove(callStateListener)
        CallHub.lazyInstance.rtmManager.channelListeners.remove(channelEventListener)
    }
}
