/*
 * Holds one view binding and forwards binding work to the shared lambda, passing the item, its
 * adapter position and the binding.
 */
package com.application.appsrc.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseViewHolder<T>(
 val binding :ViewBinding?,
 val itemBinder: ((item: T?, position: Int, binding: ViewBinding?) -> Unit)?
):
    RecyclerView.ViewHolder(binding!!.root) {
    fun bind(item : T?)
    {
        itemBinder?.invoke(item,adapterPosition,binding)
    }
}
