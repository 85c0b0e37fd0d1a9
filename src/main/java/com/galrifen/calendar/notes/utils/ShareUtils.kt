/*
 * Exports notes or tasks as one zip archive and hands it to the system share chooser. shareNotes
 * and shareTasks first wipe the shared staging directory, then start a background task that fills
 * it with one folder per item id, each holding a text file and copies of that item's media files.
 * When the background work ends, onPostExecute runs on the main thread and calls zipAndShare,
 * which zips the whole staging directory and shares the archive through a FileProvider URI. Every
 * export uses the same staging directory, so the steps must run in order: clear, fill, zip.
 */
package com.galrifen.calendar.notes.utils

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import androidx.core.content.FileProvider
import com.application.appsrc.R
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.model.TaskModel
import ir.mahdi.mzip.zip.ZipArchive
import java.io.File
import java.io.FileWriter
import java.io.IOException

class ShareUtils {

    companion object {

        /**
         * path is the directory that receives the archive; the archive holds everything in the
         * staging directory at call time, not only the items of the latest export.
         */
        fun zipAndShare(path: String, context: Context?) {
            val dir = File(path)

            // make sure the target directory exists
            AppUtils.createDirectory(path)

            val directoryToZip = File(AppUtils.getNotesCompressDir()).path

            // path of compressed file
            val compressedFile = System.currentTimeMillis()
            val pathOfCompressedFile = "$dir/$compressedFile.zip"

            // compress the export directory into the archive
            ZipArchive.zip(directoryToZip, pathOfCompressedFile, "")

            // Shares the archive that was just created in the target directory.
            val fileToShare = File(pathOfCompressedFile)
            shareFile(context, fileToShare)
        }

        /**
         * context must be non-null because of the !! below. Deleting the staging directory first
         * keeps items from an earlier export out of this archive.
         */
        fun shareNotes(context: Context?, notes: ArrayList<NoteModel>) {
            val tempDir = File(AppUtils.getNotesCompressDir())
            if (tempDir.exists())
                deleteRecursively(tempDir)

            AddNoteTask(context!!, notes).execute()
        }

        fun shareTasks(context: Context?, tasks: ArrayList<TaskModel>) {
            val tempDir = File(AppUtils.getNotesCompressDir())
            if (tempDir.exists())
                deleteRecursively(tempDir)

            AddTask(context!!, tasks).execute()
        }

        /**
         * Stages tasks for sharing, the same way AddNoteTask stages notes; doInBackground runs off
         * the main thread and onPostExecute runs on it.
         */
        class AddTask(
            context: Context, tasks: ArrayList<TaskModel>
        ) : AsyncTask<Void, Void, Void>() {

            var tasks = ArrayList<TaskModel>()
            var context: Context? = null

            init {
                this.tasks = tasks
                this.context = context
            }

            /**
             * For each task it makes a folder named by the task id, writes the title and then each
             * text line to a .txt file, and copies in the audio files. An IOException while
             * copying audio ends the whole loop, but onPostExecute still zips whatever was staged
             * by then.
             */
            override fun doInBackground(vararg params: Void?): Void? {

                for (task in tasks) {

                    println("ShareUtils.createZipMultiple ${task.taskTagName}")
                    // mkdir creates only the last path level and its result is ignored;
                    // AppUtils.createDirectory is called below on the same path.
                    val tempDir = File(AppUtils.getNotesCompressDir() + task.id + File.separator)
                    if (tempDir.exists()) {
                        deleteRecursively(tempDir)
                        tempDir.mkdir()
                    } else {
                        tempDir.mkdir()
                    }
                    val textNote = task.taskTextList
                    val compressedFilePath =
                        AppUtils.getNotesCompressDir() + task.id + File.separator
                    AppUtils.createDirectory(compressedFilePath)
                    if (task.taskTittle != "") {
                        // Separator characters in the title become '_', so a title such as "a/b"
                        // gives the single file "a_b.txt" instead of a subfolder path.
                        val file = File(compressedFilePath, task.taskTittle.replace(File.separatorChar, '_') + ".txt")
                        if (file.exists())
                            file.delete()

                        val writer = FileWriter(file)
                        writer.append(task.taskTittle + "\n")
                        if (textNote != null && textNote.size > 0)
                            for (text in textNote) {
                                writer.append("$text\n")
                            }
                        writer.flush()
                        writer.close()
                        println("ShareUtils.createZipMultiple file ${file}")

                    }
                    val taskPaths = task.taskAudioPath
                    if (taskPaths != null && taskPaths.size > 0) {
                        for (taskPath in taskPaths) {
                            try {
                                // Two audio files with the same name make copyToDirectory throw
                                // FileAlreadyExistsException, which is an IOException and so ends
                                // the loop here.
                                copyToDirectory(context!!, File(taskPath), File(tempDir.path))
                            } catch (e: IOException) {
                                return null
                            }
                            println("ShareUtils.createZipMultiple audio ${taskPath}")
                        }
                    }
                }
                return null
            }

            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                zipAndShare(AppUtils.getTaskZipDir(), context)
            }
        }


