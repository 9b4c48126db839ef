/*
 * Builds a settings row on a RelativeLayout from stv_ attributes in the constructor. It holds a
 * left group (icon and a column of three texts), a centred text, a right group (edit field, text,
 * icon, switch) and a bottom divider. Text setters go through setText, which hides a TextView that
 * has no text and no right compound drawable, so empty slots take no space. stv_rightViewType
 * shows the switch for one value, the edit field for another, and neither otherwise; the right
 * text and icon are independent of it. onLayout places the divider by hand after the normal layout
 * pass. Getters expose the child views, and the two icon getters also make their icon visible.
 */
package com.telnono.androidx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.telnono.androidx.R;

/**
 * A settings-style row: left icon, left top/center/bottom texts, a centre text (for button-like rows), and on the right
 * a text, an icon, and either a switch or an edit field (stv_rightViewType).
 */
public class SuperTextView extends RelativeLayout {

    /**
     * The callback receives this row rather than the clicked View.
     */
    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    /**
     * Values read from stv_rightViewType. Any value other than SWITCH or EDIT leaves both the
     * switch and the edit field hidden.
     */
    public static final int RIGHT_VIEW_NONE = 0;
    public static final int RIGHT_VIEW_SWITCH = 1;
    public static final int RIGHT_VIEW_EDIT = 2;

