package com.telnono.androidx.picker.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnono.androidx.R;

/**
 * A dialog at the bottom of the screen with a cancel / title / confirm bar, a line under it and a body made by
 * {@link #createBodyView()}. Confirm calls {@link #onOk()} and closes the dialog.
 */
public abstract class ModalDialog extends Dialog {

    public static final int STYLE_PLAIN = 0;
    public static final int STYLE_TOP_ROUND = 1;
    public static final int STYLE_ALL_ROUND = 2;

    protected final Activity activity;
    private final LinearLayout mContentView;
    private final TextView mCancelView;
    private final TextView mTitleView;
    private final TextView mOkView;
    private final View mTopLineView;
    private final View mBodyView;

    protected ModalDialog(Activity activity) {
        super(activity, R.style.DialogPlus);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContentView = new LinearLayout(activity);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(15);
        bar.setPadding(pad, 0, pad, 0);
        mCancelView = barText(activity.getString(R.string.androidx_cancel), 0xFF999999);
        mTitleView = barText("", 0xFF333333);
        mTitleView.setGravity(Gravity.CENTER);
        mOkView = barText(activity.getString(R.string.androidx_confirm), 0xFF1E88E5);
        bar.addView(mCancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(mTitleView, new LinearLayout.LayoutParams(0, dp(48), 1f));
        bar.addView(mOkView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        mContentView.addView(bar);

        mTopLineView = new View(activity);
        mTopLineView.setBackgroundColor(0xFFDDDDDD);
        mContentView.addView(mTopLineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));

        FrameLayout bodyHolder = new FrameLayout(activity);
        int bodyPad = dp(10);
        bodyHolder.setPadding(bodyPad, bodyPad, bodyPad, bodyPad);
        mBodyView = createBodyView();
        bodyHolder.addView(mBodyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        mContentView.addView(bodyHolder);
        setContentView(mContentView);

        mCancelView.setOnClickListener(v -> dismiss());
        mOkView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.SuperDialog_Anim_Bottom);
        }
        setCanceledOnTouchOutside(true);
    }

    private TextView barText(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    /** Makes the body (the wheels); called once from the constructor. */
    protected abstract View createBodyView();

    /** The user confirmed: tell the listener what is selected. */
    protected abstract void onOk();

    /** Background of the dialog: style {@link #STYLE_PLAIN}, {@link #STYLE_TOP_ROUND} or {@link #STYLE_ALL_ROUND}. */
    public void setBackgroundColor(int style, int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        float r = dp(15);
        if (style == STYLE_TOP_ROUND) {
            bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        } else if (style == STYLE_ALL_ROUND) {
            bg.setCornerRadius(r);
        }
        mContentView.setBackground(bg);
    }

    /** Width of the body in dp (the wheels are centred in it). */
    public void setBodyWidth(int widthDp) {
        ViewGroup.LayoutParams lp = mBodyView.getLayoutParams();
        lp.width = dp(widthDp);
        mBodyView.setLayoutParams(lp);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public View getTopLineView() {
        return mTopLineView;
    }

    public TextView getCancelView() {
        return mCancelView;
    }

    public TextView getOkView() {
        return mOkView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public View getBodyView() {
        return mBodyView;
    }

    protected int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }
}
