package com.belrevia.bto.toozos.service.contentprovider

import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.common.RunningApp
import com.belrevia.bto.toozos.common.RunningState

import java.util.ArrayList

/**
 * This interface describes the listener of Content Provider Manager notifications
 */
interface IContentProviderListener {

    /**
     * Notifies that state of running CP is updated.
     * Available states: RUNNING, IN_CONTROL, IDLE
     * @param appId id of a content provider
     * @param runningState given running state
     * @param lastFrame last drawn frame
     */
    fun onRunningStateUpdate(appId: AppId, runningState: RunningState, lastFrame: ByteArray?)

    /**
     * Notifies that content provider list is updated
     * @param runningApps updated list of running apps
     */
    fun onRunningAppsUpdate(runningApps: ArrayList<RunningApp>)

    /**
     * Notifies that new CP is assigned to control
     * @param contentProvider new content provider that takes control
     */
    fun onNewContentProviderInControl(contentProvider: IContentProvider)

    /**
     * Notifies that CP is closed
     * @param appId given app id
     */
    fun onContentProviderClosed(appId: AppId)
}
