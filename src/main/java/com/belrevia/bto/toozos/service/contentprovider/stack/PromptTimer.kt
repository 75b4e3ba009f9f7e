/*
 * Runs a one-shot countdown, by default of the constructor's time, and calls promptTimerListener
 * on the timer's own thread when it ends. Each start cancels the current Timer and schedules on a
 * new one, which drops any pending expiry.
 */
package com.belrevia.bto.toozos.service.contentprovider.stack

import java.util.Timer
import java.util.TimerTask

class PromptTimer(private val time: Long) {

    private var timer = Timer()

    var promptTimerListener: PromptTimerListener? = null

    fun startPromptTimer(time: Long = this.time) {
        timer.cancel()
        // A cancelled java.util.Timer rejects new tasks, so a fresh non-daemon Timer is needed for
        // each start.
        timer = Timer(TIMER_NAME, false)
        timer.schedule(object : TimerTask() {
            override fun run() {
                promptTimerListener?.onTimePassed()
            }
        }, time)
    }

    fun stopPromptTimer() {
        timer.cancel()
    }

    fun restartPromptTimer() {
        stopPromptTimer()
        startPromptTimer()
    }

    /**
     * The block runs with no countdown pending, so the prompt cannot expire during it, and a full
     * countdown starts after it.
     */
    fun timerBlock(block: () -> Unit) {
        stopPromptTimer()
        block.invoke()
        startPromptTimer()
    }

    companion object {
        private const val TIMER_NAME = "promptTimer"
    }

    interface PromptTimerListener {
        fun onTimePassed()
    }
}
