/*
 * Shows a list of sport titles where the row at selectedPosition has a highlighted background.
 * Tapping a row makes it the selected one, reports it to the listener and redraws every row so the
 * old highlight is cleared. selectedItem returns the model at selectedPosition, and setTitles
 * replaces the rows with a copy of the given list.
 */
package com.tools.sports.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.tools.sports.R
import com.tools.sports.databinding.AdapterAddTitleBinding
import com.tools.sports.model.SportsModel
import com.tools.weather.listener.RecyclerViewClickListener

class AddTitleAdapter(
    private val context: Context,
    list: ArrayList<SportsModel>,
    private val clickListener: RecyclerViewClickListener
) : RecyclerView.Adapter<AddTitleAdapter.MyViewHolder>() {
    private lateinit var binding: AdapterAddTitleBinding
    private var titles: ArrayList<SportsModel>? = null
    /**
     * Starts at 0, so the first row is highlighted; setTitles does not change it.
     */
    var selectedPosition: Int = 0

    init {
        this.titles = ArrayList<SportsModel>(list)
    }

    val selectedItem: SportsModel?
        get() = if (titles != null) {
            // Throws if selectedPosition is not below the list size, for example 0 on an empty
            // list.
            titles!![selectedPosition]
        } else null

    override fun getItemCount(): Int {
        if (titles != null) {
            return titles!!.size
        }
        return 0
    }

    fun getTitle(position: Int): SportsModel? {
        if (titles != null) {
            return titles!![position]
        }
        return null
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data: SportsModel? = getTitle(position)
        holder.bind(context, data)
        // The background is set on every bind so a recycled row never keeps the highlight from
        // another position.
        if (position == selectedPosition) {
            holder.container.setBackgroundResource(R.drawable.selected_title_background)
        } else {
            holder.container.setBackgroundResource(R.drawable.title_background)
        }
        holder.container.setOnClickListener({ view: View ->
            selectedPosition = position
            clickListener.onItemClick(view, position)
            // A full refresh is needed so the previously selected row goes back to the plain
            // background.
            notifyDataSetChanged()
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        binding = AdapterAddTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    fun setTitles(list: ArrayList<SportsModel>?) {
        if (list != null) {
            titles = ArrayList<SportsModel>(list)
            // Prints the new row count to standard output.
            println("MatchesFragment AddTitleAdapter.setList " + titles!!.size)
            notifyDataSetChanged()
        }
    }

    class MyViewHolder(val binding: AdapterAddTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val container: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.item_container)

        fun bind(context: Context, sportData: SportsModel?) {
            // A space is prepended, and a null sportsType appears as the text " null".
            binding.titleText.setText(" " + sportData?.sportsType)
            // The icon is loaded from sportsName.
            Picasso.get().load(sportData?.sportsName).into(binding.iconImage)
        }
    }
}
