/*
 * Context helpers shared by the commons screens: theme colours from resources, toasts posted to
 * the main thread, time texts built from plural resources, and content queries. getSAFDocument
 * turns a file path into a persisted writable tree and a document id. isAccessibleWithSAFSdk30,
 * createSAFFileSdk30, deleteSDK30UriFile and getFileOutputStreamSync all go through it, so a path
 * must sit inside a granted tree to be handled through SAF. Permission ids are turned into
 * manifest names by getPermissionString, which hasPermission uses.
 */
package com.tools.calendar.extensions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.tools.calendar.R
import com.tools.calendar.helpers.MyContactsContentProvider
import com.tools.calendar.helpers.isRPlus
import com.tools.calendar.views.MyAppCompatCheckbox
import com.tools.calendar.views.MyCompatRadioButton
import com.tools.calendar.views.MyEditText
import com.tools.calendar.views.MySeekBar
import com.tools.calendar.views.MyTextView
import java.io.File

/**
 * Theme colours are fixed resource colours, read with ContextCompat so older API levels are
 * handled too.
 */
fun Context.getProperTextColor() = ContextCompat.getColor(this, R.color.commons_text_color)

fun Context.getProperBackgroundColor() = ContextCompat.getColor(this, R.color.commons_background_color)

fun Context.getProperPrimaryColor() = ContextCompat.getColor(this, R.color.theme_primary_color)

/**
 * An animator duration scale of 0 means animations are off; a missing setting counts as 1, so
 * enabled.
 */
fun Context.areAnimationsEnabled() =
    Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f

fun Context.toast(id: Int, length: Int = Toast.LENGTH_SHORT) = toast(getString(id), length)

// Safe to call from any thread: off the main thread the toast is posted to it
fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(applicationContext, msg, length).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(applicationContext, msg, length).show() }
    }
}

/**
 * The exception's toString fills the placeholder in the commons_error text.
 */
fun Context.showErrorToast(exception: Exception, length: Int = Toast.LENGTH_LONG) =
    toast(String.format(getString(R.string.commons_error), exception.toString()), length)

// For example 90061 gives "1 day, 1 hour, 1 minute, 1 second"; zero parts are left out
fun Context.formatSecondsToTimeString(totalSeconds: Int): String {
    val parts = listOf(
        R.plurals.h to totalSeconds / 86400,
        R.plurals.commons_hours to totalSeconds % 86400 / 3600,
        R.plurals.commons_minutes to totalSeconds % 3600 / 60,
        R.plurals.commons_seconds to totalSeconds % 60
    ).filter { it.second > 0 }
    // Zero, or a negative total whose parts all come out at zero or below (for example -5), gives
    // the zero form of the seconds plural.
    if (parts.isEmpty()) return resources.getQuantityString(R.plurals.commons_seconds, 0, 0)
    // Each count is passed twice: once to pick the plural form and once as the format argument.
    return parts.joinToString(", ") { resources.getQuantityString(it.first, it.second, it.second) }
}

// Reminder text: -1 is no reminder, 0 is at the start
fun Context.getFormattedMinutes(minutes: Int) = when (minutes) {
    -1 -> getString(R.string.p0)
    0 -> getString(R.string.commons_at_start)
    else -> formatSecondsToTimeString(minutes * 60)
}

// Lets the notification system read the chosen reminder sound
fun Context.makeSystemRingtoneDefault(uriString: String) {
    try {
        // Grants read access on the URI to the system UI package; any failure is swallowed.
        grantUriPermission("com.android.systemui", Uri.parse(uriString), Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } catch (ignored: Exception) {
    }
}

// The persisted writable SAF tree holding the path, and the path's document id in it
private fun Context.getSAFDocument(path: String): Pair<Uri, String>? {
    // Only write grants are considered, and the first tree covering the path wins.
    for (permission in contentResolver.persistedUriPermissions.filter { it.isWritePermission }) {
        val treeId = DocumentsContract.getTreeDocumentId(permission.uri)
        // A tree id has the form volume:relative-path.
        val volume = treeId.substringBefore(':')
        // "primary" maps to the external storage directory; any other volume maps to
        // /storage/<volume>.
        val root = if (volume == "primary") Environment.getExternalStorageDirectory().absolutePath else "/storage/$volume"
        // Trimming makes a tree over a whole volume ("vol:") match too, once the slash is added
        // below.
        val treePath = "$root/${treeId.substringAfter(':')}".trimEnd('/')
        // The trailing slash keeps a tree over Backups from matching a path in Backups2.
        if (path.startsWith("$treePath/")) {
            // For tree "vol:Backups" and path /storage/vol/Backups/cal.ics, the document id is
            // "vol:Backups/cal.ics".
            return permission.uri to "$volume:${path.removePrefix("$root/")}"
        }
    }
    return null
}

/**
 * True only when isRPlus() holds and a granted tree covers the path.
 */
fun Context.isAccessibleWithSAFSdk30(path: String) = isRPlus() && getSAFDocument(path) != null

fun Context.createSAFFileSdk30(path: String): Uri {
    // Throws unless a granted tree covers the path, so callers check isAccessibleWithSAFSdk30
    // first.
    val (treeUri, documentId) = getSAFDocument(path)!!
    val uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId)
    // A document that already exists is returned as it is.
    if (getFileOutputStreamSync(path)) return uri
    // The parent id is everything before the last slash ("vol:Backups/cal.ics" gives
    // "vol:Backups"), or the volume root "vol:" when there is no slash.
    val parentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId.substringBeforeLast('/', "${documentId.substringBefore(':')}:"))
    // The new document takes the last path segment as its name and a MIME type from the extension.
    // A null result falls back to the URI built above.
    return DocumentsContract.createDocument(contentResolver, parentUri, path.getMimeType(), path.substringAfterLast('/')) ?: uri
}

