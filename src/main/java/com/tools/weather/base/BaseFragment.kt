/*
 * Abstract fragment base that inflates the given layout and keeps one shared dialog. showDialog
 * opens a dialog only while none is held, and dismissDialog closes it and clears the reference so
 * the next showDialog can open a new one.
 */
package com.tools.weather.base

import android.app.Activity
import android.app.Dialog
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.tools.weather.R
import engine.app.listener.NativeAdsListener

abstract class BaseFragment(
    layoutId:Int
) : Fragment(layoutId), NativeAdsListener {

    val logTag = "BaseFragment"

    var dialog: Dialog? = null

    open fun showDialog(
        activity: Activity?,
    ) {

        // Repeated calls while a dialog is held do nothing.
        if (dialog != null)
            return

        if (activity != null) {
            try {
                dialog = Dialog(activity, R.style.b).apply {
                    setContentView(R.layout.o)
                    setCancelable(true)
                    show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun dismissDialog() {
        try {
            if (dialog != null) {
                if (dialog!!.isShowing)
                    dialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Cleared even when dismiss throws, so a later showDialog is never blocked.
        dialog = null
    }

    open fun showToast(msg: String) {
        Toast.makeText(
            context,
            msg,
            Toast.LENGTH_SHORT
        ).show()
    }
}
