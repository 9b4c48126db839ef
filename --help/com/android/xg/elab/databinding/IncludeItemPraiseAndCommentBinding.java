package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.android.xg.elab.business.ebs.community.comment.CommentWidget;
import com.android.xg.elab.business.ebs.community.praise.PraiseWidget;

/**
 * Holds typed references to the views of include_item_praise_and_comment. Every field is non-null
 * once bind returns.
 */
public final class IncludeItemPraiseAndCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutPraiseAndComment;

    @NonNull
    public final PraiseWidget praiseWidget;

    @NonNull
    public final CommentWidget verticalCommentWidget;

    @NonNull
    public final View viewLine;

    private IncludeItemPraiseAndCommentBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout layoutPraiseAndComment,
        @NonNull PraiseWidget praiseWidget,
        @NonNull CommentWidget verticalCommentWidget,
        @NonNull View viewLine
    ) {
        this.rootView = rootView;
        this.layoutPraiseAndComment = layoutPraiseAndComment;
        this.praiseWidget = praiseWidget;
        this.verticalCommentWidget = verticalCommentWidget;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeItemPraiseAndCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the layout params on the XML root are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeItemPraiseAndCommentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The false here lets the parent supply layout params without attaching. Attaching happens
        // below, and a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.include_item_praise_and_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeItemPraiseAndCommentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one is reported by name.
        int id;
        missingId: {
            // layoutPraiseAndComment is the root itself, not a child, so it needs no lookup. A
            // root that is not a LinearLayout throws ClassCastException here.
            LinearLayout layoutPraiseAndComment = (LinearLayout) rootView;

            id = R.id.praise_widget;
            PraiseWidget praiseWidget = ViewBindings.findChildViewById(rootView, id);
            if (praiseWidget == null) {
                break missingId;
            }

            id = R.id.vertical_comment_widget;
            CommentWidget verticalCommentWidget = ViewBindings.findChildViewById(rootView, id);
            if (verticalCommentWidget == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new IncludeItemPraiseAndCommentBinding((LinearLayout) rootView, layoutPraiseAndComment,
                praiseWidget, verticalCommentWidget, viewLine);
        }
        // This point is reached only after a lookup above returned null, and the message names
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
