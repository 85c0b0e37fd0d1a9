/*
 * Declares the Room database over the events, event types, tasks and holidays tables and gives the
 * app one shared instance. getInstance builds it on first use. destroyInstance closes it, so the
 * next getInstance opens a fresh one.
 */
package com.galrifen.calendar.databases

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.galrifen.calendar.interfaces.EventTypesDao
import com.galrifen.calendar.interfaces.EventsDao
import com.galrifen.calendar.interfaces.HolidayDao
import com.galrifen.calendar.interfaces.TasksDao
import com.galrifen.calendar.interfaces.WidgetsDao
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.EventType
import com.galrifen.calendar.models.Holiday
import com.galrifen.calendar.models.Task

@Database(entities = [Event::class, EventType::class, Task::class, Holiday::class], version = 1)
@TypeConverters(Converters::class)
abstract class EventsDatabase : RoomDatabase() {
    abstract fun EventsDao(): EventsDao
    abstract fun EventTypesDao(): EventTypesDao
    abstract fun TasksDao(): TasksDao
    abstract fun HolidayDao(): HolidayDao
    abstract fun WidgetsDao(): WidgetsDao

    companion object {
        private var db: EventsDatabase? = null

        fun getInstance(context: Context): EventsDatabase {
            // The lock makes concurrent first calls build a single database. The application
            // context keeps the long-lived instance from holding an Activity.
            synchronized(EventsDatabase::class) {
                if (db == null) {
                    db = Room.databaseBuilder(context.applicationContext, EventsDatabase::class.java, "events.db").build()
                }
            }
            return db!!
        }

        fun destroyInstance() {
            // When no instance exists there is nothing to close; afterwards db is null either way.
            db?.close()
            db = null
        }
    }
}
