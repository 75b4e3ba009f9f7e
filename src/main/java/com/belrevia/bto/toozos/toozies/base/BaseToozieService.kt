/*
 * Runs as a foreground Android service that shows a card on glasses through the Toozifier library,
 * leaving the command handling and the first frame to subclasses. The first start command parses
 * the extras into a Bundle and passes them to handleCommand, then shows the notification, starts
 * in the foreground and registers with the Toozifier. Later start commands only request a prompt.
 * A successful registration calls sendInitialFrame, onDestroy deregisters, and a successful
 * deregistration calls stopSelf. The listener callbacks keep the shared state current: whether the
 * glasses are online, where the card is and whether a UI is attached.
 */
package com.belrevia.bto.toozos.toozies.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationInfo

import timber.log.Timber

import tooz.bto.toozifier.CardListener
import tooz.bto.toozifier.CardPosition
import tooz.bto.toozifier.EventCause
import tooz.bto.toozifier.GlassesState
import tooz.bto.toozifier.GlassesStateListener
import tooz.bto.toozifier.ToozerState
import tooz.bto.toozifier.Toozifier
import tooz.bto.toozifier.ToozifierFactory
import tooz.bto.toozifier.control.GlassesControlListener
import tooz.bto.toozifier.error.ErrorCause
import tooz.bto.toozifier.registration.RegistrationListener

