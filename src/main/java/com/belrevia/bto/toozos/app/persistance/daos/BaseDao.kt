/*
 * Shared write operations that Room implements for each concrete DAO extending this class.
 */
package com.belrevia.bto.toozos.app.persistance.daos

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

abstract class BaseDao <T> {

    /**
     * REPLACE means that inserting a row whose primary key already exists overwrites that row. The
     * returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: T):Long

    /**
     * Returns the number of rows removed, which is 0 when nothing matched.
     */
    @Delete
    abstract fun delete(entity: T):Int

    @Update
    abstract fun update(entity: T): Int


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(items: List<T>)
}
