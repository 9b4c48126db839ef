package com.android.xg.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.xg.sdk.R;
import com.telnono.arch.utils.SizeUtils;

/**
 * Icon above a name label, plus an optional extra label, inflated from view_text_image and
 * configured from the TextImageView XML attributes.
 */
public class TextImageView extends RelativeLayout {


    private Context mContext;
    private View rootView;
    private AppCompatImageView ivIcon;

    private AppCompatTextView tvName;

    private AppCompatTextView tvExtra;

    public TextImageView(Context context) {
        super(context);
        initView(context);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Attributes are read only when an AttributeSet is passed; the one-argument constructor
        // keeps the layout's own values.
        initAttr(attrs);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        initAttr(attrs);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        initAttr(attrs);
    }


    private void initView(Context mContext) {
        this.mContext = mContext;
        // With attachToRoot true the children are added to this layout and the call returns this
        // layout, so rootView is this view.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.view_text_image, this, true);
        ivIcon = rootView.findViewById(R.id.iv_icon);
        tvName = rootView.findViewById(R.id.tv_name);
        tvExtra = rootView.findViewById(R.id.tv_extra);
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TextImageView);
        // Missing attributes fall back to selector_play_back_mode and a 32 dp icon.
        int iconId = typedArray.getResourceId(R.styleable.TextImageView_icon, R.drawable.selector_play_back_mode);
        float iconSize = typedArray.getDimension(R.styleable.TextImageView_iconSize, SizeUtils.dp2px(32));
        String name = typedArray.getString(R.styleable.TextImageView_name);
        // getDimension converts XML units such as 8sp to pixels, but the bare default 8 is used as
        // 8 px because the size is applied in px below.
        float nameSize = typedArray.getDimension(R.styleable.TextImageView_nameSize, 8);
        float namePaddingTop = typedArray.getDimension(R.styleable.TextImageView_namePaddingTop, 8);
        typedArray.recycle();
        // The cast requires the icon's parent in view_text_image to be a ConstraintLayout; any
        // other parent throws ClassCastException.
        ConstraintLayout.LayoutParams ivIconLayoutParams = (ConstraintLayout.LayoutParams) ivIcon.getLayoutParams();
        // The int cast drops the fraction, so 32.6 px becomes 32 px.
        ivIconLayoutParams.width = ivIconLayoutParams.height = (int) iconSize;
        ivIcon.setLayoutParams(ivIconLayoutParams);
        ivIcon.setImageResource(iconId);

        ConstraintLayout.LayoutParams tvNameLayoutParams = (ConstraintLayout.LayoutParams) tvName.getLayoutParams();
        tvNameLayoutParams.topMargin = (int) namePaddingTop;
        tvName.setLayoutParams(tvNameLayoutParams);

        // Without the name attribute this is null and the label shows empty text.
        tvName.setText(name);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
    }

    /**
     * Shows the extra label; dismissExtra() sets it to GONE, so it takes no space.
     */
    public void setExtra(String txt) {
        tvExtra.setVisibility(VISIBLE);
        tvExtra.setText(txt);
    }

    public void dismissExtra() {
        tvExtra.setVisibility(GONE);
    }

}
