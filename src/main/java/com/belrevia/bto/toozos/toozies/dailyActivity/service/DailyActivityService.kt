/*
 * Polls daily fitness data, fills the inflated card views with it and pushes them to the glasses
 * through the base class's updateCard, alongside temporary summary and goal-reached cards. getData
 * fetches on an IO thread and delivers on the main thread, then forwards the data to the message
 * handler, fills the main prompt and frame views, and calls checkGoal, which schedules the next
 * getData with a delay based on the minutes still missing. While isNotificationVisibile is set,
 * updateGlassesViews leaves the summary or goal-reached card in place. runNotificationRemoveTimer
 * clears that flag after 30 seconds and restores the main card. initUI runs in onCreate and must
 * finish before any of the lateinit views or dataProvider are touched.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.github.lzyzsd.circleprogress.ArcProgress
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozies.base.BaseToozieService
import com.belrevia.bto.toozos.toozies.dailyActivity.DailyActivityToozieApplicationInfo
import com.belrevia.bto.toozos.toozies.dailyActivity.helpers.DailyActivityUtils
import com.belrevia.bto.toozos.toozies.dailyActivity.messaging.DailyActivityServiceMessageHandler
import com.belrevia.bto.toozos.toozies.dailyActivity.messaging.DailyActivityServiceMessageListener
import com.belrevia.bto.toozos.toozies.dailyActivity.models.DailyActivityViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * DailyActivityService
 * <p>
 * Service to handle daily activity tracking.
 */
