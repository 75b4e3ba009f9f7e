/*
 * Builds one alpha animator per view, for fading views out or in, and returns them without
 * starting them so the caller can play or combine them. Fade-out runs from 1 to 0 over 200 ms by
 * default and can set a visibility when it ends; fade-in runs from 0 to 1 over 800 ms and makes
 * each view visible as it starts.
 */
package com.belrevia.bto.toozos.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

private const val FADE_OUT_DURATION = 200L
private const val FADE_IN_DURATION = 800L
private const val ALPHA = "alpha"

/**
 * Animators come back in the same order as the views, and an empty array gives an empty list.
 */
fun getFadeOutAnimator(
    views: Array<View>,
    duration: Long = FADE_OUT_DURATION,
    visibilityAfterAnimation: Int? = null
): List<ObjectAnimator> {
    val animatorList = mutableListOf<ObjectAnimator>()
    for (view in views) {
        ObjectAnimator.ofFloat(view, ALPHA, 1.0f, 0.0f).apply {
            setDuration(duration)
            // A listener is added only when a visibility is given; without one, each view ends at
            // alpha 0 but keeps its current visibility.
            visibilityAfterAnimation?.let { visibility ->
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}

                    override fun onAnimationEnd(animation: Animator?) {
                        view.visibility = visibility
                    }

                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationStart(animation: Animator?) {}

                })
            }
        }.also { animatorList.add(it) }
    }
    return animatorList
}

fun getFadeInAnimator(
    views: Array<View>,
    duration: Long = FADE_IN_DURATION
): List<ObjectAnimator> {
    val animatorList = mutableListOf<ObjectAnimator>()
    for (view in views) {
        ObjectAnimator.ofFloat(view, ALPHA, 0.0f, 1.0f).apply {
            setDuration(duration)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {}

                override fun onAnimationCancel(animation: Animator?) {}

                // Visibility is set when the animation starts, so a GONE or INVISIBLE view shows
                // up while its alpha is still near 0.
                override fun onAnimationStart(animation: Animator?) {
                    view.visibility = View.VISIBLE
                }

            })
        }.also { animatorList.add(it) }
    }
    return animatorList
}
