/*
 * Adds the two data requests that the service handler forwards, each getting the raw bundle, which
 * may be null.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.messaging

import android.os.Bundle
import com.belrevia.bto.toozos.toozies.base.ServiceMessageListener

interface DailyActivityServiceMessageListener:ServiceMessageListener{

    fun onDataRequested(bundle: Bundle?)
    fun onChartDataRequested(bundle: Bundle?)

}
