/*
 * Mirrors DailyActivityMorningSummaryWorker. It checks DailyActivityUtils.hasGooglePermission,
 * reads the summary, and passes its minutes goal, its current minutes and true to
 * ShowDailyActivitySummaryCommand. Success is returned whether or not the permission was granted.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.belrevia.bto.toozos.commands.toozies.ShowDailyActivitySummaryCommand
import com.belrevia.bto.toozos.toozies.dailyActivity.helpers.DailyActivityUtils
import com.belrevia.bto.toozos.toozies.dailyActivity.service.DailyActivityDataProvider
import timber.log.Timber

class TestMorningSummaryJob(val context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {

    /**
     * Lazily created on the first doWork call, then reused by this instance.
     */
    private var dataProvider: DailyActivityDataProvider? = null


    override fun doWork(): Result {

        if (dataProvider == null) {
            dataProvider = DailyActivityDataProvider(context)
        }

        if (DailyActivityUtils.hasGooglePermission(context)) {
            val activityData = dataProvider?.getSummaryData()
            Timber.d("WORKER minutes 1 %s", activityData?.currentMinutes)

            // A null summary or null minutesGoal makes the !! operators throw. Otherwise the
            // command runs with a final argument of true.
            ShowDailyActivitySummaryCommand(
                context,
                activityData!!.minutesGoal!!,
                activityData.currentMinutes,
                true
            ).execute()
        }

        return Result.success()
    }
}
