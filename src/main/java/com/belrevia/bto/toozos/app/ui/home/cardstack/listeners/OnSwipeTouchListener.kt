/*
 * Turns flings into four swipe directions. onTouch passes every event to a GestureDetector. On a
 * fling, the detector's listener picks the dominant axis, checks the distance and speed
 * thresholds, and calls one swipe hook. Only onSwipeLeft can be overridden.
 */
package com.belrevia.bto.toozos.app.ui.home.cardstack.listeners

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class OnSwipeTouchListener(ctx: Context) : View.OnTouchListener {
        private val gestureDetector: GestureDetector

        companion object {
            /**
             * Distance is in pixels between the first and last events; velocity is in pixels per
             * second.
             */
            private const val SWIPE_THRESHOLD = 100
            private const val SWIPE_VELOCITY_THRESHOLD = 100
        }

        init {
            gestureDetector = GestureDetector(ctx, GestureListener())
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            touched()
            return gestureDetector.onTouchEvent(event)
        }

        fun touched() {

        }

        private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

            override fun onDown(e: MotionEvent): Boolean {
                // Returning true for the down event lets the detector go on to report a fling for
                // this gesture.
                return true
            }

            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                var result = false

                try {
                    val diffY = e2.y - e1.y
                    val diffX = e2.x - e1.x

                    // The larger displacement picks the axis, and ties go vertical. With diffX
                    // 150, diffY -40 and velocityX 300, the fling is horizontal and passes both
                    // thresholds, so onSwipeRight is called. A diffX of 90 would return false.
                    if (abs(diffX) > abs(diffY)) {
                        if (abs(diffX) > SWIPE_THRESHOLD
                            && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD
                        ) {
                            if (diffX > 0)
                                onSwipeRight()
                            else
                                onSwipeLeft()

                            result = true
                        }
                    } else if (abs(diffY) > SWIPE_THRESHOLD
                        && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD
                    ) {
                        if (diffY > 0)
                            onSwipeBottom()
                        else
                            onSwipeTop()

                        result = true
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                return result
            }
        }

        fun onSwipeRight() {

        }

        open fun onSwipeLeft() {

        }

        fun onSwipeTop() {

        }

        fun onSwipeBottom() {

        }
    }
