package com.telnono.androidx.scanview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * A camera preview that reads QR and bar codes. {@link #startCamera()} opens the back camera and decodes preview
 * frames on a worker thread; the first code found goes to the {@link ResultHandler} on the main thread and
 * decoding pauses until {@link #resumeCameraPreview(ResultHandler)}. {@link #stopCamera()} releases the camera.
 */
@SuppressWarnings("deprecation")
public class ZXingScannerView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final SurfaceView mSurfaceView;
    private final MultiFormatReader mReader = new MultiFormatReader();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ResultHandler mResultHandler;
    private Camera mCamera;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    private boolean mSurfaceReady;
    private volatile boolean mDecoding;

    public ZXingScannerView(Context context) {
        this(context, null);
    }

    public ZXingScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZXingScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128,
                BarcodeFormat.EAN_13, BarcodeFormat.DATA_MATRIX));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mReader.setHints(hints);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new FinderView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setResultHandler(ResultHandler handler) {
        mResultHandler = handler;
    }

    /** Opens the back camera and starts looking for codes. */
    public void startCamera() {
        if (mCamera != null) return;
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) return;
        mDecodeThread = new HandlerThread("zxing-decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        mDecoding = true;
        if (mSurfaceReady) startPreview(mSurfaceView.getHolder());
    }

    /** Stops the preview and releases the camera. */
    public void stopCamera() {
        mDecoding = false;
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        if (mDecodeThread != null) {
            mDecodeThread.quitSafely();
            mDecodeThread = null;
            mDecodeHandler = null;
        }
    }

    /** Looks for the next code after one was handled. */
    public void resumeCameraPreview(ResultHandler handler) {
        mResultHandler = handler;
        mDecoding = true;
        if (mCamera != null) mCamera.setOneShotPreviewCallback(this);
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.setDisplayOrientation(90);
            mCamera.setOneShotPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            stopCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mCamera != null) startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null) mCamera.stopPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Handler decodeHandler = mDecodeHandler;
        if (!mDecoding || data == null || decodeHandler == null) return;
        Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        int width = size.width, height = size.height;
        decodeHandler.post(() -> {
            Result result = decode(data, width, height);
            if (result != null) {
                mDecoding = false;
                mMainHandler.post(() -> {
                    if (mResultHandler != null) mResultHandler.handleResult(result);
                });
            } else if (mDecoding && mCamera != null) {
                mMainHandler.post(() -> {
                    if (mCamera != null && mDecoding) mCamera.setOneShotPreviewCallback(this);
                });
            }
        });
    }

    /** Decodes a camera frame (NV21); the frame is also tried turned a quarter, as the preview is portrait. */
    Result decode(byte[] data, int width, int height) {
        Result result = decodeLuminance(data, width, height);
        if (result == null) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) rotated[x * height + height - y - 1] = data[x + y * width];
            }
            result = decodeLuminance(rotated, height, width);
        }
        return result;
    }

    private Result decodeLuminance(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return null;
        } finally {
            mReader.reset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCamera();
        super.onDetachedFromWindow();
    }

    /** The square frame the user aims the code into. */
    private static class FinderView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mMask = new Paint();
        private final Rect mFrame = new Rect();

        FinderView(Context context) {
            super(context);
            mPaint.setColor(0xFF2E89FD);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
            mMask.setColor(0x60000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int size = (int) (Math.min(getWidth(), getHeight()) * 0.65f);
            int left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
            mFrame.set(left, top, left + size, top + size);
            canvas.drawRect(0, 0, getWidth(), mFrame.top, mMask);
            canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mMask);
            canvas.drawRect(mFrame.right, mFrame.top, getWidth(), mFrame.bottom, mMask);
            canvas.drawRect(0, mFrame.bottom, getWidth(), getHeight(), mMask);
            canvas.drawRect(mFrame, mPaint);
        }
    }
}
