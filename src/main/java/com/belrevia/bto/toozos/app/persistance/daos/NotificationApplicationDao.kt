/*
 * Room DAO for per-app notification settings. It adds two reads to the insert, update and delete
 * methods inherited from BaseDao.
 */
package com.belrevia.bto.toozos.app.persistance.daos

import androidx.room.Dao
import androidx.room.Query

import com.belrevia.bto.toozos.app.persistance.models.NotificationApplicationModel

@Dao
abstract class NotificationApplicationDao : BaseDao<NotificationApplicationModel>() {
    @Query("SELECT * FROM NotificationApplicationModel")
    abstract fun getAll(): List<NotificationApplicationModel>

    /**
     * Returns null when no row has this package id, so callers must handle an app that has never
     * been stored.
     */
    @Query("SELECT * FROM NotificationApplicationModel WHERE packageId = :packageId")
    abstract fun get(packageId: String): NotificationApplicationModel?
}