    private final ImageView mLeftIconIV;
    private final TextView mLeftTopTextView;
    private final TextView mLeftTextView;
    private final TextView mLeftBottomTextView;
    private final TextView mCenterTextView;
    private final TextView mRightTextView;
    private final ImageView mRightIconIV;
    /**
     * Exposed only as CompoundButton through getSwitch, with setEnabled kept in step by this row's
     * setEnabled.
     */
    private final Switch mSwitch;
    private final AppCompatEditText mEditText;
    /**
     * Positioned in onLayout, not by layout rules.
     */
    private final View mDivider;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView, defStyleAttr, 0);
        int defaultColor = Color.parseColor("#333333");
        float defaultSize = sp(15);
        // Sizes are in pixels: getDimensionPixelSize converts any given dimension, and the
        // defaults go through dp.
        int iconSize = a.getDimensionPixelSize(R.styleable.SuperTextView_stv_leftIconSize, dp(24));
        int rightIconSize = a.getDimensionPixelSize(R.styleable.SuperTextView_stv_rightIconSize, dp(20));
        int leftColor = a.getColor(R.styleable.SuperTextView_stv_leftTextColor, defaultColor);
        float leftSize = a.getDimension(R.styleable.SuperTextView_stv_leftTextSize, defaultSize);
        int rightColor = a.getColor(R.styleable.SuperTextView_stv_rightTextColor, Color.parseColor("#999999"));
        float rightSize = a.getDimension(R.styleable.SuperTextView_stv_rightTextSize, sp(14));
        int centerColor = a.getColor(R.styleable.SuperTextView_stv_centerTextColor, defaultColor);
        float centerSize = a.getDimension(R.styleable.SuperTextView_stv_centerTextSize, defaultSize);
        int rightViewType = a.getInt(R.styleable.SuperTextView_stv_rightViewType, RIGHT_VIEW_NONE);
        int padding = a.getDimensionPixelSize(R.styleable.SuperTextView_stv_rowPadding, dp(15));
        Drawable leftIcon = a.getDrawable(R.styleable.SuperTextView_stv_leftIcon);
        Drawable rightIcon = a.getDrawable(R.styleable.SuperTextView_stv_rightIcon);
        String leftTop = a.getString(R.styleable.SuperTextView_stv_leftTopText);
        String left = a.getString(R.styleable.SuperTextView_stv_leftText);
        String leftBottom = a.getString(R.styleable.SuperTextView_stv_leftBottomText);
        String center = a.getString(R.styleable.SuperTextView_stv_centerText);
        String right = a.getString(R.styleable.SuperTextView_stv_rightText);
        boolean checked = a.getBoolean(R.styleable.SuperTextView_stv_switchChecked, false);
        String editHint = a.getString(R.styleable.SuperTextView_stv_editHint);
        // A raw InputType value passed straight to the edit field; it defaults to plain text.
        int editInputType = a.getInt(R.styleable.SuperTextView_stv_editInputType, InputType.TYPE_CLASS_TEXT);
        boolean showDivider = a.getBoolean(R.styleable.SuperTextView_stv_showDivider, false);
        // Checked separately because getColor falls back to white. Without the attribute, the
        // background is left as it was, and the corner radius is ignored.
        boolean hasSolid = a.hasValue(R.styleable.SuperTextView_stv_solidColor);
        int solid = a.getColor(R.styleable.SuperTextView_stv_solidColor, Color.WHITE);
        float corner = a.getDimension(R.styleable.SuperTextView_stv_backgroundCorner, 0f);
        a.recycle();

        if (hasSolid) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(solid);
            bg.setCornerRadius(corner);
            setBackground(bg);
        }
        // Overrides any left and right padding with stv_rowPadding (15 dp by default) but keeps
        // the top and bottom padding.
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        // Applies 48 dp only when no minimum height is already set.
        if (getMinimumHeight() == 0) setMinimumHeight(dp(48));

        // left: icon + a column of three texts
        LinearLayout leftGroup = new LinearLayout(context);
        // The id is needed because the right group is placed with END_OF relative to this group.
        leftGroup.setId(R.id.stv_left_group);
        leftGroup.setOrientation(LinearLayout.HORIZONTAL);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftLp.addRule(ALIGN_PARENT_START);
        leftLp.addRule(CENTER_VERTICAL);
        addView(leftGroup, leftLp);

        mLeftIconIV = new ImageView(context);
        mLeftIconIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mLeftIconIV.setImageDrawable(leftIcon);
        mLeftIconIV.setVisibility(leftIcon == null ? GONE : VISIBLE);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconLp.rightMargin = dp(10);
        leftGroup.addView(mLeftIconIV, iconLp);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        leftGroup.addView(texts, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The top and bottom texts use 80% of the left size. For example, 15 sp at density 2 is 30
        // px, which gives 24 px.
        mLeftTopTextView = text(context, leftTop, leftColor, leftSize * 0.8f);
        mLeftTextView = text(context, left, leftColor, leftSize);
        // This spacing separates the left text from the drawable added by setLeftTvDrawableRight.
        mLeftTextView.setCompoundDrawablePadding(dp(4));
        // The bottom text always uses the fixed grey, not leftColor.
        mLeftBottomTextView = text(context, leftBottom, Color.parseColor("#999999"), leftSize * 0.8f);
        texts.addView(mLeftTopTextView);
        texts.addView(mLeftTextView);
        texts.addView(mLeftBottomTextView);

        mCenterTextView = text(context, center, centerColor, centerSize);
        LayoutParams centerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole row with no rule tying it to the side groups, so long side content
        // can overlap it.
        centerLp.addRule(CENTER_IN_PARENT);
        addView(mCenterTextView, centerLp);

        // right: text, icon, and the optional switch or edit field
        LinearLayout rightGroup = new LinearLayout(context);
        rightGroup.setOrientation(LinearLayout.HORIZONTAL);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLp.addRule(ALIGN_PARENT_END);
        rightLp.addRule(CENTER_VERTICAL);
        // Held between the left group's end and the parent's end, so the right group starts after
        // the left texts.
        rightLp.addRule(END_OF, R.id.stv_left_group);
        rightLp.leftMargin = dp(10);
        addView(rightGroup, rightLp);

        mEditText = new AppCompatEditText(context);
        mEditText.setBackground(null);
        mEditText.setSingleLine(true);
        // Keeps typed text against the right edge, in line with the right text.
        mEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mEditText.setHint(editHint);
        mEditText.setInputType(editInputType);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        mEditText.setVisibility(rightViewType == RIGHT_VIEW_EDIT ? VISIBLE : GONE);
        // Zero width with weight 1 lets the field take the width the right group has left after
        // its other children.
        rightGroup.addView(mEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mRightTextView = text(context, right, rightColor, rightSize);
        mRightTextView.setGravity(Gravity.END);
        // Single line with an end ellipsis, so a long right text is cut instead of wrapping the
        // row.
        mRightTextView.setEllipsize(TextUtils.TruncateAt.END);
        mRightTextView.setSingleLine(true);
        rightGroup.addView(mRightTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRightIconIV = new ImageView(context);
        mRightIconIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mRightIconIV.setImageDrawable(rightIcon);
        mRightIconIV.setVisibility(rightIcon == null ? GONE : VISIBLE);
        LinearLayout.LayoutParams rightIconLp = new LinearLayout.LayoutParams(rightIconSize, rightIconSize);
        rightIconLp.leftMargin = dp(6);
        rightGroup.addView(mRightIconIV, rightIconLp);

        mSwitch = new Switch(context);
        // Checked before any listener can be attached, so the initial state fires no callback.
        mSwitch.setChecked(checked);
        mSwitch.setVisibility(rightViewType == RIGHT_VIEW_SWITCH ? VISIBLE : GONE);
        rightGroup.addView(mSwitch, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        mDivider.setVisibility(showDivider ? VISIBLE : GONE);
        // Added last, so it is drawn above the other children.
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));
    }

    /** The divider lies along the bottom; aligned to it by a rule, it would stretch a row whose height wraps. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The divider is laid out after super.onLayout, so this replaces whatever position
        // RelativeLayout gave it.
        super.onLayout(changed, l, t, r, b);
        // The coordinates are relative to this view and start at 0, so the divider spans the full
        // width and ignores the row padding.
        mDivider.layout(0, getHeight() - mDivider.getMeasuredHeight(), getWidth(), getHeight());
    }

    /**
     * Shared builder for the row's text views: the size is in pixels and visibility follows the
     * setText rule.
     */
    private TextView text(Context context, String value, int color, float sizePx) {
        TextView tv = new TextView(context);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        setText(tv, value);
        return tv;
    }

    private static void setText(TextView tv, CharSequence value) {
        tv.setText(value);
        // Index 2 is the right compound drawable. A text with a badge from setLeftTvDrawableRight
        // stays visible even when its string is empty.
        tv.setVisibility(TextUtils.isEmpty(value) && tv.getCompoundDrawables()[2] == null ? GONE : VISIBLE);
    }

    public void setLeftString(String value) {
        setText(mLeftTextView, value);
    }

    public String getLeftString() {
        return mLeftTextView.getText().toString();
    }

    public void setLeftTopString(String value) {
        setText(mLeftTopTextView, value);
    }

    public void setLeftBottomString(String value) {
        setText(mLeftBottomTextView, value);
    }

    public String getLeftBottomString() {
        return mLeftBottomTextView.getText().toString();
    }

    public void setCenterString(String value) {
        setText(mCenterTextView, value);
    }

    public String getCenterString() {
        return mCenterTextView.getText().toString();
    }

    /** Sets the right text; null clears it. */
    public void setRightString(String value) {
        setText(mRightTextView, value);
    }

    /** The right text, never null. */
    public String getRightString() {
        return mRightTextView.getText().toString();
    }

    public void setRightTextColor(int color) {
        mRightTextView.setTextColor(color);
    }

    public void setLeftTextColor(int color) {
        mLeftTextView.setTextColor(color);
    }

    /** Puts a drawable to the right of the left text (e.g. a certification badge); null removes it. */
    public void setLeftTvDrawableRight(Drawable drawable) {
        // setCompoundDrawables draws with the drawable's current bounds, so empty bounds would
        // draw nothing. Only empty bounds are filled, so bounds the caller set are kept.
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        mLeftTextView.setCompoundDrawables(null, null, drawable, null);
        // Reapplies the visibility rule, since adding or removing the drawable can change whether
        // an empty left text should show.
        setText(mLeftTextView, mLeftTextView.getText());
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public TextView getLeftBottomTextView() {
        return mLeftBottomTextView;
    }

    public TextView getCenterTextView() {
        return mCenterTextView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public ImageView getLeftIconIV() {
        // Forced visible so a caller that sets an image through this getter sees it, even when no
        // stv_leftIcon was given.
        mLeftIconIV.setVisibility(VISIBLE);
        return mLeftIconIV;
    }

    public ImageView getRightIconIV() {
        // Forced visible for the same reason as the left icon getter.
        mRightIconIV.setVisibility(VISIBLE);
        return mRightIconIV;
    }

    public CompoundButton getSwitch() {
        return mSwitch;
    }

    public void setSwitchIsChecked(boolean checked) {
        // When the state changes, this fires any listener set through
        // setSwitchCheckedChangeListener.
        mSwitch.setChecked(checked);
    }

    public boolean getSwitchIsChecked() {
        return mSwitch.isChecked();
    }

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitch.setOnCheckedChangeListener(listener);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        if (listener == null) {
            // A null listener removes the click listener.
            setOnClickListener(null);
        } else {
            // The lambda hands this row to the callback instead of the clicked View.
            setOnClickListener(v -> listener.onClickListener(this));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Also enables or disables the switch and the edit field; the texts and icons are left as
        // they are.
        mSwitch.setEnabled(enabled);
        mEditText.setEnabled(enabled);
    }

    private int dp(float v) {
        // The cast truncates, so fractional pixel values round down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }
}
