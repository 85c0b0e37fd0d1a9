/*
 * Collects the runtime permissions the calendar needs and wraps the platform calls that check,
 * request and explain them, or open the app's settings page. Callers pass the permission array
 * into each helper, usually the result of getRequiredPermissions.
 */
package com.galrifen.calendar.helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {
    fun getRequiredPermissions(): Array<String> {
        val permissions = arrayListOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CONTACTS)
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never get
        // it added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        return permissions.toTypedArray()
    }

    /**
     * True only if every entry is granted, so an empty array gives true.
     */
    fun hasPermissions(context: Context, permissions: Array<out String>) =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)

    /**
     * True if any one permission needs a rationale; an empty array gives false.
     */
    fun shouldShowRationale(activity: Activity, permissions: Array<String>) =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    fun openAppSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
