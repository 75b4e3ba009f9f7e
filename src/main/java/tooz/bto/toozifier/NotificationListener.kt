/*
 * Reports whether a notification was displayed, or why it failed.
 */
package tooz.bto.toozifier

import tooz.bto.toozifier.error.ErrorCause

interface NotificationListener : ToozifierListener {

    fun notificationDisplayed()

    fun onNotificationError(errorCause: ErrorCause)
}
