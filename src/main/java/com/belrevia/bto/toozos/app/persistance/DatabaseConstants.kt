/*
 * Holds the database version passed to Room in DAOManager_Impl, plus the notification-application
 * table and column names, which match the literals in its SQL.
 */
package com.belrevia.bto.toozos.app.persistance

object DatabaseConstants {
    const val DATABASE_VERSION = 1

    const val NOTIFICATION_APPLICATION_TABLE = "NotificationApplicationModel"
    const val NOTIFICATION_APPLICATION_PKG_ID = "packageId"
    const val NOTIFICATION_APPLICATION_ENABLED_DND = "enabledDND"
    const val NOTIFICATION_APPLICATION_IS_ENABLED_IN_SETTINGS = "isEnabledInSettings"
    const val NOTIFICATION_APPLICATION_TITLE = "title"
}
