/*
 * Builds an ObjectAnimator that fades a view's alpha from startAlpha up to fully opaque over
 * durationMillis at constant speed; each call returns a new animator that shares one interpolator.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimator(
    private val durationMillis: Long = 300L,
    private val startAlpha: Float = 0f
) : AnimatorProvider {

    private val interpolator = LinearInterpolator()

    override fun createAnimator(view: View): Animator = ObjectAnimator.ofFloat(
        view,
        "alpha",
        startAlpha,
        1f
    ).apply {
        duration = durationMillis
        interpolator = this@FadeAnimator.interpolator
    }
}
