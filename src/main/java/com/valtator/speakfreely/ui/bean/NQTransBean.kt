/*
 * Plain mutable holder for a result with code, language, engine and text fields.
 */
package com.valtator.speakfreely.ui.bean

class NQTransBean {
    var code: Int = 0
    var language: Int = 0
    var engine: Int = 0
    var data: String = ""
    var msg: String = ""
    var content: String = ""
}
