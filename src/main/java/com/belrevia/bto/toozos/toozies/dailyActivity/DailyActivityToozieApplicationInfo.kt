/*
 * Registers the daily activity toozie through ToozieApplicationInfo, fixing its title, icons, card
 * color, fragment class and service class. The launcher and the card use the same icon resource.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationInfo
import com.belrevia.bto.toozos.toozies.dailyActivity.service.DailyActivityService

class DailyActivityToozieApplicationInfo :
    ToozieApplicationInfo(
        titleResource = R.string.health_toozie_title,
        launcherIconResource = R.drawable.ic_health_toozie_icon,
        notificationIconResource = R.drawable.ic_toozie_daily_activity,
        cardIconResource = R.drawable.ic_health_toozie_icon,
        cardColorResource = R.color.health_toozie_card_color,
        fragment = DailyActivityToozieFragment::class.java,
        service = DailyActivityService::class.java
    )
