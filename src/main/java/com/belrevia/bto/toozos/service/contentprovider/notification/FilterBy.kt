/*
 * Runs its filters in order; the first ALLOW or DO_NOT_ALLOW decides, and IGNORE passes to the
 * next.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

open class FilterBy(private vararg val filters: Filter){
    fun allowsNotification(pkgName: String): Boolean {
        for (filter in filters) {
            if (filter.filter(pkgName) == FilterResults.ALLOW) {
                return true
            } else if (filter.filter(pkgName) == FilterResults.DO_NOT_ALLOW) {
                return false
            }
        }
        // No filter decided (all IGNORE, or none given), so the notification is allowed.
        return true
    }
}
