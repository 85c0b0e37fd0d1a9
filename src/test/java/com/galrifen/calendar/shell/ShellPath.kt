package com.galrifen.calendar.shell

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Follows the screens the app opens, as Android would: each started screen is created, results go back to the screen that asked. */
object ShellPath {
    private var providersOf: Application? = null

    /** Android creates the content providers the manifest declares for the app's process as the app starts. */
    @Suppress("UNCHECKED_CAST")
    private fun createProviders(app: Application) {
        if (providersOf === app) return
        providersOf = app
        // A new process: FileProvider's path cache (static, so the host keeps it between tests) starts empty
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        for (p in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty())
            if (p.processName == app.applicationInfo.processName) Robolectric.buildContentProvider(Class.forName(p.name) as Class<ContentProvider>).create(p)
    }

    fun start(intent: Intent): Activity {
        createProviders(RuntimeEnvironment.getApplication())
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs from [intent] until no screen opens another; [user] acts on each screen it meets; returns the screen on top. */
    fun follow(intent: Intent, user: (Activity) -> Unit = {}): Activity {
        val callers = ArrayList<Triple<Activity, Intent, Int>>()
        var current = start(intent)
        while (true) {
            user(current)
            idle()
            val next = shadowOf(current).nextStartedActivityForResult
            if (next != null && next.intent.component == null) {
                // A system screen: the permission prompt is answered "allow", settings screens return at once
                val names = next.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")
                if (names != null) {
                    shadowOf(current.application).grantPermissions(*names)
                    current.onRequestPermissionsResult(next.requestCode, names, IntArray(names.size))
                }
                continue
            }
            if (next != null) {
                if (next.requestCode >= 0 || !current.isFinishing) callers.add(Triple(current, next.intent, next.requestCode))
                current = start(next.intent)
                continue
            }
            if (current.isFinishing && callers.isNotEmpty()) {
                val (caller, request, requestCode) = callers.removeAt(callers.size - 1)
                if (requestCode >= 0) shadowOf(caller).receiveResult(request, shadowOf(current).resultCode, shadowOf(current).resultIntent)
                idle()
                current = caller
                continue
            }
            return current
        }
    }

    /** Draws the screen with the host's native graphics into a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val view: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
