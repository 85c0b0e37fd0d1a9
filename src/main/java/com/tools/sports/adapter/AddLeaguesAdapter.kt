/*
 * Shows a checkable list of leagues, each row with a name and icon, and keeps the check state in
 * each LeaguesData item's isChecked field. The constructor and setLeagues copy the given list, so
 * later changes to the caller's list don't show here, but the items are shared, so check changes
 * are seen through the caller's objects. Tapping a row performs a click on its checkbox, which
 * updates the item, and then reports the row to the listener.
 */
package com.tools.sports.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.tools.sports.R
import com.tools.sports.databinding.AdapterChooseLeaguesBinding
import com.tools.sports.helper.response.LeaguesData
import com.tools.weather.listener.RecyclerViewClickListener

class AddLeaguesAdapter(
    private val context: Context,
    list: ArrayList<LeaguesData>,
    private val clickListener: RecyclerViewClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the most recently inflated row binding; each holder keeps its own binding for
     * binding data.
     */
    private lateinit var binding: AdapterChooseLeaguesBinding
    private var leagues: ArrayList<LeaguesData>? = null

    init {
        this.leagues = ArrayList<LeaguesData>(list)
    }

    override fun getItemCount(): Int {
        if (leagues != null) {
            return leagues!!.size
        }
        return 0
    }

    fun getLeague(position: Int): LeaguesData? {
        if (leagues != null) {
            // Has no bounds check, so a position outside 0 until size throws.
            return leagues!![position]
        }
        return null
    }

    fun getLeagueList(): ArrayList<LeaguesData>? {
        return leagues
    }

    fun setLeagues(list: ArrayList<LeaguesData>?) {
        if (list != null) {
            leagues = ArrayList<LeaguesData>(list)
            // A null list is ignored and the current rows stay.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data: LeaguesData? = getLeague(position)
        val leagueHolder = holder as MyViewHolder
        leagueHolder.bind(data)
        // By the time this runs the checkbox has already toggled, so its state is written into the
        // item, and every row is then redrawn from the items.
        leagueHolder.checkBox.setOnClickListener({ view: View? ->
            val cb: CompoundButton = view as CheckBox
            if (data != null) {
                data.isChecked = (cb.isChecked)
            }
            notifyDataSetChanged()
        })
        leagueHolder.container.setOnClickListener({ view: View ->
            leagueHolder.checkBox.performClick()
            // Uses the position captured at bind time.
            clickListener.onItemClick(view, position)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AdapterChooseLeaguesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    class MyViewHolder(val binding: AdapterChooseLeaguesBinding) : RecyclerView.ViewHolder(binding.root) {
        val container: FrameLayout = itemView.findViewById<FrameLayout>(R.id.frame_container)
        val checkBox: AppCompatCheckBox = itemView.findViewById<AppCompatCheckBox>(R.id.league_check_box)

        fun bind(league: LeaguesData?) {
            // A null league is shown unchecked.
            checkBox.isChecked = league != null && league.isChecked
            binding.nameText.setText(league?.name)
            Picasso.get().load(league?.icon).into(binding.iconImage)
        }
    }
}
