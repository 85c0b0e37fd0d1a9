/*
 * Shows an expanded bottom sheet on exit, with a banner ad chosen by the exit-type extra, and ties
 * the activity's lifetime to that sheet. onCreate reads the extra, builds and shows the sheet,
 * then adds a rectangle banner for exit_type_2 or a header banner for exit_type_3 into the sheet's
 * container. Any dismissal of the sheet finishes the activity. onDestroy detaches that listener
 * before its own dismiss.
 */
package engine.app.exitapp

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.pnd.adshandler.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant

class ExitAdsType2Activity : AppCompatActivity() {
    private var exitType: String? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Has the View-parameter signature of a click handler; finishAffinity ends this activity and
     * the activities below it in the task that share its affinity.
     */
    fun appExitExit(view: View?) {
        bottomSheetDialog?.dismiss()
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            exitType = getIntent().getStringExtra(EngineAnalyticsConstant.EXIT_TYPE_KEY)
        }
        bottomSheetDialog = BottomSheetDialog(this, R.style.b)
        bottomSheetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bottomSheetDialog?.setContentView(R.layout.G)
        bottomSheetDialog?.setCancelable(true)

        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // Show is skipped if the activity is already finishing, and a BadTokenException is only
        // logged, so onCreate still goes on to the view lookups.
        if (!isFinishing) {
            try {
                bottomSheetDialog?.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }
        val engineFrameLayout: ViewGroup? =
            bottomSheetDialog?.findViewById<LinearLayout>(R.id.V0)

        val exitButton = bottomSheetDialog?.findViewById<TextView>(R.id.Q)

        // A missing extra leaves exitType null; equals on a null String? returns false, so neither
        // banner is added.
        if (exitType.equals("exit_type_2")) {
            if (engineFrameLayout != null) {
                engineFrameLayout.addView(
                    AHandler.getInstance().getBannerRectangle(
                        this@ExitAdsType2Activity,
                        EngineAnalyticsConstant.EXIT_PAGE_ID
                    )
                )
            }

        } else if (exitType.equals("exit_type_3")) {
            if (engineFrameLayout != null) {
                engineFrameLayout.addView(
                    AHandler.getInstance().getBannerHeader(
                        this@ExitAdsType2Activity,
                        EngineAnalyticsConstant.EXIT_PAGE_ID
                    )
                )
            }
        }

        exitButton?.setOnClickListener(View.OnClickListener { v -> bottomSheetDialog?.dismiss() })
        // The sheet is cancelable, so back, an outside touch or the exit button all end up here
        // and close the activity.
        bottomSheetDialog?.setOnDismissListener { dialog -> finish() }
    }

    override fun onDestroy() {
        // Cleared first so that the dismiss during teardown does not call finish again on an
        // activity already being destroyed.
        bottomSheetDialog?.setOnDismissListener(null)
        bottomSheetDialog?.dismiss()
        super.onDestroy()
    }

}
