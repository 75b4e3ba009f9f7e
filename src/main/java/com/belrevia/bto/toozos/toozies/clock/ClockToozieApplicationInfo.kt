/*
 * Hands the clock's title string, three drawables, card color, UI fragment class and service class
 * to the ToozieApplicationInfo constructor.
 */
package com.belrevia.bto.toozos.toozies.clock

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationInfo

class ClockToozieApplicationInfo :
    ToozieApplicationInfo(
        R.string.clock_toozie_title,
        R.drawable.ic_clock_toozie_icon,
        R.drawable.ic_toozie_clock,
        R.drawable.ic_clock_toozie_icon,
        R.color.clock_toozie_card_color,
        ClockToozieFragment::class.java,
        ClockToozieService::class.java
    )
