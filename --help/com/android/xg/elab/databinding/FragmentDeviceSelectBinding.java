package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;

/**
 * Built only by bind after all five lookups succeed, so no field is ever null while an instance
 * exists.
 */
public final class FragmentDeviceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llSelectPlayback;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSelectPlaybackText;

  @NonNull
  public final TextView tvSelectPlaybackTime;

  private FragmentDeviceSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llSelectPlayback, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rv, @NonNull TextView tvSelectPlaybackText,
      @NonNull TextView tvSelectPlaybackTime) {
    this.rootView = rootView;
    this.llSelectPlayback = llSelectPlayback;
    this.page = page;
    this.rv = rv;
    this.tvSelectPlaybackText = tvSelectPlaybackText;
    this.tvSelectPlaybackTime = tvSelectPlaybackTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root rather than parent, which bind expects;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when several views are missing ll_select_playback is the
    // one reported.
    missingId: {
      id = R.id.ll_select_playback;
      LinearLayout llSelectPlayback = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPlayback == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_select_playback_text;
      // Both text fields are bound as TextView; a view of an unrelated type under either id throws
      // ClassCastException on assignment.
      TextView tvSelectPlaybackText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPlaybackText == null) {
        break missingId;
      }

      id = R.id.tv_select_playback_time;
      TextView tvSelectPlaybackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPlaybackTime == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayoutCompat fails here with ClassCastException.
      return new FragmentDeviceSelectBinding((LinearLayoutCompat) rootView, llSelectPlayback, page,
          rv, tvSelectPlaybackText, tvSelectPlaybackTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
