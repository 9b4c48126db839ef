/*
 * Binds the color picker content layout, a LinearLayout root holding a BrightnessGradientView and
 * a ColorGradientView. inflate creates the tree and passes it to bind. bind resolves both custom
 * views by id and throws a NullPointerException naming the first one that is absent. The binding
 * holds the two views and the root for callers to wire together.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;
import com.telnono.androidx.picker.colorpicker.BrightnessGradientView;
import com.telnono.androidx.picker.colorpicker.ColorGradientView;

public final class ColorPickerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrightnessGradientView colorPickerBright;

  @NonNull
  public final ColorGradientView colorPickerPanel;

  private ColorPickerContentBinding(@NonNull LinearLayout rootView,
      @NonNull BrightnessGradientView colorPickerBright,
      @NonNull ColorGradientView colorPickerPanel) {
    this.rootView = rootView;
    this.colorPickerBright = colorPickerBright;
    this.colorPickerPanel = colorPickerPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only lends layout parameters, then attaches via addView
    // when attachToParent is true; a null parent with true throws there.
    View root = inflater.inflate(R.layout.color_picker_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // color_picker_bright is checked first, so a tree lacking both views reports
    // color_picker_bright.
    missingId: {
      id = R.id.color_picker_bright;
      BrightnessGradientView colorPickerBright = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerBright == null) {
        break missingId;
      }

      id = R.id.color_picker_panel;
      ColorGradientView colorPickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerPanel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // both lookups pass.
      return new ColorPickerContentBinding((LinearLayout) rootView, colorPickerBright,
          colorPickerPanel);
    }
    // id holds the id of the lookup that returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
