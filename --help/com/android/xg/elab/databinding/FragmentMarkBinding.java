package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.android.xg.tencent.widget.PhotoEditorPanelView;
import com.telnono.androidx.widget.ZoomReleativeLayout;
import com.telnono.androidx.widget.photograffiti.PhotoEditorView;
import com.telnono.androidx.widget.photograffiti.PlayView;

/**
 * Binding for R.layout.fragment_mark with a LinearLayoutCompat root. All nine child views must be
 * present, or bind throws instead of returning.
 */
public final class FragmentMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PhotoEditorPanelView editorPanel;

  @NonNull
  public final AppCompatTextView ivMarkPencil;

  @NonNull
  public final AppCompatTextView ivMarkSend;

  @NonNull
  public final AppCompatTextView ivMarkSendGroup;

  @NonNull
  public final LinearLayout llCompareAction;

  @NonNull
  public final PlayView mPlayView;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final ZoomReleativeLayout rlImgZoom;

  @NonNull
  public final ConstraintLayout videoParent;

  private FragmentMarkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PhotoEditorPanelView editorPanel, @NonNull AppCompatTextView ivMarkPencil,
      @NonNull AppCompatTextView ivMarkSend, @NonNull AppCompatTextView ivMarkSendGroup,
      @NonNull LinearLayout llCompareAction, @NonNull PlayView mPlayView,
      @NonNull PhotoEditorView photoEditorView, @NonNull ZoomReleativeLayout rlImgZoom,
      @NonNull ConstraintLayout videoParent) {
    this.rootView = rootView;
    this.editorPanel = editorPanel;
    this.ivMarkPencil = ivMarkPencil;
    this.ivMarkSend = ivMarkSend;
    this.ivMarkSendGroup = ivMarkSendGroup;
    this.llCompareAction = llCompareAction;
    this.mPlayView = mPlayView;
    this.photoEditorView = photoEditorView;
    this.rlImgZoom = rlImgZoom;
    this.videoParent = videoParent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root. Attaching is done by
    // addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the first missing view, and the
    // views after it are not checked.
    missingId: {
      id = R.id.editor_panel;
      PhotoEditorPanelView editorPanel = ViewBindings.findChildViewById(rootView, id);
      if (editorPanel == null) {
        break missingId;
      }

      id = R.id.iv_mark_pencil;
      AppCompatTextView ivMarkPencil = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkPencil == null) {
        break missingId;
      }

      id = R.id.iv_mark_send;
      AppCompatTextView ivMarkSend = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkSend == null) {
        break missingId;
      }

      id = R.id.iv_mark_send_group;
      AppCompatTextView ivMarkSendGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkSendGroup == null) {
        break missingId;
      }

      id = R.id.ll_compare_action;
      LinearLayout llCompareAction = ViewBindings.findChildViewById(rootView, id);
      if (llCompareAction == null) {
        break missingId;
      }

      // The id is mPlayView as it stands, not in snake case, so the field keeps that exact name.
      // Renaming the id in the layout renames the field.
      id = R.id.mPlayView;
      PlayView mPlayView = ViewBindings.findChildViewById(rootView, id);
      if (mPlayView == null) {
        break missingId;
      }

      id = R.id.photo_editor_view;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.rl_img_zoom;
      ZoomReleativeLayout rlImgZoom = ViewBindings.findChildViewById(rootView, id);
      if (rlImgZoom == null) {
        break missingId;
      }

      id = R.id.video_parent;
      ConstraintLayout videoParent = ViewBindings.findChildViewById(rootView, id);
      if (videoParent == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not LinearLayoutCompat
      // then fails with ClassCastException, not the missing-view error.
      return new FragmentMarkBinding((LinearLayoutCompat) rootView, editorPanel, ivMarkPencil,
          ivMarkSend, ivMarkSendGroup, llCompareAction, mPlayView, photoEditorView, rlImgZoom,
          videoParent);
    }
    // Reached only through a break. The message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
