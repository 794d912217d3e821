/*
 * Pairs a text with its lang value; both stay mutable after construction.
 */
package com.valtator.speakfreely.ui.bean

class RepeatBean(var text: String, var lang: String) {
}
