// Stand-in for SmartRefreshLayout v2's ClassicsFooter (io.github.scwang90:refresh-footer-classics, whose served
// build needs android.support): a line of text that says what pulling up does, that it is loading, or that there is
// no more data.
package com.scwang.smart.refresh.footer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class ClassicsFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs), RefreshFooter {

    private var noMoreData = false
    private var state = RefreshState.None

    init {
        gravity = Gravity.CENTER
        textSize = 14f
        setTextColor(Color.rgb(0x66, 0x66, 0x66))
        val vertical = (16 * resources.displayMetrics.density).toInt()
        setPadding(0, vertical, 0, vertical)
        update()
    }

    override fun getView(): View = this

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        state = newState
        update()
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int) {}

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        update()
        return true
    }

    private fun update() {
        text = when {
            noMoreData -> "没有更多数据了"
            state == RefreshState.ReleaseToLoad -> "释放立即加载"
            state == RefreshState.Loading -> "正在加载..."
            else -> "上拉加载更多"
        }
    }
}
