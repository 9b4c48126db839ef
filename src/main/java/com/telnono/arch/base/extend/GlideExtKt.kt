/*
 * Loads images, or a video frame, into an ImageView with Glide, applying center crop and then
 * rounded corners. Every request is started from the Application context, so it follows the app's
 * lifecycle rather than any Activity's or Fragment's. The radius is truncated to an Int, so 4.7f
 * becomes 4. The placeholder shows while loading, and the optional listener sees the outcome.
 */
@file:JvmName("GlideExtKt")

package com.telnono.arch.base.extend

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.telnono.arch.R
import com.telnono.arch.glide.GlideRoundTransform
import com.telnono.arch.utils.Utils

/**
 * Takes the source as a string, which Glide accepts as a file path or URL.
 */
fun loadCornerImage(imageView: ImageView, filePath: String, @DrawableRes placeholder: Int = R.drawable.icon_no_piture,
                    listener: RequestListener<Drawable>? = null, radius: Float = 4f) {
    Glide.with(Utils.getApp())
        .load(filePath)
        .transform(CenterCrop(), GlideRoundTransform(radius.toInt()))
        .placeholder(placeholder)
        .listener(listener)
        .into(imageView)
}

/**
 * Same pipeline, but the source is a drawable resource id.
 */
fun loadCornerImage(imageView: ImageView, @DrawableRes res: Int, @DrawableRes placeholder: Int = R.drawable.icon_no_piture,
                    listener: RequestListener<Drawable>? = null, radius: Float = 4f) {
    Glide.with(Utils.getApp())
        .load(res)
        .transform(CenterCrop(), GlideRoundTransform(radius.toInt()))
        .placeholder(placeholder)
        .listener(listener)
        .into(imageView)
}

/**
 * Treats videoPath as a video and shows one decoded frame as the thumbnail.
 */
fun loadCornerVideo(imageView: ImageView, videoPath: String, @DrawableRes placeholder: Int = R.drawable.icon_no_piture,
                    listener: RequestListener<Drawable>? = null, radius: Float = 4f) {
    // Thumbnail taken from the frame at 1 second (value in microseconds)
    val options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .frame(1000000L)
        .placeholder(placeholder)
        .centerCrop()
    // The frame offset and full disk caching come from these options, while crop and rounding are
    // applied to this request.
    Glide.with(Utils.getApp()).load(videoPath).apply(options)
        .transform(CenterCrop(), GlideRoundTransform(radius.toInt()))
        .placeholder(placeholder)
        .listener(listener)
        .into(imageView)
}
