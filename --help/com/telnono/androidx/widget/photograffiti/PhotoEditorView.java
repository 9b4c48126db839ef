package com.telnono.androidx.widget.photograffiti;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** A picture with a drawing layer on top of it; {@link PhotoEditor} draws on it and saves the two together. */
public class PhotoEditorView extends RelativeLayout {

    private final ImageView mImageView;
    private final BrushDrawingView mBrushDrawingView;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageView = new ImageView(context);
        mImageView.setAdjustViewBounds(true);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams imageLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imageLp.addRule(CENTER_IN_PARENT);
        addView(mImageView, imageLp);
        mBrushDrawingView = new BrushDrawingView(context);
        addView(mBrushDrawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return mImageView;
    }

    BrushDrawingView getBrushDrawingView() {
        return mBrushDrawingView;
    }
}
