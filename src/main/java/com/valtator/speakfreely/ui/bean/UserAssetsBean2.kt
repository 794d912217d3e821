/*
 * Groups a user's asset entries. Transcription and device both use Trans, virtual uses Backups,
 * and each stays null until it is set.
 */
package com.valtator.speakfreely.ui.bean

class UserAssetsBean2 {
    class Trans {
        // 类型
        var type: Int=0
        // 剩余天数
        var remainingDays: Int=0
        var traffic: String=""
    }

    class Backups {
        // 类型
        var type: Int=0
        // 剩余天数
        var remainingDays: Int=0
         var traffic = ""
    }

    var transcription: Trans? = null
    var virtual: Backups? = null
    var device: Trans? = null
}
