/*
 * Groups stateless helpers for the notes feature: fixed storage folders under a shared Memo
 * directory on external storage, routines that copy files or save bitmaps and then trigger media
 * scanning, and text formatters for durations, sizes and dates. Every member lives in the
 * companion object, so callers use AppUtils.method() without an instance. checkCopyTarget is
 * separate from copyFile, so it has to be called before the copy to reject a source or nested
 * target. getAudioDuration hands its millisecond length to formatDuration, which pads fields
 * through formatTwoDigits.
 */
package com.galrifen.calendar.notes.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.EditText
import android.widget.Toast
import com.application.appsrc.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

class AppUtils {

    companion object {

        private val separator = File.separator

        /**
         * Root for all note folders. Each path below ends in a separator, so a file name can be
         * appended to it directly.
         */
        private val mediaBasePath =
            Environment.getExternalStorageDirectory().toString() + "/Android/media" + separator

        private val notesTtsPath =
            mediaBasePath + separator + "com.galrifen.calendar.events.month.schedule.hinducalendar/Memo" + separator + "Notes TTS" + separator

        private val noteAudioPath =
            mediaBasePath + separator + "com.galrifen.calendar.events.month.schedule.hinducalendar/Memo" + separator + "Notes Audio" + separator + "Note Audio" + separator

        private val taskAudioPath =
            mediaBasePath + separator + "com.galrifen.calendar.events.month.schedule.hinducalendar/Memo" + separator + "Notes Audio" + separator + "Task Audio" + separator

        private val notesImagesPath =
            mediaBasePath + separator + "com.galrifen.calendar.events.month.schedule.hinducalendar/Memo" + separator + "Notes Images" + separator

        private val noteZipPath =
            mediaBasePath + separator + "com.galrifen.calendar.events.month.schedule.hinducalendar/Memo" + separator + "Notes Compress Zip" + separator + "Note Zip" + separator

        private val taskZipPath =
            mediaBasePath + separator + "com.galrifen.calendar.events.month.schedule.hinducalendar/Memo" + separator + "Notes Compress Zip" + separator + "Task Zip" + separator

        private val notesCompressPath =
            mediaBasePath + separator + "com.galrifen.calendar.events.month.schedule.hinducalendar/Memo" + separator + "Notes Compress" + separator

        /**
         * Opens the file with MediaPlayer only to read its length in milliseconds, releases the
         * player, then formats the length. MediaPlayer.create returns null for media it cannot
         * open, and then an empty string is returned.
         */
        fun getAudioDuration(context: Context, file: File): String {
            val mp = MediaPlayer.create(context, Uri.fromFile(file))
            val duration = mp?.duration?.toLong()
            if (mp != null) {
                mp.release()
                return formatDuration(context, duration!!)
            }
            return ""
        }

        fun getNoteAudioDir(): String {
            return noteAudioPath
        }

        fun getTaskAudioDir(): String {
            return taskAudioPath
        }

        fun getNotesCompressDir(): String {
            return notesCompressPath
        }

        fun getNoteZipDir(): String {
            return noteZipPath
        }

        fun getTaskZipDir(): String {
            return taskZipPath
        }

        fun getNotesTtsDir(): String {
            return notesTtsPath
        }

        /**
         * Creates the folder and any missing parents. A failed mkdirs is only printed to stdout,
         * not thrown, so callers get no signal of failure.
         */
        fun createDirectory(path: String) {
            val dir = File(path)
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    println("ERROR: Creation of directory $path failed, check does Android Manifest have permission to write to external storage.")
                }
            } else {
                println("Created directory $path")
            }
        }

        /**
         * Writes the bitmap as a PNG into the images folder, named Image_<yyyy-MM-dd
         * HH.mm.ss>.png. Two saves in the same second get the same name, and the earlier file is
         * deleted first. Write errors are only printed, and the path is returned either way.
         */
        fun saveBitmapAsImage(finalBitmap: Bitmap): String {
            val dir = File(notesImagesPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            val sdf = SimpleDateFormat("yyyy-MM-dd HH.mm.ss")
            val currentDate = sdf.format(Date())
            val imageName = "Image_${currentDate}.png"

            val file = File(dir, imageName)
            if (file.exists()) {
                file.delete()
            }

            try {
                val out = FileOutputStream(file)
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return file.path
        }

        /**
         * Asks for indexing twice, once through the media scanner broadcast and once through
         * MediaScannerConnection. The callback only prints the resulting content URI.
         */
        fun scanMediaFile(context: Context, why: File) {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(why))
            context.sendBroadcast(intent)
            MediaScannerConnection.scanFile(
                context,
                arrayOf(why.toString()), null
            ) { path: String?, uri: Uri? ->
                val message = "<<<checking FileUtils.customDelete() $uri"
                println(message)
            }
        }

        @Throws(IOException::class)
        fun checkCopyTarget(file: File, toFolder: File) {
            if (toFolder == file) {
                throw IOException("Folder cannot be copied to itself")
            } else if (toFolder == file.parentFile) {
                throw IOException("Source and target directory are the same")
            } else if (toFolder.absolutePath.startsWith(file.absolutePath + separator)) {
                throw IOException("Folder cannot be copied to its child folder")
            }
        }

        @Throws(IOException::class)
        fun copyFile(context: Context, src: File, dst: File) {
            if (src.isDirectory) {
                throw IOException("Source is a directory")
            }
            FileInputStream(src).use { inStream ->
                FileOutputStream(dst).use { outStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at the end of the stream, and that ends the loop.
                    while (inStream.read(buffer).also { length = it } > 0) {
                        outStream.write(buffer, 0, length)
                    }
                }
            }
            scanMediaFile(context, src)
            scanMediaFile(context, dst)
        }

        /**
         * For empty text the clipboard is left untouched and only a prompt toast is shown.
         */
        fun copyToClipboard(context: Context, text: String) {
            if (text.isNotEmpty()) {
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context.applicationContext, "Text Copied", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context.applicationContext, "Add some text", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        /**
         * Splits milliseconds into clock fields, with hours wrapped at 24. For example, 3,725,000
         * ms is 3725 s, which gives seconds 5, minutes 62 % 60 = 2, hours 1 and days 0, so the
         * result is 01:02:05. Under an hour only minutes and seconds are shown, so 65,000 ms
         * becomes 01:05.
         */
        fun formatDuration(context: Context, diff: Long): String {
            val ms = diff % 1000
            val seconds = (diff / 1000) % 60
            val minutes = diff / 1000 / 60 % 60
            val hours = diff / (1000 * 60 * 60) % 24
            val days = diff / (1000 * 60 * 60 * 24)

            // From one day up, the R.string.H text is put before the hours:minutes:seconds form.
            return if (days.toInt() > 0) passThrough(context.getString(R.string.H) + " " + formatTwoDigits(
                hours.toInt()
            ) + ":" + formatTwoDigits(minutes.toInt()) + ":" + formatTwoDigits(seconds.toInt())
            )
            else {
                if (hours.toInt() > 0)
                    formatTwoDigits(hours.toInt()) + ":" + formatTwoDigits(minutes.toInt()) + ":" + formatTwoDigits(
                        seconds.toInt()
                    )
                else
                    formatTwoDigits(minutes.toInt()) + ":" + formatTwoDigits(seconds.toInt())
            }
        }

        /**
         * Chooses the unit string by threshold and passes the scaled value as a float format
         * argument. For example, 200,000 bytes is above 104857.6, so w2 gets 200000 / 1024 / 1024
         * ≈ 0.19. 500 bytes falls through to v2 with ≈ 0.49.
         */
        fun formatFileSize(context: Context, size: Long): String {
            if (size.toDouble() > 1.073741824E8) return context.getString(R.string.u2, (size / 1024f / 1024f / 1024f))
            if (size.toDouble() > 104857.6) return context.getString(R.string.w2, (size / 1024f / 1024f))
            return context.getString(R.string.v2, (size / 1024f))
        }

        /**
         * Pads to at least two digits: 5 becomes 05, while 123 stays 123.
         */
        fun formatTwoDigits(tt: Int): String {
            return String.format("%02d", tt)
        }

        /**
         * Compares the day of time with today's date, both written as dd MMM yyyy. On a match it
         * returns "Today," plus the time with no space between them; otherwise it returns the full
         * date and time.
         */
        fun formatDateTime(time: Long): String {
            val format = "dd MMM yyyy | HH:mm a"
            val date = Date(time)
            val dateFull = SimpleDateFormat(format).format(date)
            val dateOnly = SimpleDateFormat("dd MMM yyyy").format(date)
            val timeOnly = SimpleDateFormat("HH:mm a").format(date)
            // Both branches produce the same pattern; java.time is used only from API 26 on.
            val nowDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
            } else {
                val calendar = Date()
                SimpleDateFormat("dd MMM yyyy").format(calendar)
            }
            return if (dateOnly.equals(nowDate, ignoreCase = false)) "Today,$timeOnly" else dateFull
        }

        fun formatTime(time: Long): String {
            val date = Date(time)
            return SimpleDateFormat("HH:mm a").format(date)
        }

        /**
         * If any bullet is present, only a doubled "● ●" is collapsed, so text with a single
         * bullet is set back unchanged. Otherwise a bullet and a space are put at the start. The
         * cursor is moved to the end because setText resets the selection.
         */
        fun toggleBullet(textNote: EditText) {
            if (textNote.text.contains("●")) {
                textNote.setText(textNote.text.toString().replace("● ●", "●"))
                textNote.setSelection(textNote.text.length)
            } else {
                textNote.setText("● " + textNote.text.toString())
                textNote.setSelection(textNote.text.length)
            }
        }


        fun decodeBitmap(byteArray: ByteArray): Bitmap {
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        }

        /**
         * Returns the text before the first line separator; with a newline separator,
         * "Shopping\nmilk" gives "Shopping". Blank input, text with no separator, or text that
         * starts with one (an empty first segment) is returned whole.
         */
        fun getFirstLine(title: String): String {
            var title = title
            val separator = System.getProperty("line.separator")
            if (title.isNotBlank()) {
                if (title.contains(separator!!)) {
                    val split = title.split(
                        separator!!
                    ).toTypedArray()
                    if (split[0] != "") {
                        title = split[0]
                    }
                }
            }
            return title
        }
    }
}
