/*
 * Reads the signed-in user's Google Fit history and goals and turns them into models for a daily
 * activity screen: today's totals, the move-minutes goal, chart series over a chosen period, and a
 * summary. Each Fitness request is started when its method runs, but the waiting on results
 * happens inside Observable.fromCallable bodies, so the blocking happens on whichever scheduler
 * subscribes. Goals come from the GoogleApiClient Goals API: buildFitnessClient connects a client,
 * and each caller disconnects it after reading. getSummaryData is the exception, because it blocks
 * directly on the calling thread.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.service

import android.content.Context
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.GoalsReadRequest
import com.google.android.gms.tasks.Tasks
import com.belrevia.bto.toozos.toozies.dailyActivity.helpers.DailyActivityUtils
import com.belrevia.bto.toozos.toozies.dailyActivity.misc.DailyActivityChartPeriodType
import com.belrevia.bto.toozos.toozies.dailyActivity.misc.DailyActivityChartType
import com.belrevia.bto.toozos.toozies.dailyActivity.misc.DailyActivityConstants
import com.belrevia.bto.toozos.toozies.dailyActivity.models.DailyActivityDataModel
import com.belrevia.bto.toozos.toozies.dailyActivity.models.DailyActivityGoalModel
import com.belrevia.bto.toozos.toozies.dailyActivity.models.DailyActivityStatisticResultModel
import com.belrevia.bto.toozos.toozies.dailyActivity.models.DailyActivitySummaryModel
import com.belrevia.bto.toozos.toozies.dailyActivity.models.DailyActivityViewModel
import io.reactivex.Observable
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class DailyActivityDataProvider(val context: Context) {
    lateinit var data: DailyActivityDataModel

    /**
     * Returns null, not an error observable, when the last signed-in account lacks the options
     * from getGoogleFitOptions, so callers must check for null before subscribing.
     */
    fun getFitnessData(): Observable<DailyActivityViewModel>? {

        val model = DailyActivityViewModel()

        if (GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(context),
                DailyActivityUtils.getGoogleFitOptions()
            )
        ) {
            // Both reads block on this callable's thread, so both model fields are filled before
            // `model` is returned, and a failed read fails the returned observable.
            return Observable.fromCallable {
                model.dailyActivityDataModel = fetchGoogleFitData().blockingFirst()
                model.dailyActivityGoalModel = fetchFitnessGoalData().blockingFirst()
                model
            }
        }

        return null
    }

    /**
     * All four readDailyTotal tasks are started before any is awaited, so they run together and
     * the callable waits about as long as the slowest one. Tasks.await throws on the main thread,
     * so this observable must be subscribed elsewhere.
     */
    private fun fetchGoogleFitData(): Observable<DailyActivityDataModel> {

        val account =
            GoogleSignIn.getAccountForExtension(context, DailyActivityUtils.getGoogleFitOptions())

        val getStepsTask =
            Fitness.getHistoryClient(context, account).readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
        val getCaloriesTask =
            Fitness.getHistoryClient(context, account).readDailyTotal(DataType.TYPE_CALORIES_EXPENDED)
        val getDistanceTask =
            Fitness.getHistoryClient(context, account).readDailyTotal(DataType.TYPE_DISTANCE_DELTA)
        val getMoveMinutesTask =
            Fitness.getHistoryClient(context, account).readDailyTotal(DataType.TYPE_MOVE_MINUTES)

        return Observable.fromCallable {
            val stepsData = Tasks.await(getStepsTask)
            val caloriesData = Tasks.await(getCaloriesTask)
            val distanceData = Tasks.await(getDistanceTask)
            val moveMinutesData = Tasks.await(getMoveMinutesTask)

            // Each helper returns 0 for an empty data set and reads only the first data point.
            val steps: Long = getStepCountFromDataSet(stepsData)
            val calories: Long = getCaloriesCountFromDataSet(caloriesData)
            val distance: Double = getDistanceFromDataSet(distanceData)
            val moveMinutes: Long = getMoveMinutesFromDataSet(moveMinutesData)

            DailyActivityDataModel(steps, calories, distance, moveMinutes)
        }
    }

    /**
     * The goal is read for move minutes only. The first goal's objective value is truncated to
     * Long, so 30.0 becomes 30. When no goal is set, the result is 0.
     */
    private fun fetchFitnessGoalData(): Observable<DailyActivityGoalModel> {
        val fitnessApiClient = buildFitnessClient()

        // build GoalsReadRequest
        val request = GoalsReadRequest.Builder()
            .addDataType(DataType.TYPE_MOVE_MINUTES)
            .build()

        // retrieve current Goals
        val goalsResult = Fitness.GoalsApi.readCurrentGoals(fitnessApiClient, request)

        return Observable.fromCallable {
            // The finally block disconnects the client even when the await throws. The exception
            // still propagates and fails the observable.
            val goals = try {
                goalsResult.await().goals
            } finally {
                fitnessApiClient.disconnect()
            }

            if (goals.isNotEmpty()) {
                DailyActivityGoalModel(goals.first().metricObjective.value.toLong())
            } else {
                DailyActivityGoalModel(0)
            }
        }
    }

    /**
     * Period and chart type come from the bundle, and each defaults to 0 before fromInt. The chart
     * type must map to a known value, otherwise the !! throws before any request is sent.
     */
    fun getChartData(bundle: Bundle): Observable<DailyActivityStatisticResultModel> {
        val account =
            GoogleSignIn.getAccountForExtension(context, DailyActivityUtils.getGoogleFitOptions())

        val chartGivenTime =
            DailyActivityChartPeriodType.fromInt(bundle.getInt(DailyActivityConstants.CHART_PERIOD_DATA_VALUE, 0))
        val chartGivenType =
            DailyActivityChartType.fromInt(bundle.getInt(DailyActivityConstants.CHART_DATA_VALUE, 0))

        val now = Calendar.getInstance()
        val endTime = now.timeInMillis

        // The number of chart columns kept in day and week mode.
        val maxResultsNumber = 7

        val calendar = Calendar.getInstance()
        // The start time is one day or one week back, or seven months back for MONTH. For example,
        // on 15 March it is 15 August of the previous year, which can give up to eight month
        // groups.
        val startTime = setStartDate(calendar, chartGivenTime).timeInMillis

        // Raw data is aggregated into the matching aggregate type, one bucket per hour for DAY and
        // one per day otherwise. In DAY mode the seven columns are therefore the latest seven
        // hours.
        val readRequest = DataReadRequest.Builder()
            .aggregate(getDataType(chartGivenType!!, false), getDataType(chartGivenType, true))
            .bucketByTime(1, getTimeUnit(chartGivenTime)!!)
            .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
            .build()

        val responseTask = Fitness.getHistoryClient(context, account).readData(readRequest)

        return Observable.fromCallable {

            val statisticModel = DailyActivityStatisticResultModel()

            val readResponse = Tasks.await(responseTask)

            // In DAY or WEEK mode, a response with fewer than seven buckets also falls through to
            // the month grouping below.
            if (chartGivenTime != DailyActivityChartPeriodType.MONTH
                && readResponse.buckets.size >= maxResultsNumber
            ) {
                // case when weeks or days are selected - take only last 7 columns
                val startIndex = readResponse.buckets.size - maxResultsNumber
                val endIndex = readResponse.buckets.size
                for (i in startIndex..(endIndex - 1)) {
                    val bucket = readResponse.buckets[i]

                    // Only the first data point of the first data set is used. An empty bucket
                    // still adds 0 and a date, so values and descriptions stay aligned one to one.
                    val dataRow = bucket.dataSets.first().dataPoints
                    if (dataRow.isNotEmpty()) {
                        statisticModel.listOfValues.add(
                            getValueFromDataRow(
                                bucket.dataSets.first().dataPoints.first(),
                                chartGivenType
                            )
                        )

                    } else {
                        statisticModel.listOfValues.add(0)
                    }

                    statisticModel.addDateToDescriptions(
                        bucket.getEndTime(TimeUnit.MILLISECONDS),
                        chartGivenTime
                    )
                }

            } else {
                // case when month selected - sum up the buckets of each month
                var weekNo = -1
                var value = 0f
                readResponse.buckets.forEach { bucket ->

                    var cal = Calendar.getInstance()
                    cal.timeInMillis = bucket.getEndTime(TimeUnit.MILLISECONDS)
                    val month = cal.get(Calendar.MONTH)
                    if (weekNo == -1) {
                        weekNo = month
                    }
                    // A change of month flushes the previous month. For buckets ending 30 Jan
                    // (100), 31 Jan (200) and 1 Feb (50), this adds "JAN" with 300 when February
                    // is reached, and the final flush after the loop adds "FEB" with 50.
                    if(weekNo != month) {
                        // The label is the first three letters of the month name from the default
                        // locale, upper-cased.
                        statisticModel.listOfValueDescriptions.add(DateFormatSymbols().months[weekNo].substring(0, 3).uppercase(Locale.getDefault()))
                        statisticModel.listOfValues.add(value.toInt())
                        weekNo = month
                        value = 0f
                    }

                    val dataRow = bucket.dataSets.first().dataPoints
                    if (dataRow.isNotEmpty()) {
                        value += getValueFromDataRow(
                            bucket.dataSets.first().dataPoints.first(),
                            chartGivenType
                        ).toFloat()
                    }
                }

                // The last month is never followed by a change of month, so it is flushed here
                // after the loop.
                statisticModel.listOfValueDescriptions.add(DateFormatSymbols().months[weekNo].substring(0, 3).uppercase(Locale.getDefault()))
                statisticModel.listOfValues.add(value.toInt())
            }
            statisticModel
        }
    }

    /**
     * Blocks the calling thread on both the history task and the goals result, so it must not run
     * on the main thread. The goal value is handled as in fetchFitnessGoalData, with 0 when no
     * goal exists.
     */
    fun getSummaryData(): DailyActivitySummaryModel {
        val account = GoogleSignIn.getAccountForExtension(context, DailyActivityUtils.getGoogleFitOptions())
        val responseTask = Fitness.getHistoryClient(context, account).readDailyTotal(DataType.TYPE_MOVE_MINUTES)
        val actualMoveMins =  getMoveMinutesFromDataSet(Tasks.await(responseTask))

        // retrieve goals
        val fitnessApiClient = buildFitnessClient()
        val request = GoalsReadRequest.Builder()
            .addDataType(DataType.TYPE_MOVE_MINUTES)
            .build()
        // The client is disconnected whether or not reading the goals succeeds.
        val moveMinutesGoal = try {
            Fitness.GoalsApi.readCurrentGoals(fitnessApiClient, request).await().goals
        } finally {
            fitnessApiClient.disconnect()
        }

        return DailyActivitySummaryModel(
            if (moveMinutesGoal.isNotEmpty()) {
                moveMinutesGoal.first().metricObjective.value.toLong()
            } else {
                0
            },
            actualMoveMins)
    }

    /**
     * Mutates and returns the same Calendar that was passed in, moving it back by the amount
     * described in getChartData.
     */
    private fun setStartDate(calendar: Calendar, chartGivenTime: DailyActivityChartPeriodType?): Calendar {
        calendar.add(getCalendarType(chartGivenTime),
            if (chartGivenTime == DailyActivityChartPeriodType.MONTH)
                -7                  // seven months back, summed up per month
            else
                -1
        )
        return calendar
    }

    /**
     * A null period falls through to WEEK_OF_YEAR, the same as WEEK.
     */
    private fun getCalendarType(chartGivenTime: DailyActivityChartPeriodType?): Int = when (chartGivenTime) {
        DailyActivityChartPeriodType.DAY -> Calendar.DAY_OF_YEAR
        DailyActivityChartPeriodType.MONTH -> Calendar.MONTH
        else -> Calendar.WEEK_OF_YEAR
    }

    /**
     * Calories and kilometres are rounded to the nearest whole number. For example, 1499 m gives 1
     * and 1500 m gives 2. Steps and move minutes are read as ints directly.
     */
    private fun getValueFromDataRow(dataRow: DataPoint, chartValueType: DailyActivityChartType): Int =
        when (chartValueType) {
            DailyActivityChartType.STEPS -> dataRow.getValue(Field.FIELD_STEPS).asInt()
            DailyActivityChartType.CALORIES -> dataRow.getValue(Field.FIELD_CALORIES).asFloat().roundToInt()
            DailyActivityChartType.MINUTES -> dataRow.getValue(Field.FIELD_DURATION).asInt()
            DailyActivityChartType.KMS -> (dataRow.getValue(Field.FIELD_DISTANCE).asFloat().toDouble() / 1000).roundToInt()
        }

    /**
     * Never actually returns null: DAY gets hourly buckets and every other period, including null,
     * gets daily buckets.
     */
    private fun getTimeUnit(periodType: DailyActivityChartPeriodType?): TimeUnit? =
        if (periodType == DailyActivityChartPeriodType.DAY) {
            TimeUnit.HOURS
        } else {
            TimeUnit.DAYS
        }

    /**
     * The aggregate request pairs each raw input type with its aggregate output type. The
     * aggregate flag selects which of the two is returned.
     */
    private fun getDataType(chartType: DailyActivityChartType, aggregate: Boolean): DataType =
        when (chartType) {
            DailyActivityChartType.STEPS -> if (aggregate) {
                DataType.AGGREGATE_STEP_COUNT_DELTA
            } else {
                DataType.TYPE_STEP_COUNT_DELTA
            }
            DailyActivityChartType.CALORIES -> if (aggregate) {
                DataType.AGGREGATE_CALORIES_EXPENDED
            } else {
                DataType.TYPE_CALORIES_EXPENDED
            }
            DailyActivityChartType.MINUTES -> if (aggregate) {
                DataType.AGGREGATE_MOVE_MINUTES
            } else {
                DataType.TYPE_MOVE_MINUTES
            }
            DailyActivityChartType.KMS -> if (aggregate) {
                DataType.AGGREGATE_DISTANCE_DELTA
            } else {
                DataType.TYPE_DISTANCE_DELTA
            }
        }

    private fun getStepCountFromDataSet(dataSet: DataSet): Long =
        if (dataSet.isEmpty) 0 else dataSet.dataPoints.first().getValue(Field.FIELD_STEPS).asInt().toLong()

    /**
     * Truncates calories, unlike the chart path, which rounds them.
     */
    private fun getCaloriesCountFromDataSet(dataSet: DataSet): Long =
        if (dataSet.isEmpty) 0 else dataSet.dataPoints.first().getValue(Field.FIELD_CALORIES).asFloat().toLong()

    /**
     * Converts metres to kilometres without rounding, so 2345 m becomes 2.345.
     */
    private fun getDistanceFromDataSet(dataSet: DataSet): Double =
        if (dataSet.isEmpty) 0.0 else dataSet.dataPoints.first().getValue(Field.FIELD_DISTANCE).asFloat().toDouble() / 1000

    private fun getMoveMinutesFromDataSet(dataSet: DataSet): Long =
        if (dataSet.isEmpty) 0 else dataSet.dataPoints.first().getValue(Field.FIELD_DURATION).asInt().toLong()

    /**
     * connect() returns without waiting for the connection to finish. The caller owns the returned
     * client and must disconnect it.
     */
    private fun buildFitnessClient(): GoogleApiClient {
        val apiClient = GoogleApiClient.Builder(context)
            .addApi(Fitness.GOALS_API)
            .addScope(Scope("https://www.googleapis.com/auth/fitness.activity.read"))
            .useDefaultAccount()
            .build()

        apiClient.connect()

        return apiClient
    }
}
