package com.android.xg.elab.business.ebs.community.adapter.casee

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.elab.R
import com.bumptech.glide.Glide

/**
 * Recycler adapter for the case list; clicks go to the listener set with setOnSelectedListener.
 */
class CaseAdapter(private val mContext: Context) : RecyclerView.Adapter<CaseAdapter.CaseHolder>() {
    private var mData: MutableList<Case> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaseHolder {
        // Passing false lets the item take layout params from parent while RecyclerView attaches
        // it itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_case, parent, false)

        return CaseHolder(view)
    }

    override fun onBindViewHolder(holder: CaseHolder, position: Int) {
        val item = mData[position]

        holder.ivItemName.text = item.title
        holder.ivItemTimes.text = item.date
        // centerCrop fills the image view and trims overflow instead of letting the picture bleed
        // out.
        Glide.with(mContext).load(item.thumbnailUrl).centerCrop().into(holder.ivItemPicture)

        // The lambda holds the item bound at this position, so a click reports that item even
        // after later data changes.
        holder.itemView.setOnClickListener {
            // No listener set means clicks are ignored.
            mOnSelectedListener?.onSelectedItem(item)
        }
    }

    override fun getItemCount() = if (mData.isEmpty()) 0 else mData.size

    class CaseHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivItemPicture: AppCompatImageView = view.findViewById(R.id.iv_item_picture)
        var ivItemName: AppCompatTextView = view.findViewById(R.id.tv_item_name)
        var ivItemTimes: AppCompatTextView = view.findViewById(R.id.tv_item_times)
    }

    interface OnSelectedListener {
        fun onSelectedItem(item: Case)
    }

    /**
     * Replaces all current items with newDatas rather than appending, then redraws the whole list.
     */
    fun addData(newDatas: List<Case>) {
        if (mData.isEmpty()) {
            mData = mutableListOf()
        }
        mData.clear()
        mData.addAll(newDatas)
        notifyDataSetChanged()
    }


    /**点击事件*/
    private var mOnSelectedListener: OnSelectedListener? = null

    fun setOnSelectedListener(mOnSelectedListener: OnSelectedListener) {
        this.mOnSelectedListener = mOnSelectedListener
    }
}
