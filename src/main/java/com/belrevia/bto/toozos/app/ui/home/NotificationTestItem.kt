/*
 * One test notification's package, texts, icon and app name, shown as one row.
 */
package com.belrevia.bto.toozos.app.ui.home

import android.graphics.drawable.Drawable

data class NotificationTestItem(
    var packageName: String,
    var title: String,
    var summary: String,
    var text: String,
    var icon: Drawable,
    var appName: String
)
