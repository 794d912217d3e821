/*
 * Wraps a message, a numeric code and a nullable Data holding token, expiry, tenant and logo
 * fields, so callers must null-check data first.
 */
package com.valtator.speakfreely.ui.bean

class DeviceAuthInfo {
    var msg: String = ""
    var code: Int = 0
    var data: Data? = null

    class Data {
        /**
         * The only nullable field in Data; every other field defaults to empty, false or zero.
         */
        var services: String? = null
        var tokenValue: String = ""
        var tokenName: String = ""
        var engine: Boolean = false
        var isExpire: Boolean = false
        var profileUrl: String = ""
        var isFree: Boolean = false
        var expire_time: String = ""
        var active_time: String = ""
        var success: Boolean = false
        var tenantId: Long = 0L
        var model: String = ""
        var guideUrl: String = ""
        var videoUrl: String = ""
        var logoUrl: String = ""
        var logoName: String = ""
    }
}
