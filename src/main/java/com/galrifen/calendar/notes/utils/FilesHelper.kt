/*
 * Runs a one-shot AsyncTask that lists the files in directory whose names end with endWith and
 * sorts them newest first. onPreExecute shows a progress dialog if the context still exists,
 * doInBackground builds the list off the UI thread, and onPostExecute passes it to the listener
 * and dismisses the dialog. The context is held weakly, so a destroyed screen is not retained.
 * loadFiles starts the task, and an AsyncTask can execute only once.
 */
package com.galrifen.calendar.notes.utils

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import com.galrifen.calendar.notes.listerner.HelperListener
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Comparator

class FilesHelper(
    context: Context,
    private val listener: HelperListener,
    private val directory: File,
    private val endWith: String
) :
    AsyncTask<Void, Void, ArrayList<File>>() {

    private val contextRef: WeakReference<Context> = WeakReference(context)
    private var progressDialog: ProgressDialog? = null

    override fun doInBackground(vararg params: Void?): ArrayList<File> {
        val matchingFiles = ArrayList<File>()
        // listFiles returns null for a missing or unreadable directory; that case yields an empty
        // list.
        val files = directory.listFiles()
        if (files?.isNotEmpty() == true) {
            files.forEach {
                // The match is a case-sensitive suffix test on the file name, for example ".mp3".
                if (it.name.endsWith(endWith) && !matchingFiles.contains(it)) {
                    matchingFiles.add(it)
                }
            }
        }
        Collections.sort(matchingFiles, SortFileDate())
        return matchingFiles
    }

    fun loadFiles() {
        execute()
    }

    override fun onPostExecute(result: ArrayList<File>?) {
        super.onPostExecute(result)
        if (result != null) {
            listener.onFilesLoaded(result)
        }
        if (progressDialog != null){
            try {
                progressDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        if (contextRef.get() != null){
            try {
                progressDialog = ProgressDialog.show(contextRef.get()!!, null, "Please Wait...")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Orders files newest first by last modification time.
    class SortFileDate : Comparator<File> {
        override fun compare(f1: File, f2: File): Int {
            val lastModifiedA = f1.lastModified()
            val lastModifiedB = f2.lastModified()
            return when {
                // A positive result when A is older places A after B, which gives newest-first
                // order.
                lastModifiedA < lastModifiedB -> 1
                lastModifiedA == lastModifiedB -> 0
                else -> -1
            }
        }

    }
}
