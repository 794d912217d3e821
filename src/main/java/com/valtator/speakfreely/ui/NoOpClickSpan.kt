/*
 * A ClickableSpan whose click does nothing, leaving the tapped text inert.
 */
package com.valtator.speakfreely.ui

import android.text.style.ClickableSpan
import android.view.View

class NoOpClickSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // 不执行任何操作，连接不可点击
    }
}
