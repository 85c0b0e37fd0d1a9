package com.tools.sports.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tools.sports.model.SportsModel

@Dao
interface SportDaoAccess {

    /**
     * REPLACE swaps in the new row when its primary key already exists instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: SportsModel)

    @Query("SELECT * FROM sportList order by sportsName asc")
    fun getAllSportsLive(): LiveData<List<SportsModel>>

    @Query("SELECT * FROM sportList order by sportsName asc")
    fun getAllSports(): List<SportsModel>

    @Query("SELECT * FROM sportList where isFavorite = 1 order by sportsName asc")
    fun getSelectedSportsLive():  LiveData<List<SportsModel>>

    /**
     * Room emits null on this LiveData when no row has the given sportsName.
     */
    @Query("SELECT * FROM sportList where sportsName = :sportsName order by sportsName asc")
    fun getSportByName(sportsName: String): LiveData<SportsModel>

    /**
     * Returns a list; callers here read only its first row.
     */
    @Query("SELECT * FROM sportList where sportsId = :sportsId order by sportsName asc")
    fun getSportsById(sportsId: Int): List<SportsModel>

    @Update
    fun update(task: SportsModel)

}
