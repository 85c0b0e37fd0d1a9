/*
 * Off the main thread, passes tag to the task DAO's deleteTag; set tag and repository before
 * execute(), or reading them throws.
 */
package com.galrifen.calendar.notes.repository

import android.os.AsyncTask
import com.galrifen.calendar.notes.model.TagModel

class TaskUpdateTagTask : AsyncTask<Void, Void, Void>() {
    lateinit var tag: TagModel
    lateinit var repository: TaskRepository

    override fun doInBackground(vararg params: Void): Void? {
        TaskRepository.getDatabase(repository).taskDao().deleteTag(tag)
        return null
    }
}
