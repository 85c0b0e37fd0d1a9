/*
 * Runs an onboarding screen that asks for calendar, contacts, notification (API 33+), phone state
 * and overlay permissions, then records that onboarding finished and closes. Row taps reach
 * onClick, which either requests one permission or, for the "allow all" row, starts
 * proceedWithPermissions. That chain asks for phone state first, then overlay, then the calendar
 * and contacts group. System answers return through onRequestPermissionsResult, while a 500 ms
 * main-looper poll watches for overlay and phone state and sets proceedPending so onResume can
 * resume the chain. The shared state is the allPermissionsRequested and proceedPending flags plus
 * the two section toggles, and refreshPermissionStates syncs the checkboxes on every resume.
 */
package com.galrifen.calendar.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.application.appsrc.utils.hide
import com.application.appsrc.utils.show
import com.calldorado.Calldorado
import com.facebook.FacebookSdk
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.ActivityPermissionBinding
import com.galrifen.calendar.helpers.PermissionHelper
import com.tools.calendar.extensions.hasPermission
import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logEvent2
import engine.app.fcm.GCMPreferences
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

/**
 * Implements View.OnClickListener so every row shares one dispatch in onClick, and
 * OnBannerAdsIdLoaded so it can be passed as the listener for the header banner built in onCreate.
 */
class PermissionActivity : BaseActivity(), View.OnClickListener, OnBannerAdsIdLoaded {

