package com.telnono.androidx.picker.imagepicker;

import android.net.Uri;

/** What {@link ImagePicker} reports; every method does nothing unless overridden. */
public abstract class PickCallback {

    /** The picked (or captured, or cropped) image or video. */
    public void onPickImage(Uri imageUri) {
    }

    /** The cropped image, when cropping was asked for. */
    public void onCropImage(Uri imageUri) {
    }

    /** The user denied a permission the pick needs; message says which, for showing. */
    public void onPermissionDenied(String[] permissions, String message) {
    }

    /** The user backed out of the camera or gallery. */
    public void onCancel() {
    }
}
