/*
 * Registers DailyActivityMorningSummaryWorker as once-a-day periodic work under a unique name,
 * then returns success. The executor shows no summary itself.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.workers

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

class DailyActivityMorningSummaryExecutor(
        val context: Context,
        workerParams: WorkerParameters
) :
        Worker(context, workerParams) {

    override fun doWork(): Result {
        val backupWorkerRequest =
                PeriodicWorkRequest.Builder(
                        DailyActivityMorningSummaryWorker::class.java,
                        1, TimeUnit.DAYS
                ).addTag("MorningSummaryWorker").build()

        // KEEP means that when work named "MorningSummaryWorker" is already enqueued, this request
        // is dropped and the existing daily schedule continues.
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork("MorningSummaryWorker", ExistingPeriodicWorkPolicy.KEEP, backupWorkerRequest)

        return Result.success()
    }
}
