/*
 * Base activity for a pull-to-refresh list. Subclasses supply the RecyclerView, SwipeRefreshLayout
 * and SimpleAdapter3, and init wires them together. init turns the refresh spinner on at once, and
 * each addData call appends items and turns it off. Pulling to refresh calls clearData on the
 * adapter, and that is all the listener does.
 */
package com.telnono.androidx.base

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.telnono.androidx.recyclerview.SimpleAdapter3
import com.telnono.arch.base.BaseVBActivity
import com.telnono.arch.base.viewmodel.BaseViewModel

abstract class BaseSearchListActivity<VM : BaseViewModel, VB : ViewBinding, D> :
    BaseVBActivity<VM, VB>() {

    protected var mSimpleAdapter3: SimpleAdapter3<D>? = null

    private var mRecyclerView: RecyclerView? = null
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    abstract fun bindRecyclerView(): RecyclerView

    abstract fun bindAdapter(): SimpleAdapter3<D>

    lateinit var mListener: (String) -> Unit

    abstract fun bindSwipeRefreshLayout(): SwipeRefreshLayout

    fun bindLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * Appends through the adapter and ends the spinner that init started. If init has not run yet,
     * both fields are still null and the call does nothing.
     */
    fun addData(data: List<D>) {
        mSimpleAdapter3?.addData(data)
        mSwipeRefreshLayout?.isRefreshing = false
    }

    @SuppressLint("NotifyDataSetChanged")
    @CallSuper
    override fun init(root: View) {
        mRecyclerView = bindRecyclerView()
        mSwipeRefreshLayout = bindSwipeRefreshLayout()
        // A subclass may set mSimpleAdapter3 before init; otherwise bindAdapter supplies it.
        mSimpleAdapter3 = mSimpleAdapter3 ?: bindAdapter()
        mSimpleAdapter3?.let { simpleAdapter3 ->
            mRecyclerView?.let {
                // A layout manager already set by the subclass or layout is kept. The
                // LinearLayoutManager is only a fallback.
                if (it.layoutManager == null) it.layoutManager = bindLayoutManager()
                it.adapter = simpleAdapter3
                simpleAdapter3.bindRecyclerView(it)
            }
        }
        mSwipeRefreshLayout?.setOnRefreshListener {
            mSimpleAdapter3?.clearData()
        }
        // Starts in the refreshing state, so the spinner shows until the first addData call.
        mSwipeRefreshLayout?.isRefreshing = true
    }
}
