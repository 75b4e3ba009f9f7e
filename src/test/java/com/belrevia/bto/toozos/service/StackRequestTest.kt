/*
 * Sends Home's requests through the app's messageCommunicator to ServiceCore's card stack and
 * checks the callbacks Home receives. A test notification creates a chat card. The test selects
 * that card, focuses Home by its appId, asks for the whole stack to be replayed, and then removes
 * the chat card. Each step is awaited on the callbacks that watchApp records as name and argument
 * pairs. The record is cleared before the replay so only the replayed cards are compared.
 */
package com.belrevia.bto.toozos.service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.belrevia.bto.toozos.service.contentprovider.home.HomeContentProvider
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager.StackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What Home asks of ServiceCore's card stack through the Messenger, and what it hears back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
class StackRequestTest {

    @Test
    fun homeSelectsFocusesReplaysAndRemovesCardsAndHearsTheFramesDrawn() {
        val app = startWithGlasses()
        settle()
        val heard = watchApp(app)
        val ui = app.connectivityManager.messageCommunicator
        val home = contentProviders(app).getRegisteredContentProviders().filterIsInstance<HomeContentProvider>().single()
        val stack = home.stackManager
        ui.sendTestNotification("com.example.chat", "Anna", "", "Hi",
                BitmapDrawable(app.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)), "Chat")
        await("the chat card on the stack") { stack.allCards.any { it.cardTitle == "Chat" } }
        val chat = stack.allCards.first { it.cardTitle == "Chat" }
        // Titles of the cards reported as selected, in the order they were heard. The last one is
        // the current selection.
        fun selected() = heard.filter { it.first == "onCardSelected" }.map { (it.second[0] as Card).cardTitle }

        ui.requestCardSelect(chat.cardId!!)
        await("the chat card selected") { selected().lastOrNull() == "Chat" }
        assertEquals(StackState.SELECTED, stack.stackState)
        await("the frame drawn mirrored to Home") { heard.any { it.first == "displayFrame" } }
        // The last frame mirrored to Home is taken, and it has to decode as a bitmap.
        val mirrored = heard.last { it.first == "displayFrame" }.second[0] as ByteArray
        assertNotNull(BitmapFactory.decodeByteArray(mirrored, 0, mirrored.size))

        ui.requestCardToFocus(home.appId)
        await("home focused") { selected().lastOrNull() == "Home" }

        // Clearing here leaves only the onCardAdded calls caused by the replay request.
        heard.clear()
        ui.requestCardCollection()
        await("the stack replayed, each card at its place") {
            // The second argument is the card's position, so the list has to match exactly: Home
            // at 0 and the chat card at 1.
            heard.filter { it.first == "onCardAdded" }.map { (it.second[0] as Card).cardTitle to it.second[1] } == listOf("Home" to 0, "Chat" to 1)
        }

        ui.removeCard(chat.cardId!!)
        await("the chat card removed") { heard.any { it.first == "onCardRemoved" } }
        // The check is made on the stack itself, not only on the callback.
        assertFalse(stack.allCards.any { it.cardTitle == "Chat" })
    }
}
