/*
 * Builds Toozie app infos by creating each class named in the toozie_packages array, then filling
 * title, icons, package name and AppId from resources on each access.
 */
package com.belrevia.bto.toozos.toozapps.toozie

import android.content.Context

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.toozapps.base.IToozApplicationsDataSource
import com.belrevia.bto.toozos.util.DrawableUtil

class ToozieApplicationsDataSource
(val context: Context) : IToozApplicationsDataSource<ToozieApplicationInfo> {

    override val list: List<ToozieApplicationInfo>
        get() = context.resources.getStringArray(R.array.toozie_packages)
                .map {
                    // Each named class must extend ToozieApplicationInfo and have a public
                    // no-argument constructor; otherwise this throws and no list is returned.
                    Class.forName(it)?.newInstance() as ToozieApplicationInfo
                }.map {
                    it.launcherIconByteArray = DrawableUtil.convertDrawableToByteArray(context,
                            it.launcherIconResource,
                            100)
                    it.title = context.getString(it.titleResource)
                    it.packageName = context.packageName
                    // Runs after title and packageName are set, so AppId gets the filled values.
                    it.appId = AppId(it.packageName, it.title)

                    it.cardIconByteArray = DrawableUtil.convertDrawableToByteArray(context, it.cardIconResource, 100)
                    it
                }
}
