/*
 * Shows a list of comments as stacked rows, one CommentLayoutView per CommentBean, and recycles
 * rows instead of rebuilding them. addComments trims surplus children, rewrites existing rows in
 * place, and fills missing positions from a small weak-reference pool or with new rows. Each child
 * removed from this layout is offered to that pool by onChildViewRemoved. build turns each bean
 * into a SpannableStringBuilder with clickable user names, and taps on a row come back through
 * onClickContent to the registered OnCommentItemClickListener.
 */
package com.android.xg.elab.business.ebs.community.comment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.xg.elab.business.ebs.community.bean.CommentBean;
import com.android.xg.elab.business.ebs.community.bean.CommentType;
import com.android.xg.elab.business.ebs.community.impl.OnCommentItemClickListener;
import com.android.xg.elab.business.ebs.community.impl.OnTextClickSpanListener;
import com.android.xg.elab.business.ebs.community.span.CommenTextClickSpan;
import com.android.xg.elab.business.ebs.community.span.TextColorSpan;
import com.android.xg.elab.business.ebs.community.span.TextMovementMethod;
import com.telnono.arch.R;
import com.telnono.arch.utils.SizeUtils;

import java.util.List;

public class CommentWidget extends LinearLayout implements ViewGroup.OnHierarchyChangeListener, OnTextClickSpanListener {

    private Context mContext;

    private LinearLayout.LayoutParams mLayoutParams;

    /**
     * Holds up to five removed rows, the pool's default size, by weak reference. A row the garbage
     * collector has reclaimed comes back as null, and then a new row is built.
     */
    private SimpleWeakObjectPool<View> COMMENT_TEXT_POOL;

    private OnCommentItemClickListener onCommentItemClickListener;

    /**
     * 3dp converted to pixels. It is used as the bottom margin between rows.
     */
    private int mCommentVerticalSpace;

    /**
     * Kept so generateMarginLayoutParams can tell which position is the last one.
     */
    private List<CommentBean> mCommentBeans;

    public CommentWidget(Context context) {
        super(context);
        init(context);
    }

