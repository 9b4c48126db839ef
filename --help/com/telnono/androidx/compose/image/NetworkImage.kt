package com.telnono.androidx.compose.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * An image loaded with Glide from [painter] (a URL, file path, Uri or anything else Glide loads); the space stays
 * empty until it has loaded or when loading fails.
 */
@Composable
fun NetworkImage(
    painter: Any,
    modifier: Modifier = Modifier,
    contentDescription: String?,
    contentScale: ContentScale = ContentScale.Fit
) {
    val context = LocalContext.current.applicationContext
    var bitmap by remember(painter) { mutableStateOf<ImageBitmap?>(null) }
    DisposableEffect(painter) {
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmap = resource.asImageBitmap()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                bitmap = null
            }
        }
        Glide.with(context).asBitmap().load(painter).into(target)
        onDispose { Glide.with(context).clear(target) }
    }
    val loaded = bitmap
    if (loaded != null) {
        Image(BitmapPainter(loaded), contentDescription, modifier, contentScale = contentScale)
    } else {
        Box(modifier)
    }
}
