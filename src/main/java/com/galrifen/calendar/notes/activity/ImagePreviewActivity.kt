/*
 * Shows one image, named by a file path in the launching intent, and lets the user delete that
 * file. After a successful delete it finishes with RESULT_OK and sends back the index it was
 * launched with, so the caller knows which entry went away. With an empty path nothing is
 * displayed, imageFile stays null, and the delete item does nothing.
 */
package com.galrifen.calendar.notes.activity

import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import java.io.File

class ImagePreviewActivity : BaseActivity() {

    private var imagePath = ""
    private var imageIndex = 0
    private var imageFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.g)
        val toolbar: Toolbar = findViewById(R.id.Ne)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // The !! means a missing PARAM_FROM_IMAGE extra throws here. An empty string is allowed
        // and only skips the display block.
        imagePath = intent.getStringExtra("PARAM_FROM_IMAGE")!!
        imageIndex = intent.getIntExtra("PARAM_IMAGE_INDEX", 0)
        if (imagePath != "") {
            imageFile = File(imagePath)
            findViewById<TextView>(R.id.Oe).text = imageFile!!.name
            val imageView: ImageView = findViewById(R.id.O4)
            // The path string is parsed as a URI as it stands, without first being turned into a
            // file URI.
            imageView.setImageURI(Uri.parse(imagePath))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.d, menu)
        // Uses the same menu resource as the export screen but hides item g, so only home and c
        // get handled here.
        menu!!.findItem(R.id.g).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.c -> imageFile?.let { showDeleteDialog(it) }
        }

        return super.onOptionsItemSelected(item)
    }

    fun showDeleteDialog(imageFile: File) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(com.application.appsrc.R.string.L)
        alertDialog.setMessage("...\\" + imageFile.name)
        alertDialog.setPositiveButton(resources.getString(com.application.appsrc.R.string.E3)) { dialog, which ->
            if (imageFile.delete()) {
                // The index goes back into the launching intent itself, and that same intent is
                // returned as the result data.
                intent.putExtra("PARAM_IMAGE_INDEX", imageIndex)
                setResult(Activity.RESULT_OK, intent)
                dialog.dismiss()
                finish()
            }
        }
        alertDialog.setNegativeButton(resources.getString(com.application.appsrc.R.string.f1)) { dialog, which ->
            dialog.dismiss()
        }
        alertDialog.show()
    }
}
