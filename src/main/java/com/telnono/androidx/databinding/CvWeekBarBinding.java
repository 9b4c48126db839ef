/*
 * Wraps the week bar layout, which exposes no child views: inflate inflates it into a required
 * parent, and bind only records the given root.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telnono.androidx.R;

public final class CvWeekBarBinding implements ViewBinding {
  private final View rootView;

  private CvWeekBarBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CvWeekBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cv_week_bar, parent);
    return bind(parent);
  }

  /**
   * Only checks rootView for null; no child is looked up, so any non-null view is accepted.
   */
  public static CvWeekBarBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CvWeekBarBinding(rootView);
  }
}
