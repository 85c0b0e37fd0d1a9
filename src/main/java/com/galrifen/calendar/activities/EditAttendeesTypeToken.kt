/*
 * Captures the full generic type List<Attendee> so Gson can deserialize attendee lists.
 */
package com.galrifen.calendar.activities

import com.google.gson.reflect.TypeToken
import com.galrifen.calendar.models.Attendee

class EditAttendeesTypeToken : TypeToken<List<Attendee>>()
