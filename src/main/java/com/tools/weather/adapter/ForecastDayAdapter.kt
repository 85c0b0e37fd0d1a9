/*
 * Shows one card per forecast day with the date, a max/min temperature pair, the condition text
 * and a condition icon that Picasso loads. The adapter keeps its own copy of the list.
 * `updateItems` swaps in a new copy and redraws every row. Clicking a card passes the view and the
 * row position to the listener. Each holder looks up its card once when it is created, and `bind`
 * fills it in again each time the row is reused.
 */
package com.tools.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.tools.weather.R
import com.tools.weather.databinding.AdapterForecastDayBinding
import com.tools.weather.helper.response.ForecastDay
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.utils.Utils

class ForecastDayAdapter(
    private val context: Context,
    list: ArrayList<ForecastDay>,
    private val listener: RecyclerViewClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copied so that later changes to the caller's list do not reach the adapter until updateItems
     * is called.
     */
    private var items: ArrayList<ForecastDay>? = ArrayList(list)
    private var binding: AdapterForecastDayBinding? = null


    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getItem(position: Int): ForecastDay? {
        // Returns null only when items is null; a position outside the list throws instead.
        return items?.get(position)
    }

    fun updateItems(data: ArrayList<ForecastDay>?) {
        // A null list is ignored and the current rows stay on screen.
        if (data != null) {
            items = ArrayList(data)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as MyViewHolder).apply {
            this.bind(context, data)
            cardView.setOnClickListener {
                // The position is captured when the row is bound and is handed to the listener
                // unchanged.
                listener.onItemClick(it, position)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The field keeps only the most recently inflated row; each holder keeps its own binding.
        binding = AdapterForecastDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding!!)
    }

    class MyViewHolder(val binding: AdapterForecastDayBinding) : RecyclerView.ViewHolder(binding.root) {
        val cardView: CardView = itemView.findViewById(R.id.i0)

        fun bind(context: Context, forecastDay: ForecastDay?) {
            binding.apply {
                dateText.text = Utils.formatDayAndMonth(forecastDay?.date)
                // Renders as max, a slash, then min, each formatted with its unit by Utils.
                tempText.text = "${
                    Utils.formatTemperatureWithUnit(
                        context,
                        forecastDay?.weatherDay?.maxTempC
                    )
                }/${Utils.formatTemperatureWithUnit(context, forecastDay?.weatherDay?.minTempC)}"
                conditionText.text = forecastDay?.weatherDay?.condition?.text
                val url = forecastDay?.weatherDay?.condition?.icon
                // Protocol-relative icon URLs get an explicit scheme.
                if (Utils.isHttpUrl(url.toString())) {
                    Picasso.get().load(url).into(conditionIcon)
                } else {
                    // A value without an http scheme, such as one starting with "//", gets
                    // "https:" prefixed before Picasso loads it.
                    Picasso.get().load("https:${url}").into(conditionIcon)
                }
            }
        }
    }

}
