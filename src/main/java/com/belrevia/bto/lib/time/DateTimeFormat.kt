package com.belrevia.bto.lib.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date and time format of the protocol's dateTime fields: ISO 8601 local time with its UTC
 * offset, e.g. "2024-03-01T14:05:09.120+0100".
 */
object DateTimeFormat {

    private const val PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    // SimpleDateFormat is not thread-safe, so each call makes its own.
    fun formatNow(): String = SimpleDateFormat(PATTERN, Locale.US).format(Date())
}
