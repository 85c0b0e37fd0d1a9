/*
 * Room entity for the holidays table, keyed by a caller-supplied country_id, with a country name
 * and code.
 */
package com.galrifen.calendar.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "holidays")
data class Holiday(
    @PrimaryKey @ColumnInfo(name = "country_id") var countryId: Int,
    @ColumnInfo(name = "country_name") var countryName: String,
    @ColumnInfo(name = "country_code") var countryCode: String
)
