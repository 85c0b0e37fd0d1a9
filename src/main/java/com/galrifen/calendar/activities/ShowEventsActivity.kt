/*
 * Shows one calendar event's details and offers delete, edit and share actions for it. onCreate
 * reads the event id and colour from the intent and calls loadEventData, which reads event types
 * and the event on a background thread, refreshes a task's completion flags for the opened
 * occurrence, then passes the result to showEventDetails on the UI thread. showEventDetails stores
 * the event in the lateinit field and fills or hides each detail row. Clicks that act on the event
 * are ignored until that field is set. Deleting runs in the background and returns the deleted id
 * in the result intent, while edits come back through editResultLauncher, which reloads the
 * screen.
 */
package com.galrifen.calendar.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.ColorUtils
import com.galrifen.calendar.dialogs.DeleteEventDialog
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.ShowEventActivityLayoutBinding
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventTypesDB
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.getRepetitionText
import com.galrifen.calendar.extensions.shareEvents
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.helpers.getEditActivityClass
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.EventType
import com.tools.calendar.extensions.applyColorFilter
import com.tools.calendar.extensions.getFormattedMinutes
import com.tools.calendar.extensions.hideKeyboard
import com.tools.calendar.helpers.ensureBackgroundThread
import com.tools.sports.repository.SportsRepository
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logEvent2

class ShowEventsActivity : BaseActivity(), View.OnClickListener {

    var binding: ShowEventActivityLayoutBinding? = null
    var eventTypes = ArrayList<EventType>()
    lateinit var event: Event
    var eventId = 0L
    var eventColour = 0
    var occurrenceTs = 0L

    lateinit var sportsRepository: SportsRepository
    /**
     * Only on RESULT_OK does it take the colour sent back by the edit screen and reload
     * everything, so edits made there appear here; a cancelled edit leaves the screen as it was.
     */
    val editResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            eventColour = result.data?.getIntExtra("event_colour", 0)!!
            loadEventData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShowEventActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // A missing extra gives 0, which loadEventData treats as "no specific event" rather than
        // as a deleted one.
        eventId = intent.getLongExtra("event_id", 0L)
        eventColour = intent.getIntExtra("event_colour", 0)
        sportsRepository = SportsRepository(this)
        loadEventData()

