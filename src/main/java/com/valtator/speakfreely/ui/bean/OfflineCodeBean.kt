/*
 * Tracks one offline language package: its download state, progress, source and size.
 */
package com.valtator.speakfreely.ui.bean

class OfflineCodeBean {
    var isStart: Boolean = false
    var progress: Int = 0
    var sdkName: String = ""
    var id: Long = 0
    var language: String = ""
    var remarks: String = "" // 备注说明
    /**
     * Starts at 2 rather than 0 when no value is set.
     */
    var downloadCount: Int = 2 // 下载次数
    var downloadUrl: String = ""
    var size: String = "" // 下载大小
}
