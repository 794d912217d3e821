/*
 * Each constant carries a string field name in filed.
 */
package com.valtator.speakfreely.ui.bean

enum class AttributeType(var filed: String) {
    MAC("ownerMac"),
    UID("ownerUid"),
    VISITORUID("visitorUid"),
    /**
     * Shares the string "ownerUid" with UID, so a lookup by string cannot tell the two apart.
     */
    OWNERUID("ownerUid"),
    APPID("appId"),
    RTCNAME("rtcChannelName"),
    OWNERLANG("ownerLang"),
    OTHERSIDELANG("otherSideLang"),
    TYPE("type"),
    STARTTIME("startTime")
}
