package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Each field is the binding of an included layout, created by that layout's own bind; none is ever
 * null.
 */
public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutFunction1Binding includeFuntion1;

  @NonNull
  public final LayoutFunction2Binding includeFuntion2;

  @NonNull
  public final LayoutFunction3Binding includeFuntion3;

  @NonNull
  public final LayoutFunction4Binding includeFuntion4;

  private FragmentDiscoveryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutFunction1Binding includeFuntion1,
      @NonNull LayoutFunction2Binding includeFuntion2,
      @NonNull LayoutFunction3Binding includeFuntion3,
      @NonNull LayoutFunction4Binding includeFuntion4) {
    this.rootView = rootView;
    this.includeFuntion1 = includeFuntion1;
    this.includeFuntion2 = includeFuntion2;
    this.includeFuntion3 = includeFuntion3;
    this.includeFuntion4 = includeFuntion4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root rather than parent, which bind expects;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first missing include, in order 1 to 4, is the one
    // reported.
    missingId: {
      id = R.id.include_funtion_1;
      // Looked up as a plain View because the included layout's own binding resolves its inner
      // views.
      View includeFuntion1 = ViewBindings.findChildViewById(rootView, id);
      if (includeFuntion1 == null) {
        break missingId;
      }
      // Runs before include_funtion_2 is looked up, so a failure inside the first included layout
      // surfaces before later includes are checked.
      LayoutFunction1Binding binding_includeFuntion1 = LayoutFunction1Binding.bind(includeFuntion1);

      id = R.id.include_funtion_2;
      View includeFuntion2 = ViewBindings.findChildViewById(rootView, id);
      if (includeFuntion2 == null) {
        break missingId;
      }
      LayoutFunction2Binding binding_includeFuntion2 = LayoutFunction2Binding.bind(includeFuntion2);

      id = R.id.include_funtion_3;
      View includeFuntion3 = ViewBindings.findChildViewById(rootView, id);
      if (includeFuntion3 == null) {
        break missingId;
      }
      LayoutFunction3Binding binding_includeFuntion3 = LayoutFunction3Binding.bind(includeFuntion3);

      id = R.id.include_funtion_4;
      View includeFuntion4 = ViewBindings.findChildViewById(rootView, id);
      if (includeFuntion4 == null) {
        break missingId;
      }
      LayoutFunction4Binding binding_includeFuntion4 = LayoutFunction4Binding.bind(includeFuntion4);

      // A layout root that is not a LinearLayoutCompat fails here with ClassCastException.
      return new FragmentDiscoveryBinding((LinearLayoutCompat) rootView, binding_includeFuntion1,
          binding_includeFuntion2, binding_includeFuntion3, binding_includeFuntion4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
