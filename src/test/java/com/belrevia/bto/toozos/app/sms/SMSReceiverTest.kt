/*
 * Sends SMS_RECEIVED broadcasts to the app running with the Glasses shadow and checks that the
 * glasses show the message. promptedSms starts the app with glasses, enables apps in settings and
 * installs SMS_APP named Messages with an icon. It grants the SMS permissions and broadcasts the
 * PDUs. It then waits until a NotificationContentProvider is registered and a new frame has
 * reached the glasses. The tests read the texts of that card's prompt and focus views.
 */
package com.belrevia.bto.toozos.app.sms

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.Telephony
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.service.GLASSES_PACKAGE
import com.belrevia.bto.toozos.service.Glasses
import com.belrevia.bto.toozos.service.SMS_APP
import com.belrevia.bto.toozos.service.await
import com.belrevia.bto.toozos.service.contentProviders
import com.belrevia.bto.toozos.service.contentprovider.notification.NotificationContentProvider
import com.belrevia.bto.toozos.service.settle
import com.belrevia.bto.toozos.service.startWithGlasses
import com.belrevia.bto.toozos.service.texts
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
class SMSReceiverTest {

    /** Sends the PDUs as one broadcast (the platform's extra is an Object[] of PDUs) and returns the card prompted for them. */
    private fun promptedSms(vararg pdus: ByteArray): NotificationContentProvider {
        val app = startWithGlasses()
        settle()
        SettingsParameters(MultiprocessPreferences.getDefaultSharedPreferences(app)).setAppsEnabled(true)
        // SMS_APP gets the name Messages, which the focus test expects, and a 48x48 bitmap icon.
        shadowOf(app.packageManager).installPackage(PackageInfo().also {
            it.packageName = SMS_APP
            it.applicationInfo = ApplicationInfo().also { info -> info.packageName = SMS_APP; info.name = "Messages" }
        })
        shadowOf(app.packageManager).setApplicationIcon(SMS_APP, BitmapDrawable(app.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
        shadowOf(app).grantPermissions(Manifest.permission.BROADCAST_SMS, Manifest.permission.RECEIVE_SMS)

        // Counting frames before the broadcast lets the wait tell a new frame from those already
        // sent at startup.
        val frames = Glasses.frames().size
        // Both PDUs go in one broadcast as a single Object array under pdus, with format 3gpp, as
        // the platform delivers them.
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(*pdus)).putExtra("format", "3gpp"))

        await("the SMS card prompted on the glasses") {
            // Both conditions must hold, so the card has been drawn to the glasses and not merely
            // registered.
            contentProviders(app).getRegisteredContentProviders().any { it is NotificationContentProvider } && Glasses.frames().size > frames
        }
        settle()
        // single fails if the SMS produced more than one card, so two parts must merge into one.
        return contentProviders(app).getRegisteredContentProviders().filterIsInstance<NotificationContentProvider>().single()
    }

    @Test
    fun aReceivedSmsIsPromptedOnTheGlasses() {
        // An SMS-DELIVER PDU from +491701234567: "See you at 8".
        val card = promptedSms("00040C919471103254760000622171210000000CD37219947FD741613A0807".chunked(2).map { it.toInt(16).toByte() }.toByteArray())
        // The list of texts is the assertion message, so a failure prints what the view did show.
        assertTrue(texts(card.notificationPromptView).toString(), "See you at 8" in texts(card.notificationPromptView))
        assertTrue(texts(card.notificationFocusView).toString(), texts(card.notificationFocusView).containsAll(listOf("Messages", "+491701234567", "See you at 8")))
    }

    @Test
    fun aLongSmsInTwoPartsIsPromptedAsOneMessage() {
        // Two parts (UCS-2, concatenation header ref 0x2A) of one SMS-DELIVER from +491701234567: "See you " + "at 8".
        fun part(seq: Int, text: String): ByteArray {
            val body = text.toByteArray(Charsets.UTF_16BE)
            val head = "00440C91947110325476000862217121000000".chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            // The user data length is 6 plus the body bytes, for example 6 + 8 = 14 for "at 8" in
            // UTF-16. Then comes 5, the header length, and the concatenation element with
            // reference 0x2A, 2 parts and this part's number.
            return head + byteArrayOf((6 + body.size).toByte(), 5, 0, 3, 0x2A, 2, seq.toByte()) + body
        }
        val card = promptedSms(part(1, "See you "), part(2, "at 8"))
        // The joined text appears only if both parts were merged in sequence order.
        assertTrue(texts(card.notificationPromptView).toString(), "See you at 8" in texts(card.notificationPromptView))
    }
}
