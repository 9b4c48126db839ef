package com.telnono.arch.glide

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Rounds a bitmap's corners by [radiusDp] dp; used after CenterCrop.
 */
class GlideRoundTransform @JvmOverloads constructor(private val radiusDp: Int = 4) : BitmapTransformation() {

    private val radiusPx: Int
        get() = (radiusDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radiusPx)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusDp).array())
    }

    override fun equals(other: Any?) = other is GlideRoundTransform && other.radiusDp == radiusDp

    override fun hashCode() = ID.hashCode() * 31 + radiusDp

    private companion object {
        const val ID = "com.telnono.arch.glide.GlideRoundTransform"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
