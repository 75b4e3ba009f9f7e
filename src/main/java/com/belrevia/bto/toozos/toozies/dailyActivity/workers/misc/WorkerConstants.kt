/*
 * Holds four constant names, a morning and an evening pair, that label the summary workers and
 * their executors.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.workers.misc

object WorkerConstants {
    const val MORNING_SUMMERY_WORKER_TITLE = "MorningSummaryWorker"
    const val EVENING_SUMMERY_WORKER_TITLE = "EveningSummaryWorker"
    const val MORNING_SUMMERY_WORKER_EXECUTOR_TITLE = "MorningSummaryWorkerExecutor"
    const val EVENING_SUMMERY_WORKER_EXECUTOR_TITLE = "EveningSummaryWorkerExecutor"
}
