/*
 * Trims a video. setVideoView reads the length, starts looped playback and loads thumbnails on a
 * worker thread, which posts them back to the main thread for the RecyclerView. The selected range
 * lives in mLeftProgress and mRightProgress (ms) and changes through setSelection, which the
 * RangeBar calls while a handle is dragged. The bar, the time label and the player all read those
 * two fields. A main-thread ticker polls the player every 100 ms, keeps playback inside the range
 * and moves the position marker until the view is detached.
 */
package com.telnono.androidx.widget.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.androidx.databinding.LayoutVideoEditViewBinding;
import com.telnono.androidx.databinding.VideoItemBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Trims a video: a strip of thumbnails with a range bar over it. The VideoView plays the chosen range in a loop
 * while a marker follows the playback; {@link #getLeftProgress()} and {@link #getSelectVideoDuration()} give the
 * range in milliseconds.
 */
public class VideoEditView extends LinearLayout {

    /**
     * Frames are taken at i/10 of the length, and each strip item is a tenth of the strip's width.
     */
    private static final int THUMB_COUNT = 10;
    /**
     * setSelection keeps the right end at least this many ms past the left end.
     */
    private static final long MIN_DURATION = 1000;

    private final LayoutVideoEditViewBinding mBinding;
    private final RangeBar mRangeBar;
    /**
     * Touched only on the main thread: the worker builds its own list and posts the swap.
     */
    private final List<Bitmap> mThumbs = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private VideoView mVideoView;
    /**
     * 0 means the length is unknown. The prepared listener then fills it from the player; until
     * then the marker and touch handling do nothing and the bar draws the full width as selected.
     */
    private long mDuration;
    private long mLeftProgress;
    private long mRightProgress;

    /**
     * A position at or past the right end, or before the left end, seeks back to the left end, so
     * playback repeats only the selection.
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (mVideoView == null) return;
            long position = mVideoView.getCurrentPosition();
            if (position >= mRightProgress || position < mLeftProgress) {
                mVideoView.seekTo((int) mLeftProgress);
                position = mLeftProgress;
            }
            updatePositionMarker(position);
            mHandler.postDelayed(this, 100);
        }
    };

    public VideoEditView(Context context) {
        this(context, null);
    }

    public VideoEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view itself; the range bar fills llSeekbarLayout, whose
     * width the position marker also uses as its scale.
     */
    public VideoEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mBinding = LayoutVideoEditViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.idRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.idRv.setAdapter(new ThumbAdapter());
        mRangeBar = new RangeBar(context);
        mBinding.llSeekbarLayout.addView(mRangeBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows videoPath in videoView and builds the thumbnail strip (thumbnails are kept as files in the folder
     * cacheFile, so a second edit of the same video reuses them). The whole video is selected at first.
     */
    public void setVideoView(VideoView videoView, String videoPath, String cacheFile) {
        mVideoView = videoView;
        // A result of 0 is resolved later in the prepared listener.
        mDuration = readDuration(videoPath);
        mLeftProgress = 0;
        mRightProgress = mDuration;
        updateSelectedTime();
        videoView.setVideoPath(videoPath);
        // Runs each time the player is prepared. Removing the ticker before posting keeps only one
        // ticker running if prepare happens again.
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            // Only when readDuration gave 0; for example, if the player reports 12000 ms the
            // selection becomes 0..12000.
            if (mDuration <= 0) {
                mDuration = mp.getDuration();
                mRightProgress = mDuration;
                updateSelectedTime();
            }
            // Starts at the left end, which setSelection may already have moved before preparing
            // finished.
            videoView.seekTo((int) mLeftProgress);
            videoView.start();
            mHandler.removeCallbacks(mTicker);
            mHandler.post(mTicker);
        });
        // The frame times come from the length read above, not the player's later value.
        loadThumbs(videoPath, cacheFile);
    }

    /** Start of the selected range, in ms. */
    public long getLeftProgress() {
        return mLeftProgress;
    }

    /** Length of the selected range, in ms. */
    public long getSelectVideoDuration() {
        // Example: left 2000, right 7500 gives 5500 ms.
        return mRightProgress - mLeftProgress;
    }

    /** Selects start..end (ms), kept inside the video and at least a second long. */
    public void setSelection(long start, long end) {
        // The left end is clamped first so the right end can be pushed past it. For a 10000 ms
        // video with start 9500 and end 9800: max 10000, left min(9500, 9000) = 9000, right
        // min(10000, max(9800, 10000)) = 10000.
        long max = Math.max(mDuration, MIN_DURATION);
        mLeftProgress = Math.max(0, Math.min(start, max - MIN_DURATION));
        mRightProgress = Math.min(max, Math.max(end, mLeftProgress + MIN_DURATION));
        // With a known length the right end never passes it; while the length is 0 the selection
        // becomes 0..1000.
        if (mDuration > 0) mRightProgress = Math.min(mRightProgress, mDuration);
        mRangeBar.invalidate();
        updateSelectedTime();
        // Seeking on every change makes the preview jump to the new start while a handle is
        // dragged.
        if (mVideoView != null) mVideoView.seekTo((int) mLeftProgress);
    }

    /**
     * Length in ms from the container metadata. An unreadable path, a missing value or a
     * non-numeric value all give 0.
     */
    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Failures of release are swallowed so they cannot replace the value already returned.
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing to release
            }
        }
    }

    /**
     * Each call starts a new "video-thumbs" thread; the duration is copied to a local first, so
     * the worker uses one fixed value.
     */
    private void loadThumbs(String videoPath, String cacheDir) {
        long duration = mDuration;
        new Thread(() -> {
            List<Bitmap> thumbs = new ArrayList<>();
            File dir = new File(cacheDir);
            File video = new File(videoPath);
            // The key joins the path's hash in hex, the file size and the modification time, so a
            // rewritten file at the same path gets new cache names.
            String key = Integer.toHexString(videoPath.hashCode()) + "_" + video.length() + "_" + video.lastModified();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                for (int i = 0; i < THUMB_COUNT; i++) {
                    File cached = new File(dir, "thumb_" + key + "_" + i + ".jpg");
                    // A cache file that exists but fails to decode falls through to extraction and
                    // is written again.
                    Bitmap bitmap = cached.isFile() ? android.graphics.BitmapFactory.decodeFile(cached.getPath()) : null;
                    if (bitmap == null) {
                        // getFrameAtTime takes microseconds: for a 20000 ms video, i = 3 asks for
                        // 20000*1000*3/10 = 6,000,000 µs (6 s), and OPTION_CLOSEST_SYNC gives the
                        // nearest sync frame.
                        bitmap = retriever.getFrameAtTime(duration * 1000 * i / THUMB_COUNT, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        // The folder is created on first use; if that fails the bitmap is still
                        // shown, only not cached.
                        if (bitmap != null && (dir.isDirectory() || dir.mkdirs())) save(bitmap, cached);
                    }
                    // Frames that come back null are skipped, so the strip can hold fewer than
                    // THUMB_COUNT items.
                    if (bitmap != null) thumbs.add(bitmap);
                }
            } catch (RuntimeException ignored) {
                // a video that cannot be read shows no thumbnails
            } finally {
                try {
                    retriever.release();
                } catch (IOException | RuntimeException ignored) {
                    // nothing to release
                }
            }
            // The try wraps the whole loop, so an exception part-way still posts the thumbnails
            // taken so far.
            mHandler.post(() -> {
                mThumbs.clear();
                mThumbs.addAll(thumbs);
                RecyclerView.Adapter<?> adapter = mBinding.idRv.getAdapter();
                if (adapter != null) adapter.notifyDataSetChanged();
            });
        }, "video-thumbs").start();
    }

    private static void save(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException ignored) {
            // the thumbnail is only not cached
        }
    }

    private void updateSelectedTime() {
        // Locale.ROOT keeps a dot as the decimal mark: 2500 ms shows "2.5s".
        mBinding.tvSelectedTime.setText(String.format(Locale.ROOT, "%.1fs", getSelectVideoDuration() / 1000f));
    }

    private void updatePositionMarker(long position) {
        if (mDuration <= 0) return;
        int width = mBinding.llSeekbarLayout.getWidth();
        // Maps ms to pixels over the whole video: width 1000 px and position 5000 of 20000 ms give
        // 250 px.
        mBinding.ivPosition.setTranslationX(width * position / (float) mDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the polling loop so the handler no longer runs it once the view leaves the window.
        mHandler.removeCallbacks(mTicker);
        super.onDetachedFromWindow();
    }

    private class ThumbAdapter extends RecyclerView.Adapter<ThumbHolder> {
        @NonNull
        @Override
        public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            VideoItemBinding item = VideoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ViewGroup.LayoutParams lp = item.getRoot().getLayoutParams();
            // A tenth of the RecyclerView's width at creation time, at least 1 px so a parent not
            // yet laid out still gives a valid width.
            lp.width = Math.max(1, parent.getWidth() / THUMB_COUNT);
            item.getRoot().setLayoutParams(lp);
            return new ThumbHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
            // position indexes mThumbs directly; the list and the count stay in step because both
            // change only on the main thread, followed by notifyDataSetChanged.
            holder.binding.idImage.setImageBitmap(mThumbs.get(position));
        }

        @Override
        public int getItemCount() {
            return mThumbs.size();
        }
    }

    private static class ThumbHolder extends RecyclerView.ViewHolder {
        final VideoItemBinding binding;

        ThumbHolder(VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** The two handles of the range over the thumbnails; outside the range is dimmed. */
    private class RangeBar extends View {
        private final Paint mDim = new Paint();
        private final Paint mHandle = new Paint();
        private final float mHandleWidth;
        /**
         * 0 means no drag, 1 the left handle, 2 the right handle; set on ACTION_DOWN.
         */
        private int mDragging = 0;

        RangeBar(Context context) {
            super(context);
            mDim.setColor(0x99000000);
            mHandle.setColor(0xFFFFFFFF);
            // 10 dp converted to pixels.
            mHandleWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        }

        private float xOf(long ms) {
            // Same ms-to-pixel scale as the position marker; 0 while the length is unknown.
            return mDuration <= 0 ? 0 : getWidth() * ms / (float) mDuration;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // With an unknown length the whole strip is drawn as selected.
            float left = xOf(mLeftProgress), right = mDuration <= 0 ? getWidth() : xOf(mRightProgress);
            canvas.drawRect(0, 0, left, getHeight(), mDim);
            canvas.drawRect(right, 0, getWidth(), getHeight(), mDim);
            // Both handles are drawn inside the selection, the left one from the left edge and the
            // right one up to the right edge.
            canvas.drawRect(left, 0, left + mHandleWidth, getHeight(), mHandle);
            canvas.drawRect(right - mHandleWidth, 0, right, getHeight(), mHandle);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false on ACTION_DOWN means no further events of that gesture come here.
            if (mDuration <= 0 || getWidth() == 0) return false;
            // x is clamped to the bar, then scaled: width 1000 px, duration 20000 ms and x = 250
            // give 5000 ms; x = -30 gives 0.
            long ms = (long) (Math.max(0, Math.min(event.getX(), getWidth())) / getWidth() * mDuration);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Picks the handle nearer the finger, with a tie going to the right handle.
                    // The parent is then kept from taking over the drag.
                    mDragging = Math.abs(event.getX() - xOf(mLeftProgress)) < Math.abs(event.getX() - xOf(mRightProgress)) ? 1 : 2;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // setSelection enforces the limits, so dragging the left handle toward the
                    // right end pushes the right end ahead, keeping MIN_DURATION between them.
                    if (mDragging == 1) setSelection(ms, mRightProgress);
                    else if (mDragging == 2) setSelection(mLeftProgress, ms);
                    return true;
                default:
                    // Up, cancel and any other action end the drag.
                    mDragging = 0;
                    return true;
            }
        }
    }
}
