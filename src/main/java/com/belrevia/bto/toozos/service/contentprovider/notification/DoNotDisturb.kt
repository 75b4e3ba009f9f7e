/*
 * Decides what do-not-disturb mode says about showing a notification from a given package. With
 * DND off it returns IGNORE, so other filters decide. A package marked enabledDND in appList is
 * let through. Otherwise, when a schedule is enabled, it blocks only while the current time and
 * weekday fall inside the schedule; with no schedule it always blocks.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

import com.belrevia.bto.toozos.app.persistance.models.NotificationApplicationModel
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters

class DoNotDisturb(private val appList: List<NotificationApplicationModel>, val doNotDisturbModeParameters : DoNotDisturbModeParameters) : Filter {

    override fun filter(pkgName: String) : FilterResults {
        if(!isDNDEnabled()) {
            return FilterResults.IGNORE
        } else if (isAppAllowedInDND(pkgName)) {
            return FilterResults.ALLOW
        } else if (isDNDScheduleEnabled()) {
            // Outside the scheduled window or days the notification passes, e.g. a Saturday when
            // only weekdays are scheduled returns ALLOW.
            return if (!matchesDNDScheduleConstraints()){
                 FilterResults.ALLOW
            } else {
                FilterResults.DO_NOT_ALLOW
            }
        }
        return FilterResults.DO_NOT_ALLOW
    }

    private fun isDNDEnabled(): Boolean{
        return doNotDisturbModeParameters.isDndEnabled()
    }

    private fun isDNDScheduleEnabled(): Boolean {
        return doNotDisturbModeParameters.isDndScheduleEnabled()
    }

    private fun matchesDNDScheduleConstraints(): Boolean {
        return isInTimeInterval(doNotDisturbModeParameters)
                && isInScheduledDays(doNotDisturbModeParameters.getDndScheduleDays())
    }

    /**
     * Any entry with a matching packageId and enabledDND set is enough; a missing package is not
     * exempt.
     */
    private fun isAppAllowedInDND(pkg: String): Boolean {
        for (model in appList) {
            if (pkg == model.packageId && model.enabledDND) {
                return true
            }
        }
        return false
    }
}
