package app.animation

import android.animation.Animator
import android.view.View

/** Builds an animator for a view. */
interface AnimatorProvider {
    fun createAnimator(view: View): Animator
}
