/*
 * A content-URI trigger job runs once per scheduling, so after each refresh the job is finished
 * and scheduled again on the same trigger. The three helper methods schedule, cancel and look up
 * that one job by its fixed id.
 */
package com.galrifen.calendar.jobs

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.provider.CalendarContract
import com.galrifen.calendar.extensions.calDAVHelper
import com.tools.calendar.helpers.ensureBackgroundThread

/** Refreshes the synced device calendars whenever the calendar provider changes. */
class CalDAVUpdateListener : JobService() {
    /**
     * scheduleJob, cancelJob and isScheduled all use this id, and scheduling again replaces any
     * pending job with it.
     */
    private val jobId = 1

    override fun onStartJob(params: JobParameters): Boolean {
        ensureBackgroundThread {
            calDAVHelper.refreshCalendars(false, false) {}
            jobFinished(params, false)
            scheduleJob(this)
        }
        // Returning true keeps the job open after onStartJob returns, until jobFinished is called
        // from the block.
        return true
    }

    /**
     * false tells the system not to retry a job it stops.
     */
    override fun onStopJob(params: JobParameters) = false

    fun scheduleJob(context: Context) {
        val trigger = JobInfo.TriggerContentUri(CalendarContract.CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS)
        val job = JobInfo.Builder(jobId, ComponentName(context, CalDAVUpdateListener::class.java)).addTriggerContentUri(trigger).build()
        context.getSystemService(JobScheduler::class.java).schedule(job)
    }

    fun cancelJob(context: Context) = context.getSystemService(JobScheduler::class.java).cancel(jobId)

    fun isScheduled(context: Context) = context.getSystemService(JobScheduler::class.java).getPendingJob(jobId) != null
}
