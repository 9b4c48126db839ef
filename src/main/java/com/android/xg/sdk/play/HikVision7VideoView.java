/*
 * A camera-video tile that shows one stream in a TextureView and switches between live preview,
 * recorded playback and a compare banner according to mType. Public calls check their
 * preconditions on the caller's thread, then run the device steps (login, preview, stop, logout)
 * through mDeviceHelper on a new worker thread. Each outcome is posted as a status/code pair
 * through sendMessage to mHandler, which forwards it to the two optional listeners and always to
 * the loading overlay. The connection fields (device, ip, port, account, password, channel) are
 * cached between calls and wiped by clearCache. A periodic text recognizer on the live frames
 * toggles the no-video overlay, and that overlay in turn blocks captures and stream changes.
 * setType must come before doPreview or doPreviewPlayBack, because each of them returns silently
 * when mType does not match.
 */
package com.android.xg.sdk.play;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.android.xg.sdk.R;
import com.android.xg.sdk.device.HikVisionDeviceHelper;
import com.android.xg.sdk.device.HikVisionErrorCode;
import com.android.xg.sdk.device.HikVisionPlayBackMode;
import com.android.xg.sdk.device.HikVisionStreamType;
import com.android.xg.sdk.device.HikVisionViewType;
import com.android.xg.sdk.hbanner.HTextureBanner;
import com.android.xg.sdk.hbanner.listener.OnBannerListener;
import com.android.xg.sdk.manager.CapturePicMode;
import com.android.xg.sdk.manager.PlayBackMode;
import com.android.xg.sdk.model.DeviceMark;
import com.android.xg.sdk.model.HikvisionDevice;
import com.android.xg.sdk.timeseek.CalendarUtil;
import com.android.xg.sdk.timeseek.DateUtils;
import com.android.xg.sdk.timeseek.RecordSegment;
import com.google.mlkit.vision.text.Text;
import com.telnono.arch.utils.FileUtils;
import com.telnono.arch.utils.SizeUtils;
import com.telnono.ffmpeg.FFmpegKit;
import com.telnono.ffmpeg.ReturnCode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the tile interface and registers itself as the TextureView's surface listener, but
 * the surface callbacks do nothing. Each worker instead reads mTextureView.getSurfaceTexture() at
 * the moment it needs one, so a surface that is not yet or no longer available turns into a
 * NO_VIDEO or PREVIEW_FAILURE status rather than a crash.
 */
