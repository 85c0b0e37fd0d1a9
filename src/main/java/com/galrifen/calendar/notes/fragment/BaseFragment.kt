/*
 * Shared base for the notes fragments. It has helpers that open the note, drawing, task and player
 * screens for a result, ask the host BaseActivity to show a full-screen ad, show and dismiss a
 * progress dialog, and swap a LiveData observer. The launch helpers put the model in the extras
 * with PARAM_FROM_FAB set to false. They use request codes 200 for note and drawing, 202 for
 * player and 203 for task. showProgress and dismissProgress share the progressDialog field.
 */
package com.galrifen.calendar.notes.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.galrifen.calendar.activities.BaseActivity
import com.galrifen.calendar.notes.activity.DrawingActivity
import com.galrifen.calendar.notes.activity.NoteDetailsActivity
import com.galrifen.calendar.notes.activity.PlayerActivity
import com.galrifen.calendar.notes.activity.TaskDetailsActivity
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.model.TaskModel

abstract class BaseFragment(layoutId: Int) : com.tools.sports.base.BaseFragment(layoutId) {

    /**
     * Set by showProgress; dismissProgress acts on whatever dialog this holds and leaves the
     * reference in place.
     */
    var progressDialog: android.app.ProgressDialog? = null

    /**
     * Removes the observer that the latest observeLatest call registered; null before the first
     * call.
     */
    private var detachActive: (() -> Unit)? = null

    // Observes a freshly loaded list and detaches the observer the previous load registered.
    protected fun <T> observeLatest(source: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        // Detaching before registering keeps only the newest observer from this helper attached,
        // even when the new source is a different LiveData, because the lambda captured the
        // earlier source and observer pair.
        detachActive?.invoke()
        detachActive = { source.removeObserver(observer) }
        source.observe(owner, observer)
    }

    fun openPage(pageID: String, eventID: String) {
        val baseActivity = activity as BaseActivity
        baseActivity.showFullAd(pageID, eventID)
    }

    fun openDrawing(noteModel: NoteModel) {
        val intent = Intent(activity, DrawingActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", false)
        intent.putExtra("intent_task_note", noteModel)
        // Request code 200 is also used by openNoteDetails, so a result handler cannot tell these
        // two launches apart by code.
        startActivityForResult(intent, 200)
    }

    fun openPlayer(
        list: ArrayList<String>,
        path: String,
        isLocalPath: Boolean
    ) {

        startActivityForResult(
            Intent(
                activity,
                PlayerActivity::class.java
            ).putStringArrayListExtra("PARAM_FROM_PLAYER", list).
            putExtra("PARAM_FROM_PLAY_AUDIO_PATH", path)
                .putExtra("PARAM_FROM_PLAYER_TTS", isLocalPath), 202
        )
    }

    fun openTaskDetails(taskModel: TaskModel) {
        val intent = Intent(activity, TaskDetailsActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", false)
        intent.putExtra("intent_for_task", taskModel)
        startActivityForResult(intent, 203)
    }

    fun showProgress(context: Context?) {
        progressDialog = ProgressDialog.show(context, null, "Please Wait...")
    }

    fun dismissProgress() {
        if (progressDialog != null) {
            // Any exception from dismiss is printed and swallowed, so a failed dismissal never
            // reaches the caller.
            try {
                progressDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun openNoteDetails(noteModel: NoteModel) {
        val intent = Intent(activity, NoteDetailsActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", false)
        intent.putExtra("intent_task_note", noteModel)
        startActivityForResult(intent, 200)
    }
}
