package com.android.xg.tencent.im.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.android.xg.tencent.databinding.ViewDialogBinding;

/**
 * A confirm dialog (layout view_dialog): a title and up to two buttons. Build it with the chained setters after
 * builder(), then show().
 */
public class TUIKitDialog {
    private final Context context;
    private Dialog dialog;
    private ViewDialogBinding binding;
    private boolean showPositive;
    private boolean showNegative;

    public TUIKitDialog(Context context) {
        this.context = context;
    }

    public TUIKitDialog builder() {
        binding = ViewDialogBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setVisibility(View.GONE);
        binding.btnNeg.setVisibility(View.GONE);
        binding.btnPos.setVisibility(View.GONE);
        binding.imgLine.setVisibility(View.GONE);
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        return this;
    }

    public TUIKitDialog setTitle(String title) {
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(title);
        return this;
    }

    public TUIKitDialog setTitleSize(int size) {
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public TUIKitDialog setPositiveButton(String text, View.OnClickListener listener) {
        showPositive = true;
        binding.btnPos.setText(text);
        binding.btnPos.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public TUIKitDialog setNegativeButton(String text, View.OnClickListener listener) {
        showNegative = true;
        binding.btnNeg.setText(text);
        binding.btnNeg.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public void show() {
        binding.btnPos.setVisibility(showPositive ? View.VISIBLE : View.GONE);
        binding.btnNeg.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        binding.imgLine.setVisibility(showPositive && showNegative ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
