/*
 * Animation listener that adds 180 to the activity's rotation each time an animation ends; start
 * and repeat do nothing.
 */
package com.valtator.speakfreely.ui.view

import android.view.animation.Animation

class SpinEndListener(private val activity: InterpretActivity2) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        activity.rotation = (activity.rotation) + 180
    }

    override fun onAnimationStart(animation: Animation?) {
    }

}
