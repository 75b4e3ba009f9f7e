/*
 * Shared keys and numbers for the daily activity feature. ZERO_DATA also marks the bars the bar
 * formatter leaves unlabeled.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.misc

object DailyActivityConstants {

    const val GOOGLE_AUTH_REQUEST_CODE = 111
    const val CHART_DATA_VALUE = "chartType"
    const val CHART_PERIOD_DATA_VALUE = "chartPeriodType"
    /**
     * The UI handler reads results under these two keys, so the sender must use the same strings.
     */
    const val DAILY_DATA = "dailyData"
    const val DAILY_STATISTICS_DATA = "statisticsData"
    const val THOUSAND = 1000
    const val START_DATE_FOR_MONTH = -7
    const val START_DATE_FOR_DAY  = -1
    const val DAY_INTERVAL = 1
    const val WEEK_INTERVAL = 7
    const val ZERO_DATA = 0
    const val MONTH_TITLE_SIZE = 3
}
