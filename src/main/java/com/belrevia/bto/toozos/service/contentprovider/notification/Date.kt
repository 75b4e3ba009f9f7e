package com.belrevia.bto.toozos.service.contentprovider.notification

import com.belrevia.bto.toozos.app.ui.donotdisturb.DoNotDisturbActivity

/**
 * Represents a Date which has a WeekDay and a Time in seconds
 */
internal class Date(var weekDay: DoNotDisturbActivity.WeekDay? = null , var currentTimeInSeconds: Int? = null)
