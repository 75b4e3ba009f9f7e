package com.belrevia.bto.toozos.service.contentprovider.home

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.belrevia.bto.lib.protocol.message.data.Sensor
import com.belrevia.bto.lib.protocol.message.data.SensorOfInterest
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.extensions.makeGone
import com.belrevia.bto.toozos.extensions.makeVisible
import com.belrevia.bto.toozos.managers.GlassesManager
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderManager
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderType
import com.belrevia.bto.toozos.service.contentprovider.IContentProvider
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager
import com.belrevia.bto.toozos.util.DrawableUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.button.Button
import tooz.bto.toozifier.frame.FrameUtil

/**
 * content provider for Home card
 * This content provider is responsible for Presenting the home card
 * and updating the home card
 * Additionally it keeps track of the notification count and the battery percentage
 *
 */
class HomeContentProvider(
    private val context: Context,
    val stackManager: StackManager,
    private val contentProviderManager: ContentProviderManager,
    private val glassesManager: GlassesManager,
    private val doNotDisturbModeParameters: DoNotDisturbModeParameters
) : IContentProvider {
    companion object {
        const val HOME_ID = "homeScreen"
        private const val TITLE = "Home"
        /**
         * Resolves to "homeScreen:Home".
         */
        const val APP_NAME = "homeScreen:$TITLE"
        private const val COLOR = "#686F82"
    }

    private lateinit var txtCurrentTime: TextView
    private lateinit var txtCurrentTimeAmPm: TextView
    private lateinit var txtCurrentTimePrompt: TextView
    private lateinit var notificationCount: TextView
    private lateinit var notificationCountPrompt: TextView
    private lateinit var batteryPercentageTextView: TextView
    private lateinit var batteryPercentageTextViewPrompt: TextView
    private lateinit var notificationCountContainer: View
    private lateinit var notificationCountContainerPrompt: View
    private lateinit var dayOfTheWeekTextView: TextView
    private lateinit var dateTextView: TextView
    private lateinit var dndIndicatorViewContainer: LinearLayout
    private lateinit var homeView: View
    private lateinit var homePromptView: View

    // keep track of the last time shown to avoid updating the card unless something changed
    private var lastTime = ""

    // keep track of the current time;
    private var currentTime = ""
    private var currentTimeAmPm = ""

    /**
     * This provider only stores the frame it is given and never builds one.
     */
    override var lastFrame: ByteArray? = null

    override val card: Card =
        Card(
            HOME_ID,
            TITLE,
            null,
            null,
            DrawableUtil.convertDrawableToByteArray(
                context,
                R.drawable.ic_homescreen_icon,
                100
            ),
            null,
            null,
            Color.parseColor(COLOR)
        )

    override val myContentProviderType: ContentProviderType =
        ContentProviderType.HOME_SCREEN

    override val appId: AppId =
        AppId(HOME_ID, TITLE)

    /**
     * The views are lateinit, so setNotificationCount or setBatteryPercentage called before this
     * throws UninitializedPropertyAccessException.
     */
    override fun onRegistrationSuccess() {
        // first we set up the content (view) which should be displayed
        initView()
        // then we set the homescreen card on the stack
        stackManager.setHomeCard(card)
        // then we can initialize the handler which takes care of updating the view
        runUpdateViewHandler()
        // the last thing we need is a battery percentage, which is requested from the glasses
        contentProviderManager.requestGlassesBatteryPercentage()
    }

    /**
     * Sets up the view for the Home card (and the home card prompt)
     */
    private fun initView() {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        homeView = inflater.inflate(R.layout.frame_home, null)
        homePromptView = inflater.inflate(R.layout.home_prompt_view, null)

        txtCurrentTime = homeView.findViewById(R.id.time_text_view)
        txtCurrentTimeAmPm = homeView.findViewById(R.id.ampm_indicator_view)
        txtCurrentTimePrompt = homePromptView.findViewById(R.id.time_text_view)
        notificationCount = homeView.findViewById(R.id.notifications_count_text_view)
        notificationCountPrompt =
            homePromptView.findViewById(R.id.notifications_count_text_view)
        batteryPercentageTextView = homeView.findViewById(R.id.battery_percentage_text_view)
        batteryPercentageTextViewPrompt =
            homePromptView.findViewById(R.id.battery_percentage_text_view)
        notificationCountContainer = homeView.findViewById(R.id.notification_count_container)
        notificationCountContainerPrompt =
            homePromptView.findViewById(R.id.notification_count_container)
        dayOfTheWeekTextView = homeView.findViewById(R.id.day_of_week_text_view)
        dateTextView = homeView.findViewById(R.id.date_text_view)
        dndIndicatorViewContainer = homeView.findViewById(R.id.dnd_indicator_container)
        // Only false hides the indicator; every other value shows it.
        dndIndicatorViewContainer.isVisible =
            when (doNotDisturbModeParameters.isDndEnabled()) {
                false -> false
                else -> true
            }
        // Replaces the ic_homescreen_icon set when the card was built with homescreen_icon.
        card.launcherIcon =
            DrawableUtil.convertDrawableToByteArray(context, R.drawable.homescreen_icon, 100)
    }

    /**
     * updates the views which need to be updated periodically
     * Calculates the current time and date to put them into the view
     * Also checks whether we need to display the dnd indicator view
     */
    private fun updateView() {
        // One timestamp feeds every field, so time, day and date always come from the same
        // instant.
        val currentTimeInMills = Calendar.getInstance().timeInMillis
        val (timeString, amPmString) = getTimeString(currentTimeInMills)
        currentTime = timeString
        currentTimeAmPm = amPmString
        val dayOfTheMonth = getDayNumberOfTheWeek(currentTimeInMills)
        val month = getMonth(currentTimeInMills)
        val dayOfWeek = getDayOfTheWeek(currentTimeInMills)

        txtCurrentTime.text = currentTime
        txtCurrentTimeAmPm.text = currentTimeAmPm
        // The prompt shows time and marker on one line, e.g. "9:05 PM", or just "21:05" when there
        // is no marker.
        txtCurrentTimePrompt.text = currentTime + if (currentTimeAmPm.isNotEmpty()) " $currentTimeAmPm" else ""
        dayOfTheWeekTextView.text = dayOfWeek
        // "d" has no leading zero, so toInt parses it directly; "September" and 5 give "Sep, 5".
        dateTextView.text = getDateString(month, dayOfTheMonth.toInt())
        // A value of 80 shows as "80%".
        batteryPercentageTextView.text = "${glassesManager.batteryPercentage}%"
        batteryPercentageTextViewPrompt.text = "${glassesManager.batteryPercentage}%"

        dndIndicatorViewContainer.isVisible = doNotDisturbModeParameters.isDndEnabled()

        // A throw here is swallowed and the card keeps its earlier frames; if only the prompt
        // render fails, the focus frame is already new while the prompt frame stays old.
        try {
            card.focusView = FrameUtil.getFocusFrameBytes(homeView)
            card.promptView = FrameUtil.getPromptFrameBytes(homePromptView)
            card.cardTitle = TITLE
        } catch (e: Exception) {
        }
    }

    /**
     *  refreshes the view with the current battery percentage and updates the card on the stack
     */
    fun setBatteryPercentage() {
        // Nothing here reads a value passed in: updateView reads glassesManager.batteryPercentage,
        // so the manager must hold the new value first.
        updateView()
        stackManager.updateCard(card)
    }

    /**
     * method which sets the notification count on the home card
     * Also hides the notification count container in case there are no notifications
     *
     * @param count, the notification count
     */
    fun setNotificationCount(count: Int) {
        when {
            // Only exactly 0 hides the count; any other value, negatives included, is shown as is.
            count == 0 -> {
                // hide the placeholder textview in case the user does not have unread notifications
                notificationCountContainer.makeGone()
                notificationCountContainerPrompt.makeGone()
            }
            else -> {
                // else show it
                notificationCountContainer.makeVisible()
                notificationCountContainerPrompt.makeVisible()
            }
        }
        notificationCount.text = "$count"
        notificationCountPrompt.text = "$count"

        // Re-renders the frames so the new count is in the bytes sent with updateCard.
        updateView()
        stackManager.updateCard(card)
    }

    /**
     * method to run the handler which refreshes the view every second
     * the card on the stack is only updated when the shown time or the dnd state has changed
     */
    private fun runUpdateViewHandler() {
        val handler = Handler(Looper.getMainLooper())
        // The first run comes on the main looper's next pass; each run then reposts itself after
        // 1000 ms, so it keeps going while the main looper runs.
        handler.postDelayed(object : Runnable {
            override fun run() {
                // the dnd indicator no longer matches the dnd setting
                val dndStateChanged = dndIndicatorViewContainer?.isVisible != doNotDisturbModeParameters.isDndEnabled()

                updateView()
                // The short time format has no seconds, so the text changes about once a minute
                // and only then is the card pushed; the empty check forces a push on the first
                // tick.
                if (lastTime.isEmpty() || currentTime != lastTime) {
                    lastTime = currentTime
                    // The marker view's visibility is refreshed only when the shown time changes.
                    txtCurrentTimeAmPm.isVisible = currentTimeAmPm.isNotEmpty()
                    stackManager.updateCard(card)
                }

                if (dndStateChanged) {
                    // If the minute and the DND state change in the same tick, updateCard runs
                    // twice.
                    stackManager.updateCard(card)
                }
                // run again in one second
                handler.postDelayed(this, 1000)
            }
        }, 0)
    }

    // if the amPmToken is not set the returned amPm string is empty
    private fun getTimeString(timeInMillis: Long): Pair<String, String> {
        val timeString =
            DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(Date(timeInMillis))
        // Only a plain space splits the tokens. "9:05 PM" gives ("9:05", "PM") and "21:05" gives
        // ("21:05", ""); any other separator leaves the whole string in the first part, and tokens
        // past the second are dropped.
        val timeTokens = timeString.split(" ")
        return when (timeTokens.size) {
            1 -> {
                Pair(timeTokens[0], "")
            }
            else -> {
                Pair(timeTokens[0], timeTokens[1])
            }
        }
    }

    // returns the String representation of the day of the week
    private fun getDayOfTheWeek(timeInMillis: Long): String {
        // SimpleDateFormat with only a pattern uses the default locale, so day and month names
        // follow the device language.
        val sdf = SimpleDateFormat("EEEE")
        val resultdate = Date(timeInMillis)
        return sdf.format(resultdate)
    }

    // returns the String representation of the day of the month
    private fun getDayNumberOfTheWeek(timeInMillis: Long): String {
        val sdf = SimpleDateFormat("d")
        val resultdate = Date(timeInMillis)
        return sdf.format(resultdate)
    }

    // returns the String representation of the current Month
    private fun getMonth(timeInMillis: Long): String {
        val sdf = SimpleDateFormat("MMMM")
        val resultdate = Date(timeInMillis)
        return sdf.format(resultdate)
    }

    // returns a formatted date String
    private fun getDateString(month: String, dayOfTheMonth: Int): String =
        month
            .take(3) + ", " + dayOfTheMonth

    // returns the correct SUFFIX to be put at the end of the DAY OF THE MONTH
    fun getDayOfMonthSuffix(n: Int): String {
        // Throws IllegalArgumentException for any n outside 1..31.
        require(n in 1..31)
        // 11, 12 and 13 take "th" despite their last digit; 21, 22 and 23 give "st", "nd" and
        // "rd".
        return if (n in 11..13) {
            "th"
        } else when (n % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    /******
     ****** API RELATED LOGIC
     ******/

    override val isReadyToTakeControl = true

    override val isTemporary: Boolean = false

    override val durationOfControl: Long = 5000

    override fun canBeInterrupted(): Boolean = true

    override fun canHandleBackEvent(): Boolean = true

    override fun onDeregistrationSuccess() {}

    override fun onGlassesDisconnected() {}

    override fun onGlassesConnected() {}

    override fun onDeregistrationFailure(errorCode: Int, errorDescription: String) {}

    override fun onSensorRequestAccepted() {}

    override fun onFrameReceived(frameId: Int) {}

    override fun onControlTakenAway() {}

    override fun onFrameDisplayed(frameId: Int, delay: Long) {}

    override fun onStartAudioRequestApproved() {}

    override fun onStopAudioRequestApproved() {}

    override fun onAudioStopped() {}

    override fun onControlTemporarilyInterrupted(duration: Long) {}

    override fun onInControl() {}

    override fun onControlReleased() {}

    override fun onGlassesReleaseFailure(errorCode: Int) {}

    override fun onNotificationDisplayed() {}

    override fun onRegistrationDenied(errorCode: Int, errorDescription: String) {}

    override fun sendSensorData(sensors: List<Sensor>) {}

    override fun sendSupportedSensorsList(supportedSensors: List<tooz.bto.toozifier.sensors.Sensor>) {}

    override fun onSensorRequestReceived(sensorList: Set<SensorOfInterest>) {
    }

    override fun onFrameDenied(frameId: Int, errorCode: Int, errorDescription: String) {
    }

    override fun onControlDenied(errorCode: Int, errorDescription: String) {
    }

    override fun onButtonEvent(button: Button) {}

    override fun onAudioError(code: Int, description: String) {
    }

    override fun onAudioPacketReceived(chunk: AudioChunk) {}
}
