package com.android.xg.elab.business.ebs.community.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.android.xg.elab.R
import com.android.xg.elab.business.ebs.community.impl.OnTextClickSpanListener

/**
 * A user name inside a comment: drawn in the name colour without underline; a tap hands the name
 * to the listener.
 */
class CommenTextClickSpan(
    context: Context,
    private val userName: String?,
    private val listener: OnTextClickSpanListener?
) : ClickableSpan() {

    private val color = ContextCompat.getColor(context, R.color.color_ebs_header_title)

    override fun onClick(widget: View) {
        listener?.onClickSpan(userName)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
