package com.tools.sports.model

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
 * sportsName is unique, so inserting a second row with that name conflicts, though several null
 * names may coexist.
 */
@Entity(indices = [Index(value = ["sportsName"], unique = true)])
@TypeConverters(
    SportsDataConverter::class,
    LeaguesDataConverter::class,
    MatchDataConverter::class
)
class SportsModel : Serializable {
    /**
     * Left at 0 so that Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var sportsType: String = ""
    var sportsName: String? = null
    var sportsId: Int = 0
    var favorite: Boolean? = null
    var leagues = ArrayList<LeaguesData>()
    var matches = ArrayList<MatchData>()
}
