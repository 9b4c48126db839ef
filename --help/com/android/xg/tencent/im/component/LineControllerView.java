package com.android.xg.tencent.im.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.android.xg.tencent.R;
import com.android.xg.tencent.databinding.LineControllerViewBinding;

/**
 * One row of a settings list (layout line_controller_view): a name, a content text or a switch, an arrow when the
 * row leads on, and a bottom line.
 */
public class LineControllerView extends LinearLayout {
    private final LineControllerViewBinding binding;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LineControllerViewBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView);
        try {
            binding.name.setText(a.getString(R.styleable.LineControllerView_name));
            binding.content.setText(a.getString(R.styleable.LineControllerView_subject));
            binding.bottomLine.setVisibility(a.getBoolean(R.styleable.LineControllerView_isBottom, false) ? View.VISIBLE : View.GONE);
            setCanNav(a.getBoolean(R.styleable.LineControllerView_canNav, false));
            boolean isSwitch = a.getBoolean(R.styleable.LineControllerView_isSwitch, false);
            binding.btnSwitch.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
            binding.contentText.setVisibility(isSwitch ? View.GONE : View.VISIBLE);
        } finally {
            a.recycle();
        }
    }

    public void setName(String name) {
        binding.name.setText(name);
    }

    public String getContent() {
        return binding.content.getText().toString();
    }

    public void setContent(String content) {
        binding.content.setText(content);
    }

    public void setCanNav(boolean canNav) {
        binding.rightArrow.setVisibility(canNav ? View.VISIBLE : View.GONE);
    }

    public boolean isChecked() {
        return binding.btnSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        binding.btnSwitch.setChecked(checked);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        binding.btnSwitch.setOnCheckedChangeListener(listener);
    }
}
