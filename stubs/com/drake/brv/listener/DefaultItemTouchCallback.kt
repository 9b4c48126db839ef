// Stand-in for BRV's com.drake.brv.listener.DefaultItemTouchCallback (not served here): rows whose model is an
// ItemSwipe can be swiped away in its directions, which removes the model from the adapter.
package com.drake.brv.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemSwipe

open class DefaultItemTouchCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val model = (viewHolder as? BindingAdapter.BindingViewHolder)?._data
        val swipe = (model as? ItemSwipe)?.itemOrientationSwipe ?: 0
        return makeMovementFlags(0, swipe)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val holder = viewHolder as? BindingAdapter.BindingViewHolder ?: return
        val adapter = holder.adapter
        val position = holder.layoutPosition
        if (adapter.isHeader(position) || adapter.isFooter(position)) return
        (adapter.models as? MutableList<Any?>)?.removeAt(position - adapter.headerCount) ?: return
        adapter.notifyItemRemoved(position)
    }
}
