/*
 * Builds two off-screen views, a frame and a prompt, fills them from a bundle of formatted time
 * and date strings, and passes them to the base class's updateCard for the glasses. After
 * sendInitialFrame, a loop repeats every second on the main looper. Each pass sends the time with
 * seconds to a bound UI, and redraws the card only when the minute changes. getCurrentTime writes
 * currentMinute as a side effect, and the loop compares it with previousMinute. UI attach, detach
 * and destroy codes arrive through messageHandler and toggle bound or stop the service.
 */
package com.belrevia.bto.toozos.toozies.clock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozies.base.BaseToozieService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import timber.log.Timber
import tooz.bto.toozifier.CardListener
import tooz.bto.toozifier.CardPosition
import tooz.bto.toozifier.EventCause

class ClockToozieService : BaseToozieService<ClockToozieApplicationInfo>(), ClockServiceMessageListener {
    /**
     * -1 never equals a real minute, so the first loop pass with the glasses online always
     * redraws.
     */
    private var previousMinute = -1

    /**
     * Passing this as the listener routes the fragment's codes to onUiAttached, onUiDetached and
     * onDestroyRequested below.
     */
    override val messageHandler: ClockServiceMessageHandler = ClockServiceMessageHandler(this)

    override val toozieApplicationInfo: ClockToozieApplicationInfo = ClockToozieApplicationInfo()

    override val notificationId: Int = NOTIFICATION_ID

    override fun onCreate() {
        super.onCreate()

        this.initViews()
    }

    /**
     * Registration is skipped when toozifier is null.
     */
    override fun initToozifier() {
        super.initToozifier()
        toozifier?.addListener(cardListener)
    }

    /**
     * Nothing happens if "currentTime" is absent. The frame gets the time, date and weekday, and
     * the prompt gets the same time and the prompt-style date.
     */
    fun updateCard(data: Bundle) {
        val currentTime = data.get("currentTime")

        if (currentTime != null) {
            txtClockTime.setText(currentTime.toString())
            txtClockDate.setText(data.getString("currentDate"))
            txtClockWeekDay.setText(data.getString("currentWeekDay"))
            txtPromptTime.setText(currentTime.toString())
            txtPromptDate.setText(data.getString("currentDateForPrompt"))
            updateCard(promptView, frameView)
        }
    }

    /**
     * Draws one hours:minutes card, then starts the repeating loop.
     */
    override fun sendInitialFrame() {
        Timber.d("BaseToozieService send initial frame called")
        val bundle = this.bundleOfCurrentTime(2)
        updateCard(bundle)

        getUpdatedTime()
    }

    /**
     * Only "/close" is handled, and it takes the same path as the fragment's destroy message.
     */
    override fun handleCommand(commandName: String?, commandArguments: Bundle?) {
        if (commandName == "/close") {
            this.onDestroyRequested()
        }
    }

    private lateinit var txtClockTime: TextView
    private lateinit var frameView: View
    private lateinit var promptView: View
    private lateinit var txtPromptTime: TextView
    private lateinit var txtPromptDate: TextView

    private lateinit var txtClockDate: TextView
    private lateinit var txtClockWeekDay: TextView

    /**
     * Kept so onDestroy can cancel the loop.
     */
    private var frameRunnable: Runnable? = null

    /**
     * Bound to the main looper, so the loop and the delayed redraws run on the main thread.
     */
    private val frameHandler = Handler(Looper.getMainLooper())


    /**
     * Overwritten by every getCurrentTime call, whatever format is asked for.
     */
    private var currentMinute: Int = 0

    /**
     * True between onUiAttached and onUiDetached or onDestroyRequested. It gates the per-second
     * pushes to the UI.
     */
    private var bound: Boolean = false

    /**
     * Every callback only logs its event name.
     */
    val cardListener = object : CardListener {
        override fun cardGoingToFrontSlot() {
            Timber.d("cardGoingToFrontSlot")
        }

        override fun cardPositionChanged(cardPosition: CardPosition) {
            Timber.d("cardPositionChanged")
        }

        override fun cardRemoveFailed(eventCause: EventCause) {
            Timber.d("cardRemoveFailed")
        }

        override fun cardRemovedSuccessfully() {
            Timber.d("cardRemovedSuccessfully")
        }

        override fun cardUpdateFailed(eventCause: EventCause) {
            Timber.d("cardUpdateFailed")
        }

        override fun cardUpdatedSuccessfully() {
            Timber.d("cardUpdatedSuccessfully")
        }
    }

