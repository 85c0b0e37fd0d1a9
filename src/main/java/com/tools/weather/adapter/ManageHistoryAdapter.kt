/*
 * Lists saved weather entries and supports selecting several of them at once. Selection lives in
 * two structures that the code keeps in step: `checkedStates` holds one flag per position, and
 * `selectedItems` holds the chosen models. After most selection changes the listener's
 * `onItemRemoved` receives the current count. A long press turns on selection mode, after which
 * card taps toggle the row's checkbox instead of opening the item. `selectAll`, `deselectAll`,
 * `clearSelection` and `updateItems` reset or fill both structures together.
 */
package com.tools.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.tools.weather.R
import com.tools.weather.databinding.AdapterManageHistoryBinding
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.model.WeatherModel
import com.tools.weather.utils.Utils

class ManageHistoryAdapter(
    private val context: Context,
    list: ArrayList<WeatherModel>,
    private val listener: RecyclerViewClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<WeatherModel>? = ArrayList(list)
    private var binding: AdapterManageHistoryBinding? = null
    /**
     * Read on every bind to show or hide the checkboxes, so a change only appears after a redraw.
     */
    private var selectionMode: Boolean = false
    private var allSelected: Boolean = false
    /**
     * Indexed by adapter position, so it must be as long as items; updateItems reallocates it
     * whenever the list is replaced.
     */
    var checkedStates = BooleanArray(list.size)
    /**
     * Holds models rather than positions; remove drops the first element equal to the given model.
     */
    var selectedItems: ArrayList<WeatherModel?> = ArrayList()
    fun isSelectionMode(): Boolean {
        return selectionMode
    }

    fun isAllSelected(): Boolean {
        return allSelected
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getItem(position: Int): WeatherModel? {
        return items?.get(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as MyViewHolder).apply {
            bind(context, data)
            // The first entry is marked with an extra drawable.
            if (position == 0) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.d, 0)
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // Rows are recycled, so the checkbox is reset from the stored flag; otherwise a reused
            // row would show the previous row's tick.
            checkBox.isChecked = checkedStates[position]

            if (selectionMode) {
                checkBox.visibility = View.VISIBLE
            } else {
                checkBox.visibility = View.GONE
                selectionMode = false
            }
            checkBox.setOnClickListener {
                // The click has already toggled the box, so its new state is read: tapping an
                // unticked row stores true, adds the model and reports a count of 1 if nothing
                // else is selected.
                checkedStates[position] = checkBox.isChecked
                if (checkedStates[position]) {
                    selectedItems.add(data)
                } else {
                    selectedItems.remove(data)
                }
                listener.onItemRemoved(selectedItems.size)

            }
            cardView.setOnClickListener {
                if (selectionMode) {
                    // performClick runs the checkbox listener, so a tap on the card and a tap on
                    // the box update selection the same way.
                    checkBox.performClick()
                } else {
                    listener.onItemClick(it, position)
                }
            }
            // A long press enters selection mode and selects the pressed item.
            cardView.setOnLongClickListener {
                selectionMode = true
                // wasChecked stops a second long press on an already ticked row from adding the
                // same model twice.
                val wasChecked = checkedStates[position]
                checkedStates[position] = true
                if (checkedStates[position]) {
                    if (!wasChecked) selectedItems.add(data)
                } else {
                    selectedItems.remove(data)
                }
                // A full redraw is needed because entering selection mode makes every row's
                // checkbox visible, not only this row's.
                notifyDataSetChanged()
                listener.onItemRemoved(selectedItems.size)
                // Its Boolean result is the lambda's value, which tells the view whether the long
                // press was consumed.
                listener.onItemLongClick(it, position)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AdapterManageHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view = MyViewHolder(binding!!)
        return view
    }

    /**
     * Leaves selection mode and empties both structures, then redraws; it sends no count to the
     * listener.
     */
    fun clearSelection() {
        selectionMode = false
        allSelected = false
        selectedItems.clear()
        for (i in 0 until itemCount) {
            if (checkedStates[i]) {
                checkedStates[i] = false
            }
        }
        notifyDataSetChanged()
    }

    fun selectAll() {
        // Only unticked rows are added, so with 5 rows of which 2 are ticked, 3 models are added
        // and 5 is reported.
        for (i in 0 until itemCount) {
            if (!checkedStates[i]) {
                checkedStates[i] = true
                selectedItems.add(getItem(i))
            }
        }
        allSelected = true
        notifyDataSetChanged()
        listener.onItemRemoved(selectedItems.size)
    }

    /**
     * Selection mode stays on, so the checkboxes remain visible but empty.
     */
    fun deselectAll() {
        for (i in 0 until itemCount) {
            if (checkedStates[i]) {
                checkedStates[i] = false
            }
        }
        allSelected = false
        selectedItems.clear()
        notifyDataSetChanged()
        listener.onItemRemoved(selectedItems.size)
    }

    fun setSelectionMode(selectionMode: Boolean) {
        // No redraw is triggered here; the new mode shows once rows are next bound.
        this.selectionMode = selectionMode

    }


    fun updateItems(data: ArrayList<WeatherModel>?) {
        // A null list is ignored; otherwise the selection is dropped and the flags are sized to
        // the new list, while selectionMode and allSelected keep their values.
        if (data != null) {
            selectedItems = ArrayList()
            items = ArrayList(data)
            checkedStates = BooleanArray(data.size)
            notifyDataSetChanged()
        }
    }

    class MyViewHolder(val binding: AdapterManageHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.p0)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.m)
        val cardView: CardView = itemView.findViewById(R.id.i0)

        fun bind(context: Context, weatherModel: WeatherModel?) {
            binding.apply {
                cityNameText.text = weatherModel?.cityName
                tempText.text =
                    Utils.formatTemperatureWithUnit(context, weatherModel?.currentTempC)
                updatedText.text = "${context.resources.getString(R.string.a)} ${weatherModel?.pm10.toString()}"
                // Renders the entry's max and min temperatures as "max/min", each with its unit.
                rangeText.text =
                    "${
                        Utils.formatTemperatureWithUnit(
                            context,
                            weatherModel?.maxTempC
                        )
                    }/${Utils.formatTemperatureWithUnit(context, weatherModel?.minTempC)}"


            }
        }
    }

}
