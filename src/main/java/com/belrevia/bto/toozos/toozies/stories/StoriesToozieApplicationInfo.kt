/*
 * Passes fixed resource IDs for the title, icons and card color, along with the
 * StoriesToozieFragment and StoriesToozieService classes, to ToozieApplicationInfo. It also
 * serializes the optional custom data with Gson into customDataJsonString.
 */
package com.belrevia.bto.toozos.toozies.stories

import com.google.gson.Gson
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationInfo

class StoriesToozieApplicationInfo(customData: StoriesToozieCustomData? = null) : ToozieApplicationInfo(
    R.string.my_demo_toozie_title,
    R.drawable.ic_my_demo_toozie_icon, 
    R.drawable.stories_notification_icon,
    R.drawable.ic_my_demo_toozie_icon,
    R.color.stories_toozie_card_color,
    StoriesToozieFragment::class.java,
    StoriesToozieService::class.java,
    customDataJsonString = Gson().toJson(customData)
)
