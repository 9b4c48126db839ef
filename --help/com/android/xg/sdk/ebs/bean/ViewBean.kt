package com.android.xg.sdk.ebs.bean

import android.util.Log
import com.android.xg.sdk.ebs.widget.WidgetWrapper
import com.telnono.arch.utils.ScreenUtils
import java.util.Objects
import kotlin.math.roundToInt

data class ViewBean(
    val materialId: String,
    val wrapper: WidgetWrapper,
    var left: Int = 0,
    var top: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var isExtend: Boolean = false,
    var type: MaterialType = MaterialType.UNKNOWN,
    var isHidden: Boolean = false,
    var left1920: Double = 0.0,
    var top1920: Double = 0.0,
    var width1920: Double = 0.0,
    var height1920: Double = 0.0
) {
    /**
     * 仅以 wrapper 计算哈希值
     */
    override fun hashCode(): Int {
        // Only wrapper is hashed, so the hash stays stable while the position fields change, and a
        // bean kept in a hash set is still found after moving.
        return Objects.hash(wrapper)
    }

    fun setMaterialLocation(materialLocation: MaterialLocations) {
        //先设置相对位置
        val wScale = ScreenUtils.screenWidth.toDouble() / 1920
        val hScale = ScreenUtils.screenHeight.toDouble() / 1080
        val tmpX = wScale * materialLocation.left
        left = tmpX.roundToInt()
        wrapper.x = tmpX.toFloat()
        val tmpY = hScale * materialLocation.top
        top = tmpY.roundToInt()
        wrapper.y = tmpY.toFloat()
        //尺寸
        val tmpW = wScale * materialLocation.width
        width = tmpW.roundToInt()
        val tmpH = hScale * materialLocation.height
        height = tmpH.roundToInt()
        // The window size is truncated while width and height are rounded, so they can differ by
        // one pixel.
        wrapper.setWindowSize(tmpW.toInt(), tmpH.toInt())
    }

    /**
     * 计算1920
     */
    fun cal1920Axis() {
        val wScale = ScreenUtils.screenWidth.toDouble() / 1920
        val hScale = ScreenUtils.screenHeight.toDouble() / 1080
        // This is the inverse of setMaterialLocation. It reads the wrapper's current position and
        // size.
        left1920 = wrapper.x / wScale
        top1920 = wrapper.y / hScale
        width1920 = wrapper.width / wScale
        height1920 = wrapper.height / hScale
        Log.i(
            "cal1920Axis",
            "映射到1920x1080下的坐标为：" + "left1920:" + left1920 + ",top1920:" + top1920 + ",width1920:" + width1920 + ",height1920:" + height1920
        )
    }
}
