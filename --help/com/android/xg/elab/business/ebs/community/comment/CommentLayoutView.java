package com.android.xg.elab.business.ebs.community.comment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.xg.elab.R;
import com.android.xg.elab.business.ebs.community.bean.CommentBean;
import com.android.xg.elab.business.ebs.community.impl.OnTextClickSpanListener;
import com.android.xg.elab.business.ebs.community.span.TextMovementMethod;

/**
 * A single comment row. A tap on the text body reports the bound comment bean to the listener.
 */
public class CommentLayoutView extends LinearLayout implements View.OnClickListener {

    private Context mContext;

    private TextView mTxtSourceContent;

    private int mCurrentPosition;

    private OnTextClickSpanListener onTextClickSpanListener;

    private CommentBean commentBean;

    public CommentLayoutView(Context context) {
        super(context);
        init(context);
    }

    public CommentLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Passing this as the parent without attaching lets the XML layout params resolve against
        // this LinearLayout. addView below does the attaching.
        View root = LayoutInflater.from(context).inflate(R.layout.view_comment_translation_layout, this, false);
        mTxtSourceContent = root.findViewById(R.id.txt_source_content);
        mTxtSourceContent.setOnClickListener(this);
        // Spans inside the text are reached through the movement method, while onClick reports the
        // whole comment.
        mTxtSourceContent.setMovementMethod(new TextMovementMethod());
        setBackgroundResource(R.drawable.selector_view_name_state);
        mTxtSourceContent.setBackgroundResource(R.drawable.selector_view_name_state);
        addView(root);
    }

    /**
     * The setters only store values and return this for chaining. The text changes only through
     * setSourceContent.
     */
    public CommentLayoutView setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
        return this;
    }

    public CommentLayoutView setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        return this;
    }

    public CommentLayoutView setSourceContent(SpannableStringBuilder sourceContent) {
        if (mTxtSourceContent != null) {
            mTxtSourceContent.setText(sourceContent);
        }
        return this;
    }

    public CommentLayoutView setOnTextClickSpanListener(OnTextClickSpanListener listener) {
        onTextClickSpanListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap is dropped. The bean passed on is null until setCommentBean has
        // been called.
        if (onTextClickSpanListener != null) {
            onTextClickSpanListener.onClickContent(commentBean);
        }
    }
}
