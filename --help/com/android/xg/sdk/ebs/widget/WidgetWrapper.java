package com.android.xg.sdk.ebs.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.android.xg.sdk.ebs.EbsMode;
import com.android.xg.sdk.ebs.bean.MaterialType;

/**
 * Base of the case board's material widgets: holds the material id, type and name, the board mode (only
 * EDIT reports long presses for editing) and its window size, and reports taps to the
 * OnWidgetClickListener.
 */
public abstract class WidgetWrapper extends FrameLayout {

    private String materialId = "";
    private String name;
    private MaterialType type = MaterialType.UNKNOWN;
    private EbsMode ebsMode = EbsMode.VIEW;
    private OnWidgetClickListener onWidgetClickListener;
    private final GestureDetector gestureDetector;

    public WidgetWrapper(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                if (onWidgetClickListener != null) onWidgetClickListener.onSingleClick(WidgetWrapper.this);
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                if (onWidgetClickListener != null) onWidgetClickListener.onDoubleClick(WidgetWrapper.this);
                return true;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                if (onWidgetClickListener != null && ebsMode == EbsMode.EDIT) {
                    onWidgetClickListener.onOnLongClick(WidgetWrapper.this);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setEbsMode(EbsMode ebsMode) {
        this.ebsMode = ebsMode;
    }

    public EbsMode getEbsMode() {
        return ebsMode;
    }

    public void setType(MaterialType type) {
        this.type = type;
    }

    public MaterialType getType() {
        return type;
    }

    /** The material id (the view id stays the int of View.setId). */
    public void setId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOnWidgetClickListener(OnWidgetClickListener listener) {
        this.onWidgetClickListener = listener;
    }

    public OnWidgetClickListener getOnWidgetClickListener() {
        return onWidgetClickListener;
    }

    /** Sizes the widget and its content to the window. */
    public void setWindowSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        setLayoutParams(params);
        set(width, height);
    }

    /** Adds one item (a url or file name) to the widget's content. */
    public void addData(String data) {
    }

    /** Sizes the widget's content. */
    public void set(int width, int height) {
    }

}