    /**
     * Inflated with a null parent because the service has no window, so these views exist only as
     * card content.
     */
    private fun initViews() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        frameView = inflater.inflate(R.layout.clock_frame, null)
        txtClockTime = frameView.findViewById(R.id.clock)
        txtClockDate = frameView.findViewById(R.id.txt_clock_front_date)
        txtClockWeekDay = frameView.findViewById(R.id.txt_clock_front_week_day)
        promptView = inflater.inflate(R.layout.clock_prompt, null)
        txtPromptTime = promptView.findViewById(R.id.txt_clock_prompt_time)
        txtPromptDate = promptView.findViewById(R.id.txt_clock_prompt_date)

    }

    // 2 gives "HH:mm", any other value "HH:mm:ss"
    private fun getCurrentTime(arguments: Int): String {
        val calendar: Calendar = Calendar.getInstance()
        val hour: String = modifyTime(calendar.get(Calendar.HOUR_OF_DAY).toString())
        val minute: String = modifyTime(calendar.get(Calendar.MINUTE).toString())
        val seconds: String = modifyTime(calendar.get(Calendar.SECOND).toString())

        // For example, "07" becomes 7.
        currentMinute = minute.toInt()


        // For example, at 9:05:03 the value 2 yields "09:05" and 3 yields "09:05:03".
        return if (arguments == 2) {
            "$hour:$minute"
        } else {
            "$hour:$minute:$seconds"
        }
    }

    /**
     * Uses the default locale: full weekday name, then " , ", two-digit day and full month name.
     */
    private fun getCurrentDateForPromptString(): String {
        val simpleDateFormat = SimpleDateFormat("EEEE , dd MMMM")
        val date = Date(Calendar.getInstance().timeInMillis)
        return simpleDateFormat.format(date)

    }

    private fun getCurrentDateString(): String {
        val simpleDateFormat = SimpleDateFormat("dd MMMM yyyy")
        val date = Date(Calendar.getInstance().timeInMillis)
        return simpleDateFormat.format(date)
    }

    private fun getCurrentWeekDay(): String {
        val simpleDateFormat = SimpleDateFormat("EEEE")
        val date = Date(Calendar.getInstance().timeInMillis)
        return simpleDateFormat.format(date)
    }

    /**
     * The time is computed first, which also refreshes currentMinute. The keys match those read by
     * updateCard.
     */
    private fun bundleOfCurrentTime(arguments: Int): Bundle {
        val timeArgs = Bundle()
        timeArgs.putString("currentTime", getCurrentTime(arguments))
        timeArgs.putString("currentDateForPrompt", getCurrentDateForPromptString())
        timeArgs.putString("currentDate", getCurrentDateString())
        timeArgs.putString("currentWeekDay", getCurrentWeekDay())
        return timeArgs
    }

    /**
     * The runnable reposts itself, so one post keeps it running until onDestroy removes it.
     */
    private fun getUpdatedTime() {
        val runnable = object : Runnable {
            override fun run() {
                // While a UI is bound, the seconds-precision string goes out every tick.
                if (bound) {
                    messageHandler.sendCurrentTime(
                        getCurrentTime(3)
                    )
                }

                if (glassOnline) {
                    // The result is discarded. The call only refreshes currentMinute, which
                    // matters when no UI is bound and the call above was skipped.
                    getCurrentTime(3)
                    // For example, when previousMinute is 4 and currentMinute becomes 5, one
                    // redraw happens, and later ticks in minute 5 skip it.
                    if (currentMinute != previousMinute) {
                        previousMinute = currentMinute
                        val args = bundleOfCurrentTime(2)
                        updateCard(args)
                    }
                }
                // Reposted on every pass, with no stop condition inside the runnable.
                frameHandler.postDelayed(this, 1000)
            }
        }
        frameRunnable = runnable
        frameHandler.post(runnable)
    }

    private fun modifyTime(t: String): String {
        if (t.length == 1) {
            return "0$t"
        } else {
            return t
        }
    }

    override fun onDestroy() {
        //remove previous update time callbacks

        frameRunnable?.let { frameHandler.removeCallbacks(it) }

        // Also clears any queued messages with what 0.
        frameHandler.removeMessages(0)
        super.onDestroy()
    }

    /**
     * Waits 100 ms, then redraws only if the toozifier state reports control at that moment.
     */
    override fun onControlGained() {
        super.onControlGained()
        if (toozifier != null) {
            frameHandler.postDelayed({
                if (toozifier?.state!!.isInControl()) {
                    updateCard(bundleOfCurrentTime(2))
                }
            }, 100)
        }
    }

    override fun onUiAttached() {
        super.onUiAttached()
        bound = true
        // A null toozerState counts as not controllable, so the card is then not redrawn.
        val isControllable = toozerState?.isControllable()
        if (isControllable != null && isControllable && toozifier != null) {
            val args = bundleOfCurrentTime(2)
            updateCard(args)
        }
    }

    override fun onUiDetached() {
        super.onUiDetached()
        bound = false
    }

    /**
     * Reached from the fragment's DESTROY_MESSAGE and from the "/close" command.
     */
    override fun onDestroyRequested() {
        bound = false
        stopSelf()
    }

    companion object {
        internal const val NOTIFICATION_ID = 1039

        /**
         * Uses startService rather than binding, and puts the path under "path_extra".
         */
        fun start(context: Context, path: String) {
            val intent = Intent(context, ClockToozieService::class.java)
            intent.putExtra("path_extra", path)
            context.startService(intent)
        }
    }
}
