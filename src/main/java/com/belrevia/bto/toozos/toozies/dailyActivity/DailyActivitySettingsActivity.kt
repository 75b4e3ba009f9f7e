/*
 * Lets the user switch daily summary notifications on or off and pick the morning and evening
 * summary hours, storing each choice in ToozieParameters and scheduling one-time WorkManager jobs
 * for the two summaries. onCreate inflates the layout, then initViews binds the views and fills
 * the spinner with 24 hour labels, fillViews loads the stored state, and setListeners attaches the
 * handlers last. Both time buttons share one spinner: each button sets firstClicked before opening
 * it, so a selection knows which hour to store. Every stored hour change cancels both summary jobs
 * and schedules both again.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.ToozieParameters
import com.belrevia.bto.toozos.databinding.ActivityDailySettingsBinding
import com.belrevia.bto.toozos.toozies.dailyActivity.workers.DailyActivityEveningSummaryExecutor
import com.belrevia.bto.toozos.toozies.dailyActivity.workers.DailyActivityMorningSummaryExecutor
import com.belrevia.bto.toozos.toozies.dailyActivity.workers.misc.WorkerUtils

import dagger.android.support.DaggerAppCompatActivity

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class DailyActivitySettingsActivity : DaggerAppCompatActivity() {
    companion object {
        private const val MORNING_SUMMARY_EXECUTOR = "MorningSummaryWorkerExecutor"
        private const val EVENING_SUMMARY_EXECUTOR = "EveningSummaryWorkerExecutor"
        /**
         * Applies the enter and exit animations to the transition that startActivity just began.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, DailyActivitySettingsActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.enter, R.anim.exit)
        }
    }

    @Inject
    lateinit var toozieParameters: ToozieParameters

    private lateinit var layoutSummaryNotifications: LinearLayout
    private lateinit var switchAllow: Switch
    private lateinit var btnFirstNotificationTime: Button
    private lateinit var btnSecondNotificationTime: Button
    private lateinit var spinnerSummaryTimes: Spinner

    /**
     * Set as the content view, so binding.summaryTimeSpinner and spinnerSummaryTimes refer to the
     * same spinner.
     */
    private lateinit var binding: ActivityDailySettingsBinding
    /**
     * Null until a time button is pressed, so spinner selections before that (the spinner's first
     * selection on opening) change no stored hour and start no workers.
     */
    private var firstClicked: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // fillViews runs before setListeners, so setting the switch from stored state does not
        // fire its listener. Opening the screen therefore stores nothing and schedules no work.
        initViews()
        fillViews()
        setListeners()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the reverse animation pair when leaving the screen.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }

    fun goBack() {
        onBackPressed()
    }

    private fun initViews() {
        layoutSummaryNotifications = findViewById(R.id.layout_summary_notifications)
        switchAllow = findViewById(R.id.swAllowSummaryNotifications)
        btnFirstNotificationTime = findViewById(R.id.btnFirstNotificationTime)
        btnSecondNotificationTime = findViewById(R.id.btnSecondNotificationTime)
        spinnerSummaryTimes = findViewById(R.id.summaryTimeSpinner)

        // Spinner position p holds the label for hour p + 1, for example position 0 is "01:00" and
        // position 23 is "24:00".
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            getTimesArray()
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerSummaryTimes.adapter = adapter
    }

    private fun setListeners() {
        // Stores the new flag first, then either shows the time controls and schedules both
        // summaries or hides them and cancels all summary work.
        switchAllow.setOnCheckedChangeListener { _, isChecked ->
            toozieParameters.setIsDailySummaryNotificationEnabled(isChecked)
            if (isChecked) {
                layoutSummaryNotifications.visibility = View.VISIBLE
                startWorkers()
            } else {
                layoutSummaryNotifications.visibility = View.GONE
                stopWorkers()
            }
        }

        btnFirstNotificationTime.setOnClickListener {
            firstClicked = true
            // Preselects the stored hour, for example hour 8 is position 7, and then opens the
            // dropdown.
            binding.summaryTimeSpinner.setSelection(toozieParameters.getDailyMorningSummaryHour() - 1)
            binding.summaryTimeSpinner.performClick()
        }

        btnSecondNotificationTime.setOnClickListener {
            firstClicked = false
            binding.summaryTimeSpinner.setSelection(toozieParameters.getDailyEveningSummaryHour() - 1)
            binding.summaryTimeSpinner.performClick()
        }

        spinnerSummaryTimes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The label at the chosen position, for example "08:00", which is copied onto the
                // button being edited.
                val selectedTime = parent?.selectedItem.toString()
                when (firstClicked) {
                    true -> {
                        btnFirstNotificationTime.text = selectedTime
                        toozieParameters.setDailyMorningSummaryHour(getHourByPosition(position))
                    }
                    false -> {
                        btnSecondNotificationTime.text = selectedTime
                        toozieParameters.setDailyEveningSummaryHour(getHourByPosition(position))
                    }
                    // Skips storing and rescheduling when no time button has been pressed yet.
                    null -> return
                }

                //workers initialization
                stopWorkers()
                startWorkers()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun fillViews() {
        // The layout is made visible here only when the stored flag is on.
        switchAllow.isChecked = toozieParameters.isDailySummaryNotificationEnabled()
        btnFirstNotificationTime.text = hourToString(toozieParameters.getDailyMorningSummaryHour())
        btnSecondNotificationTime.text = hourToString(toozieParameters.getDailyEveningSummaryHour())

        if (switchAllow.isChecked) {
            layoutSummaryNotifications.visibility = View.VISIBLE
        }
    }

    /**
     * Returns 24 labels from "01:00" to "24:00", one per hour, so the index of each label is its
     * hour minus 1.
     */
    private fun getTimesArray(): ArrayList<String> {
        val array: ArrayList<String> = arrayListOf()
        for (hour in 1..24)
            array.add(hourToString(hour))
        return array
    }

    private fun hourToString(hour: Int): String {
        // Pads to two digits, so 7 gives "07:00" and 24 gives "24:00".
        val hourInString = String.format("%02d", hour)
        return "$hourInString:00"
    }

    /**
     * Inverse of the hour - 1 mapping used when preselecting, so position 7 gives hour 8.
     */
    private fun getHourByPosition(position: Int): Int {
        return position + 1
    }


    /**
     * Each summary is one one-time request, delayed by the number of minutes WorkerUtils reports
     * until the stored hour. The constant serves as both the tag and the unique work name. With
     * KEEP, pending work under that name stays as queued and the new request is dropped.
     */
    private fun startWorkers() {
        val timeTillMorningSummary =
            WorkerUtils.getMinutesBeforeHour(toozieParameters.getDailyMorningSummaryHour())
        val morningSummaryWorkRequest =
            OneTimeWorkRequestBuilder<DailyActivityMorningSummaryExecutor>()
                .addTag(MORNING_SUMMARY_EXECUTOR)
                .setInitialDelay(timeTillMorningSummary.toLong(), TimeUnit.MINUTES)
                .build()
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(
                MORNING_SUMMARY_EXECUTOR,
                ExistingWorkPolicy.KEEP,
                morningSummaryWorkRequest
            )

        val timeTillEveningSummary =
            WorkerUtils.getMinutesBeforeHour(toozieParameters.getDailyEveningSummaryHour())
        val eveningSummaryWorkRequest =
            OneTimeWorkRequestBuilder<DailyActivityEveningSummaryExecutor>()
                .addTag(EVENING_SUMMARY_EXECUTOR)
                .setInitialDelay(timeTillEveningSummary.toLong(), TimeUnit.MINUTES)
                .build()
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(
                EVENING_SUMMARY_EXECUTOR,
                ExistingWorkPolicy.KEEP,
                eveningSummaryWorkRequest
            )
    }

    private fun stopWorkers() {
        // Cancels by the tags that startWorkers adds.
        WorkManager.getInstance(applicationContext).cancelAllWorkByTag(MORNING_SUMMARY_EXECUTOR)
        WorkManager.getInstance(applicationContext).cancelAllWorkByTag(EVENING_SUMMARY_EXECUTOR)
        // Also cancels work tagged "MorningSummaryWorker" and "EveningSummaryWorker". This class
        // never adds these tags itself.
        WorkManager.getInstance(applicationContext)
            .cancelAllWorkByTag("MorningSummaryWorker")
        WorkManager.getInstance(applicationContext)
            .cancelAllWorkByTag("EveningSummaryWorker")
    }
}
