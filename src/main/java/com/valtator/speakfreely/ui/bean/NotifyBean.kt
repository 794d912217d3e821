/*
 * Plain holder for a notification's type, title and content, all defaulting empty.
 */
package com.valtator.speakfreely.ui.bean

class NotifyBean {
    var type: Int = 0
    var title: String = ""
    var content: String = ""
}
