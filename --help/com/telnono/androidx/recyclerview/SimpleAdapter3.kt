package com.telnono.androidx.recyclerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over items of type [D], one [layoutId] row each; subclasses fill a row in [convert].
 */
abstract class SimpleAdapter3<D>(private val layoutId: Int) : RecyclerView.Adapter<SimpleAdapter3.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private val items = mutableListOf<D>()

    val data: List<D> get() = items

    abstract fun convert(itemView: View, item: D, position: Int)

    /** Shows this adapter in [recyclerView] (with a vertical list layout when it has none). */
    fun bindRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        if (recyclerView.adapter !== this) recyclerView.adapter = this
    }

    /** Appends [data] to the list. */
    fun addData(data: List<D>) {
        val start = items.size
        items.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = convert(holder.itemView, items[position], position)

    override fun getItemCount(): Int = items.size
}
