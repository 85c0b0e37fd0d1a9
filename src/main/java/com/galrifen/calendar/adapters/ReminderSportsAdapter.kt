/*
 * Lists sports matches set for reminders, showing the league, both team names, the place, the
 * formatted time and date, and two team logos loaded through Picasso. Tapping a row's click view
 * removes its match: the match is broadcast through SportsUtils and taken out of the list. It is
 * then marked as not alerted, and the removal is reported to both the RecyclerView and the click
 * listener. setMatches replaces the whole list and redraws every row.
 */
package com.galrifen.calendar.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.squareup.picasso.Picasso
import com.tools.sports.helper.response.MatchData
import com.tools.sports.utils.SportsUtils
import com.tools.weather.listener.RecyclerViewClickListener

class ReminderSportsAdapter(private val activity: Activity, private var recyclerViewClickListener: RecyclerViewClickListener, private val callback: (ArrayList<MatchData>) -> Unit) : RecyclerView.Adapter<ReminderSportsAdapter.ReminderSportsViewHolder>() {

    /**
     * Null until setMatches is first called, and the item count is zero until then.
     */
    private var matches: ArrayList<MatchData>? = null


    override fun getItemCount() = matches?.size ?: 0


    override fun onBindViewHolder(holder: ReminderSportsViewHolder, position: Int) {
        val data =  matches?.get(position)

        if (data != null) {
            holder.bind(activity, data)
            // The click handler reads the holder's current position when clicked and is replaced on each rebind.
            holder.clickView.setOnClickListener {
               val current = holder.adapterPosition
               if (current != RecyclerView.NO_POSITION) removeMatch(data, current, it)
            }
        }
    }

    /**
     * The match is broadcast with the true flag before isAddAlert is cleared. The adapter and the
     * listener both receive the same current adapter position.
     */
    private fun removeMatch(data: MatchData, position: Int, it: View) {
        SportsUtils.sendMatchBroadcast(activity, data, true)
        // Removes the first element equal to data. This is the same list object passed to
        // setMatches, so the caller's list shrinks too.
        matches?.remove(data)
        data.isAddAlert = false
        // Notifying by position lets the RecyclerView animate just this row out. The position must
        // be the index of the element just removed.
        notifyItemRemoved(position)
        recyclerViewClickListener.onItemRemoved(position)
    }

    class ReminderSportsViewHolder(itemView: View, val adapter: ReminderSportsAdapter) : RecyclerView.ViewHolder(itemView) {

        var clickView: AppCompatTextView = itemView.findViewById(R.id.G)
        private val nameText: AppCompatTextView = itemView.findViewById(R.id.af)
        private val subtitleText: AppCompatTextView = itemView.findViewById(R.id.ff)
        private val venueText: AppCompatTextView = itemView.findViewById(R.id.gf)
        private val homeLogo: AppCompatImageView = itemView.findViewById(R.id.L5)
        private val awayLogo: AppCompatImageView = itemView.findViewById(R.id.M5)
        private val statusText: AppCompatTextView = itemView.findViewById(R.id.df)
        private val timeText: AppCompatTextView = itemView.findViewById(R.id.bf)
        private val dateText: AppCompatTextView = itemView.findViewById(R.id.cf)


        /**
         * Every view is overwritten on each bind, so recycled rows keep no text or logos from an
         * earlier match.
         */
        fun bind(activity: Activity, matchData: MatchData) {

            nameText.text = matchData.leagueName
            subtitleText.text = matchData.team1Name
            venueText.text = matchData.team2Name
            statusText.text = matchData.place
            timeText.text = SportsUtils.formatTime(matchData.matchTime)
            dateText.text = SportsUtils.formatDate(matchData.matchTime)
            Picasso.get().load(matchData.team1Icon).into(homeLogo)
            Picasso.get().load(matchData.team2Icon)
                .into(awayLogo)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderSportsViewHolder {

        // Inflated with attachToRoot false because the RecyclerView attaches rows itself.
        val itemView = LayoutInflater.from(activity).inflate(R.layout.i1, parent, false)
        return ReminderSportsViewHolder(itemView, this)
    }

    fun setMatches(data: ArrayList<MatchData>?) {
        // Empties the old list object before replacing it, so any other holder of that list sees
        // it empty. Passing null leaves zero items.
        matches?.clear()
        matches = data
        notifyDataSetChanged()
    }

}
