package com.telnono.androidx.widget.photograffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Free-hand drawing over a {@link PhotoEditorView}'s picture, with undo, and saving the picture with the strokes
 * as a JPEG file.
 */
public class PhotoEditor {

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Boolean success);

        void onStart();
    }

    private final PhotoEditorView mEditorView;
    private final BrushDrawingView mBrush;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private PhotoEditor(Builder builder) {
        mEditorView = builder.editorView;
        mBrush = builder.editorView.getBrushDrawingView();
    }

    public void setBrushDrawingMode(boolean enabled) {
        mBrush.setBrushDrawingMode(enabled);
    }

    public boolean getBrushDrawableMode() {
        return mBrush.isBrushDrawingMode();
    }

    public void setPaintColor(int color) {
        mBrush.setColor(color);
    }

    /** Width of the strokes drawn from now on, in pixels. */
    public void setBrushSize(float size) {
        mBrush.setSize(size);
    }

    /** Removes the last stroke; false when there was none. */
    public boolean undo() {
        return mBrush.undo();
    }

    /**
     * Renders the picture with its strokes and writes it as a new JPEG into the folder dirPath (made when missing);
     * the listener gets the file's path, or onFailure(false).
     */
    public void saveImage(String dirPath, OnSaveListener listener) {
        listener.onStart();
        Bitmap bitmap;
        try {
            bitmap = render();
        } catch (RuntimeException e) {
            listener.onFailure(false);
            return;
        }
        new Thread(() -> {
            File dir = new File(dirPath);
            File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ROOT).format(new Date()) + ".jpg");
            boolean ok = (dir.isDirectory() || dir.mkdirs()) && write(bitmap, file);
            bitmap.recycle();
            mMainHandler.post(() -> {
                if (ok) listener.onSuccess(file.getAbsolutePath());
                else listener.onFailure(false);
            });
        }, "photo-editor-save").start();
    }

    private Bitmap render() {
        int w = mEditorView.getWidth(), h = mEditorView.getHeight();
        if (w <= 0 || h <= 0) throw new IllegalStateException("the editor view is not laid out");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mEditorView.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean write(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static class Builder {
        private final PhotoEditorView editorView;

        public Builder(Context context, PhotoEditorView editorView) {
            this.editorView = editorView;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
