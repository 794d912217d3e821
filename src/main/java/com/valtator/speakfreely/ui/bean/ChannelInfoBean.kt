/*
 * Moves channel names, a uuid and four integer counters between Android components as a
 * Parcelable; the nested Creator rebuilds instances through the static CREATOR field.
 */
package com.valtator.speakfreely.ui.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * The annotation silences the lint check for the CREATOR field, which is supplied below through
 * the companion object.
 */
@SuppressLint("ParcelCreator")
class ChannelInfoBean(
    var channelRtcName: String = "",
    var channelRtmName: String = "",
    var uuid: String = "",
    var uid: Int = 0,
    var tempUid: Int = 0,
    var channelRtcNum: Int = 0,
    var channelRtmNum: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters: createFromParcel reads fields by position, so any change here must be
     * mirrored there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channelRtcName)
        out.writeString(channelRtmName)
        out.writeString(uuid)
        out.writeInt(uid)
        out.writeInt(tempUid)
        out.writeInt(channelRtcNum)
        out.writeInt(channelRtmNum)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelInfoBean> = Creator()
    }

    class Creator : Parcelable.Creator<ChannelInfoBean> {
        /**
         * Each readString is forced non-null with !!, so a parcel holding a null string in these
         * positions throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ChannelInfoBean {
            return ChannelInfoBean(
                channelRtcName = parcel.readString()!!,
                channelRtmName = parcel.readString()!!,
                uuid = parcel.readString()!!,
                uid = parcel.readInt(),
                tempUid = parcel.readInt(),
                channelRtcNum = parcel.readInt(),
                channelRtmNum = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChannelInfoBean?> {
            return arrayOfNulls(size)
        }

    }

}
