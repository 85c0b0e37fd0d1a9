/*
 * A single pass over the cursor builds each contact the first time its id appears and then appends
 * that row's date to the matching list. Contacts come back in the order their ids first appear.
 */
package com.tools.calendar.helpers

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds.Event
import com.tools.calendar.extensions.getIntValue
import com.tools.calendar.extensions.getStringValue
import com.tools.calendar.models.SimpleContact

/**
 * Reads the rows of the contacts provider's event cursor (see Context.getMyContactsCursor) into one
 * SimpleContact per contact, with its birthdays and anniversaries as the provider's date strings.
 */
object MyContactsContentProvider {
    /**
     * The cursor given to getSimpleContacts must carry these four columns, because each row reads
     * all of them.
     */
    val EVENTS_PROJECTION = arrayOf(Event.CONTACT_ID, Event.DISPLAY_NAME, Event.START_DATE, Event.TYPE)

    fun getSimpleContacts(context: Context, cursor: Cursor?): ArrayList<SimpleContact> {
        // LinkedHashMap keeps the first-seen order of contact ids, so the list at the end follows
        // the cursor's order.
        val contacts = LinkedHashMap<Int, SimpleContact>()
        // A null cursor gives an empty list; use closes the cursor after the loop, even if a read
        // throws.
        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getIntValue(Event.CONTACT_ID)
                // The name is read only from a contact's first row, and later rows with the same
                // id reuse that object.
                val contact = contacts.getOrPut(id) {
                    SimpleContact(id, it.getStringValue(Event.DISPLAY_NAME) ?: "", ArrayList(), ArrayList())
                }
                // A row with no date is skipped after its contact is already stored, so a contact
                // can come back with both lists empty.
                val date = it.getStringValue(Event.START_DATE) ?: continue
                // Rows of any other event type are dropped, and a date repeated in two rows is
                // stored twice.
                when (it.getIntValue(Event.TYPE)) {
                    Event.TYPE_BIRTHDAY -> contact.birthdays.add(date)
                    Event.TYPE_ANNIVERSARY -> contact.anniversaries.add(date)
                }
            }
        }
        return ArrayList(contacts.values)
    }
}
