package com.telnono.androidx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.telnono.androidx.R;

/**
 * Input row of the login screens: an optional left icon, the text field, a clear button, a password
 * show/hide toggle, a "get verification code" button with a countdown, and an optional bottom line.
 */
public class SuperAppCompatEditText extends LinearLayout {

    public interface SuperEditTextListener {
        /** Text changed; isStandard tells whether the content is complete for the input type. */
        void onChanged(View v, boolean isStandard, String content);

        /** The verification-code button was tapped. */
        void getImgVerificationCode(View v);
    }

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_PASSWORD = 2;
    public static final int TYPE_NUMBER = 3;

    private final AppCompatEditText mEditText;
    private final ImageView mLeftIcon;
    private final ImageView mCleanView;
    private final ImageView mStatusView;
    private final TextView mVerificationView;
    private final View mLine;
    private final int mType;
    private final boolean mShowClean;
    private final int mCountdownSeconds;
    private final String mVerificationText;
    private boolean mPasswordVisible = false;
    private boolean mVerificationShown = false;
    private CountDownTimer mTimer;
    private SuperEditTextListener mListener;

    public SuperAppCompatEditText(Context context) {
        this(context, null);
    }

    public SuperAppCompatEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperAppCompatEditText, defStyleAttr, 0);
        String hint = a.getString(R.styleable.SuperAppCompatEditText_set_hint);
        String text = a.getString(R.styleable.SuperAppCompatEditText_set_text);
        mType = a.getInt(R.styleable.SuperAppCompatEditText_set_inputType, TYPE_TEXT);
        int maxLength = a.getInt(R.styleable.SuperAppCompatEditText_set_maxLength, mType == TYPE_PHONE ? 11 : -1);
        Drawable leftIcon = a.getDrawable(R.styleable.SuperAppCompatEditText_set_leftIcon);
        mShowClean = a.getBoolean(R.styleable.SuperAppCompatEditText_set_showClean, true);
        boolean showToggle = a.getBoolean(R.styleable.SuperAppCompatEditText_set_showPasswordToggle, mType == TYPE_PASSWORD);
        mVerificationShown = a.getBoolean(R.styleable.SuperAppCompatEditText_set_showVerification, false);
        String verificationText = a.getString(R.styleable.SuperAppCompatEditText_set_verificationText);
        mVerificationText = verificationText == null ? "获取验证码" : verificationText;
        mCountdownSeconds = a.getInt(R.styleable.SuperAppCompatEditText_set_countdownSeconds, 60);
        boolean showLine = a.getBoolean(R.styleable.SuperAppCompatEditText_set_showLine, true);
        int textColor = a.getColor(R.styleable.SuperAppCompatEditText_set_textColor, Color.parseColor("#333333"));
        float textSize = a.getDimension(R.styleable.SuperAppCompatEditText_set_textSize, sp(15));
        a.recycle();

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mLeftIcon = new ImageView(context);
        mLeftIcon.setImageDrawable(leftIcon);
        mLeftIcon.setVisibility(leftIcon == null ? GONE : VISIBLE);
        LayoutParams iconLp = new LayoutParams(dp(20), dp(20));
        iconLp.rightMargin = dp(8);
        row.addView(mLeftIcon, iconLp);

        mEditText = new AppCompatEditText(context);
        mEditText.setId(R.id.super_edit_text_input);
        mEditText.setBackground(null);
        mEditText.setSingleLine(true);
        mEditText.setHint(hint);
        mEditText.setTextColor(textColor);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mEditText.setPadding(0, dp(8), 0, dp(8));
        switch (mType) {
            case TYPE_PHONE:
                mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case TYPE_PASSWORD:
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case TYPE_NUMBER:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if (maxLength > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        row.addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mCleanView = new ImageView(context);
        mCleanView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mCleanView.setVisibility(GONE);
        mCleanView.setOnClickListener(v -> mEditText.setText(""));
        row.addView(mCleanView, new LayoutParams(dp(20), dp(20)));

        mStatusView = new ImageView(context);
        mStatusView.setImageResource(android.R.drawable.ic_menu_view);
        mStatusView.setVisibility(showToggle ? VISIBLE : GONE);
        mStatusView.setOnClickListener(v -> setPasswordVisible(!mPasswordVisible));
        LayoutParams statusLp = new LayoutParams(dp(20), dp(20));
        statusLp.leftMargin = dp(8);
        row.addView(mStatusView, statusLp);

        mVerificationView = new TextView(context);
        mVerificationView.setText(mVerificationText);
        mVerificationView.setTextColor(Color.parseColor("#1E88E5"));
        mVerificationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mVerificationView.setPadding(dp(8), dp(4), 0, dp(4));
        mVerificationView.setVisibility(mVerificationShown ? VISIBLE : GONE);
        mVerificationView.setOnClickListener(v -> {
            if (mListener != null) mListener.getImgVerificationCode(mEditText);
        });
        row.addView(mVerificationView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mLine = new View(context);
        mLine.setBackgroundColor(Color.parseColor("#E0E0E0"));
        mLine.setVisibility(showLine ? VISIBLE : GONE);
        addView(mLine, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClean();
                if (mListener != null) {
                    String content = getContent();
                    mListener.onChanged(mEditText, isStandard(content), content);
                }
            }
        });
        mEditText.setOnFocusChangeListener((v, hasFocus) -> updateClean());
        if (text != null) mEditText.setText(text);
    }

    /** The trimmed text of the field; never null. */
    public String getContent() {
        Editable e = mEditText.getText();
        return e == null ? "" : e.toString().trim();
    }

    public AppCompatEditText getInputEditText() {
        return mEditText;
    }

    /** Shows the verification-code button (SMS mode) or hides it (password mode). */
    public void exchangeVerificationStatus(boolean showVerification) {
        mVerificationShown = showVerification;
        mVerificationView.setVisibility(showVerification ? VISIBLE : GONE);
        if (!showVerification) cancelTimer();
    }

    public boolean isVerificationShown() {
        return mVerificationShown;
    }

    /** Starts the countdown on the code button; the button stays disabled until it ends. */
    public void startTimer() {
        cancelTimer();
        mVerificationView.setEnabled(false);
        mVerificationView.setText(mCountdownSeconds + "s");
        mTimer = new CountDownTimer(mCountdownSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mVerificationView.setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                mVerificationView.setEnabled(true);
                mVerificationView.setText(mVerificationText);
            }
        }.start();
    }

    public boolean isTimerRunning() {
        return mTimer != null;
    }

    public TextView getVerificationView() {
        return mVerificationView;
    }

    public void setSuperEditTextListener(SuperEditTextListener listener) {
        mListener = listener;
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mVerificationView.setEnabled(true);
        mVerificationView.setText(mVerificationText);
    }

    private void setPasswordVisible(boolean visible) {
        mPasswordVisible = visible;
        mEditText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        Editable e = mEditText.getText();
        mEditText.setSelection(e == null ? 0 : e.length());
    }

    private void updateClean() {
        mCleanView.setVisibility(mShowClean && mEditText.hasFocus() && !TextUtils.isEmpty(mEditText.getText()) ? VISIBLE : GONE);
    }

    private boolean isStandard(String content) {
        switch (mType) {
            case TYPE_PHONE:
                return content.length() == 11;
            case TYPE_PASSWORD:
                return content.length() >= 6;
            default:
                return !content.isEmpty();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) cancelTimer();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }
}
