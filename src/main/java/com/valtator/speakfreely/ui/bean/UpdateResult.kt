/*
 * Carries an update-check answer: an upgrade flag, name, version codes, message and url, all
 * defaulting to zero or empty.
 */
package com.valtator.speakfreely.ui.bean

class UpdateResult {
    var upgrade = 0 //是否需要升级
    var name = ""
    var versionCode:Int = 0
    var message = ""
    var url = ""
    var googleVersionCode:Int = 0
    var platformVersionCode:Int = 0
}
