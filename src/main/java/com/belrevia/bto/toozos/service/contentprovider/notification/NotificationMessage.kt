/*
 * Carries a notification's summary, text, title, package name and display flag, and converts it to
 * and from a Bundle for messaging. fromNotification reads the notification's extras through
 * fromBundle but supplies the package name itself, while bundle writes the same keys back. The
 * companion also looks up an app's icon and label through PackageManager.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle

class NotificationMessage(val summary: String?, val text: String?, val title: String?, val packageName: String?, val doNotShowOnGlasses: Boolean?) {
    /**
     * Builds a new Bundle on each access; a null doNotShowOnGlasses is written as false.
     */
    val bundle: Bundle get() {
        val bundle = Bundle()
        bundle.putString(KEY_TEXT, text)
        bundle.putString(KEY_SUMMARY, summary)
        bundle.putString(KEY_TITLE, title)
        bundle.putString(KEY_PACKAGE_NAME, packageName)
        if (doNotShowOnGlasses == null) {
            bundle.putBoolean(FLAG, false)
        } else {
            bundle.putBoolean(FLAG, doNotShowOnGlasses)
        }
        return bundle
    }

    override fun toString(): String = "NotificationMessage(summary=$summary, text=$text, title=$title, packageName=$packageName)"

    companion object {
        /**
         * The Message.what code that NotificationContentProviderMessageHandler checks for.
         */
        const val NOTIFICATION_ALERT = 153
        private const val KEY_TEXT = "android.text"
        private const val KEY_SUMMARY = "android.summaryText"
        private const val KEY_TITLE = "android.title"
        private const val KEY_PACKAGE_NAME = "packageName"
        private const val FLAG = "shouldShowOnGlasses"

        /**
         * Returns null instead of throwing when the package is not installed.
         */
        fun getIcon(context: Context, pkgName: String): Drawable? {
            try {
                return context.packageManager.getApplicationIcon(pkgName)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Unlike getIcon, this does not catch NameNotFoundException from getApplicationInfo, so it
         * reaches the caller.
         */
        fun getAppName(context: Context, pkgName: String) : String {
            return context.packageManager.getApplicationLabel(
                context.packageManager.getApplicationInfo(
                    pkgName,
                    PackageManager.GET_META_DATA
                )
            ) as String
        }

        @JvmStatic
        fun fromBundle(
            bundle: Bundle,
            packageName: String? = bundle.getString(KEY_PACKAGE_NAME)
        ): NotificationMessage {
            // Missing or null values fall back to the supplied default.
            val text = bundle.getCharSequence(KEY_TEXT, "")?.toString()
            val summary = bundle.getCharSequence(KEY_SUMMARY, "")?.toString()
            val title = bundle.getCharSequence(KEY_TITLE, "")?.toString()
            // getBoolean returns false when the flag is absent, so the value passed on is never
            // null.
            val doNotShowOnGlasses = bundle.getBoolean(FLAG)
            return NotificationMessage(summary, text, title, packageName, doNotShowOnGlasses)
        }

        @JvmStatic
        fun fromNotification(
            notification: Notification,
            packageName: String
        ): NotificationMessage {
            val extras = notification.extras
            return fromBundle(extras, packageName)
        }
    }
}
