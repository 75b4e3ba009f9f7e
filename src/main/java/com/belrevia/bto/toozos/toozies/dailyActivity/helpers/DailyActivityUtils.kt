/*
 * Builds the Google Fit read scope for the daily activity feature and checks whether the last
 * signed-in Google account already holds it. The check rebuilds the same options, so both always
 * agree on the scope.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.helpers

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType

object DailyActivityUtils {

    /**
     * Asks for read access only. It covers distance, calories, step count and move minutes, each
     * as raw deltas and as aggregates.
     */
    fun getGoogleFitOptions(): FitnessOptions {
        return FitnessOptions.builder()
            .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_MOVE_MINUTES, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_MOVE_MINUTES, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
            .build()
    }

    /**
     * Checks against the account from the most recent sign-in. Adding a data type above changes
     * which scopes that account must have granted.
     */
    fun hasGooglePermission(context: Context): Boolean {
        return GoogleSignIn.hasPermissions(
            GoogleSignIn.getLastSignedInAccount(context),
            getGoogleFitOptions()
        )
    }
}
