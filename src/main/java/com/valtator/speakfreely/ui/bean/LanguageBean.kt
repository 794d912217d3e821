package com.valtator.speakfreely.ui.bean

class LanguageBean {
    var code = 0
    var content =""
    var content2 =""
    var selected = false
    var type = 0
    var isTwoWay = false//是否支持双向互译
    /**
     * isCanTTS defaults to true while isTwoWay defaults to false.
     */
    var isCanTTS = true//是否支持文字转语音
}
