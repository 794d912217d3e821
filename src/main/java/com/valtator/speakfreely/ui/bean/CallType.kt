/*
 * Pairs VIDEO and VOICE with the strings "1" and "2", kept as text rather than integers.
 */
package com.valtator.speakfreely.ui.bean

enum class CallType(var type: String) {
    VIDEO("1"),
    VOICE("2")
}