class DailyActivityService :
    BaseToozieService<DailyActivityToozieApplicationInfo>(),
    DailyActivityServiceMessageListener {

    /**
     * Holds the single pending fitness-data subscription; getData disposes it before replacing it,
     * so only one delayed fetch is pending at a time.
     */
    private var dataDisposable: Disposable? = null
    private var notificationDisposable: Disposable? = null
    private var chartDisposable: Disposable? = null

    /**
     * Set by updateGlassesViews; checkGoal shows the goal-reached card only once a normal frame
     * has been sent.
     */
    private var firstFrameSent = false
    /**
     * Re-armed whenever the goal is not reached and cleared after the reached branch runs, so the
     * goal-reached card appears once each time minutes cross the goal.
     */
    private var showGoalReached = true

    /**
     * While true, updateGlassesViews does not overwrite the summary or goal-reached card; only the
     * removal timer clears it.
     */
    private var isNotificationVisibile: Boolean = false

    /**
     * Set when a summary command arrives before any data was fetched; sendInitialFrame consumes it
     * once.
     */
    private var openedFromCommand = false

    /**
     * Upper bound, in minutes, on the delay between two fitness-data fetches.
     */
    private var defaultUpdateInterval: Long = 5

    /**
     * Reused for every fetch, with "dailyData" overwritten each time; handleCommand reads isEmpty
     * to tell whether a fetch has succeeded yet.
     */
    private var uiData = Bundle()

    /**
     * Inflated in initUI without a parent and kept for the service's lifetime; updateCard is
     * handed these same instances on every refresh.
     */
    private lateinit var promptView: View
    private lateinit var goalReachedPromptView: View
    private lateinit var summaryPromptView: View
    private lateinit var frameView: View
    private lateinit var goalReachedFrameView: View
    private lateinit var summaryFrameView: View

    private lateinit var txtFrameCalories: TextView
    private lateinit var txtFrameMinutes: TextView
    private lateinit var txtFrameDistance: TextView
    private lateinit var pbMinutes: ArcProgress

    private lateinit var txtPromptCalories: TextView
    private lateinit var txtPromptMinutes: TextView
    private lateinit var txtPromptDistance: TextView
    private lateinit var pbPromptMinutes: ArcProgress

    private lateinit var txtSummaryPromptMinutes: TextView
    private lateinit var txtSummaryTitle: TextView
    private lateinit var pbSummaryPromptMinutes: ArcProgress

    private lateinit var txtSummaryFrameMinutes: TextView
    private lateinit var txtSummaryFrameTitle: TextView
    private lateinit var txtSummaryFrameCurrentTitle: TextView
    private lateinit var txtSummaryFrameCurrentMinutes: TextView
    private lateinit var pbSummaryFrameMinutes: ArcProgress

    /**
     * Created in initUI, so it cannot be used before onCreate.
     */
    lateinit var dataProvider: DailyActivityDataProvider

    override val messageHandler: DailyActivityServiceMessageHandler =
        DailyActivityServiceMessageHandler(this)

    override val toozieApplicationInfo: DailyActivityToozieApplicationInfo =
        DailyActivityToozieApplicationInfo()

    override val notificationId: Int = NOTIFICATION_ID

    override fun onCreate() {
        super.onCreate()
        // Runs right after super.onCreate so the views exist before any callback can fill them.
        initUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops delayed fetches, timers and chart loads from touching views after
        // the service is destroyed.
        dataDisposable?.dispose()
        notificationDisposable?.dispose()
        chartDisposable?.dispose()
    }

    override fun sendInitialFrame() {
        // The flag is reset before resending, so the summary card is resent only for the first
        // initial frame after the command.
        if (openedFromCommand) {
            openedFromCommand = false
            updateCard(summaryPromptView, summaryFrameView)
            runNotificationRemoveTimer()
        }
    }

    override fun handleCommand(commandName: String?, commandArguments: Bundle?) {
        // Opening triggers an immediate fetch, which also restarts the polling schedule.
        if (commandName == "Open Daily Activity")
            getData(0)
        else if (commandName == "Show Summary in daily activity" && commandArguments != null) {
            // Missing long extras read as 0 from a Bundle, and a missing ShowMorningSummary
            // defaults to the morning layout.
            showSummary(
                commandArguments.getLong("SummaryMinutesGoal"),
                commandArguments.getLong("SummaryCurrentMinutes"),
                commandArguments.getBoolean("ShowMorningSummary", true)
            )

            // Nothing fetched yet, so fetch now and let sendInitialFrame resend the summary card
            // and start its removal timer; otherwise the timer starts now.
            if (uiData.isEmpty) {
                getData(0)
                openedFromCommand = true
            } else
                runNotificationRemoveTimer()
        }
    }

    override fun onUiAttached() {
        super.onUiAttached()

        // Cached main views are pushed only when the toozer is controllable, a toozifier exists
        // and permission is granted; the fetch below still runs either way.
        if (toozerState != null
            && toozerState!!.isControllable()
            && toozifier != null
            && DailyActivityUtils.hasGooglePermission(this)
        ) {
            updateGlassesViews()
        }

        getData(0)
        Timber.d("DailyActivity ui attached")
    }

    override fun onControlGained() {
        super.onControlGained()
        // Regaining control restarts the 30-second window, so a visible notification card stays
        // for a full period.
        if (isNotificationVisibile) {
            runNotificationRemoveTimer()
        }
    }

    private fun initUI() {
        dataProvider = DailyActivityDataProvider(this)

        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        frameView = inflater.inflate(R.layout.daily_activity_frame, null)
        txtFrameCalories = frameView.findViewById<TextView>(R.id.txt_daily_frame_calories)
        txtFrameMinutes = frameView.findViewById<TextView>(R.id.txt_daily_frame_minutes)
        txtFrameDistance = frameView.findViewById<TextView>(R.id.txt_daily_frame_distance)
        pbMinutes = frameView.findViewById<ArcProgress>(R.id.pb_daily_frame_minutes)

        promptView = inflater.inflate(R.layout.daily_activity_prompt, null)
        txtPromptCalories = promptView.findViewById<TextView>(R.id.txt_daily_prompt_calories)
        txtPromptMinutes = promptView.findViewById<TextView>(R.id.txt_daily_prompt_minutes)
        txtPromptDistance = promptView.findViewById<TextView>(R.id.txt_daily_prompt_distance)
        pbPromptMinutes = promptView.findViewById<ArcProgress>(R.id.pb_daily_prompt_minutes)

        goalReachedPromptView = inflater.inflate(R.layout.daily_activity_prompt_goal_reached, null)
        goalReachedFrameView = inflater.inflate(R.layout.daily_activity_frame_goal_reached, null)

        summaryPromptView = inflater.inflate(R.layout.daily_activity_prompt_summary, null)
        txtSummaryPromptMinutes =
            summaryPromptView.findViewById<TextView>(R.id.txt_daily_prompt_summary_minutes)
        txtSummaryTitle =
            summaryPromptView.findViewById<TextView>(R.id.txt_daily_activity_prompt_summary_title)
        pbSummaryPromptMinutes =
            summaryPromptView.findViewById<ArcProgress>(R.id.pb_daily_prompt_summary_minutes)

        summaryFrameView = inflater.inflate(R.layout.daily_activity_frame_summary, null)
        txtSummaryFrameMinutes =
            summaryFrameView.findViewById<TextView>(R.id.txt_daily_frame_summary_minutes)
        txtSummaryFrameTitle =
            summaryFrameView.findViewById<TextView>(R.id.txt_daily_activity_frame_summary_title)
        txtSummaryFrameCurrentTitle =
            summaryFrameView.findViewById<TextView>(R.id.txt_daily_frame_summary_current_title)
        txtSummaryFrameCurrentMinutes =
            summaryFrameView.findViewById<TextView>(R.id.txt_daily_frame_summary_current_minutes)
        pbSummaryFrameMinutes =
            summaryFrameView.findViewById<ArcProgress>(R.id.pb_daily_frame_summary_minutes)
    }

    /**
     * leftMinutes is the delay before subscribing. Without permission nothing is fetched and no
     * further polling is scheduled. If getFitnessData returns null, dataDisposable becomes null
     * and no fetch is pending.
     */
    private fun getData(leftMinutes: Long) {
        if (DailyActivityUtils.hasGooglePermission(this)) {
            dataDisposable?.dispose()
            dataDisposable = dataProvider.getFitnessData()
                ?.subscribeOn(Schedulers.io())
                ?.delaySubscription(leftMinutes, TimeUnit.MINUTES)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { data ->
                        uiData.putSerializable(
                            "dailyData",
                            data
                        )
                        // The data goes to the message handler before the glasses views are
                        // filled.
                        messageHandler.sendDailyActivityData(uiData)

                        fillFrameView(data)
                        fillPromptView(data)

                        // checkGoal schedules the next fetch, so each successful result keeps the
                        // polling loop running.
                        checkGoal(data)

                        updateGlassesViews()
                    },
                    {
                        // On error no next fetch is scheduled here; polling resumes only when
                        // something calls getData again.
                        Timber.e(it)
                    }
                )
        }
    }

    /**
     * Progress is clamped to the goal: with a goal of 30, 12 minutes shows 12 of 30, and 45
     * minutes shows 30 of 30.
     */
    private fun fillFrameView(data: DailyActivityViewModel) {
        txtFrameDistance.text = data.dailyActivityDataModel?.distanceText
        txtFrameMinutes.text = data.dailyActivityDataModel?.minutes.toString()
        txtFrameCalories.text = data.dailyActivityDataModel?.totalCalories.toString()

        pbMinutes.max = data.dailyActivityGoalModel?.moveMinutesGoal!!.toInt()
        pbMinutes.progress = if (data.dailyActivityDataModel?.minutes!! < data.dailyActivityGoalModel?.moveMinutesGoal!!)
            data.dailyActivityDataModel?.minutes!!.toInt()
        else
            data.dailyActivityGoalModel?.moveMinutesGoal!!.toInt()
    }

    /**
     * Same filling and clamping as fillFrameView, applied to the prompt view.
     */
    private fun fillPromptView(data: DailyActivityViewModel) {
        txtPromptDistance.text = data.dailyActivityDataModel?.distanceText
        txtPromptMinutes.text = data.dailyActivityDataModel?.minutes.toString()
        txtPromptCalories.text = data.dailyActivityDataModel?.totalCalories.toString()

        pbPromptMinutes.max = data.dailyActivityGoalModel?.moveMinutesGoal!!.toInt()
        pbPromptMinutes.progress = if (data.dailyActivityDataModel?.minutes!! < data.dailyActivityGoalModel?.moveMinutesGoal!!)
            data.dailyActivityDataModel?.minutes!!.toInt()
        else
            data.dailyActivityGoalModel?.moveMinutesGoal!!.toInt()
    }

    private fun updateGlassesViews() {
        // Marked as sent even when a notification card blocks the update below.
        firstFrameSent = true
        if (!isNotificationVisibile) {
            updateCard(
                promptView,
                frameView
            )
        }
    }

    /**
     * The flag is set after the summary card is pushed, so later data refreshes do not replace it
     * until the removal timer runs.
     */
    private fun showSummary(
        goal: Long,
        currentMinutes: Long,
        showMorningSummary: Boolean
    ) {
        fillSummaryViews(goal, currentMinutes, showMorningSummary)
        updateCard(summaryPromptView, summaryFrameView)
        showPromptIfCardIsInStack()
        isNotificationVisibile = true
    }

    /**
     * Both progress arcs are clamped to the goal like the main card; only the texts differ between
     * the morning and the activity mode.
     */
    private fun fillSummaryViews(
        goal: Long,
        currentMinutes: Long,
        showMorningSummary: Boolean
    ) {
        pbSummaryPromptMinutes.max = goal.toInt()
        pbSummaryPromptMinutes.progress =
            if (currentMinutes < goal) currentMinutes.toInt() else goal.toInt()

        pbSummaryFrameMinutes.max = goal.toInt()
        pbSummaryFrameMinutes.progress =
            if (currentMinutes < goal) currentMinutes.toInt() else goal.toInt()

        when {
            // Morning mode shows the goal as the large number, with the current minutes under
            // "current".
            showMorningSummary -> {
                txtSummaryPromptMinutes.text = goal.toString()
                txtSummaryTitle.setText(R.string.goals_today)

                txtSummaryFrameTitle.setText(R.string.goals_today)

                txtSummaryFrameCurrentTitle.setText(R.string.current)
                txtSummaryFrameCurrentMinutes.text = currentMinutes.toString()

                txtSummaryFrameMinutes.text = goal.toString()
            }
            !showMorningSummary -> {
                txtSummaryPromptMinutes.text = currentMinutes.toString()
                txtSummaryTitle.setText(R.string.activity_today)

                txtSummaryFrameTitle.setText(R.string.activity_today)

                txtSummaryFrameMinutes.text = currentMinutes.toString()

                // Example: goal 30 and 42 current minutes show "exceeded_by" 12; at exactly 30 the
                // "current" line shows 30.
                if (goal < currentMinutes) {
                    txtSummaryFrameCurrentTitle.setText(R.string.exceeded_by)
                    txtSummaryFrameCurrentMinutes.text = (currentMinutes - goal).toString()
                } else {
                    txtSummaryFrameCurrentTitle.setText(R.string.current)
                    txtSummaryFrameCurrentMinutes.text = currentMinutes.toString()
                }
            }
        }
    }

    private fun checkGoal(it: DailyActivityViewModel) {
        // leftMinutes is the goal minus the minutes done; zero or less means the goal is reached.
        val leftMinutes = it.dailyActivityGoalModel?.moveMinutesGoal!! - it.dailyActivityDataModel?.minutes!!

        if (leftMinutes > 0) {
            Timber.d("check goal, not reached")
            dataDisposable?.dispose()
            // Delay is the smaller of leftMinutes and defaultUpdateInterval. A goal of 30 with 22
            // minutes done leaves 8, so the next fetch is in 5 minutes; with 27 done it leaves 3,
            // so the next fetch is in 3 minutes.
            getData(if (leftMinutes > defaultUpdateInterval) defaultUpdateInterval else leftMinutes)
            showGoalReached = true
        } else {
            Timber.d("check goal, reached")
            // Shown only when re-armed and after a first frame, so later polls past the goal do
            // not repeat the card.
            if (showGoalReached && firstFrameSent) {
                updateCard(
                    goalReachedPromptView,
                    goalReachedFrameView
                )
                showPromptIfCardIsInStack()
                isNotificationVisibile = true
                runNotificationRemoveTimer()
            }

            showGoalReached = false
            // After the goal is reached, polling continues at the default interval.
            getData(defaultUpdateInterval)
        }
    }

    override fun onChartDataRequested(bundle: Bundle?) {
        // The result is wrapped under "statisticsData" and sent back through the message handler
        // on the main thread.
        chartDisposable = dataProvider.getChartData(bundle!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val statisticsBundle = Bundle().apply {
                        putSerializable("statisticsData", it)
                    }
                    messageHandler.sendStatisticsData(statisticsBundle)
                },
                {
                    Timber.e(it)
                }
            )
    }

    override fun onDataRequested(bundle: Bundle?) {
        // The request bundle is ignored; the fetch starts at once and resets any pending delayed
        // fetch.
        getData(0)
    }

    private fun runNotificationRemoveTimer() {
        // The timer runs on the main thread; when it fires it clears the flag and puts the main
        // card back through updateGlassesViews.
        notificationDisposable =
            Completable
                .timer(30L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    isNotificationVisibile = false
                    updateGlassesViews()
                }
    }

    companion object {
        /**
         * Exposed to the base class through the notificationId override.
         */
        const val NOTIFICATION_ID = 1093

        fun start(context: Context) {
            // An explicit intent that targets this service class.
            val intent = Intent(context, DailyActivityService::class.java)
            context.startService(intent)
        }
    }
}
