/*
 * Sets up the app process. It builds the Dagger graph that fills the injected fields, plants the
 * call-site logging tree, binds to ServiceCore and keeps a Messenger for it that other code
 * fetches through getMessenger. In onCreate it passes the Tooz application list, once the provider
 * delivers it, to the notifications list manager, and it sends otherwise unhandled RxJava errors
 * to the log. Activity lifecycle callbacks keep a list of live activities, so when the service
 * reports that it has stopped, each one is finished before the process exits.
 */
package com.belrevia.bto.toozos.app

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import androidx.work.Configuration
import com.belrevia.bto.toozos.app.misc.TTree
import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager
import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.dagger.app.AppComponent
import com.belrevia.bto.toozos.dagger.app.DaggerAppComponent
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.service.ServiceCore
import com.belrevia.bto.toozos.service.ServiceStopListener
import com.belrevia.bto.toozos.toozapps.IToozApplicationUiModel
import com.belrevia.bto.toozos.toozapps.ToozApplicationsProvider
import com.belrevia.bto.toozos.toozapps.ToozAppsProviderListener
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import kotlin.system.exitProcess
import timber.log.Timber

class ToozieApplication : DaggerApplication(), ToozAppsProviderListener, Application.ActivityLifecycleCallbacks, Configuration.Provider {

    companion object {
        @JvmStatic
        fun getMessenger(context: Context): Messenger? {
            return (context.applicationContext as ToozieApplication).messenger
        }
        const val TAG = "toozieApplication"
    }

    /**
     * Created on first access through applicationInjector, and injection runs inside
     * super.onCreate, so no injected field may be read before that call.
     */
    private val component: AppComponent by lazy {
        DaggerAppComponent.builder().application(this).build()
    }

    /**
     * Holds the activities that have been created and not yet destroyed, in creation order, and is
     * read only when the service stop signal arrives.
     */
    private val activityStack = mutableListOf<Activity>()

    /**
     * Planted in the constructor, so every log call from onCreate onward gets the line, method and
     * class tag.
     */
    init {
        Timber.plant(TTree())
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = component

    /** WorkManager initialises itself from this on first use (its startup initializer is not run everywhere). */
    override fun getWorkManagerConfiguration() = Configuration.Builder().build()

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var appNotificationsListManager: AppNotificationsListManager

    @Inject
    lateinit var toozApplicationsProvider: ToozApplicationsProvider

    private var messenger: Messenger? = null

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        initStopAppListener()
        Timber.d("PERF03 onCreate")
        // The listener is set before the list is requested, so the result reaches
        // onToozApplicationUiModelListProvider even if the provider answers at once.
        toozApplicationsProvider.toozAppsProviderListener = this
        toozApplicationsProvider.getToozApplicationUiModelList()
        // BIND_AUTO_CREATE starts the service if it is not running, and the messenger stays null
        // until onServiceConnected runs.
        bindService(Intent(this, ServiceCore::class.java), connection, Context.BIND_AUTO_CREATE)

        setRxErrorHandler()
    }

    private fun setRxErrorHandler() {
        // Without a handler, RxJava rethrows errors it cannot deliver and can crash the process,
        // so here they are only logged.
        RxJavaPlugins.setErrorHandler { e: Throwable -> Timber.e(e, "RxJavaPlugins error") }
    }

    private fun initStopAppListener() {
        // Observed with no lifecycle owner, so it is never removed; on true, every tracked
        // activity finishes its affinity and the process ends with status 0.
        ServiceStopListener.onServiceStopped.observeForever {
            if (it) {
                activityStack.forEach { it.finishAffinity() }
                exitProcess(0)
            }
        }
    }

    override fun onToozApplicationStateChanged(
        position: Int,
        runningState: RunningState
    ) {
    }

    override fun onToozApplicationUiModelListProvider(list: List<IToozApplicationUiModel>) {
        // Passes the whole list to the notifications manager each time the provider delivers one.
        appNotificationsListManager.initialize(list)

    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            Timber.d("onServiceConnected $className")
            // Wraps the service binder so that callers of getMessenger can send it messages.
            messenger = Messenger(iBinder)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            Timber.d("onServiceDisconnected $className")
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Paired with onActivityDestroyed, which removes the same activity again.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.add(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }
}
