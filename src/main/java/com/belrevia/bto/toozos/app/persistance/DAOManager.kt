/*
 * Defines the Room database with a single table built from NotificationApplicationModel. Its
 * version comes from DatabaseConstants, no schema is exported, and Room generates the concrete
 * database and DAO classes.
 */
package com.belrevia.bto.toozos.app.persistance

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.belrevia.bto.toozos.app.persistance.daos.NotificationApplicationDao
import com.belrevia.bto.toozos.app.persistance.models.NotificationApplicationModel

@Database(
    entities = [NotificationApplicationModel::class],
    version = DatabaseConstants.DATABASE_VERSION,
    exportSchema = false
)
/**
 * Registering DateConverter lets Date values be stored as Long timestamps.
 */
@TypeConverters(DateConverter::class)
abstract class DAOManager: RoomDatabase(){
    abstract fun notificationApplicationDao(): NotificationApplicationDao
}
