/*
 * A title bar inflated into itself that meets the ITitleBarLayout contract by forwarding each call
 * to one of the bound views. Left and right each have a clickable group holding an icon and a
 * text; the middle has only a title. setTitle and the icon setters also switch visibility, so an
 * empty title or a 0 icon takes that element out of the bar instead of leaving an empty gap.
 */
package com.android.xg.tencent.im.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.xg.tencent.R;
import com.android.xg.tencent.databinding.TitleBarLayoutBinding;
import com.android.xg.tencent.im.base.ITitleBarLayout;

/**
 * The module's title bar (layout title_bar_layout). An icon set to 0 is hidden; an empty title hides its text.
 */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final TitleBarLayoutBinding binding;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // the bar's own background, so that a screen's setBackgroundColor is what shows
        setBackgroundResource(R.color.TUIKit_Title_Bar_Background_Color);
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        // The listener sits on the whole group, so the icon and the text share one click target.
        binding.pageTitleLeftGroup.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        binding.pageTitleRightGroup.setOnClickListener(listener);
    }

    @Override
    public void setTitle(String title, POSITION position) {
        TextView view;
        // MIDDLE falls to default; a null position throws NullPointerException from the enum
        // switch.
        switch (position) {
            case LEFT:
                view = binding.pageTitleLeftText;
                break;
            case RIGHT:
                view = binding.pageTitleRightText;
                break;
            default:
                view = binding.pageTitle;
                break;
        }
        view.setText(title);
        // Visibility follows the text: setTitle("", LEFT) hides the left text while the left icon
        // keeps its own state.
        view.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public LinearLayout getLeftGroup() {
        // The getters return the live views, so changes made through them skip the visibility
        // rules of setTitle and setIcon.
        return binding.pageTitleLeftGroup;
    }

    @Override
    public LinearLayout getRightGroup() {
        return binding.pageTitleRightGroup;
    }

    @Override
    public ImageView getLeftIcon() {
        return binding.pageTitleLeftIcon;
    }

    @Override
    public void setLeftIcon(int resId) {
        setIcon(binding.pageTitleLeftIcon, resId);
    }

    @Override
    public ImageView getRightIcon() {
        return binding.pageTitleRightIcon;
    }

    @Override
    public void setRightIcon(int resId) {
        setIcon(binding.pageTitleRightIcon, resId);
    }

    private static void setIcon(ImageView view, int resId) {
        // Id 0 only hides the view and leaves its old image; a non-zero id sets the image and
        // shows the view again.
        if (resId == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setImageResource(resId);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TextView getLeftTitle() {
        return binding.pageTitleLeftText;
    }

    @Override
    public TextView getMiddleTitle() {
        return binding.pageTitle;
    }

    @Override
    public TextView getRightTitle() {
        return binding.pageTitleRightText;
    }
}
