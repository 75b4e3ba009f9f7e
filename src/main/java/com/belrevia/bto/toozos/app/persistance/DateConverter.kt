/*
 * Maps a Date to its epoch-millisecond Long and back so Room can store dates, keeping null as null
 * in both directions.
 */
package com.belrevia.bto.toozos.app.persistance

import androidx.room.TypeConverter

import java.util.Date

class DateConverter {

    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return if (timestamp == null) null else Date(timestamp)
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
