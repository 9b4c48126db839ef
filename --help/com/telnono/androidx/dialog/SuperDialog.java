package com.telnono.androidx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telnono.androidx.R;

/**
 * A Dialog whose content is a layout, sized and placed by its {@link CommonBuilder}; views of the layout are found
 * through {@link #getViewHelper()}.
 */
public class SuperDialog extends Dialog {

    private final ViewHelper mViewHelper;

    protected SuperDialog(Context context, View contentView) {
        super(context, R.style.SuperDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        mViewHelper = new ViewHelper(contentView);
    }

    public ViewHelper getViewHelper() {
        return mViewHelper;
    }

    /** Finds (and caches) the views of the dialog's layout. */
    public static class ViewHelper {
        private final View mRoot;
        private final SparseArray<View> mViews = new SparseArray<>();

        ViewHelper(View root) {
            mRoot = root;
        }

        public View getContentView() {
            return mRoot;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = mRoot.findViewById(id);
                if (view != null) mViews.put(id, view);
            }
            return (T) view;
        }

        public ViewHelper setText(int id, CharSequence text) {
            View view = getView(id);
            if (view instanceof android.widget.TextView) ((android.widget.TextView) view).setText(text);
            return this;
        }

        public ViewHelper setOnClickListener(int id, View.OnClickListener listener) {
            View view = getView(id);
            if (view != null) view.setOnClickListener(listener);
            return this;
        }
    }

    public static class CommonBuilder {
        private final Context mContext;
        private int mLayoutId;
        private View mContentView;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private int mGravity = Gravity.CENTER;
        private boolean mFullWidth = false;
        private double mWidthRatio = 0;
        private double mHeightRatio = 0;
        private boolean mDefaultAnim = false;
        private ShowDirection mShowDirection = ShowDirection.CENTER;
        private float mDimAmount = 0.5f;

        /** context may be null only if build() is never called. */
        public CommonBuilder(Context context) {
            mContext = context;
        }

        public CommonBuilder setContentView(int layoutId) {
            mLayoutId = layoutId;
            mContentView = null;
            return this;
        }

        public CommonBuilder setContentView(View view) {
            mContentView = view;
            return this;
        }

        public CommonBuilder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public CommonBuilder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public CommonBuilder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /** Animates the dialog in and out from its {@link ShowDirection}. */
        public CommonBuilder setDefaultAnim() {
            mDefaultAnim = true;
            return this;
        }

        public CommonBuilder setFullWidth() {
            mFullWidth = true;
            return this;
        }

        public CommonBuilder setWidthRatio(double ratio) {
            mWidthRatio = ratio;
            return this;
        }

        /** Height as a part of the screen height (0..1). */
        public CommonBuilder setHeightRatio(double ratio) {
            mHeightRatio = ratio;
            return this;
        }

        public CommonBuilder setDimAmount(float amount) {
            mDimAmount = amount;
            return this;
        }

        public CommonBuilder setShowDirection(ShowDirection direction) {
            mShowDirection = direction;
            return this;
        }

        public SuperDialog build() {
            if (mContext == null) throw new IllegalStateException("SuperDialog needs a context");
            View content = mContentView != null ? mContentView
                    : LayoutInflater.from(mContext).inflate(mLayoutId, null, false);
            SuperDialog dialog = new SuperDialog(mContext, content);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(mGravity);
                int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = mFullWidth ? ViewGroup.LayoutParams.MATCH_PARENT
                        : mWidthRatio > 0 ? (int) (screenWidth * mWidthRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = mHeightRatio > 0 ? (int) (screenHeight * mHeightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.dimAmount = mDimAmount;
                window.setAttributes(lp);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                if (mDefaultAnim) window.setWindowAnimations(animation(mShowDirection));
            }
            return dialog;
        }

        private static int animation(ShowDirection direction) {
            switch (direction) {
                case TOP:
                    return R.style.SuperDialog_Anim_Top;
                case BOTTOM:
                    return R.style.SuperDialog_Anim_Bottom;
                case LEFT:
                    return R.style.SuperDialog_Anim_Left;
                case RIGHT:
                    return R.style.SuperDialog_Anim_Right;
                default:
                    return R.style.SuperDialog_Anim_Center;
            }
        }
    }
}
