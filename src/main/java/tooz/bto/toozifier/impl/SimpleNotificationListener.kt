/*
 * Empty NotificationListener; its display and error callbacks both do nothing unless a subclass
 * overrides them.
 */
package tooz.bto.toozifier.impl

import tooz.bto.toozifier.NotificationListener
import tooz.bto.toozifier.error.ErrorCause

open class SimpleNotificationListener : NotificationListener  {
    override fun notificationDisplayed() {
        // Does nothing
    }

    override fun onNotificationError(errorCause: ErrorCause) {
        // Does nothing
    }

}
