/*
 * A callback for a loaded list of files and for a selected position.
 */
package com.galrifen.calendar.notes.listerner

import java.io.File

interface HelperListener {
    fun onFilesLoaded(files: ArrayList<File>)

    fun onItemSelected(position: Int)
}
