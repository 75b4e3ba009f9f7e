/*
 * Runs as a foreground service that serves bound clients through a Messenger and watches call
 * state while it is alive. onCreate promotes it to the foreground with the injected notification
 * and registers the phone state listener, and onDestroy unregisters that listener. onStartCommand
 * handles two intent actions. The stop action tears the service down and signals
 * ServiceStopListener. The gain control action builds a GainControlMessage and passes it to the
 * same handler that bound clients reach.
 */
package com.belrevia.bto.toozos.service

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.common.message.GainControlMessage
import com.belrevia.bto.toozos.service.contentprovider.notification.call.ToozPhoneStateListener
import com.belrevia.bto.toozos.service.messenger.IncomingMessageHandler
import dagger.android.DaggerService
import javax.inject.Inject
import timber.log.Timber

class ServiceCore : DaggerService() {

    @Inject
    lateinit var telephonyManager: TelephonyManager
    @Inject
    lateinit var incomingMessageHandler: IncomingMessageHandler
    @Inject
    lateinit var notification: Notification
    @Inject
    lateinit var phoneStateListener: ToozPhoneStateListener

    init {
        Timber.e("PERF02 init")
    }

    override fun onCreate() {
        super.onCreate()
        Timber.d("PERF02 Create")
        // Promotes the service to the foreground under notification id 1 before call-state
        // listening begins.
        startForeground(1, notification)
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("PERF02 Start command")
        when (intent?.action) {
            ACTION_STOP -> {
                stopForeground(true)
                stopSelf()
                // postValue can be called from any thread; observers of onServiceStopped then
                // receive true on the main thread.
                ServiceStopListener.onServiceStopped.postValue(true)
            }
            GAIN_CONTROL -> {
                // intent cannot be null here because its action matched; the AppId pairs this
                // service's package with the caller's APP_NAME extra, which is null when that
                // extra is absent.
                val gainControlMessage = GainControlMessage(AppId(packageName, intent?.getStringExtra(APP_NAME)))
                val msg: Message = Message.obtain(null, gainControlMessage.messageType)
                msg.data = gainControlMessage.toBundle()
                incomingMessageHandler.handleMessage(msg)
            }
        }
        // After killing the service, the system does not recreate it unless a new start intent
        // arrives.
        return Service.START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        Timber.d("PERF02 Bind")
        // Every bind wraps the same injected handler, so bound clients and GAIN_CONTROL intents
        // share one message path.
        return Messenger(incomingMessageHandler).binder
    }

    override fun onDestroy() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        super.onDestroy()
    }

    companion object {
        private const val ACTION_STOP = "action_stop"
        const val GAIN_CONTROL = "gain_control"
        const val APP_NAME = "app_name"

        /**
         * Outside callers use this to build a stop intent, because ACTION_STOP itself is private.
         */
        fun getStopIntent(context: Context) = Intent(context, ServiceCore::class.java).also { it.action = ACTION_STOP }
    }
}
