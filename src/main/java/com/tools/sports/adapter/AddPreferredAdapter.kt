/*
 * Shows a list of SportData rows with name and icon and reports a tap on a row to clickListener
 * with its position. Nothing is passed in: the caller assigns leagues and clickListener directly,
 * and clickListener must be set before a row is tapped because reading an unset lateinit throws.
 * Assigning leagues does not notify the RecyclerView, so the caller has to request a refresh.
 */
package com.tools.sports.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.tools.sports.R
import com.tools.sports.databinding.AdapterPreferredLeaguesBinding
import com.tools.sports.helper.response.SportData
import com.tools.weather.listener.RecyclerViewClickListener

class AddPreferredAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var clickListener: RecyclerViewClickListener
    private lateinit var binding: AdapterPreferredLeaguesBinding
    /**
     * While null the list shows zero rows.
     */
    var leagues: ArrayList<SportData>? = null

    override fun getItemCount(): Int {
        if (leagues != null) {
            return leagues!!.size
        }
        return 0
    }

    fun getSport(position: Int): SportData? {
        if (leagues != null) {
            // A position outside the list throws.
            return leagues!![position]
        }
        return null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data: SportData? = getSport(position)
        val preferredHolder = holder as MyViewHolder
        preferredHolder.bind(data)
        preferredHolder.container.setOnClickListener({ view: View ->
            clickListener.onItemClick(view, position)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AdapterPreferredLeaguesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    class MyViewHolder(val binding: AdapterPreferredLeaguesBinding) : RecyclerView.ViewHolder(binding.root) {
        val container: FrameLayout = itemView.findViewById<FrameLayout>(R.id.frame_container)

        fun bind(sportData: SportData?) {
            binding.nameText.setText(sportData?.name)
            // Loads the icon URL through Picasso into the row image.
            Picasso.get().load(sportData?.icon).into(binding.iconImage)
        }
    }
}
