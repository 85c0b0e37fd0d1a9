/*
 * A generic RecyclerView adapter whose behaviour comes from lambdas. The binding factory builds
 * the view binding for each new holder. The item binder is handed to each holder and fills it with
 * the item, its position and that binding. The item list is held by reference and is indexed
 * directly during binding.
 */
package com.application.appsrc.adapter

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>(),
    Filterable {
    private var items: List<T?>? = null
    private var itemBinder: ((item: T?, position: Int, binding: ViewBinding?) -> Unit)? = null
    private var bindingFactory: ((parent: ViewGroup, viewType: Int) -> ViewBinding)? = null
    private var viewTypeSelector: ((position: Int) -> Int)? = null
    private var filterProvider: (() -> Filter)? = null

    fun getItems(): List<T?>? = items


    override fun getFilter(): Filter? = filterProvider?.invoke()

    /**
     * A null list counts as zero rows, so nothing is created or bound until setItems supplies a
     * list.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * With no selector, every position reports view type 0, so the binding factory always receives
     * 0.
     */
    override fun getItemViewType(position: Int): Int = viewTypeSelector?.invoke(position) ?: 0

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        // A null entry at this position skips binding, and the holder keeps whatever it last
        // showed.
        val item =
            items?.get(position) ?: return
        holder.bind(item)
    }

    /**
     * Each holder captures the current itemBinder when it is created, so holders created before a
     * later setItemBinder call keep the older binder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        BaseViewHolder(bindingFactory?.invoke(parent, viewType), itemBinder)

    fun setBindingFactory(factory: (parent: ViewGroup, viewType: Int) -> ViewBinding) {
        bindingFactory = factory
    }

    fun setItemBinder(binder: (item: T?, position: Int, binding: ViewBinding?) -> Unit) {
        itemBinder = binder
    }

    fun setItems(items: List<T?>?) {
        this.items = items
    }


}
