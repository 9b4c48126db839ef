package com.android.xg.sdk.ebs.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.android.xg.sdk.EbsCommon
import com.android.xg.sdk.databinding.LayoutImageviewBinding
import com.bumptech.glide.Glide

/**
 * A picture material: one or more pictures (COS keys) shown one at a time, with previous/next arrows and
 * the "index/count" label while there is more than one.
 */
class ImageViewWidget(context: Context) : WidgetWrapper(context) {

    private val binding = LayoutImageviewBinding.inflate(LayoutInflater.from(context), this, true)
    private val keys = mutableListOf<String>()
    private var current = 0

    init {
        binding.ivLeft.setOnClickListener { show(current - 1) }
        binding.ivRight.setOnClickListener { show(current + 1) }
        show(0)
    }

    /** Replaces the pictures and shows the first. */
    fun setData(data: List<String>) {
        keys.clear()
        keys.addAll(data)
        show(0)
    }

    /** Appends a picture and shows it. */
    override fun addData(data: String) {
        keys.add(data)
        show(keys.size - 1)
    }

    override fun set(width: Int, height: Int) {
        binding.parent.layoutParams = binding.parent.layoutParams?.apply {
            this.width = width
            this.height = height
        }
    }

    private fun show(index: Int) {
        if (keys.isEmpty()) {
            current = 0
            binding.imageView.setImageDrawable(null)
        } else {
            current = index.coerceIn(0, keys.size - 1)
            Glide.with(context).load(EbsCommon.buildRealUrl(keys[current])).fitCenter().into(binding.imageView)
        }
        val many = keys.size > 1
        binding.ivLeft.visibility = if (many && current > 0) View.VISIBLE else View.GONE
        binding.ivRight.visibility = if (many && current < keys.size - 1) View.VISIBLE else View.GONE
        binding.tvIndex.visibility = if (many) View.VISIBLE else View.GONE
        binding.tvIndex.text = "${current + 1}/${keys.size}"
    }
}
