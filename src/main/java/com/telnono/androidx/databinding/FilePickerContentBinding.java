/*
 * Gives typed access to the file_picker_content layout: a TextView, a ProgressBar and two
 * RecyclerViews under a root LinearLayout. Either inflate method produces the view tree and passes
 * it to bind. bind resolves the four children by ID in a fixed order and throws a
 * NullPointerException naming the first absent one; otherwise the instance it returns holds fixed
 * references.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class FilePickerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filePickerEmptyHint;

  /**
   * Lookups go by ID, not by type, so filePickerFileList and filePickerPathList are told apart
   * only by their distinct IDs.
   */
  @NonNull
  public final RecyclerView filePickerFileList;

  @NonNull
  public final ProgressBar filePickerLoading;

  @NonNull
  public final RecyclerView filePickerPathList;

  private FilePickerContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filePickerEmptyHint, @NonNull RecyclerView filePickerFileList,
      @NonNull ProgressBar filePickerLoading, @NonNull RecyclerView filePickerPathList) {
    this.rootView = rootView;
    this.filePickerEmptyHint = filePickerEmptyHint;
    this.filePickerFileList = filePickerFileList;
    this.filePickerLoading = filePickerLoading;
    this.filePickerPathList = filePickerPathList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilePickerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilePickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind always gets the inflated root, rather than the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.file_picker_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilePickerContentBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID for the error message after any break.
    int id;
    missingId: {
      id = R.id.file_picker_empty_hint;
      TextView filePickerEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (filePickerEmptyHint == null) {
        break missingId;
      }

      id = R.id.file_picker_file_list;
      RecyclerView filePickerFileList = ViewBindings.findChildViewById(rootView, id);
      if (filePickerFileList == null) {
        break missingId;
      }

      // For example, if file_picker_loading is absent, the first two lookups succeed, the block
      // exits here, and file_picker_path_list is never searched.
      id = R.id.file_picker_loading;
      ProgressBar filePickerLoading = ViewBindings.findChildViewById(rootView, id);
      if (filePickerLoading == null) {
        break missingId;
      }

      id = R.id.file_picker_path_list;
      RecyclerView filePickerPathList = ViewBindings.findChildViewById(rootView, id);
      if (filePickerPathList == null) {
        break missingId;
      }

      return new FilePickerContentBinding((LinearLayout) rootView, filePickerEmptyHint,
          filePickerFileList, filePickerLoading, filePickerPathList);
    }
    // Converts the failing int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
