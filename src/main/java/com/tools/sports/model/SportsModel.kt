package com.tools.sports.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.tools.sports.helper.response.LeaguesData
import com.tools.sports.helper.response.MatchData
import com.tools.sports.utils.LeaguesDataConverter
import com.tools.sports.utils.MatchDataConverter
import com.tools.sports.utils.SportsDataConverter

import java.io.Serializable
import java.util.ArrayList

/**
 * The column sportsName (field sportsType) is unique, so a second row with that name conflicts.
 */
@Entity(indices = [Index(value = ["sportsName"], unique = true)])
@TypeConverters(
    SportsDataConverter::class,
    LeaguesDataConverter::class,
    MatchDataConverter::class
)
class SportsModel : Serializable {
    /**
     * The time the row was first stored; the key is the sport's type.
     */
    @ColumnInfo(name = "created_at")
    var id: Long = 0
    @PrimaryKey @ColumnInfo(name = "sportsName")
    var sportsType: String = ""
    @ColumnInfo(name = "sportsUri")
    var sportsName: String? = null
    var sportsId: Int = 0
    @ColumnInfo(name = "isFavourite")
    var favorite: Boolean? = null
    @ColumnInfo(name = "leaguesData")
    var leagues = ArrayList<LeaguesData>()
    @ColumnInfo(name = "matchesData")
    var matches = ArrayList<MatchData>()
}
