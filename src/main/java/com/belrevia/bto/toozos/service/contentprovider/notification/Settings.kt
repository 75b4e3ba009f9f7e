/*
 * Decides whether notifications from a package may pass. Packages whose appList entry is flagged
 * isToozie or isToozer always pass. Any other package passes only when settingsParameters reports
 * apps enabled and its entry is enabled in settings.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

import com.belrevia.bto.toozos.app.persistance.models.NotificationApplicationModel
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters

class Settings (
    private val appList: List<NotificationApplicationModel>,
    val settingsParameters: SettingsParameters
) : Filter {

    override fun filter(pkgName: String): FilterResults =
        when {
            // This check comes first, so these packages skip the global apps switch.
            appList.any { it.packageId == pkgName && (it.isToozie || it.isToozer) } -> FilterResults.ALLOW
            !appsAllowedInSettings() -> FilterResults.DO_NOT_ALLOW
            enabledInSettings(pkgName) -> FilterResults.ALLOW
            else -> FilterResults.DO_NOT_ALLOW
        }

    private fun enabledInSettings(pkg: String): Boolean =
         appList.any { it.isEnabledInSettings && it.packageId == pkg } && settingsParameters.isAppsEnabled()

    private fun appsAllowedInSettings() = settingsParameters.isAppsEnabled()
}
