/*
 * Off the main thread, passes tag to the note DAO's updateTag; set tag and repository before
 * execute(), or reading them throws.
 */
package com.galrifen.calendar.notes.repository

import android.os.AsyncTask
import com.galrifen.calendar.notes.model.TagModel

class NoteDeleteTagTask : AsyncTask<Void, Void, Void>() {

    lateinit var tag: TagModel
    lateinit var repository: NoteRepository

    override fun doInBackground(vararg params: Void): Void? {
        NoteRepository.getDatabase(repository).noteDao().updateTag(tag)
        return null
    }
}