        binding?.firstIcon?.setOnClickListener(this)
        binding?.thirdIcon?.setOnClickListener(this)
        binding?.fourthIcon?.setOnClickListener(this)
        binding?.secondIcon?.setOnClickListener(this)
        binding?.firstLayout?.addView(getBannerView(this, EngineAnalyticsConstant.SHOW_EVENT_BANNER))


    }

    fun loadEventData() {
        ensureBackgroundThread {
            eventTypes = ArrayList(eventTypesDB.getEventTypes())
            val event = eventsDB.getEventWithId(eventId)
            // A task's completion is stored per occurrence in the tasks table, keyed by the occurrence's start
            event?.copy(startTS = intent.getLongExtra("event_occurrence_ts", event.startTS))?.let { eventsHelper.updateEventsCompleted(it); event.flags = it.flags }
            // The activity closes only when a nonzero id finds no row; with id 0 and no event,
            // showEventDetails receives null and leaves every view untouched.
            if (eventId != 0L && event == null) {
                hideKeyboard()
                finish()
                return@ensureBackgroundThread
            } else {
                // event type matching the configured local event type
                val localEventType = eventTypes.firstOrNull { it.id == config.lastUsedLocalEventTypeId };


                runOnUiThread {
                    showEventDetails(localEventType, event);
                }
            }
        }


    }

    /**
     * The result carries a delete flag plus the id so the launching screen can tell a deletion
     * from a plain return.
     */
    fun finishWithDeletedEvent(eventId: Long){
        val resultIntent = Intent(this, MainActivity::class.java)
            .putExtra("IS_EVENT_DELETE", true)
            .putExtra("IS_EVENTDELETED_EVENT_ID_DELETE", eventId)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }


    /**
     * Converts the timestamp once and joins the localized date and time with " - ".
     */
    fun formatDateTime(time: Long): String {
        val time = Formatter.getDateTimeFromTS(time)
        return "${Formatter.getDate(this, time)} - ${Formatter.getTime(this, time)}"
    }


    fun showEventDetails(localEventType: EventType?, event: Event?){

        if (event != null) {

            Log.d("ShowEventsActivity", "gotEvent A13 : >>" + eventColour)


            this.event = event

            // Defaults to 0 when absent; this value selects which occurrence the delete options
            // and the edit screen act on.
            occurrenceTs = intent.getLongExtra("event_occurrence_ts", 0L)


            val textColor = event.color
            ColorUtils.setAlphaComponent(textColor, 0)


            // The divider uses eventColour from the intent or the edit result, not the event's own
            // colour.
            binding?.divider?.background?.let { it.applyColorFilter(eventColour) }


            binding?.sixthText?.text = event.title


            val eventStartAt = formatDateTime(event.startTS)
            binding?.fifthText?.text = eventStartAt


            val eventEndAt = formatDateTime(event.endTS)
            binding?.secondText?.text = eventEndAt



            // Each optional row below follows one rule: empty text hides its layout, otherwise the
            // layout is shown and its text set. Only the first reminder is displayed.
            val reminders = getFormattedMinutes(event.reminder1Minutes)
            if(TextUtils.isEmpty(reminders)){
                binding?.fourthLayout?.visibility = View.GONE
            }else{
                binding?.fourthLayout?.visibility = View.VISIBLE
                binding?.thirdText?.text = reminders
            }


            val attendies = event.attendees
            if(TextUtils.isEmpty(attendies)){
                binding?.secondLayout?.visibility = View.GONE
            }else{
                binding?.secondLayout?.visibility = View.VISIBLE
                binding?.firstText?.text = attendies
            }

            val location = event.location
            if(TextUtils.isEmpty(location)){
                binding?.fifthLayout?.visibility = View.GONE
            }else{
                binding?.fifthLayout?.visibility = View.VISIBLE
                binding?.seventhText?.text = location
            }

            val repeate = getRepetitionText(event.repeatInterval)
            if(TextUtils.isEmpty(repeate)){
                binding?.thirdLayout?.visibility = View.GONE
            }else{
                binding?.thirdLayout?.visibility = View.VISIBLE
                binding?.fourthText?.text = repeate
            }

        }
    }



    private fun showDeleteDialog() {

        // An event without an id cannot be deleted, so no dialog is shown.
        if(event.id == null)
            return


        val eventsToDelete = arrayListOf(event.id!!)
        // The repeatInterval > 0 flag tells the dialog whether the event repeats.
        DeleteEventDialog(this, eventsToDelete, event.repeatInterval > 0) { option ->
            onDeleteOptionChosen(option)
        }

    }

    private fun onDeleteOptionChosen(option: Int) {
        ensureBackgroundThread {
            deleteEventByOption(option)
            // The screen is closed on the UI thread only after the delete call has returned.
            runOnUiThread { finishAfterDelete() }
        }
    }

    /**
     * Option 0 removes the occurrence at occurrenceTs, 1 removes it and the ones after it, and 2
     * removes the whole event; any other value deletes nothing, yet the caller still finishes.
     */
    private fun deleteEventByOption(option: Int) {
        when (option) {
            0 -> eventsHelper.deleteOccurrence(event.id!!, occurrenceTs, true)
            1 -> eventsHelper.deleteFollowingOccurrences(event.id!!, occurrenceTs)
            2 -> eventsHelper.deleteEvent(event.id!!, true)
        }
    }

    private fun finishAfterDelete() {
        hideKeyboard()
        finishWithDeletedEvent(event.id!!)
    }

    private fun shareEvent() {
        // The list passed on holds the event's id.
        val eventType = event.id!!
        shareEvents(arrayListOf(eventType))
    }

    fun openEditEvent(){
        // The activity opened depends on whether the event is a task, and the result arrives in
        // editResultLauncher.
        val intent = Intent(
            this,
            getEditActivityClass(event.isTask)
        ).apply {
            putExtra("event_id", event.id)
            putExtra("event_colour", eventColour)
            putExtra("event_occurrence_ts", occurrenceTs)
            putExtra("is_task_completed", event.isTaskCompleted)
            putExtra("EVENT_TYPE", event.eventType)
            putExtra("for_edit", true)
        }
        editResultLauncher.launch(intent)
    }


    override fun onClick(view: View?) {
        // Every branch except T2 reads the lateinit event, so before showEventDetails has run only
        // T2 is handled and other clicks return early.
        if (view?.id != R.id.T2 && !::event.isInitialized) return
        when (view?.id) {
            R.id.z6 -> {
                logEvent2("SHOW_EVENT_DELETE")
                showDeleteDialog()
            }
            R.id.A6 -> {
                logEvent2("SHOW_EVENT_EDIT")
                openEditEvent()
                // The full-screen ad is requested right after the edit screen is launched.
                showFullAd(EngineAnalyticsConstant.SHOW_EVENT_EDIT_AD, "DEFAULT")
            }
            R.id.e7 -> {
                logEvent2("SHOW_EVENT_SHARE")
                shareEvent()
            }
            R.id.T2 -> finish()
        }
    }

}
