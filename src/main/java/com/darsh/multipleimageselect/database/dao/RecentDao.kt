/*
 * Room access to the recent table: all is a live list in id order that emits again when the table
 * changes; the other calls find, update, insert or delete single rows.
 */
package com.darsh.multipleimageselect.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.darsh.multipleimageselect.database.RecentPhoto

/** The recently picked photos, oldest first. */
@Dao
interface RecentDao {
    @get:Query("SELECT * FROM recent ORDER BY id")
    val all: LiveData<List<RecentPhoto>>

    /**
     * Gives null when no row has this uri; LIMIT 1 keeps a single row if several match.
     */
    @Query("SELECT * FROM recent WHERE uri = :uri LIMIT 1")
    fun findByUri(uri: String): RecentPhoto?

    @Query("DELETE FROM recent WHERE uri = :uri")
    fun deleteByUri(uri: String)

    @Update
    fun update(recent: RecentPhoto)

    @Insert
    fun insert(recent: RecentPhoto): Long
}