        /**
         * Stages notes for sharing: each note gets a folder named by its id, with a text file
         * holding the title followed by the note text, plus copies of its TTS file, images and
         * audio files.
         */
        class AddNoteTask(
            context: Context, notes: ArrayList<NoteModel>
        ) : AsyncTask<Void, Void, Void>() {

            var notes = ArrayList<NoteModel>()
            var context: Context? = null

            init {
                this.notes = notes
                this.context = context
            }

            override fun doInBackground(vararg params: Void?): Void? {

                for (note in notes) {

                    println("ShareUtils.createZipMultiple ${note.noteTagName}")
                    val tempDir = File(AppUtils.getNotesCompressDir() + note.id + File.separator)
                    if (tempDir.exists()) {
                        deleteRecursively(tempDir)
                        tempDir.mkdir()
                    } else {
                        tempDir.mkdir()
                    }
                    val compressedFilePath =
                        AppUtils.getNotesCompressDir() + note.id + File.separator
                    AppUtils.createDirectory(compressedFilePath)
                    // Hidden notes and notes with an empty title get no text file, but their TTS,
                    // image and audio files are still copied below.
                    if (note.noteTittle != "" && !note.isHidden) {
                        val file = File(compressedFilePath, note.noteTittle.replace(File.separatorChar, '_') + ".txt")
                        if (file.exists())
                            file.delete()

                        val writer = FileWriter(file)
                        writer.append(note.noteTittle + "\n")
                        writer.append(note.noteText)
                        writer.flush()
                        writer.close()
                        println("ShareUtils.createZipMultiple file ${file}")
                    }
                    val noteTTSPath = note.noteTTSPath
                    if (noteTTSPath != null && noteTTSPath != "") {
                        copyToDirectory(context!!, File(noteTTSPath), File(tempDir.path))
                        println("ShareUtils.createZipMultiple noteTTSPath ${noteTTSPath}")
                    }

                    val imagePaths = note.noteImage
                    if (imagePaths != null && imagePaths.size > 0) {
                        for (imagePath in imagePaths) {
                            copyToDirectory(context!!, File(imagePath), File(tempDir.path))
                            println("ShareUtils.createZipMultiple image ${imagePath}")
                        }
                    }

                    val audioPaths = note.noteAudioPath
                    if (audioPaths != null && audioPaths.size > 0) {
                        for (audioPath in audioPaths) {
                            copyToDirectory(context!!, File(audioPath), File(tempDir.path))
                            println("ShareUtils.createZipMultiple audio ${audioPath}")
                        }
                    }
                }
                return null
            }

            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                zipAndShare(AppUtils.getNoteZipDir(), context)
            }
        }

        /**
         * Copies src into dstDir under its own name; a directory is copied recursively as a
         * subfolder of the same name. An existing target file is never overwritten: it raises
         * FileAlreadyExistsException instead.
         */
        @Throws(IOException::class)
        fun copyToDirectory(context: Context, src: File, dstDir: File) {
            AppUtils.checkCopyTarget(src, dstDir)

            dstDir.mkdirs()

            if (src.isDirectory) {
                val dst = File(dstDir, src.name)
                src.listFiles().forEach { file ->
                    copyToDirectory(context, file, dst)
                }
            } else {
                val dst = File(dstDir, src.name)
                if (dst.exists()) throw FileAlreadyExistsException(dst)
                AppUtils.copyFile(context, src, dst)
            }
        }

        /**
         * Sends the file with ACTION_SEND and the zip MIME type. The URI authority is the package
         * name plus ".provider", which has to match a FileProvider declared by the app, and the
         * read-permission flag lets the receiving app open that URI.
         */
        fun shareFile(context: Context?, fileToShare: File?) {
            println("sting label $fileToShare")
            val sharingIntent = Intent()
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context!!.resources.getString(R.string.share_subject))


            sharingIntent.type = "application/zip"
            val myUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider", fileToShare!!
            )

            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.putExtra(
                Intent.EXTRA_STREAM, myUri
            )
            context.startActivity(
                Intent.createChooser(
                    sharingIntent,
                    context.resources.getString(R.string.share_chooser_title)
                )
            )
        }

        /**
         * Returns true only when every delete it attempts succeeds, and false for a null or
         * missing path. A directory whose listFiles returns null is neither entered nor deleted.
         */
        private fun deleteRecursively(path: File?): Boolean {
            println("")
            when {
                path == null || !path.exists() -> return false
                else -> {
                    var result = true
                    if (path.isDirectory) {
                        val files: Array<out File>? = path.listFiles()
                        if (files != null) {
                            for (file in files) {
                                result = result and deleteRecursively(file)
                            }
                            result = result and path.delete()
                        }
                    } else if (path.isFile) {
                        result = result and path.delete()
                    }
                    return result
                }
            }
        }
    }
}
