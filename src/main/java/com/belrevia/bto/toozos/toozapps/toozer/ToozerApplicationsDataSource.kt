/*
 * Builds the list of installed Android apps whose manifest carries the Toozer metadata key,
 * skipping this app itself and any package in blackList. Each read of list queries the
 * PackageManager again and returns a new list, with one icon byte array used as both launcher and
 * card icon.
 */
package com.belrevia.bto.toozos.toozapps.toozer

import android.content.Context
import android.content.pm.PackageManager

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.toozapps.base.IToozApplicationsDataSource
import com.belrevia.bto.toozos.util.DrawableUtil

/**
 * Enumerates Android (Toozer) applications based on the AndroidManifest.
 */
class ToozerApplicationsDataSource
(val context: Context) : IToozApplicationsDataSource<ToozerApplicationInfo> {

    // Packages that are never listed even if they carry the Toozer metadata.
    var blackList: List<String> = listOf("com.belrevia.toozglass", "com.belrevia.bto.toozfirmwaretestapplication")

    override val list: List<ToozerApplicationInfo>
        get() {
            val packageManager = context.packageManager
            // GET_META_DATA is needed, since without it metaData is null and the key check below
            // would reject every app.
            val applicationInfos = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

            val toozerApplicationInfos = mutableListOf<ToozerApplicationInfo>()
            for (appInfo in applicationInfos) {
                // A null metaData bundle counts as not having the key, so apps without manifest
                // metadata are skipped.
                val hasString = appInfo.metaData?.containsKey(context.getString(R.string.metadata_toozer_name)) ?: false

                if (hasString) {
                    val packageName = appInfo.packageName
                    if (packageName != context.packageName && !blackList.contains(packageName)) {

                        val appPackageInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                        val title = packageManager.getApplicationLabel(appPackageInfo).toString()
                        val appId = AppId(packageName, title)

                        // This is null for packages without a launcher activity, and such an app
                        // is still added with a null intent.
                        val intent = packageManager.getLaunchIntentForPackage(packageName)
                        val icon = packageManager.getApplicationIcon(packageName)
                        val byteArray = DrawableUtil.convertDrawableToByteArray(icon, 100)

                        toozerApplicationInfos.add(ToozerApplicationInfo(title,
                                appId,
                                packageName,
                                byteArray,
                                byteArray,
                                intent))
                    }
                }
            }
            return toozerApplicationInfos
        }
}
