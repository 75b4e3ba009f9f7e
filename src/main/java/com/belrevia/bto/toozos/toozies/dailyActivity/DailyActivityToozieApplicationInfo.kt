package com.belrevia.bto.toozos.toozies.dailyActivity

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationInfo
import com.belrevia.bto.toozos.toozies.dailyActivity.service.DailyActivityService

/**
 * Binds this toozie's title, icons and colour to its fragment and its background service.
 */
class DailyActivityToozieApplicationInfo :
    ToozieApplicationInfo(
        titleRes = R.string.health_toozie_title,
        iconRes = R.drawable.ic_health_toozie_icon,
        smallIconRes = R.drawable.ic_toozie_daily_activity,
        notificationIconRes = R.drawable.ic_health_toozie_icon,
        colorRes = R.color.health_toozie_card_color,
        toozieFragmentClass = DailyActivityToozieFragment::class.java,
        toozieServiceClass = DailyActivityService::class.java
    )
