/*
 * Click listener whose handler ignores every click, used as a placeholder.
 */
package com.valtator.speakfreely.ui

import android.view.View
import app.listener.ClickListener

class NoOpClickListener : ClickListener() {
    override fun onViewClick(v: View) {
        // 不执行任何操作
    }
}
