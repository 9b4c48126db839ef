/*
 * Loads pictures and video thumbnails into an ImageView through Glide, always center-cropped with
 * rounded corners. Each companion function builds one Glide request on the TUIKit application
 * context, sets a placeholder and an optional listener, and starts it with into(). Because the
 * context is the application's, the requests are not tied to an activity's lifecycle. The two
 * video functions also apply RequestOptions that cache everything on disk and decode the frame at
 * one second.
 */
package com.android.xg.tencent.im.component.picture

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.android.xg.tencent.R
import com.android.xg.tencent.im.TUIKit
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.telnono.arch.glide.GlideRoundTransform

class GlideEngine : ImageEngine {


    companion object {
        fun loadCornerImage(
            imageView: ImageView,
            filePath: Any,
            listener: RequestListener<Drawable>? = null,
            placeholder: Int = R.mipmap.ic_launcher,
            radius: Float = 4f,
        ) {
            // filePath is passed to Glide's load as it is. The radius is truncated by toInt, so a
            // radius of 4.7f reaches GlideRoundTransform as 4.
            Glide.with(TUIKit.getAppContext())
                .load(filePath)
                .transform(CenterCrop(), GlideRoundTransform(radius.toInt()))
                .placeholder(placeholder)
                .listener(listener)
                .into(imageView)
        }

        fun loadCornerVideo(
            imageView: ImageView,
            videoPath: String,
            listener: RequestListener<Drawable>?,
            placeholder: Int = R.mipmap.ic_launcher,
            radius: Float = 4f,
        ) {
            // frame takes microseconds, so 1000000L selects the frame at one second.
            // DiskCacheStrategy.ALL caches both the source data and the decoded result.
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .frame(1000000L) //单位为微秒，这里取第一秒的帧
                .placeholder(placeholder)
                .centerCrop()

            // The options apply to this request only.
            Glide.with(TUIKit.getAppContext())
                .load(videoPath).apply(requestOptions)
                .transform(CenterCrop(), GlideRoundTransform(radius.toInt()))
                .placeholder(placeholder)
                .listener(listener)
                .into(imageView)
        }

        /**
         * Behaves like loadCornerVideo, except that the placeholder is always R.mipmap.ic_launcher
         * and cannot be changed.
         */
        fun loadVideo(
            imageView: ImageView,
            videoPath: String,
            listener: RequestListener<Drawable>?,
            radius: Float = 4f,
        ) {

            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .frame(1000000L) //单位为微秒，这里取第一秒的帧
                .placeholder(R.mipmap.ic_launcher)
                .centerCrop()

            Glide.with(TUIKit.getAppContext())
                .load(videoPath).apply(requestOptions)
                .transform(CenterCrop(), GlideRoundTransform(radius.toInt()))
                .placeholder(R.mipmap.ic_launcher)
                .listener(listener)
                .into(imageView)
        }
    }
}
