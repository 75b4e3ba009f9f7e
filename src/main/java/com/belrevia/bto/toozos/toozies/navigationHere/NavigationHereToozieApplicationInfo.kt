/*
 * Describes the navigation toozie to the toozie framework. It passes a fixed title, icons, card
 * colour, fragment and service to ToozieApplicationInfo, and serializes the optional
 * NavigationToozieCustomData to JSON.
 */
package com.belrevia.bto.toozos.toozies.navigationHere

import com.google.gson.Gson
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationInfo
import com.belrevia.bto.toozos.toozies.navigationHere.service.NavigationHereService
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.NavigationHereToozieFragment

/**
 * When customData is left at null, Gson serializes it to the text "null", so customDataJsonString
 * still receives a string.
 */
class NavigationHereToozieApplicationInfo(
    customData: NavigationToozieCustomData? = null
) : ToozieApplicationInfo(
    titleResource = R.string.navigation_here_toozie_title,
    launcherIconResource = R.drawable.ic_navigation_toozie_icon,
    notificationIconResource = R.drawable.ic_toozie_navigation,
    cardIconResource = R.drawable.ic_navigation_toozie_icon,
    cardColorResource = R.color.navigation_toozie_card_color,
    fragment = NavigationHereToozieFragment::class.java,
    service = NavigationHereService::class.java,
    customDataJsonString = Gson().toJson(customData)
)
