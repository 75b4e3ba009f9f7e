/*
 * UI view of an application: its info, a mutable running state and a launch action.
 */
package com.belrevia.bto.toozos.toozapps

import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.toozapps.base.BaseToozApplicationInfo

interface IToozApplicationUiModel {

    val toozApp: BaseToozApplicationInfo
    var runningState: RunningState
    fun launch()
}
