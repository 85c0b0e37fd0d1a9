/*
 * Checks that contact birthdays and anniversaries are grouped per contact. EventsProvider is
 * registered under ContactsContract.AUTHORITY, so getMyContactsCursor reads its rows, and
 * getSimpleContacts turns them into one SimpleContact for each contact id.
 */
package com.tools.calendar

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Event
import androidx.test.core.app.ApplicationProvider
import com.tools.calendar.extensions.getMyContactsCursor
import com.tools.calendar.helpers.MyContactsContentProvider
import com.tools.calendar.models.SimpleContact
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonsContactsTest {

    // Stands in for the device's contacts provider: answers only queries for contact events
    class EventsProvider : ContentProvider() {
        override fun onCreate() = true

        /**
         * MatrixCursor takes the caller's projection, so the four values in each row must follow
         * that column order: contact id, name, date, event type.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            // Rows are returned only for the Data table queried with the single argument
            // Event.CONTENT_ITEM_TYPE. Any other query gets an empty cursor with the requested
            // columns.
            if (uri == ContactsContract.Data.CONTENT_URI && args?.toList() == listOf(Event.CONTENT_ITEM_TYPE)) {
                cursor.addRow(arrayOf<Any>(1, "Asha", "1990-04-12", Event.TYPE_BIRTHDAY))
                // A date with no year, such as "--06-01", is expected back unchanged as a
                // birthday.
                cursor.addRow(arrayOf<Any>(2, "Ravi", "--06-01", Event.TYPE_BIRTHDAY))
                cursor.addRow(arrayOf<Any>(1, "Asha", "2015-11-20", Event.TYPE_ANNIVERSARY))
                // A TYPE_OTHER row is expected to be dropped, which leaves Ravi with no
                // anniversaries.
                cursor.addRow(arrayOf<Any>(2, "Ravi", "2001-01-01", Event.TYPE_OTHER))
            }
            return cursor
        }

        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun birthdaysAndAnniversariesComeBackPerContact() {
        Robolectric.setupContentProvider(EventsProvider::class.java, ContactsContract.AUTHORITY)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val contacts = MyContactsContentProvider.getSimpleContacts(context, context.getMyContactsCursor(false, false))
        assertEquals(
            listOf(
                SimpleContact(1, "Asha", arrayListOf("1990-04-12"), arrayListOf("2015-11-20")),
                SimpleContact(2, "Ravi", arrayListOf("--06-01"), arrayListOf())
            ), contacts
        )
    }
}
