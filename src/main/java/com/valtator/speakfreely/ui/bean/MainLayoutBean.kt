/*
 * Builds the fixed set of four main-layout tabs, each pairing a localized title, a selected and an
 * unselected image resource id, and a fragment class. getTitles looks up titles through the
 * application instance's resources at call time, so it must run after that instance exists.
 * Callers work with positions in the returned list, so the order of entries matters.
 */
package com.valtator.speakfreely.ui.bean

import com.valtator.nqcore.BaseApplication
import com.valtator.speakfreely.ui.fragment.DialogueFragment
import app.device2.DeviceFragment
import app.device2.TranslateFragment
import app.device2.VideoCallFragment
import app.resource.StringIds
import app.resource.StringIds2

class MainLayoutBean {
    companion object {
        /**
         * Returns a new list on each call, in the order translate, dialogue, video call, device,
         * so index 0 is TranslateFragment. The !! throws NullPointerException when no application
         * instance is available.
         */
        fun getTitles(): MutableList<MainLayoutBean> {
            var list: MutableList<MainLayoutBean> = mutableListOf()
            var bean = MainLayoutBean()
            bean.title =
                BaseApplication.getInstance()!!.resources.getString(StringIds2.titleTranslate)
            bean.selectImgRes = StringIds.iconTranslateSelected
            bean.imgRes = StringIds.iconTranslate
            bean.fragment = TranslateFragment::class.java
            list.add(bean)

            bean = MainLayoutBean()
            bean.title =
                BaseApplication.getInstance()!!.resources.getString(StringIds2.titleDialogue)
            bean.selectImgRes = StringIds.iconDialogueSelected
            bean.imgRes = StringIds.iconDialogue
            bean.fragment = DialogueFragment::class.java
            list.add(bean)


            bean = MainLayoutBean()
            bean.title =
                BaseApplication.getInstance()!!.resources.getString(StringIds2.titleVideoCall)
            bean.selectImgRes = StringIds.iconVideoCallSelected
            bean.imgRes = StringIds.iconVideoCall
            bean.fragment = VideoCallFragment::class.java
            list.add(bean)

            bean = MainLayoutBean()
            bean.title =
                BaseApplication.getInstance()!!.resources.getString(StringIds2.titleDevice)
            bean.selectImgRes = StringIds.iconDeviceSelected
            bean.imgRes = StringIds.iconDevice
            bean.fragment = DeviceFragment::class.java
            list.add(bean)

            return list
        }
    }

    var title: String? = null
    var selectImgRes: Int = 0
    var imgRes: Int = 0
    /**
     * Holds the class object, not an instance.
     */
    var fragment: Class<*>? = null

    /**
     * getTitles never sets this, so it stays null for every built-in tab.
     */
    var moudleCode: String? = null
}
