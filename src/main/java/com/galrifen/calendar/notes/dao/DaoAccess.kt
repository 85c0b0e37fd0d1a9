package com.galrifen.calendar.notes.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.model.TagModel

/**
 * Room DAO for notes and tags. LiveData queries re-emit when their tables change. Queries that
 * return a plain List run once, and Room rejects them on the main thread by default.
 */
@Dao
interface DaoAccess {

    @Insert
    fun insertNote(noteModel: NoteModel?): Long?

    @Update
    fun updateNote(noteModel: NoteModel?)

    @Delete
    fun deleteNote(noteModel: NoteModel?)

    /**
     * Pinned notes come first, then the highest noteId. Trashed and archived notes are included.
     */
    @Query("SELECT * FROM  noteTable ORDER BY isPined DESC , noteId DESC")
    fun getAllNotes(): List<NoteModel>

    /**
     * Active means neither trashed nor archived.
     */
    @Query("SELECT * FROM  noteTable WHERE  noteIsDelete=0 AND  noteIsArchive=0 ORDER BY isPined DESC , noteId DESC")
    fun getActiveNotes(): LiveData<List<NoteModel>>

    @Query("SELECT * FROM  noteTable WHERE  noteIsArchive=1 AND  noteIsDelete=0 ORDER BY noteId DESC ")
    fun getArchivedNotes(): LiveData<List<NoteModel>>

    /**
     * Trashed notes are ordered by dl, highest first.
     */
    @Query("SELECT * FROM  noteTable WHERE  noteIsDelete=1 ORDER BY dl DESC")
    fun getTrashedNotes(): LiveData<List<NoteModel>>

    @Query("SELECT * FROM noteTable WHERE noteId IN (:ids)")
    fun getNotesByIds(ids: List<String>): LiveData<List<NoteModel>>

    @Query("select * from noteTable Where noteDeleteFinal =1")
    fun getDeletedNotes(): LiveData<List<NoteModel>>

    // TagModel queries
    // Insert a new tag into the database
    @Insert
    fun insertTag(tag: TagModel?): Long?

    // Update an existing tag in the database
    @Update
    fun updateTag(tag: TagModel?)

    // Delete a tag from the database
    @Delete
    fun deleteTag(tag: TagModel?)

    // Get all tags from the database as LiveData (observable)
    @Query("SELECT * FROM tagTable")
    fun getAllTags(): LiveData<List<TagModel>>

    // Notes With Tags
    // Query to get all notes that have at least one tag
    @Query("SELECT DISTINCT n.noteId, n.alarmTime, n.date, n.txt, n.noteIsArchive, n.noteIsDelete, n.calId, n.isPined, n.noteDeleteFinal, n.WDay, n.month, n.time, n.dl  " +
    "FROM noteTable n " +
    "INNER JOIN noteTagTable nt ON n.noteId = nt.noteId " +
    "INNER JOIN tagTable t ON nt.tagId = t.tagId")
    /**
     * A note with several tags appears once per tag after the joins, and DISTINCT collapses those
     * rows. Notes whose links point to no existing tag are left out.
     */
    fun getNotesWithTags(): LiveData<List<NoteModel>>

    // Query to get all tagged notes that are not archived
    @Query("SELECT DISTINCT n.noteId, n.alarmTime, n.date, n.txt, n.noteIsArchive, n.noteIsDelete, n.calId, n.isPined, n.noteDeleteFinal, n.WDay, n.month, n.time, n.dl  " +
            "FROM noteTable n " +
            "INNER JOIN noteTagTable nt ON n.noteId = nt.noteId " +
            "INNER JOIN tagTable t ON nt.tagId = t.tagId WHERE n.noteIsArchive = 0")
    /**
     * Excludes archived notes, but trashed notes that have tags are still returned.
     */
    fun getTaggedNotes(): LiveData<List<NoteModel>>

    // RetrieveReminderNotes
    // Query to get all note that have a reminder set (not null)
    @Query("SELECT * FROM noteTable WHERE alarmTime IS NOT NULL" )
    fun getReminderNotes(): LiveData<List<NoteModel>>

    // Pinned Notes
    // Query to get all pinned notes (isPined = 1)
    @Query("SELECT * FROM noteTable WHERE isPined = 1")
    fun getPinnedNotes(): LiveData<List<NoteModel>>

    // Recent Notes
    // Query to get recent note based on modification date
    @Query("SELECT * FROM  noteTable WHERE  noteIsArchive=0 ORDER BY date DESC")
    fun getRecentNotes(): LiveData<List<NoteModel>>

    // Query to retrieve all notes; callers read the 'txt' (title) field
    @Query("SELECT * FROM noteTable")
    fun getNoteTitles(): LiveData<List<NoteModel>>

    /**
     * The LEFT JOIN keeps untagged notes. COUNT(nt.tagId) skips the null link, so such notes get a
     * count of 0.
     */
    @Query("SELECT n.noteId, n.txt, n.alarmTime, n.noteIsArchive, n.noteIsDelete, n.noteDeleteFinal, n.isPined, COUNT(nt.tagId) as tagCount " +
            "FROM noteTable n " +
            "LEFT JOIN noteTagTable nt ON n.noteId = nt.noteId " +
            "GROUP BY n.noteId")
    fun getTagCounts(): LiveData<List<NoteModel>>
}
