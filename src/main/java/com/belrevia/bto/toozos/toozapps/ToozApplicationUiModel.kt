/*
 * Binds one application info to the launcher of the matching type, so launch needs no arguments.
 * The running state is plain mutable storage, set from outside.
 */
package com.belrevia.bto.toozos.toozapps

import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.toozapps.base.BaseToozApplicationInfo
import com.belrevia.bto.toozos.toozapps.base.IToozApplicationLauncher

class ToozApplicationUiModel<T : BaseToozApplicationInfo>(
    val applicationInfo: T,
    val launcher: IToozApplicationLauncher<T>
) : IToozApplicationUiModel {

    /**
     * Every new model starts idle, until the provider updates it.
     */
    override var runningState: RunningState = RunningState.IDLE

    override fun launch() {
        // The second argument is always passed as null.
        launcher.launch(applicationInfo, null)
    }

    override val toozApp: BaseToozApplicationInfo
        get() = applicationInfo
}