    public CommentWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mCommentVerticalSpace = SizeUtils.dp2px(3f);
        COMMENT_TEXT_POOL = new SimpleWeakObjectPool<>();
        // Registering as its own hierarchy listener is what feeds removed children into
        // COMMENT_TEXT_POOL.
        setOnHierarchyChangeListener(this);
    }

    public void addComments(List<CommentBean> datas, boolean isPreFetchCommentContent) {
        // Assigned before the null check so the margin calculation sees the new list. A null list
        // leaves the existing children untouched.
        mCommentBeans = datas;
        if (datas == null) {
            return;
        }
        final int childCount = getChildCount();
        final int dataCount = datas.size();
        int needRemoveIndex = dataCount;
        if (childCount > dataCount) {
            int removeCount = childCount - dataCount;
            // Surplus children at the end are dropped in one call; e.g. 5 rows and 3 comments
            // remove indices 3 and 4, which then go to the pool.
            removeViewsInLayout(needRemoveIndex, removeCount);
        }
        // Each index reuses the existing child if there is one, else a pooled view, else a new
        // row. For example, 2 rows and 4 comments update 0 and 1 and add rows at 2 and 3.
        for (int i = 0; i < dataCount; i++) {
            View reUseView = null;
            if (i < childCount) {
                reUseView = getChildAt(i);
            }
            CommentBean commentBean = datas.get(i);
            SpannableStringBuilder result = build(commentBean);
            if (reUseView == null) {
                View cacheView = COMMENT_TEXT_POOL.get();
                if (cacheView == null) {
                    // addViewInLayout with preventRequestLayout true skips a layout request for
                    // each child; the single requestLayout after the loop covers them all.
                    addViewInLayout(makeCommentItemView(commentBean, result, i, isPreFetchCommentContent), i, generateMarginLayoutParams(i), true);
                } else {
                    addCommentItemView(commentBean, cacheView, result, i, isPreFetchCommentContent);
                }
            } else {
                updateCommentData(commentBean, reUseView, result, i, isPreFetchCommentContent);
            }
        }
        requestLayout();
    }

    /**
     * Rebuilds only the row at targetIndex from commentBeans.get(targetIndex). An index outside
     * the current children changes nothing, but the list must hold an entry at that index; the
     * loop stops at the match.
     */
    public void updateTargetComment(int targetIndex, List<CommentBean> commentBeans) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i == targetIndex) {
                View targetView = getChildAt(i);
                if (targetView != null) {
                    CommentBean commentBean = commentBeans.get(i);
                    SpannableStringBuilder result = build(commentBean);
                    updateCommentData(commentBean, targetView, result, i, true);
                }
                break;
            }
        }
        requestLayout();
    }

    private View makeCommentItemView(CommentBean commentBean, SpannableStringBuilder result, int i, boolean isPreFetchCommentContent) {
        return new CommentLayoutView(getContext())
                .setCommentBean(commentBean)
                .setCurrentPosition(i)
                .setSourceContent(result)
                .setOnTextClickSpanListener(this);
    }

    private void addCommentItemView(CommentBean commentBean, View cacheView, SpannableStringBuilder result, int i, boolean isPreFetchCommentContent) {
        // A pooled TextView is not reused as it is; a new CommentLayoutView is added in its place.
        if (cacheView instanceof CommentLayoutView) {
            // a pooled view still holds the comment it showed before
            ((CommentLayoutView) cacheView).setCurrentPosition(i).setCommentBean(commentBean).setSourceContent(result);
            addViewInLayout((CommentLayoutView) cacheView, i, generateMarginLayoutParams(i), true);
        } else if (cacheView instanceof TextView) {
            addViewInLayout(makeCommentItemView(commentBean, result, i, isPreFetchCommentContent), i, generateMarginLayoutParams(i), true);
        }
    }

    private void updateCommentData(CommentBean commentBean, View reUseView, SpannableStringBuilder result, int currentPosition, boolean isPreFetchCommentContent) {
        if (reUseView instanceof CommentLayoutView) {
            ((CommentLayoutView) reUseView).setCurrentPosition(currentPosition).setCommentBean(commentBean).setSourceContent(result);
        } else if (reUseView instanceof TextView) {
            // The replacement is inserted first, which pushes the old view one slot down, and the
            // old view is then removed by reference. The child count stays the same, so the
            // indexes the caller's loop reads next stay valid, and the removed view goes to the
            // pool.
            addViewInLayout(makeCommentItemView(commentBean, result, currentPosition, isPreFetchCommentContent), currentPosition, generateMarginLayoutParams(currentPosition), true);
            removeViewInLayout(reUseView);
        }
    }

    private TextView makeContentTextView(SpannableStringBuilder result, int currentPosition) {
        TextView contentTextView = new TextView(getContext());
        contentTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_orchid));
        contentTextView.setBackgroundResource(com.android.xg.elab.R.drawable.selector_bg_selected);
        contentTextView.setTextSize(13);
        contentTextView.setLineSpacing(mCommentVerticalSpace, 1.0f);
        contentTextView.setText(result);
        contentTextView.setMovementMethod(new TextMovementMethod());
        return contentTextView;
    }

    /**
     * Each call copies the shared MATCH_PARENT/WRAP_CONTENT template, so no two children share one
     * params object. Position 0 and the last position get no bottom margin and the others get
     * mCommentVerticalSpace; e.g. with four comments only positions 1 and 2 get it.
     */
    private LinearLayout.LayoutParams generateMarginLayoutParams(int position) {
        if (mLayoutParams == null) {
            mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        LinearLayout.LayoutParams params = new LayoutParams(mLayoutParams);
        if (mCommentBeans != null && position > 0) {
            int maxPosition = mCommentBeans.size() - 1;
            params.bottomMargin = position == maxPosition ? 0 : mCommentVerticalSpace;
        }
        return params;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // When the pool is full, put returns false and the view is not kept.
        COMMENT_TEXT_POOL.put(child);
    }

    /**
     * 根据信息流post类型，组装对应的评论信息
     */
    private SpannableStringBuilder build(CommentBean commentBean) {
        // The single type uses only the child user name; every other type names both parent and
        // child.
        final SpannableStringBuilder result;
        // 如果是普通留言评论
        if (commentBean.getCommentType() == CommentType.COMMENT_TYPE_SINGLE) {
            // 作者留言：留言内容
            result = makeSingleCommentSpan(commentBean.getChildUserName(), commentBean.getCommentContent());
        } else {
            // 留言：回复留言内容
            result = makeReplyCommentSpan(commentBean.getParentUserName(), commentBean.getChildUserName(), commentBean.getCommentContent());
        }
        return result;
    }

    private SpannableStringBuilder makeSingleCommentSpan(String userName, String commentContent) {
        // The name span covers the first userName.length() characters; e.g. "Ann" and "hi" give
        // "Ann:hi" with the span on 0–3. An empty name gets no span.
        String singleComment = String.format("%s:%s", userName, commentContent);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(singleComment);
        if (!TextUtils.isEmpty(userName)) {
            spannableStringBuilder.setSpan(new CommenTextClickSpan(mContext, userName, this), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    private SpannableStringBuilder makeReplyCommentSpan(String parentUserName, String childUserName, String commentContent) {
        String reply = getContext().getString(com.android.xg.elab.R.string.elab_ebs_reply);
        // The span offsets below follow this order: parent name, reply word, child name, colon,
        // content.
        String replySpan = String.format("%s" + reply + "%s:%s", parentUserName, childUserName, commentContent);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(replySpan);
        int parentUserNameEndIndex = 0;
        if (!TextUtils.isEmpty(parentUserName)) {
            parentUserNameEndIndex = parentUserName.length();
            spannableStringBuilder.setSpan(new CommenTextClickSpan(mContext, parentUserName, this), 0, parentUserNameEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextColorSpan textColorSpan = new TextColorSpan(mContext);
        // The reply word is colored starting at the end of the parent name, or at 0 when there is
        // no parent name. For example, parent "Ann", a two-character reply word and child "Bo"
        // give Ann at 0–3, the reply at 3–5 and Bo at 5–7.
        spannableStringBuilder.setSpan(textColorSpan, parentUserNameEndIndex, parentUserNameEndIndex + reply.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(childUserName)) {
            int childUserNameStartIndex = parentUserNameEndIndex + reply.length();
            int childUserNameEndIndex = childUserNameStartIndex + childUserName.length();
            spannableStringBuilder.setSpan(new CommenTextClickSpan(mContext, childUserName, this), childUserNameStartIndex, childUserNameEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * 用户名span点击事件
     *
     * @param userName 用户名
     */
    @Override
    public void onClickSpan(String userName) {
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener onCommentItemClickListener) {
        this.onCommentItemClickListener = onCommentItemClickListener;
    }

    @Override
    public void onClickContent(CommentBean commentBean) {
        // Forwards a tap from a CommentLayoutView to the outside listener; it is ignored when none
        // is set.
        if (onCommentItemClickListener != null) {
            onCommentItemClickListener.onClickCommentItem(commentBean);
        }
    }
}
