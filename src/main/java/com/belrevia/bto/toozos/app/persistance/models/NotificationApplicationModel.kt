/*
 * Holds per-app notification settings keyed by package id. The DND flag, the settings flag and the
 * title are persisted columns. The @Ignore fields exist only in memory and come back at their
 * defaults after every load, so callers must fill them in again after reading.
 */
package com.belrevia.bto.toozos.app.persistance.models

import android.content.Context
import android.graphics.drawable.Drawable
import android.provider.Telephony

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.belrevia.bto.toozos.app.persistance.DatabaseConstants

@Entity(tableName = DatabaseConstants.NOTIFICATION_APPLICATION_TABLE)
class NotificationApplicationModel (
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = DatabaseConstants.NOTIFICATION_APPLICATION_PKG_ID)
        val packageId: String,
        @ColumnInfo(name = DatabaseConstants.NOTIFICATION_APPLICATION_ENABLED_DND)
        var enabledDND: Boolean = true,
        @ColumnInfo(name = DatabaseConstants.NOTIFICATION_APPLICATION_IS_ENABLED_IN_SETTINGS)
        var isEnabledInSettings: Boolean = true,
        @ColumnInfo(name = DatabaseConstants.NOTIFICATION_APPLICATION_TITLE)
        var title: String = ""
) {
        /**
         * Not stored; every model read from the database starts with false here until code sets
         * it.
         */
        @Ignore
        var isInstalled: Boolean = false
        @Ignore
        var appIcon: Drawable? = null
        @Ignore
        var isToozie: Boolean = false
        @Ignore
        var isToozer: Boolean = false
        @Ignore
        var hasProblem: Boolean = false

        override fun toString(): String {
                return "NotificationApplicationModel(packageId='$packageId', enabledDND=$enabledDND, title='$title', isInstalled=$isInstalled, isToozie='$isToozie, isToozer='$isToozer isEnabledInSettings'$isEnabledInSettings)"
        }

        /**
         * getDefaultSmsPackage returns null when no default SMS app is set, and in that case this
         * returns false.
         */
        fun isDefaultSMSApp(context: Context): Boolean {
                return packageId == Telephony.Sms.getDefaultSmsPackage(context)
        }
}
