package com.belrevia.bto.toozos.service.bluetooth

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Communication with the Glasses
 */
object EmulatorStatusChecker {

    /**
     * Handle subscriptions
     * @return disposable object if some actions stay subscribed
     */
    private var disposable: Disposable? = null

    /**
     * Both values are in minutes. The first status request comes five minutes after start, then
     * one every five minutes.
     */
    private const val INITIAL_DELAY = 5L
    private const val PERIOD = 5L

    /**
     * Starts checking glasses status every five minutes until receives a message.
     * If a message is received the interval should be stopped before calling again.
     *
     * @param listener StatusChecker callback interface.
     */
    fun startCheckingStatus(listener: StatusCheckerListener) {
        disposable = Observable
                .interval(INITIAL_DELAY, PERIOD, TimeUnit.MINUTES, Schedulers.io())
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { listener.requestStatus() }
    }

    /**
     * Stops emulator checker.
     * It should be called when emulator responding request.
     */
    fun stopCheckingStatus() {
        // Does nothing if checking was never started. The field keeps the disposed subscription
        // afterwards.
        disposable?.apply {
            dispose()
        }
    }

    /**
     * Listener for checking glasses
     */
    interface StatusCheckerListener {
        fun requestStatus()
    }
}
