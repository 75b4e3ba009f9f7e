/*
 * Gathers application info from two data sources and keeps two caches. The first is a UI model
 * list that is rebuilt on each request and pushed to the listener. The second is a flat info list
 * that is filled once and reused afterwards. Running-state updates change the cached models and
 * report each change by its position. That position refers to the sorted list last sent to the
 * listener.
 */
package com.belrevia.bto.toozos.toozapps

import android.content.Context

import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.toozapps.base.BaseToozApplicationInfo
import com.belrevia.bto.toozos.toozapps.toozer.ToozerApplicationInfo
import com.belrevia.bto.toozos.toozapps.toozer.ToozerApplicationLauncher
import com.belrevia.bto.toozos.toozapps.toozer.ToozerApplicationsDataSource
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationInfo
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationLauncher
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationsDataSource

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ToozApplicationsProvider @Inject constructor(val context: Context) {

    private val toozieLauncher = ToozieApplicationLauncher(context)
    private val toozerLauncher = ToozerApplicationLauncher(context)

    private val toozieDataSource = ToozieApplicationsDataSource(context)
    private val toozerDataSource = ToozerApplicationsDataSource(context)

    private var toozApplicationUiModelList: MutableList<IToozApplicationUiModel>? = null
    private var toozApplicationInfoList: MutableList<BaseToozApplicationInfo>? = null

    var toozieApplicationInfoList: List<ToozieApplicationInfo> = emptyList()
        private set
    var toozerApplicationInfoList: List<ToozerApplicationInfo> = emptyList()
        private set
    var toozAppsProviderListener: ToozAppsProviderListener? = null

    /**
     * Returns nothing; the result reaches callers only through the listener.
     */
    fun getToozApplicationUiModelList() {

        val result = mutableListOf<IToozApplicationUiModel>()

        // The list is created lazily, so on the first call no existing model can be reused and
        // every model starts idle.
        if (toozApplicationUiModelList == null) {
            toozApplicationUiModelList = mutableListOf()
        }

        toozieApplicationInfoList = toozieDataSource.list

        for (app in toozieApplicationInfoList) {
            if (app.isToozieVisible) {

                // Existing models are reused so their running state is kept
                val toozApplicationUiModel = toozApplicationUiModelList!!
                    .firstOrNull { it.toozApp.appId == app.appId }
                    ?: ToozApplicationUiModel(app, toozieLauncher)

                result.add(toozApplicationUiModel)
            }
        }

        // Unlike the toozie apps, toozer apps are not filtered by visibility.
        toozerApplicationInfoList = toozerDataSource.list

        for (app in toozerApplicationInfoList) {
            val toozApplicationUiModel = toozApplicationUiModelList!!
                .firstOrNull { it.toozApp.appId == app.appId }
                ?: ToozApplicationUiModel(app, toozerLauncher)

            result.add(toozApplicationUiModel)
        }

        // Clearing and refilling keeps the same list instance, so the listener may already hold
        // this reference from an earlier call.
        toozApplicationUiModelList?.clear()
        toozApplicationUiModelList?.addAll(result)

        toozApplicationUiModelList?.let {
            // The sort is stable, so apps with equal titles keep their order, with toozie apps
            // before toozer apps.
            if (it.size > 1) {
                it.sortBy { it.toozApp.title }
            }
        }

        toozAppsProviderListener?.onToozApplicationUiModelListProvider(toozApplicationUiModelList!!)
    }

    /**
     * Does nothing before the first UI model list is built. Every model whose appId matches is
     * updated, and a null appId on any model throws.
     */
    fun updateRunningStateOfApp(appId: AppId, runningState: RunningState) {

        toozApplicationUiModelList?.forEach { app ->
            if (app.toozApp.appId!! == appId) {
                app.runningState = runningState

                // The index follows the title-sorted order sent to the listener.
                toozAppsProviderListener?.onToozApplicationStateChanged(
                    toozApplicationUiModelList!!.indexOf(app),
                    app.runningState
                )
            }
        }
    }

    /**
     * Built only on the first call. Later calls return the same unsorted list without re-reading
     * either source, and it includes hidden toozie apps.
     */
    fun getToozApplicationInfoList(): MutableList<BaseToozApplicationInfo>? {
        if (toozApplicationInfoList == null) {
            toozApplicationInfoList = mutableListOf()

            // This also refreshes the public per-type lists, but only on this first call.
            toozieApplicationInfoList = toozieDataSource.list

            for (app in toozieApplicationInfoList) {
                toozApplicationInfoList?.add(app)
            }

            toozerApplicationInfoList = toozerDataSource.list

            for (app in toozerApplicationInfoList) {
                toozApplicationInfoList?.add(app)
            }
        }

        return toozApplicationInfoList
    }

    /**
     * Returns the first match by appId, or null if no app has that id.
     */
    fun getToozApp(appId: AppId): BaseToozApplicationInfo? = getToozApplicationInfoList()?.find {
        it.appId == appId
    }
}
