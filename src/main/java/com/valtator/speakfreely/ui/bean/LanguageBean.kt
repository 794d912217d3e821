package com.valtator.speakfreely.ui.bean

class LanguageBean {
    var code = 0
    var content =""
    var content2 =""
    var selected = false
    var type = 0
    var twoWay = false//是否支持双向互译
    /**
     * canTTS defaults to true while twoWay defaults to false.
     */
    var canTTS = true//是否支持文字转语音
}
