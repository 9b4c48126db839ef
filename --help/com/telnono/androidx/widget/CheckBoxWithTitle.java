package com.telnono.androidx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.telnono.androidx.R;
import com.telnono.androidx.databinding.LayoutCheckBoxWithTitleBinding;

/**
 * A {@link SmoothCheckBox} with a title beside it. Taps go to the whole view (the box itself ignores them), so the
 * owner decides the state through {@link #getCheckBox()}.
 */
public class CheckBoxWithTitle extends FrameLayout {

    private final LayoutCheckBoxWithTitleBinding mBinding;

    public CheckBoxWithTitle(Context context) {
        this(context, null);
    }

    public CheckBoxWithTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxWithTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutCheckBoxWithTitleBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxWithTitle, defStyleAttr, 0);
        mBinding.tvTitle.setText(a.getString(R.styleable.CheckBoxWithTitle_cbt_title));
        if (a.hasValue(R.styleable.CheckBoxWithTitle_cbt_titleColor)) {
            mBinding.tvTitle.setTextColor(a.getColor(R.styleable.CheckBoxWithTitle_cbt_titleColor, 0));
        }
        if (a.hasValue(R.styleable.CheckBoxWithTitle_cbt_titleSize)) {
            mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.CheckBoxWithTitle_cbt_titleSize, 0f));
        }
        mBinding.checkbox.setChecked(a.getBoolean(R.styleable.CheckBoxWithTitle_cbt_checked, false));
        a.recycle();
        mBinding.checkbox.setClickable(false);
        setClickable(true);
    }

    public SmoothCheckBox getCheckBox() {
        return mBinding.checkbox;
    }

    public void setTitle(CharSequence title) {
        mBinding.tvTitle.setText(title);
    }
}
