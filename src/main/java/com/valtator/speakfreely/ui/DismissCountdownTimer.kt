/*
 * Ten-second countdown that ticks once a second and shows the remaining seconds in a text view.
 * When it finishes, it dismisses the dialog and hangs up the call.
 */
package com.valtator.speakfreely.ui

import android.os.CountDownTimer
import android.widget.TextView
import app.dialog.CustomDialogFragment
import app.resource.StringIds2

class DismissCountdownTimer(
    private val view: TextView,
    private val activity: CallActivity,
    private val dialog: CustomDialogFragment
) : CountDownTimer(10000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 9,400 ms left shows as 9.
        val seconds = millisUntilFinished / 1000
        view.text = String.format(activity.getString(StringIds2.hangUpCountdown), seconds)
    }

    override fun onFinish() {
        dialog.dismiss()
        activity.hangUp()
    }
}
