/*
 * Shows tags in a RecyclerView as radio buttons with a color swatch, keeps one selected and
 * reports the selection to a click listener. selectedPosition starts at -1, and while it stays
 * there the row whose text equals tagName is shown checked. A click or replaceTags sets it to a
 * real position, and after that only that row is checked. Every bind of a checked row also calls
 * the listener, so the host hears the current choice after each refresh.
 */
package com.galrifen.calendar.notes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.model.TagModel

class TagListAdapter(
    private val tagName: String, tags: List<TagModel>,
    private val recyclerViewClickListener: RecyclerViewClickListener,
) : RecyclerView.Adapter<TagListAdapter.CustomViewHolder>() {
    private var selectedPosition = -1
    /**
     * The cast keeps the caller's list object instead of copying it, so replaceTags also clears
     * and refills that list. A List that is not an ArrayList throws ClassCastException here.
     */
    private var tags: ArrayList<TagModel>? = tags as ArrayList<TagModel>
    fun replaceTags(newTags: List<TagModel>) {
        tags!!.clear()
        tags!!.addAll(newTags)
        // Selects the last new tag: three tags give position 2. An empty list gives -1, which
        // brings back the tagName match.
        selectedPosition = newTags.size - 1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return tags?.size!!
    }

    fun getTagAt(position: Int): TagModel {
        return tags?.get(position)!!
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val tagModel = getTagAt(position)
        holder.radioButton.text = tagModel.tagName
        holder.colorView.setColorFilter(tagModel.tagColor!!.toInt())
        // position is captured at bind time. notifyDataSetChanged then rebinds every row so that
        // only the clicked one stays checked.
        holder.radioButton.setOnClickListener { itemView: View ->
            selectedPosition = position
            recyclerViewClickListener.onItemClicked(itemView, position)
            notifyDataSetChanged()
        }
        // Until the user picks a tag, the one matching tagName is checked
        if (tagName != "" && tagName == holder.radioButton.text && selectedPosition == -1) {
            holder.radioButton.isChecked = true
        } else {
            holder.radioButton.isChecked = selectedPosition == position
        }
        // This runs on every bind, not only on clicks, so the listener fires each time the checked
        // row is bound and receives the root view.
        if (holder.radioButton.isChecked) {
            recyclerViewClickListener.onItemClicked(holder.itemView.rootView, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.v, null)
        return CustomViewHolder(view!!)
    }

    interface RecyclerViewClickListener {
        fun onItemClicked(v: View, position: Int)
    }

    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton = itemView.findViewById(R.id.n9)
        val colorView: ImageView = itemView.findViewById(R.id.m7)
    }
}
