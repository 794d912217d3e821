/*
 * ClickListener subclass whose onClick does nothing with the clicked view.
 */
package com.valtator.speakfreely.ui.view

import app.listener.ClickListener
import android.view.View

class NoOpClickListener : ClickListener() {
    override fun onClick(view: View?) {}
}
