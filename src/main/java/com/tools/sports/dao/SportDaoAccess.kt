/*
 * Room queries over the SportsModel table. Insert replaces any row whose key clashes. Methods
 * returning LiveData emit again whenever the table changes, while the plain List methods run once
 * when called.
 */
package com.tools.sports.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tools.sports.model.SportsModel

@Dao
interface SportDaoAccess {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: SportsModel)

    @Query("SELECT * FROM SportsModel")
    fun getAllSportsLive(): LiveData<List<SportsModel>>

    /**
     * Uses the same filter and order as getSelectedSportsLive, favourites only with newest
     * created_at first, but returns a single snapshot.
     */
    @Query("SELECT * FROM SportsModel WHERE isFavourite = 1 ORDER BY created_at desc")
    fun getAllSports(): List<SportsModel>

    @Query("SELECT * FROM SportsModel WHERE isFavourite = 1 ORDER BY created_at desc")
    fun getSelectedSportsLive():  LiveData<List<SportsModel>>

    @Query("SELECT * FROM SportsModel WHERE sportsName = :sportsName")
    fun getSportByName(sportsName: String): LiveData<List<SportsModel>>

    @Query("SELECT * FROM SportsModel WHERE sportsId = :sportsId")
    fun getSportsById(sportsId: Int): List<SportsModel>

    @Update
    fun update(task: SportsModel)

    @Delete
    fun delete(task: SportsModel)

}
