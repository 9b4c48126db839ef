package com.android.xg.tencent.im.component.picture

/**
 * GlideEngine implements this, but it declares no members.
 */
interface ImageEngine {
}
