package com.telnono.androidx.picker.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telnono.arch.utils.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo with the camera app or picks an image or video from the gallery, asking for the permissions first,
 * and hands the result's Uri to a {@link PickCallback}. The owner forwards its onRequestPermissionsResult and
 * onActivityResult here. With crop, a picked image is passed through the system crop screen first.
 */
public final class ImagePicker {

    /** Request codes; apart from the app's own (0x14, 36). */
    public static final int REQUEST_CAMERA = 0x3A01;
    public static final int REQUEST_GALLERY = 0x3A02;
    public static final int REQUEST_CROP = 0x3A03;
    static final int PERMISSION_CAMERA = 0x3A11;
    static final int PERMISSION_GALLERY = 0x3A12;

    private static final String TYPE_IMAGE = "image/*";
    private static final String TYPE_VIDEO = "video/*";

    private static volatile ImagePicker sInstance;

    private PickCallback mCallback;
    private boolean mCrop;
    private String mMimeType = TYPE_IMAGE;
    private String mTitle;
    private Uri mCameraUri;
    private Uri mCropUri;

    public static ImagePicker getInstance() {
        if (sInstance == null) {
            synchronized (ImagePicker.class) {
                if (sInstance == null) sInstance = new ImagePicker();
            }
        }
        return sInstance;
    }

    private ImagePicker() {
    }

    // ---- starting a pick

    public void startCamera(Activity activity, boolean crop, PickCallback callback) {
        start(new Target(activity), crop, TYPE_IMAGE, null, callback, true);
    }

    public void startCamera(Fragment fragment, boolean crop, PickCallback callback) {
        start(new Target(fragment), crop, TYPE_IMAGE, null, callback, true);
    }

    public void startGallery(Activity activity, boolean crop, PickCallback callback) {
        start(new Target(activity), crop, TYPE_IMAGE, null, callback, false);
    }

    public void startGallery(Fragment fragment, boolean crop, PickCallback callback) {
        start(new Target(fragment), crop, TYPE_IMAGE, null, callback, false);
    }

    /** title heads the chooser the system shows. */
    public void startGallery(Activity activity, String title, boolean crop, PickCallback callback) {
        start(new Target(activity), crop, TYPE_IMAGE, title, callback, false);
    }

    public void startGallery(Fragment fragment, String title, boolean crop, PickCallback callback) {
        start(new Target(fragment), crop, TYPE_IMAGE, title, callback, false);
    }

    public void startGalleryForVideo(Activity activity, boolean crop, PickCallback callback) {
        start(new Target(activity), false, TYPE_VIDEO, null, callback, false);
    }

    public void startGalleryForVideo(Fragment fragment, boolean crop, PickCallback callback) {
        start(new Target(fragment), false, TYPE_VIDEO, null, callback, false);
    }

    private void start(Target target, boolean crop, String mimeType, String title, PickCallback callback, boolean camera) {
        mCallback = callback;
        mCrop = crop;
        mMimeType = mimeType;
        mTitle = title;
        String[] missing = missing(target.context(), camera ? cameraPermissions() : galleryPermissions(mimeType));
        if (missing.length > 0) {
            target.requestPermissions(missing, camera ? PERMISSION_CAMERA : PERMISSION_GALLERY);
            return;
        }
        if (camera) launchCamera(target);
        else launchGallery(target);
    }

    private static String[] cameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    private static String[] galleryPermissions(String mimeType) {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{TYPE_VIDEO.equals(mimeType) ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private static String[] missing(Context context, String[] permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) out.add(p);
        }
        return out.toArray(new String[0]);
    }

    private void launchCamera(Target target) {
        File dir = new File(target.context().getExternalCacheDir() != null
                ? target.context().getExternalCacheDir() : target.context().getCacheDir(), "image_picker");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        mCameraUri = UriUtils.file2Uri(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        launch(target, intent, REQUEST_CAMERA);
    }

    private void launchGallery(Target target) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(TYPE_VIDEO.equals(mMimeType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mMimeType);
        launch(target, mTitle == null ? intent : Intent.createChooser(intent, mTitle), REQUEST_GALLERY);
    }

    private void launch(Target target, Intent intent, int requestCode) {
        try {
            target.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            PickCallback callback = mCallback;
            clear();
            if (callback != null) callback.onCancel();
        }
    }

    private void launchCrop(Target target, Uri source) {
        File dir = new File(target.context().getCacheDir(), "image_picker");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        mCropUri = UriUtils.file2Uri(new File(dir, "CROP_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, TYPE_IMAGE);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        launch(target, intent, REQUEST_CROP);
    }

    // ---- results forwarded by the owner

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        onPermissions(new Target(activity), requestCode, permissions, grantResults);
    }

    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        onPermissions(new Target(fragment), requestCode, permissions, grantResults);
    }

    private void onPermissions(Target target, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_CAMERA && requestCode != PERMISSION_GALLERY) return;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        if (!denied.isEmpty()) {
            PickCallback callback = mCallback;
            clear();
            if (callback != null) {
                String message = requestCode == PERMISSION_CAMERA ? "需要相机权限才能拍照" : "需要存储权限才能选择图片";
                callback.onPermissionDenied(denied.toArray(new String[0]), message);
            }
            return;
        }
        if (requestCode == PERMISSION_CAMERA) launchCamera(target);
        else launchGallery(target);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        onResult(new Target(activity), requestCode, resultCode, data);
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        onResult(new Target(fragment), requestCode, resultCode, data);
    }

    private void onResult(Target target, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY && requestCode != REQUEST_CROP) return;
        PickCallback callback = mCallback;
        if (callback == null) return;
        if (resultCode != Activity.RESULT_OK) {
            clear();
            callback.onCancel();
            return;
        }
        Uri uri = requestCode == REQUEST_CAMERA ? mCameraUri
                : requestCode == REQUEST_CROP ? mCropUri : (data == null ? null : data.getData());
        if (uri == null) {
            clear();
            callback.onCancel();
            return;
        }
        if (mCrop && requestCode != REQUEST_CROP) {
            launchCrop(target, uri);
            return;
        }
        clear();
        if (requestCode == REQUEST_CROP) callback.onCropImage(uri);
        callback.onPickImage(uri);
    }

    private void clear() {
        mCallback = null;
        mCrop = false;
        mCameraUri = null;
        mCropUri = null;
    }

    /** An activity or a fragment that starts activities and asks for permissions. */
    private static final class Target {
        private final Activity activity;
        private final Fragment fragment;

        Target(Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        Target(Fragment fragment) {
            this.activity = null;
            this.fragment = fragment;
        }

        Context context() {
            return activity != null ? activity : fragment.requireContext();
        }

        @SuppressWarnings("deprecation")
        void startActivityForResult(Intent intent, int requestCode) {
            if (activity != null) activity.startActivityForResult(intent, requestCode);
            else fragment.startActivityForResult(intent, requestCode);
        }

        @SuppressWarnings("deprecation")
        void requestPermissions(String[] permissions, int requestCode) {
            if (activity != null) androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
            else fragment.requestPermissions(permissions, requestCode);
        }
    }
}
