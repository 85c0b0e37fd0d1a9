/*
 * Passes the camera dialog's two choices on to static helpers of the NoteDetailsActivity it was
 * constructed with.
 */
package com.galrifen.calendar.notes.activity

class NoteDetailsCameraListener(
    private val activity: NoteDetailsActivity
) : BaseActivity.CameraDialogListener {

    override fun onCameraSelected() {
        NoteDetailsActivity.handleMenuAction(activity, 101)
    }

    override fun onGallerySelected() {
        NoteDetailsActivity.openCameraAction(activity)
    }
}
