package com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Added items slide in from the right edge of the list; removals, moves and changes animate as in
 * DefaultItemAnimator.
 */
class SlideInRightAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.animate().cancel()
        view.translationX = view.rootView.width.toFloat()
        view.animate().translationX(0f).setDuration(addDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                dispatchAddStarting(holder)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Runs on cancel too, so an ended animation never leaves the item off screen.
                view.animate().setListener(null)
                view.translationX = 0f
                dispatchAddFinished(holder)
            }
        }).start()
        // Already started, so nothing is left for runPendingAnimations. endAnimation cancels it
        // through view.animate().cancel(), which ends it at once.
        return false
    }
}
