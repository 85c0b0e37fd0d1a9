/*
 * Lists the stored event types and lets the user add or edit one through a dialog and delete a
 * selection, with a banner ad at the bottom. Each load goes through the events helper, and its
 * callback builds a new adapter. Saving in the edit dialog reloads the list the same way. The
 * adapter reports deletions back through confirmDelete, which runs the actual delete on a
 * background thread.
 */
package com.galrifen.calendar.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.galrifen.calendar.adapters.ManageEventTypesAdapter
import com.galrifen.calendar.dialogs.EditEventTypeDialog
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.ActivityManageEventTypesBinding
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.interfaces.DeleteEventTypesListener
import com.galrifen.calendar.models.EventType
import com.tools.calendar.extensions.toast
import com.tools.calendar.extensions.updateTextColors
import com.tools.calendar.helpers.ensureBackgroundThread
import engine.app.analytics.EngineAnalyticsConstant

class ManageEventTypesActivity : BaseActivity(), DeleteEventTypesListener {
    private var binding: ActivityManageEventTypesBinding?=null
    /**
     * The number of types from the last load, which is passed to the edit dialog each time it
     * opens.
     */
    private var eventTypeCount = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        setMaterialActivity(true)
        super.onCreate(savedInstanceState)

        this.binding = ActivityManageEventTypesBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupToolbar()
        setupMaterialScrollListener(binding?.manageEventTypesList!!, binding?.manageEventTypesToolbar!!)
        loadEventTypes()
        updateTextColors(binding?.manageEventTypesList!!)
        binding?.addHolder?.setOnClickListener { onAddClicked(it) }
        // The plus button finishes the activity. Adding goes through the add holder and the
        // toolbar item.
        binding?.manageEventTypesPlusBtn?.setOnClickListener { onCancelClicked(it) }
        binding?.manageEventTypesHolder?.addView(getBannerView(this, EngineAnalyticsConstant.Companion.getBannerPlacementId()))
    }

    public override fun onResume() {
        super.onResume()
    }

    private fun loadEventTypes() {
        // The loaded list arrives in the callback, which replaces the adapter instead of updating
        // the old one.
        eventsHelper.getEventTypes(this, false) { eventTypes ->
            setupAdapter(eventTypes)
        }
    }

    private fun setupAdapter(eventTypes: ArrayList<EventType>) {
        eventTypeCount = eventTypes.size
        // The activity serves as both the context and the delete listener, and tapping a row opens
        // the edit dialog for that type.
        val manageEventTypesAdapter = ManageEventTypesAdapter(
            this@ManageEventTypesActivity,
            eventTypes,
            this@ManageEventTypesActivity,
            binding?.manageEventTypesList!!
        ) { eventType ->
            showEditEventTypeDialog(eventType as EventType)
        }
        binding?.manageEventTypesList?.adapter=manageEventTypesAdapter
    }

    /**
     * Returns false only when the selection is a single synced type. Otherwise the delete is
     * queued and true is returned at once. For example, selecting two types where one is synced
     * shows the toast, and both are still deleted.
     */
    override fun confirmDelete(eventTypes: ArrayList<EventType>, deleteEvents: Boolean): Boolean {
        // Warn when a selected type belongs to a synced calendar; a single such selection is not deleted
        if (eventTypes.any { it.caldavCalendarId != 0 }) {
            toast(com.application.appsrc.R.string.o3)
            if (eventTypes.size == 1) {
                return false
            }
        }
        ensureBackgroundThread {
            deleteEventTypes(eventTypes, deleteEvents)
        }
        return true
    }

    private fun deleteEventTypes(eventTypes: ArrayList<EventType>, deleteEvents: Boolean) {
        eventsHelper.deleteEventTypes(eventTypes, deleteEvents)
    }

    private fun setupToolbar() {
        binding?.manageEventTypesToolbar?.setOnMenuItemClickListener { menuItem ->
            onToolbarMenuItemClicked(menuItem)
        }
    }

    private fun onToolbarMenuItemClicked(item: MenuItem): Boolean {
        when (item.itemId) {
            // The only handled item opens an empty editor, as the add holder does. Other items
            // return false, which leaves them unconsumed.
            com.galrifen.calendar.events.month.schedule.hinducalendar.R.id.j -> {
                openEventTypeEditor()
                return true
            }
            else -> return false
        }
    }

    private fun onAddClicked(view: View) {
        openEventTypeEditor()
    }

    private fun onCancelClicked(view: View) {
        finish()
    }

    private fun openEventTypeEditor(eventType: EventType? = null) {
        showEditEventTypeDialog(eventType)
    }
    private fun showEditEventTypeDialog(eventType: EventType?) {
        // The dialog gets a copy, so edits to its top-level fields do not touch the object held by
        // the adapter. Passing null opens the dialog for a new type.
        val eventTypeCopy = if (eventType != null) eventType.copy() else null
        EditEventTypeDialog(this, eventTypeCopy, eventTypeCount) {
            onEventTypeSaved(it)
        }
    }
    private fun onEventTypeSaved(eventType: EventType) {
        // The saved type itself is ignored, and the whole list is reloaded from the helper.
        loadEventTypes()
    }

}
