/*
 * Callback for the rebuilt model list and for state changes, which are reported by position in
 * that list.
 */
package com.belrevia.bto.toozos.toozapps

import com.belrevia.bto.toozos.common.RunningState

interface ToozAppsProviderListener {
    fun onToozApplicationUiModelListProvider(list: List<IToozApplicationUiModel>)
    fun onToozApplicationStateChanged(position: Int, runningState: RunningState)
}
