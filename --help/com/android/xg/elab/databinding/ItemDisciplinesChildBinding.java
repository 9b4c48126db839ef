package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xg.elab.R;

/**
 * Same shape as ItemDisciplinesBinding for R.layout.item_disciplines_child: the root TextView is
 * also tvDisciplinesName.
 */
public final class ItemDisciplinesChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDisciplinesName;

  private ItemDisciplinesChildBinding(@NonNull TextView rootView,
      @NonNull TextView tvDisciplinesName) {
    this.rootView = rootView;
    this.tvDisciplinesName = tvDisciplinesName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisciplinesChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisciplinesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only lends layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_disciplines_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisciplinesChildBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so null is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvDisciplinesName = (TextView) rootView;

    return new ItemDisciplinesChildBinding((TextView) rootView, tvDisciplinesName);
  }
}
