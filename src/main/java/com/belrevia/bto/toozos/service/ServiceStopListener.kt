/*
 * Process-wide LiveData that ServiceCore sets to true when it receives its stop action.
 */
package com.belrevia.bto.toozos.service

import androidx.lifecycle.MutableLiveData

object ServiceStopListener {
    val onServiceStopped: MutableLiveData<Boolean> = MutableLiveData()
}
