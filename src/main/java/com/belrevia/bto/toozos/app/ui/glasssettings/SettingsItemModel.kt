/*
 * Holds the title, description and drawable id for one settings row.
 */
package com.belrevia.bto.toozos.app.ui.glasssettings

import androidx.annotation.DrawableRes

data class SettingsItemModel(
        val title: String,
        val description: String,
        @DrawableRes val iconId: Int
)
