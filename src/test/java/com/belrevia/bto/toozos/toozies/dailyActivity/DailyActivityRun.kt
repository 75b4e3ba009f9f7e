package com.belrevia.bto.toozos.toozies.dailyActivity

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.listeners.DeviceCallbackListenerImp
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.toozies.dailyActivity.helpers.DailyActivityUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/** Today's activity as the run records it into the Fit stand-in (once: Fit keeps one store for the process). */
object TodaysActivity {
    const val STEPS = 4200
    const val CALORIES = 180.4f
    const val METERS = 2500f
    const val MINUTES = 20
    const val GOAL = 30.0

    fun record(context: Context) {
        Fitness.GoalsApi.setGoal(DataType.TYPE_MOVE_MINUTES, GOAL)
        if (recorded) return
        recorded = true
        val now = System.currentTimeMillis()
        fun point(type: DataType, field: Field, value: Number) = DataSet.create(type).apply {
            add(createDataPoint().setTimeInterval(now - 1000, now, TimeUnit.MILLISECONDS).apply {
                if (field.isFloat) getValue(field).setFloat(value.toFloat()) else getValue(field).setInt(value.toInt())
            })
        }
        val history = Fitness.getHistoryClient(context, GoogleSignIn.getAccountForExtension(context, DailyActivityUtils.getGoogleFitOptions()))
        history.insertData(point(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, STEPS))
        history.insertData(point(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, CALORIES))
        history.insertData(point(DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE, METERS))
        history.insertData(point(DataType.TYPE_MOVE_MINUTES, Field.FIELD_DURATION, MINUTES))
    }

    private var recorded = false
}

/** The user signed in earlier and granted the Fit scopes. */
fun signInWithFitGranted() = GoogleSignIn.signIn(GoogleSignInAccount("user@example.com").apply {
    grantedScopes.addAll(DailyActivityUtils.getGoogleFitOptions().impliedScopes)
})

/** Runs the main looper until [done] holds (work on other threads posts back to it). */
fun waitFor(what: String, done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    assertTrue("timed out waiting for $what", done())
}

/** What the glasses stand-in shows: its stack's cards as each arrived, and the frames it is sent. */
class GlassesSeen {
    val cards = mutableListOf<Card>()
    val frames = mutableListOf<ByteArray>()
}

/** The card with the views it has now (the app is handed one Card object whose views change in place). */
private fun Card.asNow() = Card(cardId, cardTitle, focusView, promptView)

/** Connects the glasses stand-in through the app's ConnectivityManager; returns what it shows, as it arrives. */
fun connectGlasses(app: ToozieApplication): GlassesSeen {
    val seen = GlassesSeen()
    app.connectivityManager.addDeviceCallbackListener(object : DeviceCallbackListenerImp() {
        override fun onCardAdded(card: Card, position: Int, selected: Boolean) { seen.cards += card.asNow() }
        override fun onCardUpdated(card: Card) { seen.cards += card.asNow() }
        override fun displayFrame(bytes: ByteArray) { seen.frames += bytes }
    })
    waitFor("ServiceCore bound") { ToozieApplication.getMessenger(app) != null }
    app.connectivityManager.connectToDevice("00:11:22:33:44:55")
    waitFor("glasses connected") { app.connectivityManager.isConnected() }
    return seen
}

/** A new process has no WorkManager yet: drop the one that an earlier test's application made. */
fun newProcessWorkManager() = listOf("sDefaultInstance", "sDelegatedInstance").forEach {
    WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
}

/** Saves a card's image (JPEG bytes) as target/<name>.png, to look at. */
fun saveCard(bytes: ByteArray, name: String) = File("target/$name.png").outputStream().use {
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.compress(Bitmap.CompressFormat.PNG, 100, it)
}
