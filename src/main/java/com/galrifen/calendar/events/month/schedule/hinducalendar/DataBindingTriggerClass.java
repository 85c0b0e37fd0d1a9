/*
 * Marker class whose only content is the BindingBuildInfo annotation.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