abstract class BaseToozieService<T : ToozieApplicationInfo> : Service(),
    RegistrationListener,
    GlassesControlListener,
    GlassesStateListener,
    ServiceMessageListener,
    CardListener {

    /**
     * Supplies the title, notification icon and card color resources used for the notification and
     * for registration.
     */
    abstract val toozieApplicationInfo: T

    /**
     * Its messenger's binder is what onBind returns, so bound clients reach the service through
     * this handler.
     */
    abstract val messageHandler: BaseServiceMessageHandler

    /**
     * Id passed to startForeground for the ongoing notification.
     */
    abstract val notificationId: Int

    /**
     * Set on the first start command so that foreground setup and registration happen once, and
     * cleared again in onDestroy.
     */
    var serviceIsRunning = false

    protected var uiIsAttached: Boolean = false

    /**
     * Stays null until initToozifier runs, so the calls made through it with ?. do nothing before
     * the first start.
     */
    var toozifier: Toozifier? = null

    /**
     * Read once, right after register is called, and never refreshed by this class.
     */
    protected var toozerState: ToozerState? = null

    /**
     * Follows ONLINE and OFFLINE only; any other glasses state leaves the last value.
     */
    internal var glassOnline = false

    /**
     * Starts as FRONT, so showPromptIfCardIsInStack requests no prompt until a position callback
     * reports another slot.
     */
    private var cardPosition: CardPosition = CardPosition.FRONT

    override fun onCreate() {
        super.onCreate()

        Timber.d("BaseToozieService onCreate() called")
    }

    override fun onBind(intent: Intent?): IBinder? {
        return messageHandler.getMessenger().binder
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Timber.d("BaseToozieService onStartCommand() called with: intent = [$intent], flags = [$flags], startId = [$startId]")

        // getStringExtra returns null when the value under EXTRA_QUERY is a Bundle rather than a
        // String, so only one of these two reads finds data.
        val commandName = intent.getStringExtra(EXTRA_PATH)
        val commandArgs = intent.getStringExtra(EXTRA_QUERY)
        val bundle = intent.getBundleExtra(EXTRA_QUERY) ?: Bundle()

        // Arguments arrive as a Bundle (commands) or as a query string: key=value pairs joined by '&'
        if (commandArgs != null && commandArgs.contains("=")) {
            // Example: "a=1&b&c=2=3" puts a="1" and c="2"; "b" has no '=' and is skipped, and
            // anything after a second '=' is dropped.
            for (commandArgument: String in commandArgs.split("&")) {
                val pair = commandArgument.split("=")
                if (pair.size > 1) bundle.putString(pair[0], pair[1])
            }
        }

        // Runs before the first-start setup below, so on the very first command the subclass sees
        // a null toozifier.
        handleCommand(commandName, bundle)

        if (!serviceIsRunning) {
            val notification = generateNotification()

            startForeground(notificationId, notification)

            serviceIsRunning = true

            initToozifier()
        } else {
            toozifier?.requestPrompt()
        }

        // The system won't recreate the service after killing it unless a new start intent
        // arrives.
        return Service.START_NOT_STICKY
    }

    abstract fun handleCommand(commandName: String?, commandArguments: Bundle?)

    private fun generateNotification(): Notification {
        // Android O and later require a channel; below O the id is passed along but no channel is
        // created.
        val notificationChannelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getString(toozieApplicationInfo.titleResource) + " Service"
            )
        } else {
            NOTIFICATION_CHANNEL_ID
        }

        val builder = NotificationCompat.Builder(this, notificationChannelId)

        builder
            .setContentTitle(getString(toozieApplicationInfo.titleResource))
            .setAutoCancel(true)
            .setContentText(getString(toozieApplicationInfo.titleResource) + " is turned on")
            .setSmallIcon(toozieApplicationInfo.notificationIconResource)
            .setOngoing(true)

        // Tapping the notification opens HomeActivity; FLAG_UPDATE_CURRENT reuses the existing
        // PendingIntent with request code 0 and refreshes its extras.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, HomeActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        builder.setContentIntent(pendingIntent)
        return builder.build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // IMPORTANCE_NONE keeps this channel's notifications from being shown to the user.
        val channel = NotificationChannel(
            channelId, channelName,
            NotificationManager.IMPORTANCE_NONE
        )

        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose id already exists doesn't fail, so this can run on every first
        // start.
        service.createNotificationChannel(channel)
        return channelId
    }

    /**
     * Registers this service as both listener and registrant, with the card color resolved to an
     * int; the outcome arrives through onRegisterSuccess or onRegisterFailure.
     */
    protected open fun initToozifier() {
        toozifier = ToozifierFactory.getInstance()
        toozifier?.addListener(this)
        toozifier?.register(
            this,
            getString(toozieApplicationInfo.titleResource),
            this,
            ContextCompat.getColor(this, toozieApplicationInfo.cardColorResource)
        )

        toozerState = toozifier!!.state
    }

    abstract fun sendInitialFrame()

    protected fun updateCard(promptView: View, focusView: View) {
        Timber.d("BaseToozieService updateCard() called with:")
        // Does nothing until initToozifier has set toozifier.
        toozifier?.updateCard(promptView, focusView, -1)
    }

    override fun onRegisterSuccess() {
        Timber.d("Register success")

        // The subclass draws its first card only after registration is confirmed.
        sendInitialFrame()
    }

    override fun onRegisterFailure(errorCause: ErrorCause) {
        Timber.d("Register failure, code: ${errorCause.code}, description: ${errorCause.description}")
    }

    override fun onDeregisterSuccess() {
        Timber.d("Deregister success")
        // onDestroy triggers deregistration, and this callback then stops the service.
        stopSelf()
    }

    override fun onDeregisterFailure(errorCause: ErrorCause) {
        Timber.d("Deregister failure, code: ${errorCause.code}, description: ${errorCause.description}")
    }

    override fun cardPositionChanged(cardPosition: CardPosition) {
        // Stored for showPromptIfCardIsInStack.
        this.cardPosition = cardPosition
    }

    override fun onGlassesStateChange(glassesState: GlassesState) {
        Timber.d("BaseToozieService onGlassesStateChange() called with: glassesState = [$glassesState]")
        Timber.d("Glasses state change, state: %s", glassesState)

        when (glassesState) {
            GlassesState.ONLINE -> glassOnline = true
            GlassesState.OFFLINE -> glassOnline = false
            else -> {
            }
        }
    }

    override fun onControlError(errorCause: ErrorCause) {
        Timber.d("Control error, code: ${errorCause.code}, description: ${errorCause.description}")
    }

    override fun onControlLost() {
        Timber.d("Control lost")
    }

    override fun onControlInterrupted(duration: Long) {
        Timber.d("Control interrupted, duration: $duration")
    }

    override fun onControlGained() {
        Timber.d("Control gained")
    }

    override fun onDestroy() {
        // Cleared before deregistering, so a later start command runs the full setup again.
        serviceIsRunning = false

        Timber.d("BaseToozieService onDestroy() called")

        toozifier?.deregister()

        super.onDestroy()
    }

    /**
     * Kotlin overrides stay open, so subclasses can replace these empty card callbacks.
     */
    override fun cardUpdatedSuccessfully() {

    }

    override fun cardUpdateFailed(eventCause: EventCause) {

    }

    override fun cardRemovedSuccessfully() {

    }

    override fun cardRemoveFailed(eventCause: EventCause) {

    }

    override fun cardGoingToFrontSlot() {

    }

    override fun onUiAttached() {
        uiIsAttached = true

        // Once a UI attaches, the prompt is requested again if the card has left the front slots.
        showPromptIfCardIsInStack()
    }

    override fun onUiDetached() {
        uiIsAttached = false
    }

    protected fun showPromptIfCardIsInStack() {
        // CENTER or FRONT requests no prompt; any other position calls requestPrompt.
        if (cardPosition != CardPosition.CENTER && cardPosition != CardPosition.FRONT) {
            toozifier?.requestPrompt()
        }
    }

    companion object {
        const val TAG = "BaseToozieService"
        const val NOTIFICATION_CHANNEL_ID = "ServiceNotificationChannel"

        /**
         * Intent extra keys read in onStartCommand: the command name and its arguments.
         */
        const val EXTRA_PATH = "path_extra"
        const val EXTRA_QUERY = "query_extra"
    }
}
