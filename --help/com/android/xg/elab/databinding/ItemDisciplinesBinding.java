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
 * Binding for R.layout.item_disciplines, whose root is itself the name TextView, so rootView and
 * tvDisciplinesName hold the same object.
 */
public final class ItemDisciplinesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDisciplinesName;

  private ItemDisciplinesBinding(@NonNull TextView rootView, @NonNull TextView tvDisciplinesName) {
    this.rootView = rootView;
    this.tvDisciplinesName = tvDisciplinesName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisciplinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisciplinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; addView does the attaching, so attachToParent with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_disciplines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisciplinesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout root is a TextView.
    TextView tvDisciplinesName = (TextView) rootView;

    return new ItemDisciplinesBinding((TextView) rootView, tvDisciplinesName);
  }
}
