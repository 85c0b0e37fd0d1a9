/*
 * Shows a list of notes in a RecyclerView and handles the actions on each row. `notes` is the list
 * on screen and `allNotes` is the full list that the title filter searches. Filter results replace
 * `notes` through `updateNotes`, while `replaceNotes` resets both lists, the checked flags and
 * selection mode together. A long press turns on selection mode and every row is rebound to show
 * its checkbox. Taps and long presses are passed to the `RecyclerViewClickListener`. The per-row
 * popup menu saves changes through the repository, shares the note, or opens event creation with
 * the note's text.
 */
package com.galrifen.calendar.notes.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.activities.EventActivity
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.getNewEventStartTimestamp
import com.galrifen.calendar.helpers.EventCategoryPrompt
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.models.EventType
import com.galrifen.calendar.notes.fragment.NoteFragment
import com.galrifen.calendar.notes.listerner.RecyclerViewClickListener
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.repository.NoteRepository
import com.galrifen.calendar.notes.utils.AppUtils
import com.galrifen.calendar.notes.utils.ShareUtils
import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import java.io.File
import java.util.Locale

/**
 * `showPopupButton` decides whether rows show their menu button outside selection mode.
 * `noteRepository` may be null, and then menu actions change only the in-memory lists.
 */
class NoteListAdapter(val showPopupButton: Boolean, val noteRepository: NoteRepository?, notes: List<NoteModel>, var recyclerViewClickListener: RecyclerViewClickListener) : RecyclerView.Adapter<NoteListAdapter.CustomViewHolder>(),
    Filterable{
    /**
     * When true, rows show checkboxes and hide the popup button and the date container. A long
     * press sets it, and `clearSelection` and `replaceNotes` clear it.
     */
    var selectionMode = false
    /**
     * A copy of the initial list that serves as the unfiltered source for `performFiltering`.
     * `replaceNotes` and the trash and archive menu branches keep it in step.
     */
    var allNotes: ArrayList<NoteModel> = ArrayList(notes)
    /**
     * Starts as the same list object the caller passed in, because a cast does not copy it.
     * `updateNotes` later points this field at a new ArrayList.
     */
    var notes: ArrayList<NoteModel>? = notes as ArrayList<NoteModel>
    /**
     * Checked state indexed by adapter position. It is sized from the initial list, and only
     * `replaceNotes` gives it a new size.
     */
    var checkedItems = BooleanArray(notes.size)
/**
 * Rebuilt on each `performFiltering` call and handed to `publishResults` through
 * `FilterResults.values`.
 */
var filteredNotes: ArrayList<NoteModel>? =null
    /**
     * Caches the row's views so binding does not search the layout again.
     */
    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardView: CardView = itemView.findViewById(R.id.o8)
        var checkBox: CheckBox = itemView.findViewById(R.id.g0)
        var contentLayout: LinearLayout = itemView.findViewById(R.id.X7)
        val titleText: TextView = itemView.findViewById(R.id.D5)
        val descriptionText: TextView = itemView.findViewById(R.id.r5)
        val statusIcon: ImageView = itemView.findViewById(R.id.z5)
        val labelText: TextView = itemView.findViewById(R.id.A5)
        val dateText: TextView = itemView.findViewById(R.id.q5)
        val timeText: TextView = itemView.findViewById(R.id.E5)
        val pictureView: ImageView = itemView.findViewById(R.id.v5)
        val mediaOne: ImageView = itemView.findViewById(R.id.s5)
        val mediaTwo: ImageView = itemView.findViewById(R.id.t5)
        val mediaThree: ImageView = itemView.findViewById(R.id.u5)
        val imageOne: ImageView = itemView.findViewById(R.id.k5)
        val imageTwo: ImageView = itemView.findViewById(R.id.l5)
        val imageThree: ImageView = itemView.findViewById(R.id.m5)
        val bitmapView: ImageView = itemView.findViewById(R.id.x5)
        val reminderIcon: ImageView = itemView.findViewById(R.id.y5)
        val colorStrip: View = itemView.findViewById(R.id.F5)
        val dateContainer: View = itemView.findViewById(R.id.y9)
        var popupButton: ImageView = itemView.findViewById(R.id.b)

        /**
         * Holds the tag colour set by the last tagged note bound here. It is read only within that
         * same bind.
         */
        var tintColor: Int = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // Inflated against the parent, so the XML layout_width and layout_height of the root apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.u, parent, false)
        return CustomViewHolder(view)
    }

    /**
     * Holders are reused, so each optional view is set to visible or hidden on every bind.
     * Otherwise a row would keep the state of the note it showed before.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val note = getNote(position)
        // A colour code of 0 means no colour was chosen, so the card falls back to white.
        if (note.noteColorCode != 0) {
            holder.cardView.setCardBackgroundColor(note.noteColorCode)
        } else {
            holder.cardView.setCardBackgroundColor(Color.WHITE)
        }

        // Show title if present
        if (note.noteTittle != null && (note.noteTittle ?: "")!="") {
            holder.titleText.visibility = View.VISIBLE
            holder.titleText.text = note.noteTittle
        } else {
            holder.titleText.visibility = View.GONE
        }
        if (note.noteText != null && (note.noteText ?: "")!="") {
            holder.descriptionText.visibility = View.VISIBLE
            // Note text is stored as HTML. `Html.fromHtml` turns it into styled text for display.
            holder.descriptionText.text = Html.fromHtml(note.noteText)
        }else {
            holder.descriptionText.visibility = View.GONE
        }
        // The creation date is always shown, whether or not a reminder exists.
        holder.dateText.text = AppUtils.formatDateTime(note.createdAt)
        // A reminder time of 0 means no reminder. For weekly notes the last character of
        // `noteDisplayWeek` is dropped and " , " plus the time is appended. For example,
        // "Mon,Tue," becomes "Mon,Tue , " followed by the formatted time.
        if (note.noteRemindTime != 0L) {
            holder.dateContainer.visibility=View.VISIBLE
            if (!note.isWeek){
                val time = AppUtils.formatDateTime(note.noteRemindTime)
                holder.timeText.text = time
            }else{
                holder.timeText.text = note.noteDisplayWeek!!.substring(0,note.noteDisplayWeek!!.length-1)+" , "+AppUtils.formatTime(note.noteRemindTime)
            }
            // `pictureView` follows the reminder: it is visible only when `noteRemindTime` is
            // non-zero.
            holder.pictureView.visibility=View.VISIBLE
        } else {
            holder.pictureView.visibility=View.GONE
            holder.timeText.text = ""
        }
        // A note that is both favorite and pinned shows its label prefixed with "*". labelColor
        // must be non-null whenever isTagAdded is set.
        if (note.isTagAdded && note.isFavourite) {
            holder.labelText.visibility = View.VISIBLE
            holder.labelText.text = "*${note.noteTagName!!}"
            holder.statusIcon.visibility = View.VISIBLE
            holder.tintColor = note.noteTagColor!!
            holder.statusIcon.setImageResource(R.drawable.J)
            holder.statusIcon.setColorFilter(holder.tintColor)
            holder.colorStrip.setBackgroundColor(holder.tintColor)
        } else if (note.isTagAdded) {

            holder.labelText.visibility = View.VISIBLE
            holder.labelText.text = note.noteTagName!!
            holder.statusIcon.visibility = View.VISIBLE
            holder.tintColor = note.noteTagColor!!
            holder.statusIcon.setImageResource(R.drawable.I)
            holder.statusIcon.setColorFilter(holder.tintColor)
            holder.colorStrip.setBackgroundColor(holder.tintColor)
        } else if (note.isFavourite) {
            holder.labelText.visibility = View.VISIBLE
            holder.labelText.text = "*"
            holder.statusIcon.visibility = View.VISIBLE
            holder.statusIcon.setImageResource(R.drawable.H)
            holder.statusIcon.setColorFilter(holder.itemView.resources.getColor(R.color.n))
            holder.colorStrip.setBackgroundColor(holder.itemView.resources.getColor(R.color.n))
        } else {
            // `INVISIBLE` keeps the icon's space in the layout, while the label takes no space.
            holder.statusIcon.visibility = View.INVISIBLE
            holder.labelText.visibility = View.GONE
            holder.colorStrip.setBackgroundColor(holder.itemView.resources.getColor(R.color.A))
        }

        // This icon depends only on `noteRemindWeek` being non-empty, not on `noteRemindTime`.
        if (note.noteRemindWeek != null && (note.noteRemindWeek ?: "")!="") {
            holder.reminderIcon.visibility = View.VISIBLE
        } else {
            holder.reminderIcon.visibility = View.GONE
        }
        val image = note.sketchSignImg
        // The sketch bitmap is decoded on every bind, and only when `isSketch` is set and image
        // data exists.
        if (image != null && note.isSketch) {
            holder.bitmapView.visibility = View.VISIBLE
            holder.bitmapView.setImageBitmap(AppUtils.decodeBitmap(image))
        } else {
            holder.bitmapView.visibility = View.GONE
        }

        // All six attachment slots are hidden first, and the checks below turn on only the ones
        // that apply.
        holder.mediaOne.visibility = View.GONE
        holder.mediaTwo.visibility = View.GONE
        holder.mediaThree.visibility = View.GONE
        holder.imageOne.visibility = View.GONE
        holder.imageTwo.visibility = View.GONE
        holder.imageThree.visibility = View.GONE
        // Handles up to three audio paths. Each slot appears only if its file exists on disk. A
        // list of size 0 or of 4 or more matches no branch, so no slot is shown.
        note.noteAudioPath?.let {
            when (it.size) {
                1 -> {
                    if (File(it[0]).exists()) {
                        holder.mediaOne.visibility = View.VISIBLE
                    }
                }

                2 -> {
                    if (File(it[0]).exists()) {
                        holder.mediaOne.visibility = View.VISIBLE
                    }
                    if (File(it[1]).exists()) {
                        holder.mediaTwo.visibility = View.VISIBLE
                    }
                }

                3 -> {
                    if (File(it[0]).exists()) {
                        holder.mediaOne.visibility = View.VISIBLE
                    }
                    if (File(it[1]).exists()) {
                        holder.mediaTwo.visibility = View.VISIBLE
                    }
                    if (File(it[2]).exists()) {
                        holder.mediaThree.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Same rule for pictures: up to three paths, and each slot is shown only if its file
        // exists.
        note.noteImage?.let {
            when (it.size) {
                1 -> {
                    if (File(it[0]).exists()) {
                        holder.imageOne.visibility = View.VISIBLE
                    }
                }

                2 -> {
                    if (File(it[0]).exists()) {
                        holder.imageOne.visibility = View.VISIBLE
                    }
                    if (File(it[1]).exists()) {
                        holder.imageTwo.visibility = View.VISIBLE
                    }
                }

                3 -> {
                    if (File(it[0]).exists()) {
                        holder.imageOne.visibility = View.VISIBLE
                    }
                    if (File(it[1]).exists()) {
                        holder.imageTwo.visibility = View.VISIBLE
                    }
                    if (File(it[2]).exists()) {
                        holder.imageThree.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The checkbox reflects `checkedItems` for this position even when the checkbox itself is
        // hidden.
        holder.checkBox.isChecked = checkedItems[position]

        if (selectionMode) {
            holder.popupButton.visibility = View.GONE
            holder.checkBox.visibility = View.VISIBLE
            holder.dateContainer.visibility = View.INVISIBLE
        } else {
            selectionMode = false
            holder.dateContainer.visibility = View.VISIBLE
            holder.checkBox.visibility = View.GONE
            if (showPopupButton) {
                holder.popupButton.visibility = View.VISIBLE
            } else {
                holder.popupButton.visibility = View.GONE
            }
        }

        // Listeners are set again on every bind and capture the position passed to this bind.
        holder.popupButton.setOnClickListener {
            onPopupButtonClick(position, holder, it)
        }

        holder.checkBox.setOnClickListener {
            onCheckBoxClick(position, it)
        }

        holder.cardView.setOnClickListener {
            onItemClick(holder, position, it)
        }

        holder.cardView.setOnLongClickListener {
            onItemLongClick(position, it)
        }
        // Report items that have nothing to show
        if (holder.bitmapView.visibility==View.GONE
            && holder.titleText.visibility==View.GONE
            && holder.descriptionText.visibility==View.GONE
            && holder.mediaOne.visibility==View.GONE
            && holder.mediaTwo.visibility==View.GONE
            && holder.mediaThree.visibility==View.GONE
            && holder.imageOne.visibility==View.GONE
            && holder.imageTwo.visibility==View.GONE
            && holder.imageThree.visibility==View.GONE){
            // Only these nine views count. A row that shows just a date, label or reminder icon is
            // still reported. The callback fires during binding, once per bind of such a row.
            recyclerViewClickListener.onEmptyItem(position)
        }
    }

    /**
     * Resets every flag up to `itemCount` and rebinds all rows so checkboxes hide and popup
     * buttons return.
     */
    fun clearSelection() {
        selectionMode = false
        for (i in 0 until itemCount) {
            if (checkedItems[i]) checkedItems[i] = false
        }
        notifyDataSetChanged()
    }

    /**
     * Counts the displayed list, not `allNotes`.
     */
    override fun getItemCount(): Int {
        return notes!!.size
    }

    /**
     * Replaces the displayed list with a new ArrayList holding `data`. `allNotes` and
     * `checkedItems` are left as they were. Empty input gives a fresh empty list.
     */
    fun updateNotes(data: List<NoteModel>) {

        if (data.isEmpty()){
            this.notes!!.size
            this.notes= ArrayList()
            notifyDataSetChanged()

        }else{
            this.notes=null
            this.notes= ArrayList()
            this.notes!!.addAll(data)
            notifyDataSetChanged()

        }

    }
    /**
     * Each call returns a new `Filter`. Following the `android.widget.Filter` contract,
     * `performFiltering` runs on a worker thread and `publishResults` runs on the UI thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val results = FilterResults()

                // The shared field is replaced on each run, so each result starts from an empty
                // list.
                filteredNotes = ArrayList<NoteModel>()
                println("constraint = [" + constraint + "]")
                println("notesDupli = " + allNotes.size)
                println("constraint.isEmpty = " + constraint!!.isEmpty())

                if (constraint.isEmpty() == false) {
                    // The pattern is lowercased and trimmed of characters up to space. It matches
                    // as a substring of the lowercased title only. For example, "shop" matches the
                    // title "Shopping list". A null title is compared as the text "null".
                    val filterPattern: String = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    for (i in allNotes.indices) {
                        val notesListMatch: String = allNotes.get(i).noteTittle.toString()
                            .lowercase(Locale.getDefault())
                        if (notesListMatch.contains(filterPattern)) {
                            filteredNotes!!.add(allNotes.get(i))
                        }
                    }
                } else {
                    // An empty constraint takes every note from allNotes, and publishResults
                    // swaps in a fresh list.
                    Log.e("notes_list_issue","getFilter - notes - "+allNotes.size)
                    filteredNotes!!.addAll(allNotes)
                }
                results.values = filteredNotes
                results.count = filteredNotes!!.size
                // Tells `NoteFragment` to show its view with `VISIBLE` when nothing matched and
                // with `GONE` otherwise.
                if (results.count <= 0) {
                    NoteFragment.postVisibility(View.VISIBLE)
                } else {
                    NoteFragment.postVisibility(View.GONE)
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Results from this filter always carry a list, so they go to `updateNotes` even
                // when that list is empty.
                if (results!!.values != null || results.count > 0) {
                    Log.e("notes_list_issue","publishResults - notes size - "+notes!!.size)
                    updateNotes(results.values as ArrayList<NoteModel>)

                } else {
                    notes!!.clear()
                    Log.e("notes_list_issue","publishResults - else - notes size - "+notes!!.size)
                    updateNotes(allNotes)
                }
            }
        }
    }

    /**
     * Use this when the data source changes. It refills both lists, resizes `checkedItems` to the
     * new count, and leaves selection mode. By contrast, `updateNotes` changes only the displayed
     * list.
     */
    fun replaceNotes(newNotes: ArrayList<NoteModel>){
        println("newNotes = [" + newNotes + "]")
        this.notes!!.clear()
        notes!!.addAll(newNotes)
        this.allNotes.clear()
        allNotes.addAll(newNotes)
        checkedItems  = BooleanArray(newNotes.size)
        this.selectionMode = false
        Log.e("notes_list_issue","addTasks - notes size - "+notes!!.size)
        notifyDataSetChanged()
    }

    /**
     * `PopupMenu` is used to inflate the menu and hold the item listener. `MenuPopupHelper`
     * displays that same `MenuBuilder` with icons forced on, so item clicks still reach the
     * listener set on `popupMenu`.
     */
    fun showPopupMenu(position: Int, anchorView: View, context: Context, description: String) {
        val popupMenu = PopupMenu(context, anchorView)
        popupMenu.menuInflater.inflate(R.menu.e, popupMenu.menu)
        val menuHelper = MenuPopupHelper(context, popupMenu.menu as MenuBuilder, anchorView)
        menuHelper.setForceShowIcon(true)
        menuHelper.show()
        popupMenu.setOnMenuItemClickListener { item ->
            onPopupMenuItemClick(position, context, description, item)
        }
    }

    /**
     * Read-only view of `selectionMode` for callers outside the adapter.
     */
    val isSelectionMode: Boolean
        get() = selectionMode

    /**
     * Indexes the displayed, possibly filtered list, so positions do not line up with `allNotes`.
     */
    fun getNote(position: Int): NoteModel {
        return notes!![position]
    }

    /**
     * The description passed on is the row's rendered text, with HTML already converted, not the
     * stored HTML.
     */
    private fun onPopupButtonClick(position: Int, holder: CustomViewHolder, view: View) {
        showPopupMenu(position, view, view.context, holder.descriptionText.text.toString())
    }

    /**
     * Records the checkbox's new state after the click has toggled it.
     */
    private fun onCheckBoxClick(position: Int, view: View) {
        checkedItems[position] = (view as CheckBox).isChecked
    }

    /**
     * In selection mode a tap on the card toggles the checkbox. `performClick` runs
     * `onCheckBoxClick`, so the flag is recorded as well.
     */
    private fun onItemClick(holder: CustomViewHolder, position: Int, view: View) {
        if (selectionMode) {
            holder.checkBox.performClick()
        } else {
            recyclerViewClickListener.onItemClick(view, position)
        }
    }

    /**
     * A long press enters selection mode with this note checked. All rows are rebound so their
     * checkboxes appear. The long press is consumed so no normal click follows.
     */
    private fun onItemLongClick(position: Int, view: View): Boolean {
        // Other checked flags are kept, so long presses in selection mode add to the selection.
        selectionMode = true
        checkedItems[position] = true
        notifyDataSetChanged()
        recyclerViewClickListener.onItemLongClick(view, position)
        return true
    }

    /**
     * The prompt needs an `Activity`, so `context` must be one. The chosen category is converted
     * to Int before the event screen opens.
     */
    private fun showEventCategoryPrompt(context: Context, description: String, categories: ArrayList<EventType>) {
        EventCategoryPrompt(context as Activity, categories){
                selectedCategory -> openEventActivity(context, description, selectedCategory.toInt())
        }
    }

    /**
     * Starts the event screen with today's start timestamp, the chosen category and the note text,
     * marked as coming from the notes page. It then calls `showFullAds` with the notes screen
     * name.
     */
    private fun openEventActivity(context: Context, description: String, selectedCategory: Int) {
        Intent(context, EventActivity::class.java).apply {
            putExtra("new_event_start_ts", context.getNewEventStartTimestamp(Formatter.getTodayCode(), false))
            putExtra("EVENT_TYPE", selectedCategory)
            putExtra("NOTE_DESCRIPTION", description)
            putExtra("FROM_NOTE_PAGE", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val activity = context as Activity
            activity.startActivity(this)
            AHandler.getInstance().showFullAds(
                activity,
                EngineAnalyticsConstant.notesScreenName,
                "DEFAULT",
                false
            )
        }
    }

    /**
     * Returns true for every item so the menu click counts as handled.
     */
    private fun onPopupMenuItemClick(position: Int, context: Context, description: String, item: MenuItem): Boolean {
        when (item.itemId) {
            // Marks the note as favourite and saves it. It is removed from `notes` but stays in
            // `allNotes`, so a later filter pass can list it again.
            R.id.z -> {
                val favoriteNote = getNote(position)
                favoriteNote.isFavourite = true
                noteRepository?.updateNote(favoriteNote)
                notes!!.removeAt(position)
                notifyDataSetChanged()
            }
            // Marks the note as trashed and removes it from both lists, so filtering will not
            // bring it back.
            R.id.B -> {
                val trashNote = getNote(position)
                trashNote.isTrash = true
                noteRepository?.updateNote(trashNote)
                notes!!.removeAt(position)
                allNotes.remove(trashNote)
                notifyDataSetChanged()
            }
            // Marks the note as archived and, like the trash branch, removes it from both lists.
            R.id.y -> {
                val archiveNote = getNote(position)
                archiveNote.isArchived = true
                noteRepository?.updateNote(archiveNote)
                notes!!.removeAt(position)
                allNotes.remove(archiveNote)
                notifyDataSetChanged()
            }
            // Wraps the single note in a list because `ShareUtils.shareNotes` takes a list.
            R.id.A -> {
                val selectedNotes = ArrayList<NoteModel>()
                selectedNotes.add(getNote(position))
                if (selectedNotes.size > 0) {
                    ShareUtils.shareNotes(context, selectedNotes)
                }
            }
            // Loads the event types first and shows the category prompt only when they arrive. The
            // chosen category then opens `EventActivity` with this note's text.
            R.id.C -> {
                context.eventsHelper.getEventTypes(context as Activity, false) { categories ->
                    showEventCategoryPrompt(context, description, categories)
                }
            }
        }
        return true
    }
}
