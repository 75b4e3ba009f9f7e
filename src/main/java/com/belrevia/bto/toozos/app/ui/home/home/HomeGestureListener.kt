/*
 * Turns touch gestures on the home card into calls on the activity's HomeStateManager. A fling is
 * reduced to a direction from its start and end points, and only UP and DOWN act on it. A
 * confirmed single tap counts as a card click.
 */
package com.belrevia.bto.toozos.app.ui.home.home

import android.view.GestureDetector
import android.view.MotionEvent
import timber.log.Timber

class HomeGestureListener(
    private val activity: HomeActivity
) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return onSwipe(getDirection(e1!!.x, e1.y, e2!!.x, e2.y))
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        Timber.d("PODOR2 Action = %s, at %d", MotionEvent.actionToString(e?.action!!), System.currentTimeMillis())
        activity.homeStateManager.onCardClicked()
        return super.onSingleTapConfirmed(e)
    }

    @Suppress("EmptyFunctionBlock")
    private fun onSwipe(direction: HomeActivity.Direction): Boolean {
        if (direction == HomeActivity.Direction.UP) {
            activity.homeStateManager.onCardSwipedUp()
        } else if (direction == HomeActivity.Direction.DOWN) {
            activity.homeStateManager.onCardSwipedDown()
        }
        return false
    }

    @Suppress("MagicNumber")
    private fun getAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        // Returns degrees in [0, 360) with y pointing up. An upward fling from (0,100) to (0,0)
        // gives atan2(100,0) = 90°, which is UP. A downward fling gives -90, which wraps to 270
        // and is DOWN.
        val rad = Math.atan2(y1.toDouble() - y2, x2.toDouble() - x1) + Math.PI
        return (rad * 180 / Math.PI + 180) % 360
    }

    private fun getDirection(x1: Float, y1: Float, x2: Float, y2: Float): HomeActivity.Direction {
        return HomeActivity.Direction.fromAngle(getAngle(x1, y1, x2, y2))
    }
}
