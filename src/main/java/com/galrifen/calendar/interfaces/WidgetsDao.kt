/*
 * Room DAO interface that declares no queries or other members.
 */
package com.galrifen.calendar.interfaces

import androidx.room.Dao

@Dao
interface WidgetsDao
