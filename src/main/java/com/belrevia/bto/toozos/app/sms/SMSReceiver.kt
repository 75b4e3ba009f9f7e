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
            // Each PDU is sent on its own, so one incoming broadcast with several PDUs produces
            // several alerts.
            for (pdu in pdus) {
                val msg = SmsMessage.createFromPdu(pdu as ByteArray, format)
                constructMessageAndSend(context, msg)
            }
        }
    }

    private fun constructMessageAndSend(context: Context, msg: SmsMessage) {
        val message = Message.obtain(null, NotificationMessage.NOTIFICATION_ALERT)

        val title = msg.originatingAddress
        val text = msg.messageBody
        // This is the time the broadcast was handled on this device, not the SMS timestamp.
        val time = Date().toString()
        val bundle = NotificationMessage(
            time,
            text,
            title,
            Telephony.Sms.getDefaultSmsPackage(context),
            false
        ).bundle
        message.data = bundle

        val messenger: Messenger? = ToozieApplication.getMessenger(context)
        // With no messenger available, the alert is dropped without notice.
        messenger?.send(message)
    }
}
