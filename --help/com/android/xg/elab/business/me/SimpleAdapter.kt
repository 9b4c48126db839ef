package com.android.xg.elab.business.me

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatTextView
import com.android.xg.elab.R

/**
 * Shows a flat list of strings, one item_simple_text row per entry.
 */
class SimpleAdapter(val context: Context, val data: List<String>) : BaseAdapter() {

    data class ViewHolder(val textView: AppCompatTextView)

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        // Returns the position, not the string; callers index their own list.
        return position
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call and convertView is never reused.
        val view = LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false)
        val textView = view.findViewById<AppCompatTextView>(R.id.item_tv_title)
        val vh = ViewHolder(textView)
        vh.textView.text = data[position]
        return view
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