    /**
     * Nullable, so every use goes through a null check; onCreate inflates it only when it is still
     * null.
     */
    private var binding: ActivityPermissionBinding? = null
    private var preferences:GCMPreferences?=null
    /**
     * Created lazily by schedulePoll and set back to null when polling stops or the activity is
     * destroyed; a null value is what makes pollPermissionsGranted stop re-posting.
     */
    var pollHandler: Handler? = null
    private var pollRunnable: Runnable? = null
    private val phoneStatePermissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
    private val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    private val contactsPermissions = arrayOf(Manifest.permission.READ_CONTACTS)
    private val calendarPermissions = arrayOf(Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR)
    /**
     * Set only by the "allow all" row. While it is false, phone state grants, group grants and
     * poll completion refresh the rows but do not continue the proceedWithPermissions chain.
     */
    private var allPermissionsRequested = false
    /**
     * Both expansion flags start false and onCreate applies them, so both sections open collapsed
     * with the expand-more icon.
     */
    private var advancedRowsVisible = false
    private var overlayRowsVisible = false
    /**
     * Set by pollPermissionsGranted once overlay and phone state are both held, and consumed
     * exactly once in onResume.
     */
    private var proceedPending = false

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so below that the
     * group is just the two calendar permissions plus contacts. The same array is requested by
     * requestCalendarAndContacts and checked by proceedWithPermissions to decide whether that
     * request is still needed.
     */
    private val allPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.POST_NOTIFICATIONS,
            )
        } else {
            arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CONTACTS,
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (binding == null) {
            binding = ActivityPermissionBinding.inflate(layoutInflater)
        }
        setContentView(binding?.root)
        preferences = GCMPreferences(this)
        // The skip button (permissionButtons, logged as the skip button in onClick) is shown only
        // when Slave.ETC_1 is exactly "1"; any other value, including empty, hides it.
        if (Slave.ETC_1.isNotEmpty() && Slave.ETC_1 == "1") {
            binding?.permissionButtons?.show()
        } else {
            binding?.permissionButtons?.hide()
        }

        // permissionCheckboxThree is the notification row, which exists only on API 33+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding?.permissionCheckboxThree?.visibility = View.VISIBLE
        } else {
            binding?.permissionCheckboxThree?.visibility = View.GONE
        }
        bindClickListeners()
        // preferences is assigned just above, so the !! cannot throw here; the first-time flag
        // read here is the one completeOnboarding later clears.
        Utils().setupFirstTimeLayout(
            this, findViewById<LinearLayoutCompat>(R.id.first_time_layout),
            preferences?.isFirstTime!!
        )
        // The header banner is added to permissionTopLayout only when Slave.ETC_3 is "1", with
        // this activity as its load listener.
        if (Slave.ETC_3 == "1") {
            binding?.permissionTopLayout?.addView(AHandler.getInstance().getBannerHeader(
                this,
                EngineAnalyticsConstant.permissionPageName
                , this))
        }

        // On API 33+ this overrides the VISIBLE set above, because advancedRowsVisible starts
        // false: the notification row stays hidden until the advanced section is expanded.
        setAdvancedRowsVisible()
        setOverlayRowsVisible()

        if (Calldorado.i(this)) {
            binding?.tvClickHere?.show()
        } else {
            binding?.tvClickHere?.hide()
        }

        // The Boolean delivered to the callback below is only logged, under the "SplashActivity"
        // tag; nothing on this screen changes.
        binding?.tvClickHere?.setOnClickListener{
            val applicationContext: Context = FacebookSdk.getApplicationContext()
            val fragmentManager: FragmentManager = supportFragmentManager
            Calldorado.j(
                applicationContext,
                fragmentManager,
                object : Calldorado.USALegislationDialogResult {
                    override fun a(isDataSellEnabledResult: Boolean) {
                        Log.d("SplashActivity", "onResult A15 : $isDataSellEnabledResult")
                    }
                }
            )
        }
    }

    /**
     * Every tappable row and header goes to the same listener, so adding a row means adding it
     * here and adding a matching branch in onClick.
     */
    private fun bindClickListeners() {
        binding?.apply {
            permissionCheckboxFour.setOnClickListener(this@PermissionActivity)
            permissionCheckboxFive.setOnClickListener(this@PermissionActivity)
            permissionCheckbox.setOnClickListener(this@PermissionActivity)
            permissionCheckboxOne.setOnClickListener(this@PermissionActivity)
            permissionCheckboxThree.setOnClickListener(this@PermissionActivity)
            permissionButtons.setOnClickListener(this@PermissionActivity)
            contentThree.setOnClickListener(this@PermissionActivity)
            contentOne.setOnClickListener(this@PermissionActivity)
            contentTwo.setOnClickListener(this@PermissionActivity)
        }
    }

    override fun onClick(view: View?) {
        // Copied into a local so the when branches can compare ids without null checks; taps that
        // arrive after binding is cleared do nothing.
        val binding = binding ?: return

        when (view?.id) {
            binding.permissionCheckboxFour.id -> {
                logEvent2("PERMISSION_PAGE_OVERLAY_BUTTON")
                requestOverlayPermission()
            }

            binding.permissionCheckboxFive.id -> {
                logEvent2("permission_page_phone_state_button")
                requestPhoneStatePermission()
            }

            binding.permissionCheckbox.id -> {
                logEvent2("GA_PERMISSION_PAGE_CAL_SYNC")
                requestCalendarPermissions()
            }

            // The contacts and notification rows request directly, without logging an event the
            // way the other rows do.
            binding.permissionCheckboxOne.id -> requestContactsPermission()
            binding.permissionCheckboxThree.id -> requestNotificationPermission()
            binding.permissionButtons.id -> {
                logEvent2("PERMISSION_PAGE_SKIP_BUTTON")
                // Skip finishes onboarding at once without requesting anything.
                completeOnboarding()
            }
            binding.contentThree.id -> {
                logEvent2("PERMISSION_PAGE_ALLOW_ALL_PERMISSION_BUTTON")
                // Setting the flag before the call lets later permission results and onResume keep
                // the chain going.
                allPermissionsRequested = true
                proceedWithPermissions(true)
            }
            binding.contentOne.id -> {
                // Toggles the section that holds the calendar, contacts and notification rows.
                advancedRowsVisible = !advancedRowsVisible
                setAdvancedRowsVisible()

            }
            binding.contentTwo.id -> {
                // Toggles the section that holds the phone state and overlay rows.
                overlayRowsVisible = !overlayRowsVisible
                setOverlayRowsVisible()
            }
        }
    }

    /**
     * Requests calendar + contacts (+ notifications on API 33+) together.
     */
    private fun requestCalendarAndContacts() {
        // One request for the whole group; its answer arrives under REQUEST_ALL_PERMISSIONS.
        PermissionHelper.requestPermissions(
            this,
            allPermissions,
            REQUEST_ALL_PERMISSIONS
        )
    }

    /**
     * Requests the first missing permission, or completes onboarding once the
     * phone state and overlay permissions are granted.
     */
    private fun proceedWithPermissions(fromDoneClick: Boolean) {
        // Here is an "allow all" tap with nothing granted. Phone state is requested, and its grant
        // result calls back with false, which moves on to the overlay dialog. The poll then sets
        // proceedPending, and onResume calls back again. With both held, the group is requested
        // unless it is already held. Its result finally calls back with true, and onboarding
        // finishes.
        if (!hasPhoneStatePermission()) {
            requestPhoneStatePermission()
        } else if (!hasOverlayPermission()) {
            requestOverlayPermission()
        } else if (fromDoneClick || PermissionHelper.hasPermissions(
                this,
                allPermissions
            )
        ) {
            // This is reached with fromDoneClick true, or with the whole group already held.
            // Either way onboarding completes here, so a true caller never triggers the group
            // request.
            if (hasOverlayPermission() && hasPhoneStatePermission()) {
                logEvent2("PERMISSION_PAGE_ALLOW_DONE_BUTTON")
                completeOnboarding()
            }
        } else {
            requestCalendarAndContacts()
        }
    }

    /** Runs Calldorado legal acceptance, clears the first-launch flags, and closes. */
    private fun completeOnboarding() {
        // Legal conditions are accepted before the flags are cleared and the activity finishes, so
        // they are recorded even when the user skips every permission.
        acceptLegalConditions()
        // The first-time flag is written in both its boolean and string forms.
        preferences?.setFirstTime(false)
        preferences?.setFirsttimeString("false")
        finish()
    }

    /** Marks the Calldorado EULA and privacy policy as accepted. */
    private fun acceptLegalConditions() {
        // Both conditions are set to true in one map and passed in a single call.
        val accepted = HashMap<Calldorado.Condition, Boolean>()
        accepted[Calldorado.Condition.EULA] = true
        accepted[Calldorado.Condition.PRIVACY_POLICY] = true
        Calldorado.acceptConditions(this, accepted)
    }

    private fun requestOverlayPermission() {
        // Does nothing when overlay access is already held. Overlay access gets no
        // onRequestPermissionsResult callback, so a true answer from the dialog starts the poll
        // that watches for the grant.
        if (!hasOverlayPermission()) {
            showOverlayPermissionDialog { granted ->
                if (granted) {
                    schedulePoll()
                }
            }
        }
    }

    private fun requestPhoneStatePermission() {
        if (!hasPhoneStatePermission()) {
            // When the rationale check returns true, the system prompt is replaced by a settings
            // dialog whose positive answer opens the app settings screen.
            if (shouldShowPermissionRationale(this, phoneStatePermissions)) {
                showPermissionSettingsDialog(true, 0) { granted ->
                    if (granted) openAppSettings(this)
                }
            } else {
                // The answer comes back under REQUEST_PHONE_STATE_PERMISSION.
                ActivityCompat.requestPermissions(this, phoneStatePermissions, REQUEST_PHONE_STATE_PERMISSION)
            }
        }
    }

    private fun requestCalendarPermissions() {
        PermissionHelper.requestPermissions(
            this,
            calendarPermissions,
            REQUEST_CALENDAR_PERMISSIONS
        )
    }

    private fun requestContactsPermission() {
        PermissionHelper.requestPermissions(
            this,
            contactsPermissions,
            REQUEST_CONTACTS_PERMISSION
        )
    }

    private fun requestNotificationPermission() {
        // Below API 33 this does nothing, which matches the hidden notification row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.requestPermissions(
                this,
                notificationPermissions,
                REQUEST_NOTIFICATION_PERMISSION
            )
        }
    }

    /**
     * Each request code maps to one branch. An empty grantResults array counts as a denial only
     * for phone state; for the other codes it falls through to the later checks or to nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            REQUEST_PHONE_STATE_PERMISSION -> {
                // Only the first result is read, since this request carries a single permission.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    refreshPermissionStates()
                    if (allPermissionsRequested) {
                        proceedWithPermissions(fromDoneClick = false)
                    }
                } else {
                    // When the permission is denied or the request was interrupted, the settings
                    // dialog is offered instead of asking again.
                    showPermissionSettingsDialog(true, 0) { granted ->
                        if (granted) openAppSettings(this)
                    }
                }
            }

            REQUEST_ALL_PERMISSIONS -> {
                // Only the first grant result decides this branch. When it is denied, the dialog
                // depends on the numbered hasPermission checks: with checks 8 and 7 both true,
                // dialog 5 appears only if check 5 fails; otherwise dialog 7 appears.
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (hasPermission(
                            8
                        ) && hasPermission(
                            7
                        )
                    ) {
                        if (!hasPermission(
                                5
                            )
                        ) {
                            showPermissionSettingsDialog(
                                false,
                                5
                            ) { granted -> if (granted) openAppSettings(this) }
                        }
                    } else {
                        showPermissionSettingsDialog(
                            false,
                            7
                        ) { granted -> if (granted) openAppSettings(this) }
                    }
                } else if (!hasPermission(
                        5
                    )
                ) {
                    // The first result was granted but check 5 fails, so dialog 5 is shown and the
                    // chain stops here.
                    showPermissionSettingsDialog(
                        false,
                        5
                    ) { granted -> if (granted) openAppSettings(this) }
                } else {
                    // Everything passed: the rows are refreshed, and an "allow all" run calls
                    // proceedWithPermissions with true so it can finish onboarding.
                    // findCalendarIds then runs whenever check 7 passes.
                    refreshPermissionStates()
                    if (allPermissionsRequested) {
                        proceedWithPermissions(fromDoneClick = true)
                    }
                    if (hasPermission(
                            7
                        )
                    ) {
                        findCalendarIds()
                    }
                }
            }

            REQUEST_CALENDAR_PERMISSIONS -> {
                // A first-result denial offers the settings dialog; otherwise calendar ids are
                // looked up once check 7 passes.
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showPermissionSettingsDialog(
                        false,
                        7
                    ) { granted -> if (granted) openAppSettings(this) }
                } else if (hasPermission(
                        7
                    )
                ) {
                    findCalendarIds()
                }
            }

            REQUEST_CONTACTS_PERMISSION -> {
                // Only a denial gets a reaction here; the checkbox for a grant is set by the next
                // refreshPermissionStates call.
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showPermissionSettingsDialog(
                        false,
                        5
                    ) { granted ->
                        if (granted) openAppSettings(this)
                    }
                }
            }

            REQUEST_NOTIFICATION_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showPermissionSettingsDialog(
                        false,
                        17
                    ) { granted ->
                        if (granted) openAppSettings(this)
                    }
                }
            }
        }
        // Super is called after the custom handling for every code, including unknown ones.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Only ever sets rows to checked; no row is unchecked here.
     */
    private fun refreshPermissionStates() {
        val binding = binding ?: return
        if (hasOverlayPermission()) {
            binding.permissionCheckboxFour.isChecked = true
        }
        if (hasPhoneStatePermission()) {
            binding.permissionCheckboxFive.isChecked = true
        }
        // Once phone state and overlay are both held, the skip button is hidden and the message
        // reads done.
        if (hasOverlayPermission() && hasPhoneStatePermission()) {
            binding.permissionButtons.hide()
            binding.tvMessage.text =  getString(com.application.appsrc.R.string.done)
        }
        if (PermissionHelper.hasPermissions(
                this,
                calendarPermissions
            )
        ) {
            binding.permissionCheckbox.isChecked = true
        }
        if (PermissionHelper.hasPermissions(
                this,
                contactsPermissions
            )
        ) {
            binding.permissionCheckboxOne.isChecked = true
        }
        // The API check keeps POST_NOTIFICATIONS from being queried below 33, where the row is
        // hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            PermissionHelper.hasPermissions(
                this,
                notificationPermissions
            )
        ) {
            binding.permissionCheckboxThree.isChecked = true
        }
    }

    /**
     * The runnable and main-looper handler are created once and reused; each call posts one more
     * run after POLL_INTERVAL_MS.
     */
    private fun schedulePoll() {
        if (pollRunnable == null) {
            pollRunnable = Runnable { pollPermissionsGranted(this) }
        }
        if (pollHandler == null) {
            pollHandler = Handler(Looper.getMainLooper())
        }
        pollHandler?.postDelayed(pollRunnable ?: return, POLL_INTERVAL_MS)
    }

    /**
     * Runs every POLL_INTERVAL_MS (500 ms) on the main looper until both overlay and phone state
     * are held. Once they are, pollHandler and pollRunnable are cleared, so the trailing post below
     * does nothing and polling stops.
     */
    private fun pollPermissionsGranted(activity: PermissionActivity) {
        if (activity.hasOverlayPermission() && activity.hasPhoneStatePermission()) {
            pollHandler?.removeCallbacks(pollRunnable ?: return)
            pollHandler = null
            pollRunnable = null
            // onResume reads this flag, so the chain continues the next time the activity comes to
            // the foreground rather than from inside the poll.
            activity.proceedPending = true
        }
        pollHandler?.postDelayed(pollRunnable ?: return, POLL_INTERVAL_MS)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the call, so the chain resumes once per poll completion, and
        // only for an "allow all" run. Rows are refreshed afterwards, so they reflect that step
        // and any grant made while the activity was in the background.
        if (proceedPending) {
            proceedPending = false
            if (allPermissionsRequested) {
                proceedWithPermissions(fromDoneClick = false)
            }
        }
        refreshPermissionStates()
    }

    override fun onDestroy() {
        // Removes any queued poll so the runnable, which holds this activity, does not fire after
        // destruction.
        pollRunnable?.let { pollHandler?.removeCallbacks(it) }
        pollHandler = null
        pollRunnable = null
        super.onDestroy()
    }

    /**
     * Neither banner callback changes this screen.
     */
    override fun loadandshowBannerAds() {

    }

    override fun onBannerFailToLoad() {
    }

    // Back navigation is disabled on this screen.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }

    /**
     * Expanding switches imgIconTwo to expand-less and shows the phone state and overlay rows;
     * collapsing reverses both.
     */
    private fun setOverlayRowsVisible() {
        val binding = binding ?: return
        if (overlayRowsVisible) {
            binding.imgIconTwo.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_expand_less
                )
            )
            binding.permissionCheckboxFive.visibility = View.VISIBLE
            binding.permissionCheckboxFour.visibility = View.VISIBLE
        } else {
            binding.imgIconTwo.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_expand_more
                )
            )
            binding.permissionCheckboxFive.visibility = View.GONE
            binding.permissionCheckboxFour.visibility = View.GONE
        }
    }

    /**
     * permissionCheckboxThree is only touched on API 33+, so below that it stays GONE as set in onCreate.
     */
    private fun setAdvancedRowsVisible() {
        val binding = binding ?: return
        // Follows the same pattern as setOverlayRowsVisible, but for the contacts, calendar and
        // notification rows under imgIconOne.
        if (advancedRowsVisible) {
            binding.imgIconOne.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_expand_less
                )
            )
            binding.permissionCheckboxOne.visibility = View.VISIBLE
            binding.permissionCheckbox.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                binding.permissionCheckboxThree.visibility = View.VISIBLE
            }
        } else {
            binding.imgIconOne.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_expand_more
                )
            )
            binding.permissionCheckboxOne.visibility = View.GONE
            binding.permissionCheckbox.visibility = View.GONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                binding.permissionCheckboxThree.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Delay between poll checks, and before the first one: 500 ms.
         */
        private const val POLL_INTERVAL_MS = 500L

        /**
         * The five codes are distinct so onRequestPermissionsResult can tell which request a
         * result answers; REQUEST_ALL_PERMISSIONS belongs to the combined group request.
         */
        const val REQUEST_PHONE_STATE_PERMISSION = 1001
        const val REQUEST_NOTIFICATION_PERMISSION = 1002
        const val REQUEST_CALENDAR_PERMISSIONS = 1003
        const val REQUEST_CONTACTS_PERMISSION = 1004
        const val REQUEST_ALL_PERMISSIONS = 1005
    }
}
