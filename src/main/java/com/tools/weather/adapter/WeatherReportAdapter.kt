/*
 * Shows a list of hourly weather entries in a RecyclerView. The adapter keeps its own copy of the
 * hours, which updateList swaps out before redrawing every row. For each row, onBindViewHolder
 * gets the hour through getItem and passes it to MyViewHolder.bind. bind fills in the texts
 * through the Utils helpers and loads the condition icon with Picasso. onBindViewHolder then picks
 * the row background from the position.
 */
package com.tools.weather.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.tools.weather.R
import com.tools.weather.databinding.AdapterWeatherReportBinding
import com.tools.weather.helper.response.WeatherHour
import com.tools.weather.utils.Utils

class WeatherReportAdapter(
    var context: Context,
    list: ArrayList<WeatherHour>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This holds a copy of the caller's list, so later changes to that list don't show up here
     * until updateList is called.
     */
    @JvmField
    var items: ArrayList<WeatherHour?>? =
        ArrayList(list)
    /**
     * Holds only the binding inflated most recently; each holder keeps its own binding, and that
     * is the one bind uses.
     */
    var binding: AdapterWeatherReportBinding? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(items: ArrayList<WeatherHour>?) {
        // A null argument leaves the current rows and copy untouched.
        if (items != null) {
            this.items = ArrayList(items)
            // Every row is redrawn because no diff is computed, which is why the lint warning is
            // suppressed above.
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int): WeatherHour? {
        // position must lie in 0 until items.size, which getItemCount ensures for calls from the
        // RecyclerView; null comes back only when items itself is null.
        return if (items != null) {
            (items as ArrayList<WeatherHour?>)[position]
        } else {
            null
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        binding =
            AdapterWeatherReportBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return MyViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        holder as MyViewHolder
        holder.bind(context, data)

        // The first hour gets its own background
        if (position == 0) {
            // Both branches set a background because holders are recycled; setting it only for
            // position 0 would leave that background on a reused lower row.
            holder.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.a)
        } else {
            holder.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.b)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }

    class MyViewHolder(val binding: AdapterWeatherReportBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        val rootLayout: LinearLayoutCompat = itemView.findViewById(R.id.K)

        fun bind(context: Context, weatherHour: WeatherHour?) {
            binding.d.text = Utils.getWeekdayName(weatherHour?.time)
            binding.g.text = Utils.formatTimeFromDateTime(weatherHour?.time)
            binding.f.text = Utils.formatTemperatureValue(context, weatherHour?.getTempC())
            // Calling toString on a null icon gives the text "null", so the check below always
            // gets a non-null string.
            val url = weatherHour?.condition?.icon.toString()
            if (Utils.isHttpUrl(url)) {
                Picasso.get().load(weatherHour?.condition?.icon).into(binding.b)
            } else {
                // Icon URLs without a scheme get an https prefix
                val iconUrl = "https:" + weatherHour?.condition?.icon
                Picasso.get().load(iconUrl).into(binding.b)
            }
        }
    }
}
