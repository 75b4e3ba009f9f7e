/*
 * Checks that a notification posted by an installed app becomes one card that is prompted on the
 * glasses. Later messages from that app are added to the same card, and A_1S first selects the
 * card and then pages through its items. install registers a package with a blank 48×48 icon in
 * the shadow package manager. post builds a notification and hands it to the notification listener
 * service. notifications lists the registered NotificationContentProvider instances. Apps have to
 * be enabled and the packages installed before anything is posted.
 */
package com.belrevia.bto.toozos.service

import android.app.Notification
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.service.notification.StatusBarNotification
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.service.contentprovider.home.HomeContentProvider
import com.belrevia.bto.toozos.service.contentprovider.notification.AndroidNotificationListenerService
import com.belrevia.bto.toozos.service.contentprovider.notification.NotificationContentProvider
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager.StackState
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tooz.bto.toozifier.button.Button

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
class NotificationTest {

    private fun install(app: ToozieApplication, packageName: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().also {
            it.packageName = packageName
            it.applicationInfo = ApplicationInfo().also { info -> info.packageName = packageName; info.name = packageName }
        })
        // The package also gets an icon, so drawing its card has an icon bitmap to use.
        shadowOf(app.packageManager).setApplicationIcon(packageName, BitmapDrawable(app.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
    }

    private fun post(app: ToozieApplication, packageName: String, title: String, text: String) {
        val notification = Notification.Builder(app, "chat").setContentTitle(title).setContentText(text)
                .setSmallIcon(android.R.drawable.sym_def_app_icon).build()
        // A new listener service is set up for each post. Every StatusBarNotification uses id 1
        // and the package as both package names.
        Robolectric.setupService(AndroidNotificationListenerService::class.java).onNotificationPosted(
                StatusBarNotification(packageName, packageName, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0))
    }

    private fun notifications(app: ToozieApplication) =
            contentProviders(app).getRegisteredContentProviders().filterIsInstance<NotificationContentProvider>()

    @Test
    fun aPostedNotificationIsPromptedOnTheGlassesAndA1sPagesThroughItsItems() {
        val app = startWithGlasses()
        settle()
        // The apps setting is switched on before any notification is posted.
        SettingsParameters(MultiprocessPreferences.getDefaultSharedPreferences(app)).setAppsEnabled(true)
        install(app, "com.whatsapp")
        install(app, "com.example.other")

        // The frame count is taken before posting, so the wait below needs a frame drawn after the
        // post.
        var frames = Glasses.frames().size
        post(app, "com.whatsapp", "Anna", "Lunch at noon?")
        // Both conditions have to hold together: the card exists and a new frame has reached the
        // glasses.
        await("the notification card prompted on the glasses") { notifications(app).isNotEmpty() && Glasses.frames().size > frames }
        val card = notifications(app).single()
        assertTrue(texts(card.notificationPromptView).toString(), "Lunch at noon?" in texts(card.notificationPromptView))
        val home = contentProviders(app).getRegisteredContentProviders().filterIsInstance<HomeContentProvider>().single()
        // The home view is expected to include the text "1" once the card exists.
        assertTrue(texts(view(home, "homeView")).toString(), "1" in texts(view(home, "homeView")))

        post(app, "com.example.other", "Ads", "Buy now")
        post(app, "com.whatsapp", "Anna", "Or at one?")
        // After a post from the other package and a second message from the first, the existing
        // card's focus view counts two items ("1/2").
        await("second message on the card") { "1/2" in texts(card.notificationFocusView) }
        // The second message from the same package adds no second notification card.
        assertEquals(1, notifications(app).size)

        // The frame count is taken between the two presses, so only the redraw after paging ends
        // the wait.
        press(Button.A_1S)  // selects the prompted card
        frames = Glasses.frames().size
        press(Button.A_1S)  // pages
        await("next item drawn") { Glasses.frames().size > frames }
        // After paging, the focus view shows item "2/2", and that item is the first message
        // posted.
        assertTrue(texts(card.notificationFocusView).toString(), texts(card.notificationFocusView).containsAll(listOf("2/2", "Lunch at noon?")))

        // the prompt's time (3 s) passing after the selection leaves the card selected
        Thread.sleep(3500)
        settle()
        assertEquals(StackState.SELECTED, home.stackManager.stackState)
    }
}
