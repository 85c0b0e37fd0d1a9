package com.galrifen.calendar.events.month.schedule.hinducalendar;

public final class BuildConfig {
}
