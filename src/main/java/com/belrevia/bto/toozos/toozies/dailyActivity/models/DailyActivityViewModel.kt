/*
 * Serializable container for optional activity data and goal. Both start null, so readers must
 * handle either being absent.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.models

import java.io.Serializable

class DailyActivityViewModel : Serializable {
    var dailyActivityDataModel: DailyActivityDataModel? = null
    var dailyActivityGoalModel: DailyActivityGoalModel? = null
}
