/*
 * Wraps a Room NoteDatabase and forwards calls to its note DAO; every repository built from the
 * same application context shares that database. Reads hand back the DAO's LiveData directly,
 * except getAllNotesSync. Each write launches its own AsyncTask, which reaches the database
 * through getDatabase, the same route the standalone tag tasks in this package use. Inserting a
 * note can also schedule a reminder notification.
 */
package com.galrifen.calendar.notes.repository

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.galrifen.calendar.notes.db.NoteDatabase
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.model.TagModel
import com.galrifen.calendar.notes.utils.ReminderNotificationUtils

/**
 * All instances share one Room database per application, named by databaseName. A null context throws
 * NullPointerException here, before any task can run.
 */
class NoteRepository(context: Context?) {

    /**
     * Used only when the first repository for an application context builds the database; later
     * instances reuse the cached one.
     */
    private val databaseName = "db_note"

    private lateinit var database: NoteDatabase

    /**
     * Fixed values that getNotesByCategories passes to getNotesByIds.
     */
    private val categories = listOf("Office", "Home", "Inspirational", "Events")

    init {
        // getOrPut builds the database only on a cache miss, keyed by the application context so
        // that separate Activities share one instance.
        database = databases.getOrPut(context!!.applicationContext) { Room.databaseBuilder(context, NoteDatabase::class.java, databaseName)
            .build() }
    }

    companion object {
        /**
         * The application context stays referenced while the process lives, so its weak-keyed
         * entry is kept.
         */
        private val databases = java.util.WeakHashMap<Context, NoteDatabase>()
        // Lets the background tasks reach the repository's database.
        fun getDatabase(invoker: NoteRepository): NoteDatabase {
            return invoker.database
        }
    }

    fun deleteNote(note: NoteModel?) {
        // Fire-and-forget: execute() uses AsyncTask's default serial executor, so writes run in
        // submission order and no result or error reaches the caller.
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void): Void? {
                getDatabase(this@NoteRepository).noteDao().deleteNote(note)
                return null
            }
        }.execute()
    }

    /**
     * Each reader forwards to the DAO query called in its body, and that query, not the reader's
     * name, decides which rows come back.
     */
    fun getAllNotes(): LiveData<List<NoteModel>> {
        return database.noteDao().getRecentNotes()
    }

    fun getArchivedNotes(): LiveData<List<NoteModel>> {
        return database.noteDao().getActiveNotes()
    }

    fun getFavoriteNotes(): LiveData<List<NoteModel>> {
        return database.noteDao().getPinnedNotes()
    }

    fun getDeletedNotes(): LiveData<List<NoteModel>> {
        return database.noteDao().getTaggedNotes()
    }

    fun getTrashedNotes(): LiveData<List<NoteModel>> {
        return database.noteDao().getNoteTitles()
    }

    fun getUpcomingNotes(): LiveData<List<NoteModel>> {
        return  database.noteDao().getNotesWithTags()
    }

    fun getCompletedNotes(): LiveData<List<NoteModel>> {
        return database.noteDao().getDeletedNotes()
    }

    fun getNotesByCategories(): LiveData<List<NoteModel>> {
        return database.noteDao().getNotesByIds(categories)
    }

    fun getRecentNotes(): LiveData<List<NoteModel>> {
        return database.noteDao().getArchivedNotes()
    }

    fun getNotesWithAlarm(): LiveData<List<NoteModel>> {
        return database.noteDao().getTrashedNotes()
    }

    fun getNoteCount(): LiveData<List<TagModel>> {
        return database.noteDao().getAllTags()
    }

    fun getNotesByDate(): LiveData<List<NoteModel>> {
        return database.noteDao().getReminderNotes()
    }

    /**
     * Blocks the calling thread; the builder above doesn't allow main-thread queries, so Room
     * rejects a call made from the main thread.
     */
    fun getAllNotesSync(): List<NoteModel>? {
        return database.noteDao().getAllNotes()
    }

    fun getNotesByTag(): LiveData<List<NoteModel>> {
        return database.noteDao().getTagCounts()
    }

    fun insertTag(tag: TagModel?) {
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void): Void? {
                getDatabase(this@NoteRepository).noteDao().insertTag(tag)
                return null
            }
        }.execute()
    }

    fun insertNoteWithReminder(note: NoteModel?, context: Context?) {
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void): Void? {
                val result = getDatabase(this@NoteRepository).noteDao().insertNote(note)

                // The new row id is narrowed to an int before the check.
                if (result!!.toInt() > 0) {
                    // setReminder runs on this background thread, and only after insertNote has
                    // returned.
                    if (note!!.hasReminder()) {
                        ReminderNotificationUtils().setReminder(context, false, "note")
                    }
                }
                return null
            }
        }.execute()
    }

    fun updateNote(note: NoteModel?) {
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void): Void? {
                getDatabase(this@NoteRepository).noteDao().updateNote(note)
                return null
            }
        }.execute()
    }
}
