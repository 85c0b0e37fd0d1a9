package com.galrifen.calendar.cdo;

import androidx.annotation.NonNull;

import com.galrifen.calendar.models.Event;

/** Tap on an event row of the after-call list. */
public interface CallradoListener {
    void eventClick(@NonNull Event event);
}
