package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binds the item_data_analysis layout, whose root must be a CardView; once construction succeeds
 * every field is non-null.
 */
public final class ItemDataAnalysisBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemParent;

  @NonNull
  public final AppCompatTextView tvCaseTitle;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final CardView view;

  private ItemDataAnalysisBinding(@NonNull CardView rootView, @NonNull CardView itemParent,
      @NonNull AppCompatTextView tvCaseTitle, @NonNull AppCompatTextView tvCount,
      @NonNull CardView view) {
    this.rootView = rootView;
    this.itemParent = itemParent;
    this.tvCaseTitle = tvCaseTitle;
    this.tvCount = tvCount;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. Attaching is done
    // below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_data_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first
    // missing view for the message.
    missingId: {
      // itemParent is the root itself, so it and getRoot() are the same CardView. A root of any
      // other type fails this cast.
      CardView itemParent = (CardView) rootView;

      id = R.id.tv_case_title;
      AppCompatTextView tvCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view;
      CardView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemDataAnalysisBinding((CardView) rootView, itemParent, tvCaseTitle, tvCount,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
