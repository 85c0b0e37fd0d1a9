package com.galrifen.calendar.activities

import com.galrifen.calendar.helpers.TYPE_TASK

/** The task editor: the event editor for an event of the task kind. */
class TaskActivity : EventActivity() {
    override val eventKind = TYPE_TASK
}
