/*
 * Shows matches grouped under section headers: a type 0 item is a header with a parentTitle and a
 * subList of matches, and expandSection inserts one type 1 row per match right after it.
 * getItemViewType returns the item's type, which onCreateViewHolder uses to pick the header or the
 * content holder. Tapping add or remove on a match row flips isAddAlert on the shared MatchData,
 * sends a broadcast through SportsUtils, tells the listener and redraws that row. Headers are
 * expanded from the last index down, so rows inserted for one header never shift the indices of
 * headers still to be visited.
 */
package com.tools.sports.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.tools.sports.R
import com.tools.sports.databinding.AdapterAddMatchesBinding
import com.tools.sports.databinding.LayoutAddMatchesTitleBinding
import com.tools.sports.helper.response.MatchData
import com.tools.sports.utils.MatchDataItem
import com.tools.sports.utils.SportsUtils
import com.tools.weather.listener.RecyclerViewClickListener

class AddMatchesAdapter(
    private val context: Context,
    list: MutableList<MatchDataItem>,
    private val clickListener: RecyclerViewClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var titleBinding: LayoutAddMatchesTitleBinding
    private lateinit var contentBinding: AdapterAddMatchesBinding
    private var matches: MutableList<MatchDataItem>

    init {
        // Uses the caller's list itself, not a copy, so rows that expandSection inserts also
        // appear in that list. Every section is expanded before the rows are drawn.
        this.matches = list
        // Example: [H0, H1] with two matches each; index 1 gives [H0, H1, a, b], then index 0
        // gives [H0, c, d, H1, a, b].
        matches.indices.reversed().forEach { expandSection(it, false) }
    }

    override fun getItemCount(): Int {
        return matches.size
    }

    override fun getItemViewType(position: Int): Int {
        val matchDataItem: MatchDataItem = matches[position]
        return matchDataItem.type
    }

    fun expandSection(position: Int, isButtonClicked: Boolean): Unit {
        val matchDataItem: MatchDataItem = matches[position]
        val subList: List<MatchData> = matchDataItem.subList
        // Repeat calls for the same item do nothing once the flag is set.
        if (matchDataItem.isExpanded == true) return
        // The flag is set even on content rows, which insert nothing.
        matchDataItem.isExpanded = true
        if (matchDataItem.type == 0) {
            // Insert one content row per match right after the section header, keeping their order
            var insertPosition = position
            for (nestedItem: MatchData in subList) {
                val item: MatchDataItem = MatchDataItem()
                item.type = 1
                val dataList: MutableList<MatchData> = mutableListOf()
                dataList.add(nestedItem)
                // Each content row carries a one-element subList holding its match.
                item.subList = dataList
                // Incremented before inserting, so with a header at 3 and matches m1, m2, m1 goes
                // to 4 and m2 to 5.
                insertPosition++
                matches.add(insertPosition, item)
            }
            if (isButtonClicked) {
                // The init block and setMatches pass false, and setMatches sends one refresh
                // itself after all expansions.
                notifyDataSetChanged()
            }
        }
    }

    fun getItem(position: Int): MatchDataItem {
        return matches[position]
    }

    fun setMatches(matches: MutableList<MatchDataItem>): Unit {
        // Keeps the given list itself, so the content rows are inserted into the caller's list.
        this.matches = matches
        matches.indices.reversed().forEach { expandSection(it, false) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val matchDataItem: MatchDataItem = getItem(position)
        if (matchDataItem.type == 0) {
            if (holder is SectionViewHolder) {
                // A header with no parentTitle is not bound, so its title text is left as it was.
                matchDataItem.parentTitle?.let { holder.bindTitle(it) }
            }
        } else if (matchDataItem.subList.size > 0) {
            if (holder is ContentViewHolder) {
                val nestedList: List<MatchData> = matchDataItem.subList
                val data: MatchData = nestedList.first()
                holder.bind(data)
                holder.primaryText.setOnClickListener({ view: View ->
                    data.isAddAlert = (true)
                    SportsUtils.sendMatchBroadcast(context, data, false)
                    clickListener.onItemClick(view, position)
                    notifyItemChanged(position)
                })
                holder.secondaryText.setOnClickListener({ view: View ->
                    data.isAddAlert = (false)
                    SportsUtils.sendMatchBroadcast(context, data, true)
                    clickListener.onItemRemoved(position)
                    notifyItemChanged(position)
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // View type 0 gets a header holder; any other value gets a content holder.
        if (viewType == 0) {
            titleBinding = LayoutAddMatchesTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SectionViewHolder(titleBinding)
        }
        contentBinding = AdapterAddMatchesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(contentBinding)
    }

    class SectionViewHolder(val binding: LayoutAddMatchesTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTitle(item: String) {
            binding.titleText.setText(item)
        }
    }

    class ContentViewHolder(val binding: AdapterAddMatchesBinding) : RecyclerView.ViewHolder(binding.root) {
        val primaryText: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.add_alert_text)
        val secondaryText: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.remove_alert_text)

        fun bind(matchData: MatchData?) {
            binding.fourthValueText.setText(matchData?.team1Name)
            binding.fifthValueText.setText(matchData?.team2Name)
            binding.thirdValueText.setText(matchData?.place)
            binding.secondValueText.setText(SportsUtils.formatTime(matchData?.matchTime))
            binding.firstValueText.setText(SportsUtils.formatDate(matchData?.matchTime))

            // Each team icon is loaded only when its URL is not null.
            if (matchData?.team1Icon != null) {
                Picasso.get().load(matchData.team1Icon).into(binding.firstImage)
            }
            if (matchData?.team2Icon != null) {
                Picasso.get().load(matchData.team2Icon).into(binding.secondImage)
            }
            // An alerted match shows subtitleText and hides titleText; otherwise, or for null
            // data, the reverse.
            if (matchData != null && matchData.isAddAlert) {
                binding.subtitleText.setVisibility(View.VISIBLE)
                binding.titleText.setVisibility(View.GONE)
            } else {
                binding.subtitleText.setVisibility(View.GONE)
                binding.titleText.setVisibility(View.VISIBLE)
            }
        }
    }
}
