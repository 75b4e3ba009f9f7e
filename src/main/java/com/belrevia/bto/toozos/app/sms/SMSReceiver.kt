/*
 * Turns each incoming SMS broadcast into an alert and hands it to the application's messenger.
 * onReceive decodes the PDUs from the intent extras and joins their bodies into one text.
 * constructMessageAndSend then wraps that text, the sender and the current time in a
 * NotificationMessage bundle and sends it as a NOTIFICATION_ALERT message.
 */
package com.belrevia.bto.toozos.app.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Message
import android.os.Messenger
import android.provider.Telephony
import android.telephony.SmsMessage
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.service.contentprovider.notification.NotificationMessage
import java.util.Date

class SMSReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val data = intent.extras
        data?.let {
            val format = it.getString("format")
            val pdus = it.get("pdus") as Array<*>
            // The PDUs of one broadcast are parts of a single message, so they are joined into
            // one alert.
            val msgs = pdus.map { pdu -> SmsMessage.createFromPdu(pdu as ByteArray, format) }
            if (msgs.isNotEmpty()) {
                // The sender is read from the first part only, and a part with a null body adds
                // nothing to the text.
                constructMessageAndSend(context, msgs[0], msgs.joinToString("") { m -> m.messageBody ?: "" })
            }
        }
    }

    private fun constructMessageAndSend(context: Context, msg: SmsMessage, text: String) {
        val message = Message.obtain(null, NotificationMessage.NOTIFICATION_ALERT)

        val title = msg.originatingAddress
        // The time is taken when the broadcast is handled, formatted by Date.toString, not the
        // timestamp carried in the SMS.
        val time = Date().toString()
        val bundle = NotificationMessage(
            time,
            text,
            title,
            Telephony.Sms.getDefaultSmsPackage(context),
            false
        ).bundle
        message.data = bundle

        // If no messenger is returned the alert is dropped without any error.
        val messenger: Messenger? = ToozieApplication.getMessenger(context)
        messenger?.send(message)
    }
}
