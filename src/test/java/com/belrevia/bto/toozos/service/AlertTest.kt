/*
 * Sends alert messages as if from the glasses, through the Glasses shadow, and checks where they
 * show up on the phone. Each alert must produce one notification titled "Alert" and a prompted
 * card from ServiceCore's NotificationContentProvider. A second LOW_BATTERY alert leaves the
 * notification text at 5%. A LOW_SIGNAL alert replaces that text, and the card's prompt view shows
 * the new text as well.
 */
package com.belrevia.bto.toozos.service

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.data.AlertData
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.service.contentprovider.home.HomeContentProvider
import com.belrevia.bto.toozos.service.contentprovider.notification.NotificationContentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tooz.bto.common.Constants.AlertCode

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
class AlertTest {

    /**
     * Builds an AlertData for the code, lets the caller fill its fields and delivers it as if the
     * glasses sent it. Glasses.send idles the main looper after handing the message over.
     */
    private fun alert(code: AlertCode, set: AlertData.() -> Unit) =
            Glasses.send(BluetoothMessage.createAlertMessage(AlertData(code.code).apply(set)))

    /** The text of the phone's "Alert" notification. */
    private fun notified(app: ToozieApplication) = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TITLE) == "Alert" }.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun anAlertBecomesAPhoneNotificationAndAPromptedCardAndARepeatOfItsCodeIsDropped() {
        // startWithGlasses waits for the connection and the first frame. settle then lets frames
        // still in flight land before any alert is sent.
        val app = startWithGlasses()
        settle()
        // Robolectric's package manager holds no icon for the app itself.
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, BitmapDrawable(app.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
        alert(AlertCode.LOW_BATTERY) { battery = 5 }
        assertEquals("Battery level: 5%", notified(app))
        // single() requires exactly one notification provider to be registered. Its appId is the
        // app's own package, since the alert comes from the glasses rather than another app.
        val card = contentProviders(app).getRegisteredContentProviders().filterIsInstance<NotificationContentProvider>().single()
        assertEquals(app.packageName, card.appId.packageName)
        val stack = contentProviders(app).getRegisteredContentProviders().filterIsInstance<HomeContentProvider>().single().stackManager
        // The prompt happens asynchronously, so the test polls with await instead of asserting at
        // once.
        await("the alert card prompted") { stack.isCardPrompted(card.card) }
        assertTrue(texts(card.notificationPromptView).toString(), texts(card.notificationPromptView).containsAll(listOf("Alert", "Battery level: 5%")))

        // Same code with a new battery value: the notification still reads 5%, so the repeated
        // code was dropped rather than applied.
        alert(AlertCode.LOW_BATTERY) { battery = 4 }
        assertEquals("Battery level: 5%", notified(app))
        // A different code is not dropped: it replaces the notification text and appears in the
        // card's prompt view.
        alert(AlertCode.LOW_SIGNAL) { signal = -90 }
        assertEquals("Low signal: -90dBm", notified(app))
        assertTrue(texts(card.notificationPromptView).toString(), "Low signal: -90dBm" in texts(card.notificationPromptView))
    }
}
