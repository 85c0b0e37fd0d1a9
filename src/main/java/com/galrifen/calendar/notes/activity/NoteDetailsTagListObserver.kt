/*
 * Keeps the tag picker dialog's RecyclerView in step with an observed tag list and applies the
 * picked tag to the note screen. The first non-empty list creates the adapter, and later lists
 * replace its tags. An empty list asks the activity for default tags instead, and a null list is
 * ignored. Clicking a row only arms the dialog's confirm button; pressing that button writes the
 * tag into the activity's state and views, then closes the dialog.
 */
package com.galrifen.calendar.notes.activity

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.adapter.TagListAdapter
import com.galrifen.calendar.notes.model.TagModel

class NoteDetailsTagListObserver(
    private val label: String,
    private val recyclerView: RecyclerView,
    private val activity: NoteDetailsActivity,
    private val dialog: AlertDialog
) : Observer<List<TagModel>?>, TagListAdapter.RecyclerViewClickListener {

    /**
     * Created once, on the first non-empty list, so the RecyclerView gets its adapter bound a
     * single time.
     */
    private var adapter: TagListAdapter? = null

    override fun onChanged(tagList: List<TagModel>?) {
        if (tagList != null) {
            if (tagList.isNotEmpty()) {
                when (adapter) {
                    null -> {
                        adapter =
                            TagListAdapter(label, tagList, this@NoteDetailsTagListObserver)
                        recyclerView.adapter = adapter
                    }
                    else -> adapter!!.replaceTags(tagList)
                }
            } else {
                // On an empty list no adapter is created or updated. The default tags are
                // requested from the activity.
                NoteDetailsActivity.initDefaultTagsAction(activity)
            }
        }
    }

    override fun onItemClicked(view: View, position: Int) {
        // The tag is captured at click time. Each click replaces the confirm listener, so only the
        // last clicked tag is applied.
        val tagModel = adapter!!.getTagAt(position)
        dialog.findViewById<AppCompatButton>(R.id.L)?.setTextColor(activity.getColorCompat(R.color.p))
        dialog.findViewById<AppCompatButton>(R.id.L)?.setOnClickListener {
            NoteDetailsActivity.setModified(activity, true)
            NoteDetailsActivity.setHasTag(activity, true)

            // The tag colour is stored as a decimal string
            NoteDetailsActivity.getTagIcon(activity)!!.setColorFilter(tagModel.tagColor!!.toInt())
            NoteDetailsActivity.getTagText(activity)!!.text = tagModel.tagName!!
            NoteDetailsActivity.setTagColor(activity, tagModel.tagColor!!.toInt())
            // Reads back the colour stored on the line above, so setTagColor must come first.
            NoteDetailsActivity.getDivider(activity)!!.setBackgroundColor(NoteDetailsActivity.getTagColor(activity))
            // The star is recoloured only when the note is starred, so an unstarred star keeps its
            // colour.
            if (NoteDetailsActivity.isStarred(activity)) {
                NoteDetailsActivity.getStarIcon(activity)!!.setColorFilter(NoteDetailsActivity.getTagColor(activity))
            }
            dialog.dismiss()
        }
    }
}
