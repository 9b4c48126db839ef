package com.telnono.androidx.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.telnono.androidx.R;

/**
 * A dialog placed at the top, centre or bottom of the screen showing a {@link Holder}. Every view of the holder
 * that has an id reports its clicks to the {@link OnClickListener}; rows of an adapter body report to the
 * {@link OnItemClickListener}.
 */
public class DialogPlus {

    private final Dialog dialog;
    private final Holder holder;
    private final View holderView;
    private final OnClickListener onClickListener;
    private final OnItemClickListener onItemClickListener;
    private final OnCancelListener onCancelListener;
    private final OnDismissListener onDismissListener;

    public static DialogPlusBuilder newDialog(Context context) {
        return new DialogPlusBuilder(context);
    }

    DialogPlus(DialogPlusBuilder builder) {
        Context context = builder.context;
        holder = builder.holder;
        onClickListener = builder.onClickListener;
        onItemClickListener = builder.onItemClickListener;
        onCancelListener = builder.onCancelListener;
        onDismissListener = builder.onDismissListener;

        LayoutInflater inflater = LayoutInflater.from(context);
        View outmost = inflater.inflate(R.layout.base_container, null, false);
        FrameLayout contentContainer = outmost.findViewById(R.id.dialogplus_content_container);
        if (builder.contentBackgroundResource != 0) {
            contentContainer.setBackgroundResource(builder.contentBackgroundResource);
        }
        holderView = holder.getView(inflater, contentContainer);
        contentContainer.addView(holderView);
        if (holder instanceof HolderAdapter) {
            ((HolderAdapter) holder).setOnItemClickListener((item, view, position) -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(this, item, view, position);
            });
        }
        assignClickListeners(holderView);

        dialog = new Dialog(context, R.style.DialogPlus);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(outmost);
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        dialog.setOnCancelListener(d -> {
            if (onCancelListener != null) onCancelListener.onCancel(this);
        });
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) onDismissListener.onDismiss(this);
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int gravity = builder.gravity;
            window.setGravity(gravity);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            boolean centered = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL;
            lp.width = builder.contentWidth > 0 ? builder.contentWidth
                    : centered ? (int) (Math.min(metrics.widthPixels, metrics.heightPixels) * 0.85f)
                    : ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = builder.contentHeight > 0 ? builder.contentHeight
                    : builder.expanded ? (int) (metrics.heightPixels * 0.8f) : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            window.setWindowAnimations(vertical == Gravity.BOTTOM ? R.style.SuperDialog_Anim_Bottom
                    : vertical == Gravity.TOP ? R.style.SuperDialog_Anim_Top : R.style.SuperDialog_Anim_Center);
        }
    }

    private void assignClickListeners(View view) {
        int id = view.getId();
        boolean container = id == R.id.dialogplus_view_container || id == R.id.dialogplus_header_container
                || id == R.id.dialogplus_footer_container || id == R.id.dialogplus_outmost_container;
        if (id != View.NO_ID && !container && !(view instanceof AdapterView)) {
            view.setOnClickListener(v -> {
                if (onClickListener != null) onClickListener.onClick(this, v);
            });
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                assignClickListeners(group.getChildAt(i));
            }
        }
    }

    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public View getHolderView() {
        return holderView;
    }

    public Holder getHolder() {
        return holder;
    }

    public View getHeaderView() {
        return holder.getHeader();
    }

    public View getFooterView() {
        return holder.getFooter();
    }

    public View findViewById(int id) {
        return holderView.findViewById(id);
    }

    public Dialog getDialog() {
        return dialog;
    }
}
