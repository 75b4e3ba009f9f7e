/*
 * Tells listeners when a notification has been shown on the glasses. handle consumes three
 * notification message types, but only TOOZOS_NOTIFICATION_DISPLAYED reaches listeners; the
 * display success and failure replies are accepted and dropped. This class does not override
 * addGlassesListener, so listeners enter the private set only through addNotificationListener.
 */
package tooz.bto.toozifier.internal.chain

import timber.log.Timber
import tooz.bto.common.ToozServiceMessage
import tooz.bto.common.ToozServiceMessageType
import tooz.bto.toozifier.NotificationListener
import tooz.bto.toozifier.internal.util.ConcurrentHashSet

internal class NotificationProcessor : Chain() {
    private var notificationListeners = ConcurrentHashSet<NotificationListener>()

    fun addNotificationListener(notificationListener: NotificationListener) {
        notificationListeners.add(notificationListener)
    }

    fun removeNotificationListener(notificationListener: NotificationListener) {
        notificationListeners.remove(notificationListener)
    }

    override fun removeListeners() {
        notificationListeners.forEach {
            notificationListeners.remove(it)
        }
    }

    override fun handle(commonMessage: ToozServiceMessage): Boolean {
        return when (commonMessage.messageType) {
            ToozServiceMessageType.CP_NOTIFICATION_DISPLAY_SUCCESS ->
                handleSendNotificationSuccessMessage()
            ToozServiceMessageType.CP_NOTIFICATION_DISPLAY_FAILURE ->
                handleSendNotificationFailureMessage()
            ToozServiceMessageType.TOOZOS_NOTIFICATION_DISPLAYED ->
                handleNotificationDisplayedMessage()
            else -> false
        }
    }

    /**
     * Returning true marks the reply as consumed, even though nothing is reported.
     */
    private fun handleSendNotificationSuccessMessage(): Boolean {
        return true
    }

    /**
     * Failures are swallowed too: no listener hears about them.
     */
    private fun handleSendNotificationFailureMessage(): Boolean {
        return true
    }

    private fun handleNotificationDisplayedMessage(): Boolean {
        Timber.d("Notification displayed successfully")

        notificationListeners.forEach {
            it.notificationDisplayed()
        }

        return true
    }
}
