/*
 * Shows a checkable list of sports, where checking a row sets favorite on its SportsModel, writes
 * it through SportsRepository.updateSports and keeps a running selectedCount. The constructor
 * copies the given list and builds the repository from the context. selectedCount starts at 0 and
 * is usually seeded by updateSelectedCount; each check or uncheck then adjusts it by one and
 * passes it to the listener's onItemRemoved.
 */
package com.tools.sports.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.tools.sports.R
import com.tools.sports.databinding.AdapterAddSportBinding
import com.tools.sports.model.SportsModel
import com.tools.sports.repository.SportsRepository
import com.tools.weather.listener.RecyclerViewClickListener

class AddSportAdapter(
    context: Context,
    list: ArrayList<SportsModel>,
    recyclerViewClickListener: RecyclerViewClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val repository: SportsRepository?
    private val clickListener: RecyclerViewClickListener
    private var binding: AdapterAddSportBinding? = null
    private var sports: ArrayList<SportsModel>? = null
    /**
     * Example: seeded with a list of 3, checking one more row makes it 4, unchecking one makes it
     * 2.
     */
    var selectedCount: Int = 0

    init {
        this.clickListener = recyclerViewClickListener
        this.sports = ArrayList<SportsModel>(list)
        repository = SportsRepository(context)
    }

    override fun getItemCount(): Int {
        if (sports != null) {
            return sports!!.size
        }
        return 0
    }

    fun getSport(position: Int): SportsModel? {
        if (sports != null) {
            return sports!![position]
        }
        return null
    }

    fun updateSelectedCount(data: ArrayList<SportsModel>?) {
        if (data != null) {
            // Takes the size of the given list, not a count of favorites in the shown rows.
            selectedCount = data.size
            notifyDataSetChanged()
        }
    }

    fun setSports(list: ArrayList<SportsModel>?) {
        if (list != null) {
            sports = ArrayList<SportsModel>(list)
            // A null list is ignored and the current rows stay.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data: SportsModel? = getSport(position)
        val sportHolder = holder as MyViewHolder
        sportHolder.bind(data)
        sportHolder.checkBox.setOnClickListener({ view: View? ->
            val cb: CompoundButton = view as CheckBox
            if (data != null) {
                data.favorite = (cb.isChecked)
            }
            if (cb.isChecked) {
                selectedCount++
            } else {
                selectedCount--
            }
            repository?.updateSports(data)
            // Passes the running count rather than a row position.
            clickListener.onItemRemoved(selectedCount)
        })
        // Only a tap on the card reports a position.
        sportHolder.container.setOnClickListener({ view: View ->
            clickListener.onItemClick(view, position)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AdapterAddSportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding!!)
    }

    class MyViewHolder(val binding: AdapterAddSportBinding) : RecyclerView.ViewHolder(binding.root) {
        val container: CardView = itemView.findViewById<CardView>(R.id.item_container)
        val checkBox: AppCompatCheckBox = binding.selectCheckBox

        fun bind(sportData: SportsModel?) {
            // Null data or a null favorite value is shown unchecked.
            binding.selectCheckBox.isChecked = sportData?.favorite == true
            binding.nameText.setText(sportData?.sportsType)
            // The image is loaded from sportsName.
            Picasso.get().load(sportData?.sportsName).into(binding.iconImage)
        }
    }
}
