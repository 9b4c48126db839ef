package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.android.xg.elab.R;

/**
 * The type Layout praise widget binding.
 */
public final class LayoutPraiseWidgetBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvPraiseContent;

  private LayoutPraiseWidgetBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvPraiseContent) {
    this.rootView = rootView;
    this.tvPraiseContent = tvPraiseContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPraiseWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPraiseWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflation so bind receives the text view itself; passing
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_praise_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPraiseWidgetBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check keeps both fields from being null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is a single AppCompatTextView, so tvPraiseContent and the root are the same
    // view.
    AppCompatTextView tvPraiseContent = (AppCompatTextView) rootView;

    return new LayoutPraiseWidgetBinding((AppCompatTextView) rootView, tvPraiseContent);
  }
}
