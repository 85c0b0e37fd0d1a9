package com.tools.calendar.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tools.calendar.R
import com.tools.calendar.extensions.getContrastColor
import com.tools.calendar.extensions.getPermissionString
import com.tools.calendar.extensions.getProperBackgroundColor
import com.tools.calendar.extensions.hasPermission
import com.tools.calendar.helpers.isTiramisuPlus

open class BaseSimpleActivity : AppCompatActivity() {
    /** Paints the window in the app's background colour on resume; off for see-through screens. */
    var useDynamicTheme = true
    private var isMaterialActivity = false
    private var actionOnPermission: ((granted: Boolean) -> Unit)? = null
    private val genericPermissionHandler = 100

    override fun onResume() {
        super.onResume()
        if (useDynamicTheme) {
            window.decorView.setBackgroundColor(getProperBackgroundColor())
        }
        if (isMaterialActivity) {
            setStatusBarColor(getProperBackgroundColor())
        }
    }

    fun setMaterialActivity(materialActivity: Boolean) {
        isMaterialActivity = materialActivity
    }

    fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = color.getContrastColor() != -1
    }

    /**
     * The system bars' insets go to topView's top and bottomView's bottom padding, where asked for.
     */
    fun setupWindowInsets(topView: View?, bottomView: View?, padTop: Boolean, padBottom: Boolean) {
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            if (padTop) topView?.updatePadding(top = bars.top)
            if (padBottom) bottomView?.updatePadding(bottom = bars.bottom)
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }

    // The toolbar is raised while the list is scrolled away from its top
    fun setupMaterialScrollListener(scrollingView: RecyclerView, toolbar: MaterialToolbar) {
        scrollingView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                toolbar.elevation = if (recyclerView.computeVerticalScrollOffset() > 0) resources.displayMetrics.density * 4 else 0f
            }
        })
    }

    fun handlePermission(permissionId: Int, callback: (granted: Boolean) -> Unit) {
        actionOnPermission = null
        if (hasPermission(permissionId)) {
            callback(true)
        } else {
            actionOnPermission = callback
            ActivityCompat.requestPermissions(this, arrayOf(getPermissionString(permissionId)), genericPermissionHandler)
        }
    }

    // Notifications need asking for from Android 13 on
    fun handleNotificationPermission(callback: (granted: Boolean) -> Unit) {
        if (!isTiramisuPlus()) {
            callback(true)
        } else {
            handlePermission(17, callback)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == genericPermissionHandler && grantResults.isNotEmpty()) {
            actionOnPermission?.invoke(grantResults[0] == 0)
        }
    }

    /**
     * Says which permission is missing (phone state when isPhoneState, else permissionId) and offers
     * the settings; callback gets true for the positive button, false for the negative one.
     */
    fun showPermissionSettingsDialog(isPhoneState: Boolean, permissionId: Int, callback: (Boolean) -> Unit) {
        val permission = getString(
            when {
                isPhoneState -> R.string.commons_permission_phone_state
                permissionId == 5 -> R.string.commons_permission_contacts
                permissionId == 17 -> R.string.commons_permission_notifications
                else -> R.string.commons_permission_calendar
            }
        )
        MaterialAlertDialogBuilder(this)
            .setMessage(getString(R.string.commons_permission_settings, permission))
            .setPositiveButton(R.string.commons_settings) { _, _ -> callback(true) }
            .setNegativeButton(R.string.g) { _, _ -> callback(false) }
            .setCancelable(false)
            .show()
    }

    fun openAppSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
