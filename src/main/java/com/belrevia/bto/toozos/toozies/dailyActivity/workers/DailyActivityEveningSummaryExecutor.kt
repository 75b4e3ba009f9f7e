/*
 * Schedules DailyActivityEveningSummaryWorker as periodic work that repeats once a day under a
 * unique name, then reports success. The executor does no summary work itself.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.workers

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

class DailyActivityEveningSummaryExecutor (
        val context: Context,
        workerParams: WorkerParameters
) :
        Worker(context, workerParams) {

    override fun doWork(): Result {
        val backupWorkerRequest =
                PeriodicWorkRequest.Builder(
                        DailyActivityEveningSummaryWorker::class.java,
                        1, TimeUnit.DAYS
                ).addTag("EveningSummaryWorker").build()

        // With KEEP, a later run of this executor leaves a job already enqueued under this name in
        // place, so the daily schedule is not restarted.
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork("EveningSummaryWorker", ExistingPeriodicWorkPolicy.KEEP, backupWorkerRequest)

        return Result.success()
    }
}
