/*
 * Feeds a fixed four-page tutorial in which each page pairs an image with a text resource at the
 * same index. Each page also has a second line that shows a page counter, or a different string on
 * the last page. The context is captured in onCreateViewHolder, which RecyclerView calls before
 * binding any holder. If it were never set, every text lookup would give null.
 */
package com.galrifen.calendar.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.TutorialItemLayoutBinding

class TutorialAdapter : RecyclerView.Adapter<TutorialAdapter.ViewPagerViewHolder?>() {
    private var context: Context? = null

    /**
     * imageResIds and textResIds must keep the same length and order. The page count comes from
     * imageResIds, and textResIds is indexed by the same position.
     */
    private val imageResIds = arrayListOf(
        R.drawable.V,
        R.drawable.W,
        R.drawable.X,
        R.drawable.Y
    )
    private val textResIds = arrayListOf(
        com.application.appsrc.R.string.i3,
        com.application.appsrc.R.string.j3,
        com.application.appsrc.R.string.k3,
        com.application.appsrc.R.string.l3
    )


    override fun getItemCount(): Int {
        return imageResIds.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        context = parent.context
        val binding = TutorialItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewPagerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        holder.bind(position, imageResIds[position])
    }

    inner class ViewPagerViewHolder(private val binding: TutorialItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pos: Int, data: Int) {
            // With four pages the last one is position 3. The others get H2 formatted with pos +
            // 1, so they read 1, 2 and 3.
            if (pos == itemCount - 1)
                binding.secondText.text = context?.getString(com.application.appsrc.R.string.T2)
            else {
                binding.secondText.text =
                    context?.getString(com.application.appsrc.R.string.H2, pos + 1)
            }

            binding.firstText.text = context?.getString(textResIds[pos])
            binding.icon.setImageResource(data)
        }
    }

}
