package com.android.xg.elab.business.ebs.community.span

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.android.xg.elab.R

/**
 * Plain (not clickable) text in a comment, such as the "reply" word, in the comment text colour.
 */
class TextColorSpan(context: Context) :
    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ebs_item_content_content))