public class HikVision7VideoView extends FrameLayout implements HikVision7VideoInterface,
    TextureView.SurfaceTextureListener {
  // 默认类型
  private HikVisionViewType mType = HikVisionViewType.IS_REAL;
  private Context mContext;
  private HikVisionDeviceHelper mDeviceHelper;
  private TextureView mTextureView;
  private FrameLayout mParentFrameLayout;
  private SurfaceTexture mSurfaceTexture;
  private RelativeLayout mRlTextureContainer;
  private FrameLayout mNoVideo;
  private HikVision7VideoLoadingStatus mHikVisionVideoLoadingStatus;
  private HTextureBanner mHBanner;
  /**
   * Height-to-width ratio that onMeasure applies, so a width of 800 with a ratio of 0.75 measures
   * 600 high. It comes from the XML attribute or from setWindowSize. When the one-argument
   * constructor is used it stays 0, and the view measures 0 high until setWindowSize is called.
   */
  private float widthToHeight;
  /**
   * Ratio stored by setVideoViewSize and read inside that method's posted block to size the inner
   * texture container. It is read when the block runs, not when setVideoViewSize is called.
   */
  private float scale;
  /**
   * Inset in dp that setVideoViewSize subtracts from the container's width and height, on top of
   * the 3 dp margins it also sets.
   */
  private final int offsetDp = 6;
  private final HikVisionVideoViewSize defaultHikVisionContainerVideoViewSize =
      HikVisionVideoViewSize.IS_4X3;
  private OnHikVision7VideoClickListener onHikVisionVideoClickListener;
  private OnHikVision7PlayBackVideoListener onHikVisionPlayBackVideoListener;
  /**
   * Set by the pause and stop worker threads and read by pausePreView and resumePreView on the
   * caller's thread, hence volatile. It becomes true only after a successful pause, so a failed
   * pause leaves resumePreView refusing to run.
   */
  private volatile boolean isPausePreView = false;
  /**
   * Global switch for dragging, set through setCanDrag. The touch listener also requires
   * isEnableDrag, a non-compare type, live preview and a touch that is not a click.
   */
  private volatile boolean isCanDrag = true;

  /**
   * Text recognizer that samples the texture view. The handler starts it on PREVIEW_SUCCESS and
   * RESUME_PREVIEW_SUCCESS and stops it on STOP_PREVIEW_SUCCESS. Its result decides whether
   * mNoVideo is shown.
   */
  private PeriodicOCRRecognizer ocrRecognizer;

  public HikVision7VideoView(Context context) {
    super(context);
    initView(context);
  }

  public HikVision7VideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
    initAttr(attrs);
  }

  public HikVision7VideoView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
    initAttr(attrs);
  }

  public HikVision7VideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
    initAttr(attrs);
  }

  /**
   * Called from every constructor before initAttr, so all views and listeners exist before the XML
   * ratio is read. mType is still IS_REAL here, so initType leaves the texture view visible.
   */
  private void initView(Context mContext) {
    this.mContext = mContext;
    mDeviceHelper = new HikVisionDeviceHelper();
    View view = View.inflate(this.mContext, R.layout.layout_hikvision_videoview, this);
    mParentFrameLayout = view.findViewById(R.id.hikvision_parent_framelayout);
    mRlTextureContainer = view.findViewById(R.id.rl_texture_container);
    mHBanner = view.findViewById(R.id.hikvision_banner);
    mTextureView = view.findViewById(R.id.hikvision_textureview);
    mNoVideo = view.findViewById(R.id.ic_no_video);
    // Starts hidden. Only the recognizer callback shows it again, and only the
    // STOP_PREVIEW_SUCCESS branch of the handler hides it outside that callback.
    mNoVideo.setVisibility(GONE);
    mHikVisionVideoLoadingStatus = view.findViewById(R.id.hikvision_loading);
    mHikVisionVideoLoadingStatus.changeType(mType);
    mHikVisionVideoLoadingStatus.attachVideo(this);
    mHikVisionVideoLoadingStatus.hideName(true);
    // The overlay's taps are forwarded to onHikVisionVideoClickListener and dropped while no
    // listener is set. Loading and checked changes carry getTag() so the receiver can tell tiles
    // apart.
    mHikVisionVideoLoadingStatus.setOnLoadingClickListener(new HikVision7VideoLoadingStatus.OnLoadingClickListener() {
      @Override public void onAddDeviceClick() {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onAddDeviceClickListener();
        }
      }

      @Override public void onClickParent() {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onSingleClickListener();
        }
      }

      @Override public void onDoubleClick() {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onDoubleClickListener();
        }
      }

      @Override public void onLoading(boolean isLoading) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onLoading(getTag(), mType, isLoading);
        }
      }

      @Override public void onChecked(boolean checked) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onChecked(getTag(), checked);
        }
      }
    });
    mTextureView.setSurfaceTextureListener(this);
    // A long press reports DraggingStatus.SHOW and gives haptic feedback, but only while
    // previewing. Returning false leaves the long press unconsumed.
    mParentFrameLayout.setOnLongClickListener(v -> {
      if (onHikVisionVideoClickListener != null && isPreViewing()) {
        onHikVisionVideoClickListener.onDraggingListener(getTag(), DraggingStatus.SHOW);
        // 长按事件触发
        // 执行震动
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
      }
      return false;
    });
    // handleClick runs on every touch first. Dragging follows only when that call returns false
    // and isCanDrag, a non-compare type, isEnableDrag and live preview all hold. Returning false
    // lets the view's own touch handling, which drives the long-press listener, still see each
    // event.
    mParentFrameLayout.setOnTouchListener((v, event) -> {
      boolean isOnclick = handleClick(event);
      if (isCanDrag && !isOnclick) {
        if (getType() != HikVisionViewType.IS_COMPARE) {
          if (isEnableDrag) {
            if (isPreViewing()) {
              handleDragging(event);
            }
          }
        }
      }
      return false;
    });

    // 比对相关的点击事件
    mHBanner.setOnBannerListener(new OnBannerListener() {
      @Override public void OnBannerClick(int position) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onSingleClickListener();
        }
      }

      @Override public void OnBannerDoubleClick(int position) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onDoubleClickListener();
        }
      }
    });

    initType(mType);

    initOcr();
  }

  /**
   * Builds the recognizer on mTextureView with a starting interval of 150, a flag and a 480 by 360
   * size. The callback adapts the interval to what it reads: a no-signal frame slows sampling to
   * 600, and a normal frame returns it to 150.
   */
  private void initOcr() {
    int width = 480;
    int height = 360;
    ocrRecognizer = new PeriodicOCRRecognizer(mTextureView, 150, true, width, height,
        new PeriodicOCRRecognizer.Callback() {
          @Override public void onSuccess(String result, Text recognized) {
            // An empty result is replaced by a fixed placeholder text before logging. That
            // placeholder contains neither marker text, so it counts as normal video.
            if (result.isEmpty()) {
              result = "未识别到文字";
            }
            Log.i("=====================>", result);
            // If the recognized text contains either of the two marker texts, the frame is treated
            // as having no signal and mNoVideo is shown. While it is shown, isNoSingle() returns
            // true, capturePictureExecute and captureVideoExecuteForTime return -3, and
            // changeStream does nothing.
            if (result.contains("HIKVISION") || result.contains("无视频信号")) {

              ocrRecognizer.setInterval(600);
              mNoVideo.setVisibility(VISIBLE);
            } else {
              ocrRecognizer.setInterval(150);
              mNoVideo.setVisibility(GONE);
            }
          }

          @Override public void onError(@NonNull Exception e) {
            Log.e("=====================>", String.valueOf(e.getMessage()));
          }

          @Override public void onPaused() {
            Log.i("=====================>", "识别已暂停");
          }

          @Override public void onResumed() {
            Log.i("=====================>", "识别已恢复");
          }


          @Override public void onFrameSkipped() {
          }
        });
  }

  /**
   * Reads ScaleLayout_widthToHeight and falls back to the default IS_4X3 value when the attribute
   * is absent. The TypedArray is recycled at once because only this one value is needed.
   */
  private void initAttr(AttributeSet attrs) {
    TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.ScaleLayout);
    widthToHeight =
        a.getFloat(R.styleable.ScaleLayout_widthToHeight, defaultHikVisionContainerVideoViewSize.getValue());
    a.recycle();
  }

  /**
   * 切换类型
   */
  private void initType(HikVisionViewType mType) {
    // Only IS_COMPARE changes visibility, hiding the texture and showing the banner. Other types
    // leave the current visibility as it is, and the overlay gets the new type in every case.
    mHikVisionVideoLoadingStatus.changeType(mType);
    if (mType == HikVisionViewType.IS_COMPARE) {
      mTextureView.setVisibility(INVISIBLE);
      mHBanner.setVisibility(VISIBLE);
    }
  }

  /**
   * Each call queues directly on mHandler, so the status and code reach it asynchronously, and
   * consecutive calls from one thread arrive in the order they were sent. The status travels in
   * msg.obj and the return or error code in msg.what.
   */
  private void sendMessage(HikVision7VideoStatus type, int errorCode) {
    Message message = new Message();
    message.obj = type;
    message.what = errorCode;
    mHandler.sendMessage(message);
  }

  /**
   * Single dispatch point for every status/code pair. The no-argument Handler is bound to the
   * looper of the thread that constructs the view, so listener callbacks and overlay updates from
   * worker threads all arrive on that thread. Statuses without a branch of their own, such as
   * pause, capture or PTZ results, reach only the overlay through the final changeStatus call.
   */
  private final Handler mHandler = new Handler() {
    @Override public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      // msg.obj always holds a status here, because sendMessage is the only sender. msg.what holds
      // the device return code, or INVALID for loading states.
      HikVision7VideoStatus type = (HikVision7VideoStatus) msg.obj;
      if (type == HikVision7VideoStatus.LOGIN_LOADING) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onLoginLoading(mType, type);
        }
        if (onHikVisionPlayBackVideoListener != null) {
          onHikVisionPlayBackVideoListener.onLoginLoading(mType, type);
        }
      } else if (type == HikVision7VideoStatus.LOGIN_SUCCESS) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onLoginSuccess(mType);
        }
        if (onHikVisionPlayBackVideoListener != null) {
          onHikVisionPlayBackVideoListener.onLoginSuccess(mType);
        }
      } else if (type == HikVision7VideoStatus.LOGIN_FAILURE) {
        // The error callback reads the device field when the message is handled, not when it was
        // sent, so it gets whatever device is stored at that moment. After doPreview with raw
        // connection values that can be null.
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onLoginFailure(getTag(), mType);
          onHikVisionVideoClickListener.onErrorListener(getTag(), mType, device, msg.what);
        }
        if (onHikVisionPlayBackVideoListener != null) {
          onHikVisionPlayBackVideoListener.onLoginFailure(mType);
        }
      } else if (type == HikVision7VideoStatus.PREVIEW_SUCCESS
          || type == HikVision7VideoStatus.UPDATE_PLAYBACK_SUCCESS
          || type == HikVision7VideoStatus.UPDATE_PLAYBACK_SOURCE_SUCCESS) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onPreviewSuccess(getTag(), mType, type);
        }
        if (onHikVisionPlayBackVideoListener != null) {
          onHikVisionPlayBackVideoListener.onPreviewSuccess(mType);
        }
        if (type == HikVision7VideoStatus.PREVIEW_SUCCESS) {
          ocrRecognizer.start();
        }
      } else if (type == HikVision7VideoStatus.PREVIEW_FAILURE
          || type == HikVision7VideoStatus.UPDATE_PLAYBACK_FAILURE
          || type == HikVision7VideoStatus.UPDATE_PLAYBACK_SOURCE_FAILURE
      ) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onPreviewFailure(getTag(), mType, type);
        }
        if (onHikVisionPlayBackVideoListener != null) {
          onHikVisionPlayBackVideoListener.onPreviewFailure(mType);
        }

        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onStopPreViewFailure(getTag(), mType);
          onHikVisionVideoClickListener.onErrorListener(getTag(), mType, device, msg.what);
        }
      } else if (type == HikVision7VideoStatus.RESUME_PREVIEW_SUCCESS) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onPreviewSuccess(getTag(), mType, type);
        }
        if (onHikVisionPlayBackVideoListener != null) {
          onHikVisionPlayBackVideoListener.onPreviewSuccess(mType);
        }
        ocrRecognizer.start();
      } else if (type == HikVision7VideoStatus.STOP_PREVIEW_SUCCESS) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onStopPreViewSuccess(getTag(), mType);
        }
        if (onHikVisionPlayBackVideoListener != null) {
          onHikVisionPlayBackVideoListener.onStopPreViewSuccess(mType);
        }
        ocrRecognizer.stop();
        mNoVideo.setVisibility(GONE);
      } else if (type == HikVision7VideoStatus.STOP_PREVIEW_FAILURE) {
        if (onHikVisionPlayBackVideoListener != null) {
          onHikVisionPlayBackVideoListener.onStopPreViewFailure(mType);
        }
      } else if (type == HikVision7VideoStatus.LOGOUT_SUCCESS) {
        clearCache();
      } else if (type == HikVision7VideoStatus.PLAYBACK_NOT_VIDEO_SOURCE) {
        if (onHikVisionPlayBackVideoListener != null) {
          onHikVisionPlayBackVideoListener.onNoVideoSource(mType);
        }
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onNoVideoSource(getTag(), mType);
        }
      } else if (type == HikVision7VideoStatus.CHANGE_STREAM_FAILURE) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onChangeClarityListener(mDeviceHelper.getDefaultStream(), msg.what);
        }
      } else if (type == HikVision7VideoStatus.CHANGE_STREAM_SUCCESS) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onChangeClarityListener(mDeviceHelper.getDefaultStream(), msg.what);
        }
      } else if (type == HikVision7VideoStatus.PREVIEW_LOADING
          || type == HikVision7VideoStatus.UPDATE_PLAYBACK_LOADING) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onPreviewLoading(mType, type);
        }
        if (onHikVisionPlayBackVideoListener != null) {
          onHikVisionPlayBackVideoListener.onPreviewLoading(mType, type);
        }
      } else if (type == HikVision7VideoStatus.PLAYBACK_FIND_VIDEO_FILE_SUCCESS) {
        if (msg.what == HikVisionErrorCode.OPERATION_SUCCESS.getCode()) {
          if (onHikVisionVideoClickListener != null) {
            onHikVisionVideoClickListener.onFindFileSuccess(mType, playBackVideoFile);
          }
          if (onHikVisionPlayBackVideoListener != null) {
            onHikVisionPlayBackVideoListener.onFindFileSuccess(mType, playBackVideoFile);
          }
        }
      } else if (type == HikVision7VideoStatus.PLAYBACK_FIND_VIDEO_FILE_FAILURE) {
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onErrorListener(getTag(), mType, device, msg.what);
        }
      } else if (type == HikVision7VideoStatus.START_VOICE_TALK_FROM_REMOTE_OR_FAILURE) {
        if (msg.what != HikVisionErrorCode.OPERATION_SUCCESS.getCode()) {
          if (onHikVisionVideoClickListener != null) {
            onHikVisionVideoClickListener.onOpenVoiceErrorListener(mType, device, msg.what);
          }
        }
      }
      // Runs for every status, including those handled above, so the overlay always shows the
      // latest state and code.
      mHikVisionVideoLoadingStatus.changeStatus(type, msg.what);
    }
  };

  /**
   * Together with runnable this forms a poll that queries the device work state through
   * mDeviceHelper every 1000 ms after it is first posted. Nothing in this view posts or removes
   * it, so whoever starts it must also call handler.removeCallbacks to stop it.
   */
  Handler handler = new Handler();
  // 每秒查询一次设备工作状态
  Runnable runnable = new Runnable() {
    @Override public void run() {
      mDeviceHelper.getDVRWorkState();
      handler.postDelayed(this, 1000);
    }
  };

  @Override
  public void setOnHikVisionVideoClickListener(OnHikVision7VideoClickListener onHikVisionVideoClickListener) {
    // Only one click listener is held; a new call replaces the old one, and passing null silences
    // every click-listener callback, which all check for null.
    this.onHikVisionVideoClickListener = onHikVisionVideoClickListener;
  }

  @Override
  public void setOnHikVisionPlayBackVideoListener(OnHikVision7PlayBackVideoListener onHikVisionPlayBackVideoListener) {
    // Only one playback listener is held. It receives a narrower set of events than the click
    // listener: no tags and no error codes.
    this.onHikVisionPlayBackVideoListener = onHikVisionPlayBackVideoListener;
  }

  /**
   * Copies the current frame through TextureView.getBitmap, which yields null while the surface is
   * not available.
   */
  public Bitmap getVideoViewCacheBitmap() {
    if (mTextureView != null) {
      return mTextureView.getBitmap();
    }
    return null;
  }

  @Override
  public void bindLifecycle(Lifecycle lifecycle) {
    // Hands the lifecycle to the recognizer. The view itself does not react to lifecycle changes.
    ocrRecognizer.bindLifecycle(lifecycle);
  }

  /**
   * Unboxes the view tag to int, so a missing or non-Integer tag throws here. Other methods pass
   * getTag() as an Object and do not depend on its type.
   */
  @Override public synchronized int getThisTag() {
    return (int) getTag();
  }

  @Override
  public Boolean getUILoadingStatus() {
    return mHikVisionVideoLoadingStatus.isLoading();
  }

  @Override public synchronized HikvisionDevice getDevice() {
    return device;
  }

  @Override public synchronized View getVideoView() {
    return this;
  }

  /**
   * The OTHER size uses the caller's scale instead of the enum value; for example OTHER with 0.5
   * on a 1000 px wide view measures 500 high. requestLayout is needed because the ratio is only
   * applied in onMeasure.
   */
  @Override
  public synchronized void setWindowSize(HikVisionVideoViewSize hikVisionVideoViewSize, float scale) {
    widthToHeight = hikVisionVideoViewSize.getValue();
    if (hikVisionVideoViewSize == HikVisionVideoViewSize.OTHER) {
      widthToHeight = scale;
    }
    // 重绘当前view
    requestLayout();
  }

  /**
   * The body is posted so it runs after layout, when getWidth and getHeight hold real sizes. At a
   * ratio up to 0.75 the container takes the long side as width. Example with 1080 by 810 and 6 dp
   * equal to 18 px: ratio 0.5 gives 1062 by 522. A larger ratio fits to the short side, so 1.0
   * gives 792 by 792.
   */
  @Override
  public synchronized void setVideoViewSize(HikVisionVideoViewSize hikVisionVideoViewSize) {
    this.scale = hikVisionVideoViewSize.getValue();
    post(() -> {
      LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      int realWidth = this.getWidth();
      int realHeight = this.getHeight();

      Log.i("setVideoViewSize", realWidth + "x" + realHeight);
      int minSize = Math.min(realWidth, realHeight);
      int maxSize = Math.max(realWidth, realHeight);
      int width;
      int height;
      if (scale <= 0.75) {
        width = maxSize - SizeUtils.dp2px(offsetDp);
        height = (int) (maxSize * scale - SizeUtils.dp2px(offsetDp));
      } else {
        width = (int) (minSize * 1.0 / scale) - SizeUtils.dp2px(offsetDp);
        height = minSize - SizeUtils.dp2px(offsetDp);
      }
      params.height = height;
      params.width = width;
      int margin = SizeUtils.dp2px(3);
      params.setMargins(margin, margin, margin, margin);
      params.gravity = Gravity.CENTER;
      mRlTextureContainer.setLayoutParams(params);
    });
  }

  @Override public void hideName(Boolean isShow) {
    mHikVisionVideoLoadingStatus.hideName(isShow);
  }

  /**
   * The field changes at once, so getType and the worker threads see the new type immediately,
   * while the overlay and visibility update later on the UI thread.
   */
  @Override
  public synchronized void setType(HikVisionViewType type) {
    this.mType = type;
    post(() -> {
      mHikVisionVideoLoadingStatus.changeType(type);
      initType(type);
    });
  }

  @Override
  public synchronized boolean isPreViewing() {
    return mDeviceHelper.isPreViewing();
  }

  // 获取图像
  @Override
  public synchronized int capturePictureExecute(String path, HikVisionVideoViewSize size,
      CapturePicMode capturePicMode) {
    if (isNoSingle()) {
      sendMessage(HikVision7VideoStatus.GET_COMPARE_PICTURE_FAILURE, -3);
      if (onHikVisionVideoClickListener != null) {
        onHikVisionVideoClickListener.onGetPictureListener(path,
            HikVision7VideoStatus.GET_COMPARE_PICTURE_FAILURE, -3, capturePicMode);
      }
      return -3;
    }
    int ret = 0;
    if (mType == HikVisionViewType.IS_PLAYBACK || mType == HikVisionViewType.IS_NEW_PLAYBACK) {
      ret = mDeviceHelper.capturePlayBackPicture(path, channel, size);
    } else if (mType == HikVisionViewType.IS_REAL) {
      ret = mDeviceHelper.captureRealPicture(path, channel, size);
    }
    if (ret != 0) {
      sendMessage(HikVision7VideoStatus.GET_COMPARE_PICTURE_FAILURE, ret);
      if (onHikVisionVideoClickListener != null) {
        onHikVisionVideoClickListener.onGetPictureListener(path,
            HikVision7VideoStatus.GET_COMPARE_PICTURE_FAILURE, ret, capturePicMode);
      }
    } else {
      sendMessage(HikVision7VideoStatus.GET_COMPARE_PICTURE_SUCCESS, ret);
      if (onHikVisionVideoClickListener != null) {
        onHikVisionVideoClickListener.onGetPictureListener(path,
            HikVision7VideoStatus.GET_COMPARE_PICTURE_SUCCESS, ret, capturePicMode);
      }
    }
    return ret;
  }

  /**
   * The device capture runs on the caller's thread. The loading and result statuses take two hops,
   * post and then sendMessage, so they reach the overlay after this method returns.
   * IS_NEW_PLAYBACK and the other types leave ret at -1, which is reported as failure.
   */
  @Override
  public synchronized int captureVideoExecute(String savePath) {
    post(() -> {
      sendMessage(HikVision7VideoStatus.GET_COMPARE_VIDEO_LOADING,
          HikVisionErrorCode.INVALID.getCode());
    });
    int ret = -1;
    if (getType() == HikVisionViewType.IS_REAL) {
      ret = mDeviceHelper.captureRealVideo(savePath);
    } else if (getType() == HikVisionViewType.IS_PLAYBACK) {
      ret = mDeviceHelper.capturePlayBackVideo(savePath);
    }
    int finalRet = ret;
    post(() -> {
      if (finalRet == HikVisionErrorCode.OPERATION_SUCCESS.getCode()) {
        sendMessage(HikVision7VideoStatus.GET_COMPARE_VIDEO_SUCCESS, finalRet);
      } else {
        sendMessage(HikVision7VideoStatus.GET_COMPARE_VIDEO_FAILURE, finalRet);
      }
    });
    return ret;
  }

  /**
   * Mirrors captureVideoExecute, including the -1 result for any type other than IS_REAL and
   * IS_PLAYBACK.
   */
  @Override
  public synchronized int stopCaptureVideoExecute() {
    post(() -> {
      sendMessage(HikVision7VideoStatus.STOP_COMPARE_VIDEO_LOADING,
          HikVisionErrorCode.INVALID.getCode());
    });
    int ret = -1;
    if (getType() == HikVisionViewType.IS_REAL) {
      ret = mDeviceHelper.stopCaptureRealVideo();
    } else if (getType() == HikVisionViewType.IS_PLAYBACK) {
      ret = mDeviceHelper.stopCapturePlayBackVideo();
    }
    int finalRet = ret;
    post(() -> {
      if (finalRet == HikVisionErrorCode.OPERATION_SUCCESS.getCode()) {
        sendMessage(HikVision7VideoStatus.STOP_COMPARE_VIDEO_SUCCESS, finalRet);
      } else {
        sendMessage(HikVision7VideoStatus.STOP_COMPARE_VIDEO_FAILURE, finalRet);
      }
    });
    return ret;
  }

  /**
   * Seconds counter advanced by the Timer thread and read by the stop path and listeners on other
   * threads, hence volatile.
   */
  private volatile int compareVideoTime = 0;
  /**
   * Overwritten by every captureVideoExecuteForTime call. The timer task stops recording only when
   * the counter equals it exactly.
   */
  private int compareVideoMaxTime = 15;
  /**
   * Created lazily and discarded by stopCaptureVideoExecuteForTime. A second start while one is
   * running schedules another task on the same timer.
   */
  private Timer mTimer;
  private String savePath;

  // 倒计时
  @Override
  public synchronized int captureVideoExecuteForTime(String savePath, int maxTime) {
    if (isNoSingle()) {
      if (onHikVisionVideoClickListener != null) {
        onHikVisionVideoClickListener.onGetVideoListener(HikVision7VideoStatus.GET_COMPARE_VIDEO_FAILURE, "", compareVideoTime, -3);
      }
      return -3;
    }
    compareVideoMaxTime = maxTime;
    int ret = captureVideoExecute(savePath);
    int finalRet = ret;
    if (finalRet == HikVisionErrorCode.OPERATION_SUCCESS.getCode()) {
      this.savePath = savePath;
      compareVideoTime = 0;
      if (mTimer == null) {
        mTimer = new Timer();
      }
      mTimer.schedule(new TimerTask() {
        @Override public void run() {
          sendMessage(HikVision7VideoStatus.UPDATE_COMPARE_VIDEO_TIME, compareVideoTime);
          if (onHikVisionVideoClickListener != null) {
            onHikVisionVideoClickListener.onGetVideoListener(HikVision7VideoStatus.UPDATE_COMPARE_VIDEO_TIME,
                "", compareVideoTime, finalRet);
          }
          // The stop happens only when the counter equals the maximum exactly. The counter is not
          // reset here; it is reset when a recording starts and after a successful stop.
          if (compareVideoTime == compareVideoMaxTime) {
            if (isCaptureVideoing) {
              stopCaptureVideoExecuteForTime();
            }
          } else {
            compareVideoTime++;
          }
        }
      }, 0, 1000);
      isCaptureVideoing = true;
    } else {
      isCaptureVideoing = false;
      if (onHikVisionVideoClickListener != null) {
        onHikVisionVideoClickListener.onGetVideoListener(HikVision7VideoStatus.GET_COMPARE_VIDEO_FAILURE,
            "", compareVideoTime, finalRet);
      }
    }
    return finalRet;
  }

  /**
   * Decides whether the timer task may call the stop. It is cleared when a stop ends, or when the
   * transcode callback finishes, not when the timer is cancelled.
   */
  private boolean isCaptureVideoing = false;

  @Override
  public synchronized int stopCaptureVideoExecuteForTime() {
    if (mTimer != null) {
      mTimer.cancel();
      mTimer.purge();
      mTimer = null;
    }
    int ret = stopCaptureVideoExecute();
    if (ret == HikVisionErrorCode.OPERATION_SUCCESS.getCode()) {
      if (mDeviceHelper.dwTransType == 1) {
        final String toSavePath = savePath + "-";
        FileUtils.copy(savePath, toSavePath);
        String cmd = "-y -i " + toSavePath + " -c:v libx264 -preset veryfast -crf 23 " + savePath;
        FFmpegKit.executeAsync(cmd, session -> {
          // Runs on FFmpegKit's callback thread, after this method has returned. savePath is read
          // here before being cleared below, so the success callback gets the path of the
          // re-encoded file.
          isCaptureVideoing = false;
          ReturnCode returnCode = session.getReturnCode();
          if (ReturnCode.isSuccess(returnCode)) {
            // 处理成功转码
            if (onHikVisionVideoClickListener != null) {
              onHikVisionVideoClickListener.onGetVideoListener(HikVision7VideoStatus.STOP_COMPARE_VIDEO_SUCCESS,
                  savePath, compareVideoTime, ret);
            }
          } else {
            // 处理转码失败
            if (onHikVisionVideoClickListener != null) {
              onHikVisionVideoClickListener.onGetVideoListener(HikVision7VideoStatus.STOP_COMPARE_VIDEO_FAILURE,
                  "", compareVideoTime, ret);
            }
          }
          // 清除状态
          savePath = "";
          compareVideoTime = 0;
        });
      } else {
        // Without transcoding the stop is reported at once, with the path and the final count of
        // seconds, before the state is cleared.
        isCaptureVideoing = false;
        if (onHikVisionVideoClickListener != null) {
          onHikVisionVideoClickListener.onGetVideoListener(HikVision7VideoStatus.STOP_COMPARE_VIDEO_SUCCESS,
              savePath, compareVideoTime, ret);
        }
        // 清除状态
        savePath = "";
        compareVideoTime = 0;
      }
    } else {
      if (onHikVisionVideoClickListener != null) {
        onHikVisionVideoClickListener.onGetVideoListener(HikVision7VideoStatus.STOP_COMPARE_VIDEO_FAILURE,
            "", compareVideoTime, ret);
      }
    }
    return ret;
  }

  @Override
  public synchronized HikVisionViewType getType() {
    return mType;
  }

  /**
   * Non-compare tiles get null. The overlay is updated directly instead of through mHandler, so
   * the change happens synchronously on the calling thread.
   */
  @Override
  public synchronized HTextureBanner getCompareBanner(boolean hasData) {
    if (mType != HikVisionViewType.IS_COMPARE) {
      return null;
    }
    if (hasData) {
      mHikVisionVideoLoadingStatus.changeStatus(HikVision7VideoStatus.HAS_DATA,
          HikVisionErrorCode.INVALID.getCode());
    } else {
      mHikVisionVideoLoadingStatus.changeStatus(HikVision7VideoStatus.HAS_NONE_DATA,
          HikVisionErrorCode.INVALID.getCode());
    }
    return mHBanner;
  }

  /**
   * Connection cache written by the worker threads and read by later calls, hence volatile.
   * INVALID marks an unset port and channel, and an empty ip marks no connection: resumePreView
   * checks the channel and updatePreViewPlayBack(Date) checks the ip.
   */
  private volatile HikvisionDevice device;
  private volatile String ip = "";
  private volatile int port = HikVisionErrorCode.INVALID.getCode();
  private volatile String account = "";
  private volatile String password = "";
  private volatile int channel = HikVisionErrorCode.INVALID.getCode();

  /**
   * Current playback speed state. It is set to PLAY after each successful playback start and to
   * the chosen mode by setPlayBackControlMode, and mGetOSDTimeTask uses it to pick its polling
   * interval.
   */
  private HikVisionPlayBackMode mHikVisionPlayBackMode = HikVisionPlayBackMode.NO_SINGLE;
  /**
   * The date of the latest playback start. It is set after a successful login, or in the
   * running-update path only after a successful seek.
   */
  private Date startDate = null;
  /**
   * Window of the latest recording search, written by findPlayBackVideoFile and read by
   * isNeedNewPlayBackFile.
   */
  private Date startTime, endTime;
  private List<RecordSegment> playBackVideoFile = null;
  /**
   * Half-width of the recording search window passed to findPlayBackVideoFile, so each search
   * spans offsetDay before and after the requested date.
   */
  private final int offsetDay = 1;

  /**
   * Resets the cache and playback state and queues NO_VIDEO for the overlay. It does not log out
   * of the device and does not change mType. It runs on worker threads and on the handler thread,
   * and synchronized keeps the field writes from interleaving.
   */
  private synchronized void clearCache() {
    sendMessage(HikVision7VideoStatus.NO_VIDEO, 0);
    device = null;
    ip = "";
    port = HikVisionErrorCode.INVALID.getCode();
    account = "";
    password = "";
    channel = HikVisionErrorCode.INVALID.getCode();
    mHikVisionPlayBackMode = HikVisionPlayBackMode.NO_SINGLE;
    startDate = null;
    startTime = null;
    endTime = null;
    if (null != playBackVideoFile) {
      playBackVideoFile.clear();
      playBackVideoFile = null;
    }
  }

  /**
   * The logout result is discarded; callers use this only on error paths.
   */
  private synchronized void logout() {
    mDeviceHelper.logout();
  }

  /**
   * Stores the device before delegating, because the raw-value overload never sets it. A port
   * string that is not a number makes parseInt throw before any thread starts.
   */
  @Override public synchronized void doPreview(HikvisionDevice device, HikVisionStreamType type) {
    this.device = device;
    doPreview(device.getIpAddress(), Integer.parseInt(device.getPort()), device.getUserName(),
        device.getPassword(), device.getChannel(), type);
  }

  /**
   * 执行预览
   */
  @Override
  public synchronized void doPreview(String ip, int port, String account, String password,
      int channel, HikVisionStreamType type) {
    showLogToast("============================>doPreview");
    //非实时视图，直接返回
    if (mType != HikVisionViewType.IS_REAL) {
      return;
    }
    this.ip = ip;
    this.port = port;
    this.account = account;
    this.password = password;
    this.channel = channel;
    mDeviceHelper.setDefaultStream(type);
    new Thread(() -> {
      sendMessage(HikVision7VideoStatus.LOGIN_LOADING, HikVisionErrorCode.INVALID.getCode());
      int ret = mDeviceHelper.login(ip, port, account, password, channel) ;
      if ( ret!= HikVisionErrorCode.OPERATION_SUCCESS.getCode()) {
        sendMessage(HikVision7VideoStatus.LOGIN_FAILURE, ret);
        clearCache();
      } else {
        sendMessage(HikVision7VideoStatus.LOGIN_SUCCESS, ret);
        try {
          Thread.sleep(350);
        } catch (InterruptedException ignored) {
        }

        // mType is checked again because setType may have changed it while login ran. A type
        // change here means the thread ends still logged in and with no preview status.
        if (mType == HikVisionViewType.IS_REAL) {
          mSurfaceTexture = mTextureView.getSurfaceTexture();
          if (mSurfaceTexture == null) {
            sendMessage(HikVision7VideoStatus.PREVIEW_FAILURE, -1);
            logout();
            clearCache();
          } else {
            sendMessage(HikVision7VideoStatus.PREVIEW_LOADING,
                HikVisionErrorCode.INVALID.getCode());
            ret = mDeviceHelper.previewRealDevice(mSurfaceTexture, channel);
            if (ret != HikVisionErrorCode.OPERATION_SUCCESS.getCode()) {
              sendMessage(HikVision7VideoStatus.PREVIEW_FAILURE, ret);
              logout();
              clearCache();
            } else {
              sendMessage(HikVision7VideoStatus.PREVIEW_SUCCESS, ret);
            }
          }
        }
      }
    }).start();
  }

  /**
   * Switches a running live preview to another device: stop, log out, store the new device, log in
   * and preview. Here a login failure carries INVALID instead of the login result, and no failure
   * clears the cache, so the new device's values stay stored.
   */
  @Override public synchronized void updatePreViewSource(HikvisionDevice device) {
    showLogToast("============================>updatePreViewSource");
    if (device == null) {
      return;
    }
    if (mType != HikVisionViewType.IS_REAL) {
      return;
    }
    if (!mDeviceHelper.isPreViewing()) {
      showLogToast("No Playing");
      return;
    }

    new Thread(() -> {
      sendMessage(HikVision7VideoStatus.UPDATE_SOURCE_LOADING, HikVisionErrorCode.INVALID.getCode());
      // The stop result is ignored; only the logout result decides whether the switch goes on.
      mDeviceHelper.stopPreviewRealDevice();
      int operationSuccessCode = HikVisionErrorCode.OPERATION_SUCCESS.getCode();
      // If logout fails, PREVIEW_FAILURE is sent with the logout result and the thread returns.
      int logoutRet = mDeviceHelper.logout();
      if (logoutRet != operationSuccessCode) {
        sendMessage(HikVision7VideoStatus.PREVIEW_FAILURE, logoutRet);
        return;
      }

      this.device = device;
      this.ip = device.getIpAddress();
      this.port = Integer.parseInt(device.getPort());
      this.account = device.getUserName();
      this.password = device.getPassword();
      this.channel = device.getChannel();

      int result = mDeviceHelper.login(ip, port, account, password, channel);
      if (result != operationSuccessCode) {
        sendMessage(HikVision7VideoStatus.LOGIN_FAILURE, HikVisionErrorCode.INVALID.getCode());
        return;
      } else {
        if (mType == HikVisionViewType.IS_REAL) {
          mSurfaceTexture = mTextureView.getSurfaceTexture();
          if (mSurfaceTexture == null) {
            sendMessage(HikVision7VideoStatus.NO_VIDEO,
                HikVisionErrorCode.errorSurfaceTextureIsNullCode.getCode());
          } else {
            result = mDeviceHelper.previewRealDevice(mSurfaceTexture, channel);
            if (result != operationSuccessCode) {
              sendMessage(HikVision7VideoStatus.PREVIEW_FAILURE, result);
              logout();
            } else {
              sendMessage(HikVision7VideoStatus.PREVIEW_SUCCESS, result);
            }
          }
        }
      }
    }).start();
  }

  /**
   * The stop and logout outcomes are each reported, and the logout runs even when the stop fails.
   * A successful logout also makes the handler call clearCache, so NO_VIDEO reaches the overlay
   * twice. setType(mType) at the end re-applies the current type to the overlay on the UI thread.
   */
  @Override public synchronized void stopPreview() {
    showLogToast("============================>stopPreview");
    if (mType != HikVisionViewType.IS_REAL) {
      return;
    }
    if (!mDeviceHelper.isPreViewing()) {
      showLogToast("No Playing");
      return;
    }
    new Thread(() -> {
      sendMessage(HikVision7VideoStatus.STOP_PREVIEW_LOADING,HikVisionErrorCode.INVALID.getCode());
      int ret = mDeviceHelper.stopPreviewRealDevice();
      // Cleared whatever the stop result, so a later session never starts in the paused state.
      isPausePreView = false;
      int operationSuccessCode = HikVisionErrorCode.OPERATION_SUCCESS.getCode();
      if (ret == operationSuccessCode) {
        sendMessage(HikVision7VideoStatus.STOP_PREVIEW_SUCCESS, ret);
      } else {
        sendMessage(HikVision7VideoStatus.STOP_PREVIEW_FAILURE, ret);
      }
      sendMessage(HikVision7VideoStatus.LOGOUT_LOADING, HikVisionErrorCode.INVALID.getCode());
      ret = mDeviceHelper.logout();
      if (ret == operationSuccessCode) {
        sendMessage(HikVision7VideoStatus.LOGOUT_SUCCESS, ret);
      } else {
        sendMessage(HikVision7VideoStatus.LOGOUT_FAILURE, ret);
      }

      clearCache();
      setType(mType);
    }).start();
  }

  /**
   * Runs only while a live preview is up and not already paused.
   */
  @Override public synchronized void pausePreView() {
    if (mType != HikVisionViewType.IS_REAL) {
      return;
    }
    if (!mDeviceHelper.isPreViewing()) {
      showLogToast("No Playing");
      return;
    }
    if (isPausePreView) {
      showLogToast("isPause pausePreView");
      return;
    }
    new Thread(() -> {
      sendMessage(HikVision7VideoStatus.PAUSE_PREVIEW_LOADING,
          HikVisionErrorCode.INVALID.getCode());
      int ret = mDeviceHelper.pausePreviewRealDevice();
      int operationSuccessCode = HikVisionErrorCode.OPERATION_SUCCESS.getCode();
      if (ret == operationSuccessCode) {
        sendMessage(HikVision7VideoStatus.PAUSE_PREVIEW_SUCCESS, ret);
        isPausePreView = true;
      } else {
        sendMessage(HikVision7VideoStatus.PAUSE_PREVIEW_FAILURE, ret);
      }
    }).start();
  }

  /**
   * Resuming starts a new previewRealDevice call on the cached channel instead of a separate
   * resume command. If no channel is cached, the thread ends without sending any status, so the
   * overlay keeps showing the paused state.
   */
  @Override
  public synchronized void resumePreView() {
    if (mType != HikVisionViewType.IS_REAL) {
      return;
    }
    if (!mDeviceHelper.isPreViewing()) {
      showLogToast("No Playing");
      return;
    }
    if (!isPausePreView) {
      showLogToast("is not Pause");
      return;
    }
    new Thread(() -> {
      if (mType == HikVisionViewType.IS_REAL) {
        mSurfaceTexture = mTextureView.getSurfaceTexture();
        if (mSurfaceTexture == null) {
          sendMessage(HikVision7VideoStatus.NO_VIDEO,
              HikVisionErrorCode.errorSurfaceTextureIsNullCode.getCode());
        } else {
          if (channel == HikVisionErrorCode.INVALID.getCode()) {
            return;
          }
          sendMessage(HikVision7VideoStatus.RESUME_PREVIEW_LOADING,
              HikVisionErrorCode.INVALID.getCode());
          int ret = mDeviceHelper.previewRealDevice(mSurfaceTexture, channel);
          int operationSuccessCode = HikVisionErrorCode.OPERATION_SUCCESS.getCode();
          if (ret == operationSuccessCode) {
            sendMessage(HikVision7VideoStatus.RESUME_PREVIEW_SUCCESS, ret);
            isPausePreView = false;
          } else {
            sendMessage(HikVision7VideoStatus.RESUME_PREVIEW_FAILURE, ret);
            // 释放后，需要重新登录
            logout();
            clearCache();
          }
        }
      }
    }).start();
  }

  /**
   * Switches only if the requested stream differs from the current one. Since the switch simply
   * toggles between main and sub, asking for the other value gives exactly that value.
   */
  @Override
  public synchronized void changeStream(HikVisionStreamType streamType) {
    if (streamType != mDeviceHelper.getDefaultStream()) {
      changeStream();
    }
  }

  /**
   * Flips the default stream on the caller's thread before the worker restarts the preview on the
   * same channel. A failed stop is reported as CHANGE_STREAM_FAILURE, but the restart is still
   * tried, so the listener can get a failure followed by a success.
   */
  @Override
  public synchronized void changeStream() {
    //没有预览，直接跳出,不需要切换
    if (!isPreViewing()) {
      return;
    }
    //黑屏的
    if (mNoVideo.getVisibility() == View.VISIBLE) {
      return;
    }
    HikVisionStreamType defaultStreamType = mDeviceHelper.getDefaultStream();
    if (defaultStreamType == HikVisionStreamType.MainStream) {
      mDeviceHelper.setDefaultStream(HikVisionStreamType.SubStream);
    } else if (defaultStreamType == HikVisionStreamType.SubStream) {
      mDeviceHelper.setDefaultStream(HikVisionStreamType.MainStream);
    } else {
      // Any stream type other than main or sub leaves the default unchanged and only shows a
      // toast, so no thread starts.
      Toast.makeText(mContext, "暂不支持该流！请联系技术人员！", Toast.LENGTH_SHORT).show();
      return;
    }
    new Thread(() -> {
      sendMessage(HikVision7VideoStatus.CHANGE_STREAM_LOADING,
          HikVisionErrorCode.INVALID.getCode());
      int ret = mDeviceHelper.stopPreviewRealDevice();
      int operationSuccessCode = HikVisionErrorCode.OPERATION_SUCCESS.getCode();
      if (ret != operationSuccessCode) {
        sendMessage(HikVision7VideoStatus.CHANGE_STREAM_FAILURE, ret);
      }

      mSurfaceTexture = mTextureView.getSurfaceTexture();
      if (mSurfaceTexture == null) {
        sendMessage(HikVision7VideoStatus.NO_VIDEO,
            HikVisionErrorCode.errorSurfaceTextureIsNullCode.getCode());
      } else {
        ret = mDeviceHelper.previewRealDevice(mSurfaceTexture, channel);
        if (ret == operationSuccessCode) {
          sendMessage(HikVision7VideoStatus.CHANGE_STREAM_SUCCESS, ret);
        } else {
          sendMessage(HikVision7VideoStatus.CHANGE_STREAM_FAILURE, ret);
        }
      }
    }).start();
  }

  /**
   * Runs on the caller's thread. The handler has no branch for UPDATE_PTZ, so the result reaches
   * only the overlay.
   */
  @Override public synchronized void PTZControl(int dwPTZCommand, int dwStop) {
    int ret = mDeviceHelper.ptzControl(dwPTZCommand, dwStop);
    sendMessage(HikVision7VideoStatus.UPDATE_PTZ, ret);
  }

  @Override public synchronized void PTZPreset(int dwPTZPresetCmd) {
    int ret = mDeviceHelper.ptzPreset(dwPTZPresetCmd);
    sendMessage(HikVision7VideoStatus.UPDATE_PTZ, ret);
  }

  /**
   * 改变HikVision视频总类型
   *
   * @param device 设备
   * @param date 日期
   * @param type 类型
   * @param isUpdate 是否更新
   */
  @Override
  public synchronized void updateHikVisionViewTypePreview(HikvisionDevice device, Date date,
      HikVisionViewType type, boolean isUpdate) {
    showLogToast("updateHikVisionViewTypePreview===============================>");
    setType(type);
    //播放画面类型
    if (type == HikVisionViewType.IS_REAL) {
      stopGetOSDTime();
      new Thread(() -> {
        sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_LOADING,
            HikVisionErrorCode.INVALID.getCode());
        // 停止回放
        mDeviceHelper.stopPreviewPlayBackDevice();
        // 释放
        int ret = mDeviceHelper.logout();
        mSurfaceTexture = mTextureView.getSurfaceTexture();
        if (mSurfaceTexture == null) {
          sendMessage(HikVision7VideoStatus.NO_VIDEO,
              HikVisionErrorCode.errorSurfaceTextureIsNullCode.getCode());
        } else {
          this.device = device;
          this.ip = device.getIpAddress();
          this.port = Integer.parseInt(device.getPort());
          this.account = device.getUserName();
          this.password = device.getPassword();
          this.channel = device.getChannel();

          sendMessage(HikVision7VideoStatus.LOGIN_LOADING, HikVisionErrorCode.INVALID.getCode());
          ret = mDeviceHelper.login(ip, port, account, password, channel);
          if (ret != HikVisionErrorCode.OPERATION_SUCCESS.getCode()) {
            sendMessage(HikVision7VideoStatus.LOGIN_FAILURE, ret);
            clearCache();
          } else {
            sendMessage(HikVision7VideoStatus.LOGIN_SUCCESS, ret);

            if (mType == HikVisionViewType.IS_REAL) {
              mSurfaceTexture = mTextureView.getSurfaceTexture();
              if (mSurfaceTexture == null) {
                sendMessage(HikVision7VideoStatus.NO_VIDEO,
                    HikVisionErrorCode.errorSurfaceTextureIsNullCode.getCode());
              } else {
                sendMessage(HikVision7VideoStatus.PREVIEW_LOADING,
                    HikVisionErrorCode.INVALID.getCode());
                ret = mDeviceHelper.previewRealDevice(mSurfaceTexture, channel);
                if (ret != HikVisionErrorCode.OPERATION_SUCCESS.getCode()) {
                  sendMessage(HikVision7VideoStatus.PREVIEW_FAILURE, ret);
                  logout();
                  clearCache();
                } else {
                  sendMessage(HikVision7VideoStatus.PREVIEW_SUCCESS, ret);
                }
              }
            }
          }
        }
      }).start();
    } else if (type == HikVisionViewType.IS_PLAYBACK
        || type == HikVisionViewType.IS_NEW_PLAYBACK) {
      new Thread(() -> {
        sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_LOADING,
            HikVisionErrorCode.INVALID.getCode());
        // 停止预览
        mDeviceHelper.stopPreviewRealDevice();
        int operationSuccessCode = HikVisionErrorCode.OPERATION_SUCCESS.getCode();
        // 释放
        int ret = mDeviceHelper.logout();
        if (!isUpdate && device != null) {
          //首次进入
          mSurfaceTexture = mTextureView.getSurfaceTexture();
          if (mSurfaceTexture == null) {
            sendMessage(HikVision7VideoStatus.NO_VIDEO,
                HikVisionErrorCode.errorSurfaceTextureIsNullCode.getCode());
          } else {
            this.device = device;
            this.ip = device.getIpAddress();
            this.port = Integer.parseInt(device.getPort());
            this.account = device.getUserName();
            this.password = device.getPassword();
            this.channel = device.getChannel();
            ret = mDeviceHelper.login(ip, port, account, password, channel);
            if (ret != operationSuccessCode) {
              sendMessage(HikVision7VideoStatus.LOGIN_FAILURE, ret);
              mDeviceHelper.logout();
            } else {
              this.startDate = date;
              sendMessage(HikVision7VideoStatus.LOGIN_SUCCESS, ret);
              //区分是预览剧本还是回访剧本
              if (mType == HikVisionViewType.IS_PLAYBACK || mType == HikVisionViewType.IS_NEW_PLAYBACK) {
                mSurfaceTexture = mTextureView.getSurfaceTexture();
                if (mSurfaceTexture == null) {
                  sendMessage(HikVision7VideoStatus.NO_VIDEO,
                      HikVisionErrorCode.errorSurfaceTextureIsNullCode.getCode());
                } else {
                  playBackVideoFile = findPlayBackVideoFile(date, offsetDay);
                  // A null list means the search found no recordings at all. The thread logs out
                  // and ends without a status, so the overlay keeps its last loading state. A
                  // failed search returns an empty list instead and goes on to the window check.
                  if (playBackVideoFile == null) {
                    logout();
                    return;
                  }
                  // isInPlayBackFile checks the date against the helper's own pair list, not the
                  // segment list just built.
                  boolean isCanPlayBack = isInPlayBackFile(date, playBackVideoFile);
                  if (isCanPlayBack) {
                    ret = mDeviceHelper.previewPlayBackDevice(mSurfaceTexture, date, channel);
                    if (ret != operationSuccessCode) {
                      sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_FAILURE, ret);
                    } else {
                      // A start here is reported as an update, so the handler does not restart the
                      // recognizer, even though the OSD poll does start.
                      sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_SUCCESS, ret);
                      mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY;
                      startGetOSDTime();
                    }
                    if (playBackVideoFile == null) {
                      logout();
                    } else {
                      sendMessage(HikVision7VideoStatus.PLAYBACK_FIND_VIDEO_FILE_SUCCESS,
                          HikVisionErrorCode.OPERATION_SUCCESS.getCode());
                    }
                  } else {
                    sendMessage(HikVision7VideoStatus.PLAYBACK_NOT_VIDEO_SOURCE,
                        HikVisionErrorCode.INVALID.getCode());
                    logout();
                  }
                }
              }
            }
          }
        } else {
          sendMessage(HikVision7VideoStatus.STOP_PREVIEW_SUCCESS, 0);
        }
      }).start();
    }
  }

  /**
   * Always a first start (isUpdate false), and the device is stored first so error callbacks can
   * report it.
   */
  @Override 
  public synchronized void doPreviewPlayBack(HikvisionDevice device, Date date) {
    this.device = device;
    doPreviewPlayBack(device.getIpAddress(), Integer.parseInt(device.getPort()),
          device.getUserName(), device.getPassword(), device.getChannel(), date, false);
  }

  /**
   * 执行回放
   */
  @Override 
  public synchronized void doPreviewPlayBack(String ip, int port, String account,
      String password, int channel, @NonNull Date date, boolean isUpdate) {
    showLogToast("doPreviewPlayBack===============================>");
    if (mType == HikVisionViewType.IS_COMPARE || mType == HikVisionViewType.IS_REAL) {
      return;
    }

    if (mDeviceHelper.isPreViewing()) {
      showLogToast("Playing");
      return;
    }
    new Thread(() -> {
      sendMessage(HikVision7VideoStatus.LOGIN_LOADING, HikVisionErrorCode.INVALID.getCode());
      this.ip = ip;
      this.port = port;
      this.account = account;
      this.password = password;
      this.channel = channel;
      int ret = mDeviceHelper.login(ip, port, account, password, channel);
      int operationSuccessCode = HikVisionErrorCode.OPERATION_SUCCESS.getCode();
      if (ret != operationSuccessCode) {
        sendMessage(HikVision7VideoStatus.LOGIN_FAILURE, ret);
      } else {
        this.startDate = date;
        sendMessage(HikVision7VideoStatus.LOGIN_SUCCESS, ret);
        //区分是预览剧本还是回访剧本
        if (mType == HikVisionViewType.IS_PLAYBACK
            || mType == HikVisionViewType.IS_NEW_PLAYBACK) {
          mSurfaceTexture = mTextureView.getSurfaceTexture();
          if (mSurfaceTexture == null) {
            sendMessage(HikVision7VideoStatus.NO_VIDEO,
                HikVisionErrorCode.errorSurfaceTextureIsNullCode.getCode());
          } else {
            // Chosen before the search so the overlay shows the matching loading state while the
            // device is queried.
            if (isUpdate) {
              sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_LOADING, HikVisionErrorCode.INVALID.getCode());
            } else {
              sendMessage(HikVision7VideoStatus.PREVIEW_LOADING, HikVisionErrorCode.INVALID.getCode());
            }

            playBackVideoFile = findPlayBackVideoFile(date, offsetDay);
            if (playBackVideoFile == null) {
              logout();
              return;
            }
            boolean isCanPlayBack = isInPlayBackFile(date, playBackVideoFile);
            if (isCanPlayBack) {
              ret = mDeviceHelper.previewPlayBackDevice(mSurfaceTexture, date, channel);
              if (ret != operationSuccessCode) {
                if (isUpdate) {
                  sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_FAILURE, ret);
                } else {
                  sendMessage(HikVision7VideoStatus.PREVIEW_FAILURE, ret);
                  logout();
                }
              } else {
                if (isUpdate) {
                  sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_SUCCESS, ret);
                } else {
                  sendMessage(HikVision7VideoStatus.PREVIEW_SUCCESS, ret);
                }
                // The OSD poll starts before the mode is set to PLAY, but its first run is 100 ms
                // away on the handler thread, so by then it normally reads the new mode.
                startGetOSDTime();
                mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY;
              }
              if (playBackVideoFile == null) {
                logout();
              } else {
                sendMessage(HikVision7VideoStatus.PLAYBACK_FIND_VIDEO_FILE_SUCCESS,
                    HikVisionErrorCode.OPERATION_SUCCESS.getCode());
              }
            } else {
              //返回此刻没有录像
              sendMessage(HikVision7VideoStatus.PLAYBACK_NOT_VIDEO_SOURCE,
                  HikVisionErrorCode.INVALID.getCode());
              logout();
            }
          }
        }
      }
    }).start();
  }

  /**
   * 更新预览回放
   *
   * @param device 设备
   * @param date 日期
   */
  @Override 
  public synchronized void updatePreViewPlayBack(HikvisionDevice device, Date date) {
    this.device = device;
    if (mPlayBackMode == PlayBackMode.SYNC) {
      updatePreViewPlayBack(device.getIpAddress(), Integer.parseInt(device.getPort()),
          device.getUserName(), device.getPassword(), device.getChannel(), date);
    } else if (mPlayBackMode == PlayBackMode.ASYNC) {
      if (mHikVisionVideoLoadingStatus.isChecked()) {
        updatePreViewPlayBack(device.getIpAddress(), Integer.parseInt(device.getPort()),
            device.getUserName(), device.getPassword(), device.getChannel(), date);
      }
    } else if (mPlayBackMode == PlayBackMode.PLAYBACK) {
      if (mHikVisionVideoLoadingStatus.isChecked()) {
        updatePreViewPlayBack(device.getIpAddress(), Integer.parseInt(device.getPort()),
            device.getUserName(), device.getPassword(), device.getChannel(), date);
      }
    }
  }

  @Override 
  public synchronized void updatePreViewPlayBack(Date date) {
    if (!ip.equals("")) {
      updatePreViewPlayBack(ip, port, account, password, channel, date);
    }
  }

  @Override 
  public synchronized void updatePreViewPlayBackSource(HikvisionDevice device, Date date) {
    showLogToast("============================>updatePreViewPlayBackSource");
    if (mType == HikVisionViewType.IS_COMPARE || mType == HikVisionViewType.IS_REAL) {
      return;
    }
    if (!mDeviceHelper.isPreViewing()) {
      showLogToast("No Playing");
      return;
    }

    new Thread(() -> {
      sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_SOURCE_LOADING,
          HikVisionErrorCode.INVALID.getCode());
      int ret = mDeviceHelper.stopPreviewPlayBackDevice();
      int operationSuccessCode = HikVisionErrorCode.OPERATION_SUCCESS.getCode();
      if (ret == operationSuccessCode) {
        sendMessage(HikVision7VideoStatus.STOP_PREVIEW_SUCCESS, ret);
      } else {
        sendMessage(HikVision7VideoStatus.STOP_PREVIEW_FAILURE, ret);
      }
      sendMessage(HikVision7VideoStatus.LOGOUT_LOADING, HikVisionErrorCode.INVALID.getCode());
      ret = mDeviceHelper.logout();
      if (ret == operationSuccessCode) {
        this.device = device;
        this.ip = device.getIpAddress();
        this.port = Integer.parseInt(device.getPort());
        this.account = device.getUserName();
        this.password = device.getPassword();
        this.channel = device.getChannel();
        sendMessage(HikVision7VideoStatus.LOGIN_LOADING, HikVisionErrorCode.INVALID.getCode());
        ret = mDeviceHelper.login(ip, port, account, password, channel);
        if (ret != operationSuccessCode) {
          sendMessage(HikVision7VideoStatus.LOGIN_FAILURE, HikVisionErrorCode.INVALID.getCode());
        } else {
          this.startDate = date;
          sendMessage(HikVision7VideoStatus.LOGIN_SUCCESS, ret);
          //区分是预览剧本还是回访剧本
          if (mType == HikVisionViewType.IS_PLAYBACK || mType == HikVisionViewType.IS_NEW_PLAYBACK) {
            mSurfaceTexture = mTextureView.getSurfaceTexture();
            if (mSurfaceTexture == null) {
              sendMessage(HikVision7VideoStatus.NO_VIDEO,
                  HikVisionErrorCode.errorSurfaceTextureIsNullCode.getCode());
            } else {
              sendMessage(HikVision7VideoStatus.PREVIEW_LOADING,
                  HikVisionErrorCode.INVALID.getCode());

              playBackVideoFile = findPlayBackVideoFile(date, offsetDay);
              if (playBackVideoFile == null) {
                logout();
                return;
              }
              boolean isCanPlayBack = isInPlayBackFile(date, playBackVideoFile);
              if (isCanPlayBack) {
                ret = mDeviceHelper.previewPlayBackDevice(mSurfaceTexture, date, channel);
                if (ret != operationSuccessCode) {
                  sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_SOURCE_FAILURE, ret);
                  logout();
                } else {
                  sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_SOURCE_SUCCESS, ret);
                  mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY;
                  if (playBackVideoFile == null) {
                    logout();
                  } else {
                    sendMessage(HikVision7VideoStatus.PLAYBACK_FIND_VIDEO_FILE_SUCCESS,
                        HikVisionErrorCode.OPERATION_SUCCESS.getCode());
                  }
                }
              } else {
                sendMessage(HikVision7VideoStatus.PLAYBACK_NOT_VIDEO_SOURCE,
                    HikVisionErrorCode.INVALID.getCode());
                logout();
              }
            }
          }
        }
      } else {
        sendMessage(HikVision7VideoStatus.LOGOUT_FAILURE, ret);
      }
    }).start();
  }

  @Override
  public synchronized void updatePreViewPlayBack(String ip, int port, String account,
      String password, int channel, @NonNull Date date) {
    if (mType == HikVisionViewType.IS_COMPARE || mType == HikVisionViewType.IS_REAL) {
      return;
    }
    if (mDeviceHelper.isPreViewing()) {
      showLogToast("============================>updatePreViewPlayBack");
      Log.e("updatePreViewPlayBack", "updatePreViewPlayBack, "
          + getTag()
          + ", ip" + ip
          + ", port" + port
          + ", channel" + channel
      );
      new Thread(() -> {
        sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_LOADING,
            HikVisionErrorCode.INVALID.getCode());
        int result;
        int operationSuccessCode = HikVisionErrorCode.OPERATION_SUCCESS.getCode();
        // This also clears displayDate, so resumePreviewPlayBack refuses to run until the
        // restarted poll publishes a new time.
        stopGetOSDTime();
        result = mDeviceHelper.stopPreviewPlayBackDevice();
        if (result == operationSuccessCode) {
          result = mDeviceHelper.logout();
          if (result != operationSuccessCode) {
            sendMessage(HikVision7VideoStatus.LOGOUT_FAILURE, result);
          } else {
            try {
              Thread.sleep(300);
            } catch (InterruptedException ignored) {
            }
            
            mSurfaceTexture = mTextureView.getSurfaceTexture();
            if (mSurfaceTexture == null) {
              sendMessage(HikVision7VideoStatus.NO_VIDEO,
                  HikVisionErrorCode.errorSurfaceTextureIsNullCode.getCode());
            } else {
              this.ip = ip;
              this.port = port;
              this.account = account;
              this.password = password;
              this.channel = channel;
              result = mDeviceHelper.login(ip, port, account, password, channel);
              if (result != operationSuccessCode) {
                sendMessage(HikVision7VideoStatus.LOGIN_FAILURE, result);
                clearCache();
              } else {
                sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_LOADING,
                    HikVisionErrorCode.INVALID.getCode());
                playBackVideoFile = findPlayBackVideoFile(date, offsetDay);
                if (playBackVideoFile == null) {
                  logout();
                  return;
                }
                // The file-found status is sent here right after the search and again after a
                // successful seek, so listeners can get onFindFileSuccess twice for one update.
                sendMessage(HikVision7VideoStatus.PLAYBACK_FIND_VIDEO_FILE_SUCCESS,
                    HikVisionErrorCode.OPERATION_SUCCESS.getCode());
                boolean isCanPlayBack = isInPlayBackFile(date, playBackVideoFile);
                if (isCanPlayBack) {
                  result = mDeviceHelper.previewPlayBackDevice(mSurfaceTexture, date, channel);
                  if (result != operationSuccessCode) {
                    sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_FAILURE, result);
                  } else {
                    //更新当前传进来的时间
                    this.startDate = date;
                    sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_SUCCESS, result);
                    mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY;
                    if (playBackVideoFile == null) {
                      logout();
                    } else {
                      sendMessage(HikVision7VideoStatus.PLAYBACK_FIND_VIDEO_FILE_SUCCESS,
                          HikVisionErrorCode.OPERATION_SUCCESS.getCode());
                    }
                    startGetOSDTime();
                  }
                } else {
                  sendMessage(HikVision7VideoStatus.PLAYBACK_NOT_VIDEO_SOURCE,
                      HikVisionErrorCode.INVALID.getCode());
                  logout();
                }
              }
            }
          }
        } else {
          sendMessage(HikVision7VideoStatus.UPDATE_PLAYBACK_FAILURE, result);
        }
      }).start();
    } else {
      doPreviewPlayBack(ip, port, account, password, channel, date, true);
    }
  }

  /**
   * 获取OSD时间
   */
  @Override public synchronized long getOSDTime() {
    return mDeviceHelper.getOSDTime();
  }

  /**
   * 改变修改同步还是异步
   */
  @Override
  public synchronized void changePlayBackMode(PlayBackMode playBackMode) {
    if (playBackMode == PlayBackMode.SYNC) {
      mHikVisionVideoLoadingStatus.showCheckBox(false);
    } else if (playBackMode == PlayBackMode.ASYNC) {
      mHikVisionVideoLoadingStatus.showCheckBox(true);
    } else if (playBackMode == PlayBackMode.PLAYBACK) {
      mHikVisionVideoLoadingStatus.showCheckBox(true);
    } else if (playBackMode == PlayBackMode.NONE) {
      mHikVisionVideoLoadingStatus.showCheckBox(false);
    } else {
      mHikVisionVideoLoadingStatus.showCheckBox(false);
    }
    this.mPlayBackMode = playBackMode;
  }

  @Override 
  public synchronized Boolean isChecked() {
    return mHikVisionVideoLoadingStatus.isChecked();
  }

  @Override 
  public synchronized void stopPreviewPlayBack() {
    if (mType == HikVisionViewType.IS_COMPARE || mType == HikVisionViewType.IS_REAL) {
      return;
    }
    if (!mDeviceHelper.isPreViewing()) {
      showLogToast("No Playing");
      return;
    }
    new Thread(() -> {
      sendMessage(HikVision7VideoStatus.STOP_PREVIEW_LOADING, HikVisionErrorCode.INVALID.getCode());
      int ret = mDeviceHelper.stopPreviewPlayBackDevice();
      isPausePlayBackPreView = false;
      int operationSuccessCode = HikVisionErrorCode.OPERATION_SUCCESS.getCode();
      if (ret == operationSuccessCode) {
        sendMessage(HikVision7VideoStatus.STOP_PREVIEW_SUCCESS, ret);
      } else {
        sendMessage(HikVision7VideoStatus.STOP_PREVIEW_FAILURE, ret);
      }
      sendMessage(HikVision7VideoStatus.LOGOUT_LOADING, HikVisionErrorCode.INVALID.getCode());
      ret = mDeviceHelper.logout();
      stopGetOSDTime();
      if (ret == operationSuccessCode) {
        sendMessage(HikVision7VideoStatus.LOGOUT_SUCCESS, ret);
      } else {
        sendMessage(HikVision7VideoStatus.LOGOUT_FAILURE, ret);
      }
    }).start();
  }

  /**
   * Removing first keeps a single poll chain when a start repeats, because the task reposts
   * itself. The first run comes 100 ms later on mHandler's thread.
   */
  private synchronized void startGetOSDTime() {
    Log.i("GetOSDTime", "startGetOSDTime");
    mHandler.removeCallbacks(mGetOSDTimeTask);
    mHandler.postDelayed(mGetOSDTimeTask, 100);
  }

  /**
   * Clearing displayDate marks that there is no valid resume point until the poll runs again.
   */
  private synchronized void stopGetOSDTime() {
    mHandler.removeCallbacks(mGetOSDTimeTask);
    displayDate = null;
    Log.i("GetOSDTime", "stopGetOSDTime");
  }

  /**
   * Last valid OSD time published by the poll. resumePreviewPlayBack resumes from it.
   */
  private Date displayDate;
  // 按回放速度轮询OSD时间
  private final Runnable mGetOSDTimeTask = new Runnable() {
    // Times that are zero, negative or shorter than 8 digits are taken as not ready yet: 1234567
    // has 7 digits, so the task retries in 100 ms without any callback. A valid time is stored and
    // published, and the next run is spaced by the playback mode: PLAY 800 ms, X2 400 ms, X4 and
    // X8 200 ms, X16 150 ms, any other mode 100 ms.
    @Override public void run() {
      long time = getOSDTime();
      if (time <= 0) {
        mHandler.postDelayed(mGetOSDTimeTask, 100);
        return;
      }
      if (Long.toString(time).length() < 8) {
        mHandler.postDelayed(mGetOSDTimeTask, 100);
        return;
      }
      if (displayDate != null) {
        displayDate.getTime();
      }

      displayDate = new Date(time);
      if (onHikVisionPlayBackVideoListener != null) {
        onHikVisionPlayBackVideoListener.onMoveTimeCallback(time);
      }
      if (onHikVisionVideoClickListener != null) {
        onHikVisionVideoClickListener.onMoveTimeCallback(mType, mPlayBackMode, getTag(), time);
      }

      int speed = 100;
      if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY) {
        speed = 800;
      } else if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY_X2) {
        speed = 400;
      } else if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY_X4
          || mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY_X8) {
        speed = 200;
      } else if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY_X16) {
        speed = 150;
      }
      mHandler.postDelayed(mGetOSDTimeTask, speed);
    }
  };
  
  /**
   * Default SYNC means every tile follows playback seeks and speed changes until
   * changePlayBackMode is called.
   */
  private PlayBackMode mPlayBackMode = PlayBackMode.SYNC;

  /**
   * 判断时间是否落在已查询的录像文件内
   *
   * @param date 时间
   * @return {@code true} 是 {@code false} 否
   */
  private boolean isInPlayBackFile(Date date, List<RecordSegment> playBackVideoFile) {
    List<Date> fileInfoList = mDeviceHelper.getPlayBackFile();
    int size = fileInfoList.size();
    if (size == 0) {
      return false;
    }
    // 两两一组，进行搜索看是否包含当前时间，有录像文件
    boolean isCanPlayBack = false;
    // The list must hold an even number of entries, because each pair is read with get(i + 1). The
    // |= visits every pair, even after a match.
    for (int i = 0; i < size; i = i + 2) {
      Date startTime = fileInfoList.get(i);
      Date endTime = fileInfoList.get(i + 1);
      boolean beInDate = beInDateDuration(date, startTime, endTime);
      isCanPlayBack |= beInDate;
    }
    return isCanPlayBack;
  }

  /**
   * 判断指定时间是否在开始与结束之间，不包含边界
   *
   * @param trueDate 时间
   * @param fileFormStartDate 开始时间
   * @param fileFormEndDate 结束时间
   * @return {@code true} 有录像文件 {@code false} 无录像文件
   */
  private boolean beInDateDuration(Date trueDate, Date fileFormStartDate, Date fileFormEndDate) {
    Calendar nowTime = Calendar.getInstance();
    nowTime.setTime(trueDate);
    Calendar beginTime = Calendar.getInstance();
    beginTime.setTime(fileFormStartDate);
    Calendar endTime = Calendar.getInstance();
    endTime.setTime(fileFormEndDate);
    return nowTime.after(beginTime) && nowTime.before(endTime);
  }

  /**
   * 查找录像文件
   * {@code List<RecordSegment>}
   */
  @Override
  public synchronized List<RecordSegment> findPlayBackVideoFile(Date date, int offsetDay) {
    if (mType != HikVisionViewType.IS_COMPARE && mType != HikVisionViewType.IS_REAL) {
      startTime = DateUtils.getDiffDateTime(date, -offsetDay);
      endTime = DateUtils.getDiffDateTime(date, offsetDay);

      int ret = mDeviceHelper.findPlayBackFile(channel, startTime, endTime);
      Log.e("changeStatus", "playBackFile:  " + ret);
      if (ret != HikVisionErrorCode.OPERATION_SUCCESS.getCode()) {
        sendMessage(HikVision7VideoStatus.PLAYBACK_FIND_VIDEO_FILE_FAILURE, ret);
        return new ArrayList<>();
      }
      List<RecordSegment> playBackVideoFile = new ArrayList<>();
      List<Date> fileInfoList = mDeviceHelper.getPlayBackFile();
      int size = fileInfoList.size();
      if (size == 0) {
        //没有录像回放
        return null;
      } else {
        for (int i = 0; i < size; i += 2) {
          Date beginDate = fileInfoList.get(i);
          Date endDate = fileInfoList.get(i + 1);

          Calendar beginTime = Calendar.getInstance();
          beginTime.setTime(beginDate);
          String beginDateString = CalendarUtil.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(beginTime);

          Calendar endTime = Calendar.getInstance();
          endTime.setTime(endDate);
          String endDateString = CalendarUtil.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(endTime);
          playBackVideoFile.add(new RecordSegment(beginDateString, endDateString));
        }
      }
      return playBackVideoFile;
    }
    return null;
  }

  @Override public synchronized HikVisionPlayBackMode getHikVisionPlayBackMode() {
    return mHikVisionPlayBackMode;
  }

  @Override
  public synchronized void setPlayBackControlMode(HikVisionPlayBackMode playMode) {
    if (mType == HikVisionViewType.IS_COMPARE || mType == HikVisionViewType.IS_REAL) {
      return;
    }
    if (!mDeviceHelper.isPreViewing()) {
      showLogToast("No Playing");
      return;
    }
    if (mPlayBackMode == PlayBackMode.SYNC) {
      if (mDeviceHelper.setPlayBackControlMode(playMode) == 0) {
        if (mHikVisionVideoLoadingStatus != null) {
          mHikVisionVideoLoadingStatus.changeSpeed(playMode);
        }
        this.mHikVisionPlayBackMode = playMode;
      }
    } else {
      if (mHikVisionVideoLoadingStatus.isChecked()) {
        if (mDeviceHelper.setPlayBackControlMode(playMode) == 0) {
          if (mHikVisionVideoLoadingStatus != null) {
            mHikVisionVideoLoadingStatus.changeSpeed(playMode);
          }
          this.mHikVisionPlayBackMode = playMode;
        }
      }
    }
    if (onHikVisionVideoClickListener != null) {
      onHikVisionVideoClickListener.onPlayBackModeChanged(mType, playMode);
    }
    if (onHikVisionPlayBackVideoListener != null) {
      onHikVisionPlayBackVideoListener.onPlayBackModeChanged(mType, playMode);
    }
  }


  /**
   * Dragging is off until setEnableDrag(true). isCanDrag must also be true.
   */
  private boolean isEnableDrag = false;

  @Override public synchronized void setEnableDrag(boolean enableDrag) {
    this.isEnableDrag = enableDrag;
  }

  /**
   * Separate from isPausePreView so the live and playback pause states never mix. It is set on
   * worker threads, hence volatile.
   */
  private volatile boolean isPausePlayBackPreView = false;

  /**
   * 暂停
   *
   * @param isShow 是否显示UI
   */
  @Override
  public synchronized void pausePreviewPlayBack(boolean isShow) {
    if (mType == HikVisionViewType.IS_COMPARE || mType == HikVisionViewType.IS_REAL) {
      return;
    }
    if (!mDeviceHelper.isPreViewing()) {
      showLogToast("No Playing");
      return;
    }
    if (isPausePlayBackPreView) {
      showLogToast("isPause pausePreView");
      return;
    }

    new Thread(() -> {
      if (isShow) {
        sendMessage(HikVision7VideoStatus.PAUSE_PLAYBACK_PREVIEW_LOADING,
            HikVisionErrorCode.INVALID.getCode());
      }
      int ret = mDeviceHelper.pausePlayBackDevice();
      int operationSuccessCode = HikVisionErrorCode.OPERATION_SUCCESS.getCode();
      if (ret == operationSuccessCode) {
        if (isShow) {
          sendMessage(HikVision7VideoStatus.PAUSE_PLAYBACK_PREVIEW_SUCCESS, HikVisionErrorCode.INVALID.getCode());
        }
        isPausePlayBackPreView = true;
      } else {
        sendMessage(HikVision7VideoStatus.PAUSE_PLAYBACK_PREVIEW_FAILURE, HikVisionErrorCode.INVALID.getCode());
      }
    }).start();
  }

  /**
   * 恢复
   *
   * @param isShow 是否显示UI
   */
  @Override
  public synchronized void resumePreviewPlayBack(boolean isShow) {
    if (mType == HikVisionViewType.IS_COMPARE || mType == HikVisionViewType.IS_REAL) {
      return;
    }
    if (!mDeviceHelper.isPreViewing()) {
      showLogToast("No Playing");
      return;
    }
    if (!isPausePlayBackPreView) {
      showLogToast("is not Pause");
      return;
    }
    if (displayDate == null) {
      showLogToast("displayDate is null");
      return;
    }
    new Thread(() -> {
      if (isShow) {
        sendMessage(HikVision7VideoStatus.RESUME_PLAYBACK_PREVIEW_LOADING,
            HikVisionErrorCode.INVALID.getCode());
      }
      mSurfaceTexture = mTextureView.getSurfaceTexture();
      int ret = mDeviceHelper.resumePlayBackDevice(mSurfaceTexture, displayDate);
      int operationSuccessCode = HikVisionErrorCode.OPERATION_SUCCESS.getCode();
      if (ret == operationSuccessCode) {
        if (isShow) {
          sendMessage(HikVision7VideoStatus.RESUME_PLAYBACK_PREVIEW_SUCCESS, HikVisionErrorCode.INVALID.getCode());
        }
        isPausePlayBackPreView = false;
      } else {
        sendMessage(HikVision7VideoStatus.PAUSE_PLAYBACK_PREVIEW_FAILURE, HikVisionErrorCode.INVALID.getCode());
      }
    }).start();
  }

  @Override
  public void loadMask(DeviceMark deviceMark, boolean show) {
    mHikVisionVideoLoadingStatus.loadMask(deviceMark,show);
  }

  @Override
  public synchronized void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
  }

  @Override
  public synchronized void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
      int height) {
  }

  /**
   * Returning true lets the TextureView release the SurfaceTexture when it is destroyed. Later
   * getSurfaceTexture calls then return null until a new surface exists, which is the case the
   * worker threads check for.
   */
  @Override public synchronized boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    return true;
  }

  @Override public synchronized void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }

  /**
   * Decides from the last search window whether a date needs a new search. It returns true when no
   * window exists, when the date is not before endTime shifted by -offsetDay * 6, or when it is
   * before startTime shifted by offsetDay * 6. The shift unit is whatever DateUtils.getBeforeTime
   * uses.
   */
  private boolean isNeedNewPlayBackFile(Date date) {
    boolean isNeedNewPlayBackFile;
    if (startTime == null) {
      isNeedNewPlayBackFile = true;
    } else {
      if (endTime == null) {
        isNeedNewPlayBackFile = true;
      } else {
        Date needCompareDate = DateUtils.getBeforeTime(endTime, -offsetDay * 6);
        Date temp = DateUtils.getBeforeTime(startTime, offsetDay * 6);
        Log.i("needNewPlayBackFile",
            "end: " + date + "   endTime:  " + endTime + "  less: " + needCompareDate + "   " + date.before(
                needCompareDate));
        if (!date.before(needCompareDate)) {
          isNeedNewPlayBackFile = true;
        } else {
          isNeedNewPlayBackFile = date.before(temp);
        }
      }
    }
    return isNeedNewPlayBackFile;
  }

  /**
   * Width comes from the parent's spec; getDefaultSize returns 0 for an UNSPECIFIED spec. Height
   * is width times widthToHeight, truncated: 1080 at 0.5625 gives 607.5, measured as 607. The
   * parent's height spec is ignored, and the children are then measured with exact specs of this
   * size.
   */
  @Override
  protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width;
    int height;
    width = getDefaultSize(0, widthMeasureSpec);
    height = (int) (width * (widthToHeight));
    setMeasuredDimension(width, height);
    width = getMeasuredWidth();
    height = getMeasuredHeight();
    width = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
    height = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    super.onMeasure(width, height);
  }

  /**
   * True while the recognizer's last result showed a no-signal frame.
   */
  @Override public boolean isNoSingle() {
    return mNoVideo.getVisibility() == VISIBLE;
  }

  /**
   * The argument is passed as the code of SHOW_LOADING, which the handler hands only to the
   * overlay.
   */
  @Override public void showVideoLoading(int i) {
    sendMessage(HikVision7VideoStatus.SHOW_LOADING, i);
  }

  /**
   * Both hit tests always run, so a touch inside both areas fires both actions. It returns true
   * only when both areas are hit, and only then does the touch listener skip dragging.
   */
  private boolean handleClick(MotionEvent event) {
    boolean clickAddDevice = mHikVisionVideoLoadingStatus.isClickAddDevice(event);
    if (clickAddDevice) {
      mHikVisionVideoLoadingStatus.onClickAdd();
      Log.i("handleClick", "onClickAdd");
    }
    boolean clickParent = mHikVisionVideoLoadingStatus.isClickParent(event);
    if (clickParent) {
      mHikVisionVideoLoadingStatus.onClickParent();
      Log.i("handleClick", "onClickParent");
    }
    return clickAddDevice && clickParent;
  }

  /**
   * Reports the view's centre in screen pixels. getLocationOnScreen includes the current
   * translation, so the point follows the drag. A view at (100, 200) sized 400 by 300 reports
   * (300, 350).
   */
  private void reportLocation(MotionEvent motionEvent) {
    if (onHikVisionVideoClickListener != null) {
      int location[] = new int[2];
      getLocationOnScreen(location);
      onHikVisionVideoClickListener.onLocationListener(getTag(), location[0] + getWidth() / 2,
          location[1] + getHeight() / 2, device, motionEvent);
    }
  }

  /**
   * mLast holds the previous raw point for step-by-step translation. mDown holds the press point
   * for measuring the total distance moved.
   */
  private double mLastX = 0, mLastY = 0;
  private double mDownX = 0, mDownY = 0;
  // 顶部边界阈值
  private final int mTopMax = SizeUtils.dp2px(60);

  /**
   * Raw screen coordinates are used because the view itself moves. Event positions relative to the
   * view would shift with each translation. The location is reported on every event, so listeners
   * can track the tile as it moves.
   */
  private void handleDragging(MotionEvent event) {
    double nowX = event.getRawX();
    double nowY = event.getRawY();
    reportLocation(event);
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      mLastX = nowX;
      mLastY = nowY;
      mDownX = nowX;
      mDownY = nowY;
    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      double deltaX = nowX - mLastX;
      double deltaY = nowY - mLastY;
      translateBy(deltaX, deltaY);
      mLastX = nowX;
      mLastY = nowY;
      // A finger within 60 dp of the screen top counts as the close zone.
      if (nowY < mTopMax) {
        if (onHikVisionVideoClickListener != null) {
          if (!isPreViewing()) {
            return;
          }
          onHikVisionVideoClickListener.onDraggingListener(getTag(), DraggingStatus.OVERLAPPING);
        }
      } else {
        // SHOW is sent on every move once the finger is more than 10 dp from the press point on
        // either axis. At density 2, 10 dp is 20 px, so a move from (500, 800) to (515, 800) stays
        // quiet and one to (525, 800) sends SHOW.
        if (Math.abs(nowX - mDownX) > SizeUtils.dp2px(10) || Math.abs(nowY - mDownY) > SizeUtils.dp2px(10)) {
          if (onHikVisionVideoClickListener != null) {
            if (!isPreViewing()) {
              return;
            }
            onHikVisionVideoClickListener.onDraggingListener(getTag(), DraggingStatus.SHOW);
          }
        }
      }
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      // The translation is reset before the second reportLocation, so that report carries the
      // view's resting position.
      reset();
      reportLocation(event);
      // Releasing in the top zone closes the device only for live or playback tiles that are
      // previewing. DISMISS below is sent on every release in any case.
      if (nowY < mTopMax) {
        // 需要判断类型
        if (onHikVisionVideoClickListener != null
            && (mType == HikVisionViewType.IS_PLAYBACK
            || mType == HikVisionViewType.IS_REAL
            || mType == HikVisionViewType.IS_NEW_PLAYBACK)) {
          if (isPreViewing()) {
            onHikVisionVideoClickListener.onDraggingListener(getTag(), DraggingStatus.CLOSE_DEVICE);
          }
        }
      }
      if (onHikVisionVideoClickListener != null) {
        onHikVisionVideoClickListener.onDraggingListener(getTag(), DraggingStatus.DISMISS);
      }
    }
  }

  /**
   * Adds the step to the current translation, so the offsets build up over a drag until reset
   * clears them.
   */
  private void translateBy(double deltaX, double deltaY) {
    double tempX = getTranslationX();
    double tempY = getTranslationY();
    setTranslationX((float) (tempX + deltaX));
    setTranslationY((float) (tempY + deltaY));
  }

  private void reset() {
    setTranslationX(0);
    setTranslationY(0);
  }

  /**
   * Writes to the log only; despite its name, no toast is shown.
   */
  private void showLogToast(String info) {
    Log.i("HikVision7VideoView", info);
  }

  /**
   * Works together with isEnableDrag: both must be true before a touch can move the tile.
   */
  public void setCanDrag(boolean canDrag) {
    isCanDrag = canDrag;
  }
}
