/*
 * Holds one string per short language-code-named field, each defaulting to empty. hk and tw are
 * separate entries beside zh, so code that picks a text must choose among them itself.
 */
package com.valtator.speakfreely.ui.bean

class NotifyContent {
    var zh:String = ""
    var en: String = ""
    var ar: String = ""
    var de: String = ""
    var es: String = ""
    var fr: String = ""
    var yn: String = ""
    var it: String = ""
    var ja: String = ""
    var km: String = ""
    var ko: String = ""
    var lo: String = ""
    var ms: String = ""
    var my: String = ""
    var nl: String = ""
    var pt: String = ""
    var ru: String = ""
    var th: String = ""
    var tr: String = ""
    var vi: String = ""
    var hk: String = ""
    var tw: String = ""
}
