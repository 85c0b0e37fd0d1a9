/*
 * Off the main thread, passes the current value of tagLiveData to the task DAO's updateTag; set
 * both fields before execute().
 */
package com.galrifen.calendar.notes.repository

import android.os.AsyncTask
import androidx.lifecycle.LiveData
import com.galrifen.calendar.notes.model.TagModel

class TaskDeleteTagLiveDataTask : AsyncTask<Void, Void, Void>() {

    lateinit var tagLiveData: LiveData<TagModel>
    lateinit var repository: TaskRepository

    override fun doInBackground(vararg params: Void): Void? {
        // value is null if the LiveData has never been given one.
        TaskRepository.getDatabase(repository).taskDao().updateTag(tagLiveData.value)
        return null
    }
}
