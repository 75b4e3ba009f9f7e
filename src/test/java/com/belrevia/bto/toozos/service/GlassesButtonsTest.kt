/*
 * Presses the glasses' buttons through the Glasses shadow and checks how ServiceCore's
 * StackManager and the app react. B_1S opens and scrolls the stack, A_1S selects the scrolled
 * card, and B_1L returns home. A_1L starts a voice command only once the assistant setting is on.
 * A proxy on DeviceCallbackListener records what the app hears. A rising count of frames on the
 * glasses shows that a redraw was sent. Extra cards come from test notifications sent through
 * messageCommunicator, and each step waits on a condition before the next button press.
 */
package com.belrevia.bto.toozos.service

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.service.contentprovider.home.HomeContentProvider
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager.StackState
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tooz.bto.toozifier.button.Button

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
class GlassesButtonsTest {

    @Test
    fun b1sEntersAndScrollsTheStackB1lGoesHomeA1lStartsTheAssistantOnlyWhenEnabled() {
        val app = startWithGlasses()
        settle()
        // The watcher is added after settle, so only calls made from this point on are recorded.
        val heard = watchApp(app)
        val stack = contentProviders(app).getRegisteredContentProviders().filterIsInstance<HomeContentProvider>().single().stackManager
        // A second card behind home: the phone's test notification (apps' notifications are off, so it is not prompted).
        app.connectivityManager.messageCommunicator.sendTestNotification("com.example.chat", "Anna", "", "Hi",
                BitmapDrawable(app.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)), "Chat")
        await("the chat card on the stack") { stack.allCards.any { it.cardTitle == "Chat" } }
        // The titles of the cards the app was told were selected, in the order of the calls.
        fun selected() = heard.filter { it.first == "onCardSelected" }.map { (it.second[0] as Card).cardTitle }

        // Frame count before the press; a larger count afterwards shows that a new frame was sent
        // to the glasses.
        var frames = Glasses.frames().size
        press(Button.B_1S)
        // Checked right after the press: press idles the main looper once, and the test expects
        // that to be enough for the state change. The frame is awaited instead, because it is
        // drawn on other threads.
        assertEquals(StackState.STACK, stack.stackState)
        await("the stack drawn") { Glasses.frames().size > frames }
        press(Button.B_1S)  // scrolls from home to the chat card
        press(Button.A_1S)
        await("the chat card selected") { selected().lastOrNull() == "Chat" }
        assertEquals(StackState.SELECTED, stack.stackState)

        frames = Glasses.frames().size
        press(Button.B_1L)
        await("home selected") { selected().lastOrNull() == "Home" }
        assertEquals(StackState.HOME, stack.stackState)
        await("home drawn") { Glasses.frames().size > frames }

        press(Button.A_1L)
        // With the assistant not enabled, A_1L starts no activity. After the setting is written,
        // the same press must start ACTION_VOICE_COMMAND.
        assertNull(shadowOf(app).nextStartedActivity)
        SettingsParameters(MultiprocessPreferences.getDefaultSharedPreferences(app)).setAssistantEnabled(true)
        press(Button.A_1L)
        assertEquals(Intent.ACTION_VOICE_COMMAND, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun removingACardBeforeTheScrolledOneKeepsA1sOnTheScrolledCard() {
        val app = startWithGlasses()
        settle()
        val heard = watchApp(app)
        val ui = app.connectivityManager.messageCommunicator
        val stack = contentProviders(app).getRegisteredContentProviders().filterIsInstance<HomeContentProvider>().single().stackManager
        val icon = BitmapDrawable(app.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888))
        ui.sendTestNotification("com.example.chat", "Anna", "", "Hi", icon, "Chat")
        await("the chat card on the stack") { stack.allCards.any { it?.cardTitle == "Chat" } }
        ui.sendTestNotification("com.example.mail", "Ben", "", "Hello", icon, "Mail")
        // Pins the stack order Home, Chat, Mail, so the three B_1S presses below end on the mail
        // card.
        await("the mail card behind it") { stack.allCards.map { it?.cardTitle } == listOf("Home", "Chat", "Mail") }
        fun selected() = heard.filter { it.first == "onCardSelected" }.map { (it.second[0] as Card).cardTitle }

        press(Button.B_1S)  // the stack, at home
        press(Button.B_1S)  // the chat card
        press(Button.B_1S)  // the mail card
        // Removes the card before the scrolled one. The stack must stay in STACK, and A_1S must
        // still pick Mail, so the scroll position follows the card and not its index.
        ui.removeCard(stack.allCards.first { it?.cardTitle == "Chat" }.cardId!!)
        await("the chat card removed") { stack.allCards.none { it?.cardTitle == "Chat" } }
        assertEquals(StackState.STACK, stack.stackState)
        press(Button.A_1S)
        await("the mail card selected") { selected().lastOrNull() == "Mail" }
    }
}