fun Context.deleteSDK30UriFile(path: String) {
    // Without a covering tree nothing is deleted.
    val (treeUri, documentId) = getSAFDocument(path) ?: return
    DocumentsContract.deleteDocument(contentResolver, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId))
}

// Whether the file exists, through SAF where the path needs it
fun Context.getFileOutputStreamSync(path: String): Boolean {
    // Paths outside every granted tree are checked directly on the file system.
    val (treeUri, documentId) = getSAFDocument(path) ?: return File(path).exists()
    return try {
        // The document exists when its query returns a row; a null cursor or any exception gives
        // false.
        contentResolver.query(DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId), null, null, null, null)
            ?.use { it.count > 0 } ?: false
    } catch (e: Exception) {
        false
    }
}

// Birthday and anniversary rows of the contacts provider, for MyContactsContentProvider
fun Context.getMyContactsCursor(favoritesOnly: Boolean, withPhoneNumbersOnly: Boolean): Cursor? {
    // Rows are limited to the contacts event type; the starred and phone filters are added with
    // AND.
    var selection = "${ContactsContract.Data.MIMETYPE} = ?"
    if (favoritesOnly) selection += " AND ${ContactsContract.Data.STARRED} = 1"
    if (withPhoneNumbersOnly) selection += " AND ${ContactsContract.Data.HAS_PHONE_NUMBER} = 1"
    return try {
        // The caller owns the cursor and must close it; any exception gives null.
        contentResolver.query(ContactsContract.Data.CONTENT_URI, MyContactsContentProvider.EVENTS_PROJECTION, selection,
            arrayOf(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE), null)
    } catch (e: Exception) {
        null
    }
}

// Calls the callback once per row
fun Context.queryCursor(
    uri: Uri,
    projection: Array<String>,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    showErrors: Boolean = false,
    callback: (cursor: Cursor) -> Unit
) {
    try {
        // use closes the cursor even when the callback throws, and the callback's exceptions land
        // in the catch below too.
        contentResolver.query(uri, projection, selection, selectionArgs, null)?.use {
            while (it.moveToNext()) {
                callback(it)
            }
        }
    } catch (e: Exception) {
        // Errors pass silently unless showErrors is set.
        if (showErrors) showErrorToast(e)
    }
}

fun Context.updateTextColors(viewGroup: ViewGroup) {
    val textColor = getProperTextColor()
    val backgroundColor = getProperBackgroundColor()
    val accentColor = getProperPrimaryColor()
    // Recurses into nested groups; views of other types keep their colours.
    for (i in 0 until viewGroup.childCount) {
        when (val view = viewGroup.getChildAt(i)) {
            is MyTextView -> view.applyColors(textColor, accentColor, backgroundColor)
            is MyEditText -> view.applyColors(textColor, accentColor, backgroundColor)
            is MyAppCompatCheckbox -> view.applyColors(textColor, accentColor, backgroundColor)
            is MyCompatRadioButton -> view.applyColors(textColor, accentColor, backgroundColor)
            is MySeekBar -> view.applyColors(textColor, accentColor, backgroundColor)
            is ViewGroup -> updateTextColors(view)
        }
    }
}

val Context.shortcutManager: ShortcutManager get() = getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager

fun Context.hasPermission(permId: Int) =
    ContextCompat.checkSelfPermission(this, getPermissionString(permId)) == PackageManager.PERMISSION_GRANTED

/**
 * The ids used by handlePermission and showPermissionSettingsDialog; other ids map to no
 * permission name.
 */
fun getPermissionString(id: Int) = when (id) {
    5 -> Manifest.permission.READ_CONTACTS
    7 -> Manifest.permission.READ_CALENDAR
    8 -> Manifest.permission.WRITE_CALENDAR
    17 -> Manifest.permission.POST_NOTIFICATIONS
    else -> ""
}
