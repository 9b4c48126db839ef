package com.android.xg.sdk.play;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.xg.sdk.R;
import com.android.xg.sdk.device.HikVisionPlayBackMode;
import com.android.xg.sdk.device.HikVisionViewType;
import com.android.xg.sdk.model.DeviceMark;
import com.android.xg.sdk.widget.LoadingImageView;
import com.android.xg.sdk.widget.TextStatusView;
import com.bumptech.glide.Glide;
import com.telnono.androidx.widget.SmoothCheckBox;
import com.telnono.arch.utils.GsonUtils;
import com.telnono.arch.utils.SizeUtils;
import com.telnono.arch.utils.TimeUtils;
import com.telnono.arch.utils.ViewUtils;

import java.util.Date;

/**
 * @Desc :播放窗口上的加载状态View
 */
public class HikVision7VideoLoadingStatus extends FrameLayout {

    private final String TAG = "LoadingVideoStatus";
    private Context mContext;

    private FrameLayout fl_parent;
    private View rootView;

    private HikVisionViewType mType;
    private String mTypeText = "";
    private AppCompatImageView iv_icon;//无信号时的头像
    private AppCompatTextView tv_name;
    private AppCompatTextView tv_speed;
    private SmoothCheckBox checkBox;
    private LoadingImageView liv_loading;
    private TextStatusView tsv_result;

    /**
     * Shared by onClickAdd() and onClickParent(), and reset only by the delayed check.
     */
    private int clickCount = 0;
    /**
     * Shared by isClickAddDevice() and isClickParent().
     */
    private long downTime = 0;
    /**
     * Delay before a success state reveals the video.
     */
    private final long delayMillis = 1500;
    private final boolean isMode;
    /**
     * Used both as the fade length and as the single/double tap window, in milliseconds.
     */
    private final static int timeout = 300;
    private boolean isLoading = false;
    private AppCompatImageView ivMaskIcon;

    private HikVision7VideoView hikVisionVideoView;


    private OnLoadingClickListener onLoadingClickListener;


    public HikVision7VideoLoadingStatus(@NonNull Context context) {
        super(context);
        isMode = false;
        init(context);
    }

    public HikVision7VideoLoadingStatus(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        isMode = false;
        init(context);
    }

    public HikVision7VideoLoadingStatus(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isMode = false;
        init(context);
    }

    public HikVision7VideoLoadingStatus(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        isMode = false;
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_hikvision_video_loading, this, true);
        fl_parent = rootView.findViewById(R.id.fl_parent_loading);
        iv_icon = rootView.findViewById(R.id.iv_hikvision_icon);
        tv_name = rootView.findViewById(R.id.tv_hikvision_type);
        tv_speed = rootView.findViewById(R.id.tv_hikvision_speed);
        liv_loading = rootView.findViewById(R.id.liv_hikvision_loading);
        tsv_result = rootView.findViewById(R.id.tv_hikvision_load_info);
        checkBox = rootView.findViewById(R.id.cb);
        ivMaskIcon = rootView.findViewById(R.id.iv_device_mark);//水印
        // The listener is looked up on every change, so it may be set after inflation. Changes
        // before that are dropped.
        checkBox.setOnCheckedChangeListener((checkBox, isChecked) -> {
            if (onLoadingClickListener != null) {
                onLoadingClickListener.onChecked(isChecked);
            }
        });
        // Starts black so nothing behind shows before the first status arrives.
        showBlackBackGround();
    }

    private void showBlackBackGround() {
        Log.i(TAG, "======showBlackBackGround");
        fl_parent.setBackgroundColor(Color.BLACK);
    }

    /**
     * Clearing the black fill reveals the video behind. The whole container, children included,
     * then fades from alpha 0 to 1 over 300 ms.
     */
    private void hideBlackBackGround() {
        Log.i(TAG, "======hideBlackBackGround");
        fl_parent.setBackgroundColor(Color.TRANSPARENT);
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(timeout);
        fl_parent.startAnimation(animation);
    }

    /**
     * Only IS_REAL, IS_COMPARE and IS_PLAYBACK set the icon and label. Any other type, including
     * IS_NEW_PLAYBACK, only updates mType and keeps the previous icon, text and mTypeText.
     */
    public void changeType(HikVisionViewType deviceType) {
        mType = deviceType;
        if (deviceType == HikVisionViewType.IS_REAL) {//处于实时预览的类型
            iv_icon.setImageResource(R.drawable.icon_device_add);
            tv_name.setText(R.string.elab_player_status_real_screen);
            tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
            // mTypeText is what failure, stop and logout states put back into tv_name after a
            // loading text replaced it. It stays empty until changeType() sets a known type.
            mTypeText = getContext().getString(R.string.elab_player_status_real_screen);
            tv_speed.setVisibility(GONE);
        } else if (deviceType == HikVisionViewType.IS_COMPARE) {//处于对比状态视图
            iv_icon.setImageResource(R.drawable.icon_device_play_dp24);
            tv_name.setText(R.string.elab_player_status_compare_screen);
            tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
            mTypeText = getContext().getString(R.string.elab_player_status_compare_screen);
            tv_speed.setVisibility(GONE);
        } else if (deviceType == HikVisionViewType.IS_PLAYBACK) {//处于回放状态视图
            iv_icon.setImageResource(R.drawable.icon_device_add);
            tv_name.setText(R.string.elab_player_status_playback_screen);
            tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
            mTypeText = getContext().getString(R.string.elab_player_status_playback_screen);
            // Playback keeps the speed label's space (INVISIBLE) so it can be shown later without
            // shifting layout. The other types remove it.
            tv_speed.setVisibility(INVISIBLE);
        }
    }

    /**
     * Ignored unless the current type is a playback type. PLAY clears the label. PAUSE shows a
     * play glyph as a hint to resume. Any other mode leaves the previous text.
     */
    public void changeSpeed(HikVisionPlayBackMode playbackMode) {
        if (mType == HikVisionViewType.IS_PLAYBACK || mType == HikVisionViewType.IS_NEW_PLAYBACK) {
            if (playbackMode == HikVisionPlayBackMode.PAUSE) {
                tv_speed.setText("▶");
            } else if (playbackMode == HikVisionPlayBackMode.PLAY) {
                tv_speed.setText("");
            } else if (playbackMode == HikVisionPlayBackMode.PLAY_X1_2) {
                tv_speed.setText("X1/2");
            } else if (playbackMode == HikVisionPlayBackMode.PLAY_X2) {
                tv_speed.setText("X2");
            } else if (playbackMode == HikVisionPlayBackMode.PLAY_X4) {
                tv_speed.setText("X4");
            } else if (playbackMode == HikVisionPlayBackMode.PLAY_X8) {
                tv_speed.setText("X8");
            } else if (playbackMode == HikVisionPlayBackMode.PLAY_X16) {
                tv_speed.setText("X16");
            }
        }
    }

    /**
     * Touches views directly, so call it on the thread that owns this view. `what` is an error
     * code for failures, a duration for SHOW_LOADING and a plain number in some log lines.
     */
    public void changeStatus(HikVision7VideoStatus status, int what) {
        Log.i(TAG, "changeStatus: " + status + "  what: " + what);
        switch (status) {
            case NO_VIDEO:
                showBlackBackGround();
                iv_icon.setVisibility(VISIBLE);
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
                tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
                tv_speed.setVisibility(GONE);
                break;
            case PLAYING:
                hideBlackBackGround();
                iv_icon.setVisibility(GONE);
                tv_name.setVisibility(GONE);
                // Only playback types show the speed label while playing.
                if (mType == HikVisionViewType.IS_PLAYBACK || mType == HikVisionViewType.IS_NEW_PLAYBACK) {
                    tv_speed.setVisibility(VISIBLE);
                }
                showError("who播放中...");
                break;
            case SELECTED:
                break;
            case LOGIN_LOADING:
                iv_icon.setVisibility(GONE);
                tv_speed.setVisibility(GONE);
                liv_loading.show();
                tv_name.setText(R.string.elab_hk_signal_loading);
                // The loading text is shown even when names are hidden.
                tv_name.setVisibility(VISIBLE);
                onLoading(true);
                break;
            case LOGIN_SUCCESS:
                showError("登录成功");
                break;
            case LOGIN_FAILURE:
                iv_icon.setVisibility(VISIBLE);
                tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
                tv_speed.setVisibility(GONE);
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
                tv_name.setText(mTypeText);
                showError("登录失败,错误码:" + what);
                onLoading(false);
                break;
            case PREVIEW_LOADING:
                showError("预览中...");
                break;
            case PREVIEW_SUCCESS:
                // The reveal waits delayMillis (1500 ms) and then rechecks isPreviewing(). A stop
                // or logout that arrives in that gap keeps the black background and idle views.
                // For IS_COMPARE and other types, only the background and the loading flag change.
                mHandler.postDelayed(() -> {
                    if (!isPreviewing()) return;
                    hideBlackBackGround();
                    if (mType == HikVisionViewType.IS_PLAYBACK || mType == HikVisionViewType.IS_NEW_PLAYBACK) {
                        iv_icon.setVisibility(GONE);
                        tv_speed.setVisibility(VISIBLE);
                        changeSpeed(HikVisionPlayBackMode.PLAY);
                        liv_loading.dismiss();
                        tv_name.setVisibility(GONE);
                        showError("回放预览成功");
                    } else if (mType == HikVisionViewType.IS_REAL) {
                        iv_icon.setVisibility(GONE);
                        tv_speed.setVisibility(GONE);
                        liv_loading.dismiss();
                        tv_name.setVisibility(GONE);
                        showError("实时预览成功");
                    }
                    onLoading(false);
                }, delayMillis);
                break;
            case PREVIEW_FAILURE:
                iv_icon.setVisibility(VISIBLE);
                tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
                tv_speed.setVisibility(GONE);
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
                tv_name.setText(mTypeText);
                showError("预览失败,错误码:" + what);
                onLoading(false);
                break;
            case STOP_PREVIEW_LOADING:
                showBlackBackGround();
                iv_icon.setVisibility(GONE);
                liv_loading.setVisibility(VISIBLE);
                liv_loading.show();
                tv_name.setVisibility(VISIBLE);
                tv_name.setText(R.string.elab_hk_signal_closeing);
                break;
            case STOP_PREVIEW_SUCCESS:
                tv_speed.setVisibility(GONE);
                iv_icon.setVisibility(VISIBLE);
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
                tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
                tv_name.setText(mTypeText);
                showError("停止预览成功");
                break;
            case STOP_PREVIEW_FAILURE:
                iv_icon.setVisibility(VISIBLE);
                tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
                tv_speed.setVisibility(GONE);
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
                tv_name.setText(mTypeText);
                showError("停止预览失败,错误码:" + what);
                break;
            case LOGOUT_LOADING:
                showBlackBackGround();
                iv_icon.setVisibility(GONE);
                liv_loading.setVisibility(VISIBLE);
                liv_loading.show();
                tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
                tv_speed.setVisibility(GONE);
                showError("注销中...");
                break;
            case LOGOUT_SUCCESS:
                tv_speed.setVisibility(GONE);
                iv_icon.setVisibility(VISIBLE);
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
                tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
                tv_name.setText(mTypeText);
                showError("注销成功");
                break;
            case LOGOUT_FAILURE:
                iv_icon.setVisibility(VISIBLE);
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
                tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
                tv_speed.setVisibility(GONE);
                tv_name.setText(mTypeText);
                showError("注销失败,错误码:" + what);
                break;
            case PAUSE_PREVIEW_LOADING:
                showError("暂停预览中...");
                showBlackBackGround();
                iv_icon.setVisibility(GONE);
                tv_speed.setVisibility(GONE);
                liv_loading.setVisibility(VISIBLE);
                liv_loading.show();
                tv_name.setVisibility(VISIBLE);
                tv_name.setText(R.string.elab_hk_signal_pausing);
                break;
            case PAUSE_PREVIEW_SUCCESS:
                showError("暂停实时预览成功");
                break;
            case PAUSE_PREVIEW_FAILURE:
                showError("暂停预览失败,错误码:" + what);
                break;
            case RESUME_PREVIEW_LOADING:
                showError("恢复预览中...");
                showBlackBackGround();
                iv_icon.setVisibility(GONE);
                tv_speed.setVisibility(GONE);
                liv_loading.setVisibility(VISIBLE);
                liv_loading.show();
                tv_name.setVisibility(VISIBLE);
                tv_name.setText(R.string.elab_hk_signal_recovery);
                break;
            case RESUME_PREVIEW_SUCCESS:
                mHandler.postDelayed(() -> {
                    // Same delay and recheck as PREVIEW_SUCCESS. This branch does not change the
                    // loading flag.
                    if (!isPreviewing()) return;
                    hideBlackBackGround();
                    if (mType == HikVisionViewType.IS_PLAYBACK || mType == HikVisionViewType.IS_NEW_PLAYBACK) {
                        iv_icon.setVisibility(GONE);
                        tv_speed.setVisibility(VISIBLE);
                        changeSpeed(HikVisionPlayBackMode.PLAY);
                        liv_loading.dismiss();
                        tv_name.setVisibility(GONE);
                        showError("回放预览恢复成功");
                    } else if (mType == HikVisionViewType.IS_REAL) {
                        iv_icon.setVisibility(GONE);
                        tv_speed.setVisibility(GONE);
                        liv_loading.dismiss();
                        tv_name.setVisibility(GONE);
                        showError("实时预览恢复成功");
                    }
                }, delayMillis);
                break;
            case RESUME_PREVIEW_FAILURE:
                iv_icon.setVisibility(VISIBLE);
                tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
                tv_speed.setVisibility(GONE);
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
                tv_name.setText(mTypeText);
                showError("恢复预览失败,错误码:" + what);
                break;
            case PAUSE_PLAYBACK_PREVIEW_LOADING:
                showBlackBackGround();
                iv_icon.setVisibility(GONE);
                tv_speed.setVisibility(GONE);
                liv_loading.setVisibility(VISIBLE);
                liv_loading.show();
                tv_name.setVisibility(VISIBLE);
                tv_name.setText(R.string.elab_hk_signal_pausing);
                break;
            case PAUSE_PLAYBACK_PREVIEW_SUCCESS:
                showError("暂停回放预览成功...");
                break;
            case PAUSE_PLAYBACK_PREVIEW_FAILURE:
                showError("暂停回放预览失败");
                break;
            case RESUME_PLAYBACK_PREVIEW_LOADING:
                showError("恢复回放预览中...");
                showBlackBackGround();
                iv_icon.setVisibility(GONE);
                tv_speed.setVisibility(GONE);
                liv_loading.setVisibility(VISIBLE);
                liv_loading.show();
                tv_name.setVisibility(VISIBLE);
                tv_name.setText(R.string.elab_hk_signal_recovery);
                break;
            case RESUME_PLAYBACK_PREVIEW_SUCCESS:
                mHandler.postDelayed(() -> {
                    // Only playback types get the reveal here. A real-time view keeps its current
                    // overlays apart from the background.
                    if (!isPreviewing()) return;
                    hideBlackBackGround();
                    if (mType == HikVisionViewType.IS_PLAYBACK || mType == HikVisionViewType.IS_NEW_PLAYBACK) {
                        iv_icon.setVisibility(GONE);
                        tv_speed.setVisibility(VISIBLE);
                        changeSpeed(HikVisionPlayBackMode.PLAY);
                        liv_loading.dismiss();
                        tv_name.setVisibility(GONE);
                        showError("恢复回放预览成功...");
                    }
                }, delayMillis);
                break;
            case RESUME_PLAYBACK_PREVIEW_FAILURE:
                showError("恢复回放预览失败");
                break;
            case UPDATE_PLAYBACK_LOADING:
                showError("更新回放预览中...");
                showBlackBackGround();
                iv_icon.setVisibility(GONE);
                tv_speed.setVisibility(GONE);
                liv_loading.setVisibility(VISIBLE);
                liv_loading.show();
                tv_name.setVisibility(VISIBLE);
                tv_name.setText(R.string.elab_hk_signal_updating);
                onLoading(true);
                break;
            case UPDATE_PLAYBACK_FAILURE:
                showError("更新回放预览失败,错误码:" + what);
                iv_icon.setVisibility(VISIBLE);
                tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
                tv_speed.setVisibility(GONE);
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
                tv_name.setText(mTypeText);
                onLoading(false);
                break;
            case UPDATE_PLAYBACK_SUCCESS:
                mHandler.postDelayed(() -> {
                    if (!isPreviewing()) return;
                    hideBlackBackGround();
                    // The loading flag is cleared only for playback types.
                    if (mType == HikVisionViewType.IS_PLAYBACK || mType == HikVisionViewType.IS_NEW_PLAYBACK) {
                        iv_icon.setVisibility(GONE);
                        tv_speed.setVisibility(VISIBLE);
                        changeSpeed(HikVisionPlayBackMode.PLAY);
                        liv_loading.dismiss();
                        tv_name.setVisibility(GONE);
                        showError("回放预览成功");
                        onLoading(false);
                    }
                }, delayMillis);
                break;
            case CHANGE_STREAM_LOADING:
                showError("切换清晰度中...");
                break;
            case CHANGE_STREAM_FAILURE:
                showError("切换清晰度失败,错误码: " + what);
                break;
            case CHANGE_STREAM_SUCCESS:
                showError("切换清晰度成功！");
                break;
            case HAS_DATA:
                hideBlackBackGround();
                // The black background is cleared for every type, but the overlays are hidden only
                // for the compare view.
                if (mType == HikVisionViewType.IS_COMPARE) {
                    iv_icon.setVisibility(GONE);
                    tv_speed.setVisibility(GONE);
                    liv_loading.dismiss();
                    tv_name.setVisibility(GONE);
                }
                break;
            case HAS_NONE_DATA:
                showError("对比屏无数据！");
                showBlackBackGround();
                iv_icon.setVisibility(VISIBLE);
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
                tv_speed.setVisibility(GONE);
                // Shows the label even when hideName(true) was set.
                tv_name.setVisibility(VISIBLE);
                break;
            case GET_COMPARE_VIDEO_LOADING:
                // Compare progress states only log and leave the views unchanged.
                showError("视频对比中...");
                break;
            case GET_COMPARE_VIDEO_FAILURE:
                showError("视频对比失败!错误码: " + what);
                break;
            case GET_COMPARE_VIDEO_SUCCESS:
                showError("视频对比成功！");
                break;

            case STOP_COMPARE_VIDEO_LOADING: {
                showError("停止视频对比中...");
                break;
            }
            case STOP_COMPARE_VIDEO_SUCCESS: {
                showError("停止视频对比成功！");
                break;
            }
            case STOP_COMPARE_VIDEO_FAILURE: {
                showError("停止视频对比失败!错误码: " + what);
                break;
            }
            case UPDATE_COMPARE_VIDEO_TIME:
                showError("视频对比中..." + what);
                break;
            case START_VOICE_TALK_FROM_REMOTE_OR_FAILURE:
            case START_VOICE_TALK_FROM_REMOTE_OR_SUCCESS:
                showError("倾听OR语音...错误码:" + what);
                break;
            case START_VOICE_TALK_TO_REMOTE_OR:
                showError("给OR发语音...错误码:" + what);
                break;
            case STOP_VOICE_TALK:
                showError("停止语音..." + what);
                break;
            case UPDATE_PTZ:
                showError("云台中...错误码: " + what);
                break;
            case UPDATE_SOURCE_LOADING:
                showError("切换实时信号源中...错误码: " + what);
                showBlackBackGround();
                iv_icon.setVisibility(GONE);
                tv_speed.setVisibility(GONE);
                liv_loading.setVisibility(VISIBLE);
                liv_loading.show();
                tv_name.setVisibility(VISIBLE);
                tv_name.setText(R.string.elab_hk_signal_updating);
                onLoading(true);
                break;
            case UPDATE_PLAYBACK_SOURCE_LOADING:
                showError("切换回放信号源中...错误码: " + what);
                showBlackBackGround();
                iv_icon.setVisibility(GONE);
                tv_speed.setVisibility(GONE);
                liv_loading.setVisibility(VISIBLE);
                liv_loading.show();
                tv_name.setVisibility(VISIBLE);
                tv_name.setText(R.string.elab_hk_signal_updating);
                onLoading(true);
                break;
            case UPDATE_PLAYBACK_SOURCE_SUCCESS:
                showError("切换信号源成功...错误码: " + what);
                // The log line runs at once, while the reveal waits 1500 ms and rechecks
                // isPreviewing().
                mHandler.postDelayed(() -> {
                    if (!isPreviewing()) return;
                    hideBlackBackGround();
                    if (mType == HikVisionViewType.IS_PLAYBACK || mType == HikVisionViewType.IS_NEW_PLAYBACK) {
                        iv_icon.setVisibility(GONE);
                        tv_speed.setVisibility(VISIBLE);
                        changeSpeed(HikVisionPlayBackMode.PLAY);
                        liv_loading.dismiss();
                        tv_name.setVisibility(GONE);
                        showError("回放预览成功");
                    } else if (mType == HikVisionViewType.IS_REAL) {
                        iv_icon.setVisibility(GONE);
                        tv_speed.setVisibility(GONE);
                        liv_loading.dismiss();
                        tv_name.setVisibility(GONE);
                        showError("实时预览成功");
                    }
                    onLoading(false);
                }, delayMillis);
                break;
            case UPDATE_PLAYBACK_SOURCE_FAILURE:
                showError("切换信号源失败...错误码: " + what);
                iv_icon.setVisibility(VISIBLE);
                tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
                tv_speed.setVisibility(GONE);
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
                tv_name.setText(mTypeText);
                onLoading(false);
                break;
            case PLAYBACK_NOT_VIDEO_SOURCE:
                showError("尚未形成资源...错误码: " + what);
                iv_icon.setVisibility(VISIBLE);
                tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
                tv_speed.setVisibility(GONE);
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
                tv_name.setText(mTypeText);
                break;
            case PLAYBACK_FIND_VIDEO_FILE_FAILURE:
                showError("查找文件列表失败...错误码: " + what);
                iv_icon.setVisibility(VISIBLE);
                tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
                tv_speed.setVisibility(GONE);
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
                tv_name.setText(mTypeText);
                break;
            case PLAYBACK_FIND_VIDEO_FILE_SUCCESS:
                showError("查找文件列表成功...");
                break;
            case SHOW_LOADING:
                // 未在预览时直接返回，不再修正状态
                if (!isPreviewing()) return;
                iv_icon.setVisibility(GONE);
                tv_speed.setVisibility(GONE);
                liv_loading.show();
                tv_name.setText(R.string.elab_hk_signal_recovery);
                tv_name.setVisibility(VISIBLE);
                onLoading(true);
                showBlackBackGround();
                // what 作为加载显示的时长
                mHandler.postDelayed(() -> {
                    if (mType == HikVisionViewType.IS_PLAYBACK || mType == HikVisionViewType.IS_NEW_PLAYBACK) {
                        iv_icon.setVisibility(GONE);
                        tv_speed.setVisibility(VISIBLE);
                        changeSpeed(HikVisionPlayBackMode.PLAY);
                        liv_loading.dismiss();
                        tv_name.setVisibility(GONE);
                        showError("回放预览成功");
                    } else if (mType == HikVisionViewType.IS_REAL) {
                        iv_icon.setVisibility(GONE);
                        tv_speed.setVisibility(GONE);
                        liv_loading.dismiss();
                        tv_name.setVisibility(GONE);
                        showError("实时预览成功");
                    }
                    onLoading(false);
                    hideBlackBackGround();
                }, what);
                break;
            default:
                break;
        }

        // Reached for every status except SHOW_LOADING while not previewing, which returns before
        // this point.
        fixStatus();
    }


    /**
     * Only logs the message. The result view is hidden and cleared every time, including for
     * progress and success messages.
     */
    private void showError(String error) {
        Log.i(TAG, "=====================" + error);
        tsv_result.setVisibility(GONE);
        tsv_result.setText("");
    }

    /**
     * Runs after every status change. If the icon ended up visible, the spinner is dismissed and
     * hidden 200 ms later, so a spinner left on by an earlier state does not stay over the idle
     * icon. It rechecks nothing when it fires, so it also applies if a later state has shown the
     * spinner again within those 200 ms.
     */
    private void fixStatus() {
        if (iv_icon.getVisibility() == VISIBLE) {
            // Posted through mHandler and then forced onto the UI thread before touching the
            // spinner.
            mHandler.postDelayed(() -> ViewUtils.runOnUiThread(() -> {
                liv_loading.dismiss();
                liv_loading.setVisibility(GONE);
            }), 200);
        }
    }

    /**
     * 加载水印
     */
    public void loadMask(DeviceMark mark, boolean show) {
        Log.i("DeviceMark", GsonUtils.toJson(mark));

        // Posted to the UI thread so callers may pass the mark from any thread.
        ViewUtils.runOnUiThread(() -> {
            if (show) {
                // A null mark with show true leaves the watermark exactly as it was.
                if (mark != null) {
                    if (mark.getVisible()) {
                        ivMaskIcon.setVisibility(VISIBLE);
                    } else {
                        ivMaskIcon.setVisibility(GONE);
                    }
                    int size = 0;

                    if (mark.getSize() == 0) {
                        size = SizeUtils.dp2px(36);
                    } else if (mark.getSize() == 1) {
                        size = SizeUtils.dp2px(48);
                    } else if (mark.getSize() == 2) {
                        size = SizeUtils.dp2px(64);
                    } else {
                        size = SizeUtils.dp2px(36);
                    }
                    // Size codes 0, 1 and 2 give 36, 48 and 64 dp, and any other code falls back
                    // to 36 dp. Position codes 0–3 pick the top-left, top-right, bottom-left and
                    // bottom-right corner. Any other position keeps the existing gravity.
                    Glide.with(mContext)
                            .load(mark.getLogo())
                            .override(size)
                            .centerCrop()
                            .fitCenter()
                            .into(ivMaskIcon);
                    FrameLayout.LayoutParams layoutParams = (LayoutParams) ivMaskIcon.getLayoutParams();

                    if (mark.getPosition() == 0) {
                        layoutParams.gravity = Gravity.TOP | Gravity.START;
                    } else if (mark.getPosition() == 1) {
                        layoutParams.gravity = Gravity.TOP | Gravity.END;
                    } else if (mark.getPosition() == 2) {
                        layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
                    } else if (mark.getPosition() == 3) {
                        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
                    }

                    String startTime = mark.getStartTime();
                    String endTime = mark.getEndTime();
                    Date startDate = TimeUtils.getDate(startTime, 0, 1000);
                    Date endDate = TimeUtils.getDate(endTime, 0, 1000);
                    Date now = TimeUtils.getNowDate();
                    // The time window overrides getVisible(). The watermark shows only when now is
                    // strictly after the start and strictly before the end, so equal times hide
                    // it.
                    if (now.after(startDate) && now.before(endDate)) {
                        ivMaskIcon.setVisibility(VISIBLE);
                    } else {
                        ivMaskIcon.setVisibility(GONE);
                    }
                }
            } else {
                ivMaskIcon.setVisibility(GONE);
            }
        });
    }


    /**
     * Single and double taps share one counter. Only the first tap schedules the check, and later
     * taps within 300 ms only increment it. When the check fires, 1 means a single tap and 2 a
     * double tap. With 3 or more no callback fires, and the count is then reset. onClickParent
     * uses the same counter, so a tap on each within 300 ms counts as one double tap.
     */
    public void onClickAdd() {
        clickCount++;
        if (clickCount > 1) {
            return;
        }
        mHandler.postDelayed(() -> {
            if (clickCount == 1) {
                if (onLoadingClickListener != null) {
                    onLoadingClickListener.onAddDeviceClick();
                }
            } else if (clickCount == 2) {
                if (onLoadingClickListener != null) {
                    onLoadingClickListener.onDoubleClick();
                }
            }
            clickCount = 0;
        }, timeout);
    }

    public void onClickParent() {
        clickCount++;
        if (clickCount > 1) {
            return;
        }
        mHandler.postDelayed(() -> {
            if (clickCount == 1) {
                if (onLoadingClickListener != null) {
                    onLoadingClickListener.onClickParent();
                }
            } else if (clickCount == 2) {
                if (onLoadingClickListener != null) {
                    onLoadingClickListener.onDoubleClick();
                }
            }
            clickCount = 0;
        }, timeout);
    }

    /**
     * Same bounds test as isClickThisView, but it ignores visibility.
     */
    private boolean isTouchPointInView(View view, float x, float y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y > top && y < bottom && x >= left && x <= right;
    }

    /**
     * Uses raw screen coordinates and measured size. Vertical edges are excluded and horizontal
     * edges included. A view that is INVISIBLE or GONE never counts as hit.
     */
    private boolean isClickThisView(View view, float x, float y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();

        if (view.getVisibility() != VISIBLE) return false;
        return y > top && y < bottom && x >= left && x <= right;
    }

    /**
     * A tap counts only if ACTION_UP comes at most 250 ms after ACTION_DOWN and lands on the icon
     * while it is VISIBLE. Moves, cancels and slower presses return false.
     */
    public boolean isClickAddDevice(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (System.currentTimeMillis() - downTime > 250) {
                return false;
            }
            return isClickThisView(iv_icon, event.getRawX(), event.getRawY());
        }
        return false;
    }

    /**
     * Both tap checks share downTime, and each records it on ACTION_DOWN. On ACTION_UP a short tap
     * on the visible icon is claimed by the add-device check first, so the same tap never reports
     * as both.
     */
    public boolean isClickParent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isClickAddDevice(event)) {
                return false;
            }
            if (System.currentTimeMillis() - downTime > 250) {
                return false;
            }
            return isClickThisView(fl_parent, event.getRawX(), event.getRawY());
        }
        return false;
    }

    private boolean isHideName;

    /**
     * Also forces the name to white. INVISIBLE keeps the label's space so the icon does not move.
     * States entered later read this flag.
     */
    public void hideName(Boolean hideName) {
        this.isHideName = hideName;
        tv_name.setVisibility(isHideName ? INVISIBLE : VISIBLE);
        tv_name.setTextColor(Color.WHITE);
    }

    /**
     * Hiding the box also unchecks it, so a hidden box never reads as checked.
     */
    public void showCheckBox(Boolean show) {
        checkBox.setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            checkBox.setChecked(false);
        }
    }

    public Boolean isChecked() {
        return checkBox.isChecked();
    }

    public Boolean isLoading() {
        return isLoading;
    }


    /**
     * Keeps isLoading() in step with what the listener was last told.
     */
    private void onLoading(Boolean isLoading) {
        this.isLoading = isLoading;
        if (onLoadingClickListener != null) {
            onLoadingClickListener.onLoading(isLoading);
        }
    }

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds this
     * view. All delayed work above runs there, and pending posts are never removed.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public interface OnLoadingClickListener {
        void onAddDeviceClick();

        void onClickParent();

        void onDoubleClick();

        void onChecked(boolean checked);

        void onLoading(boolean isLoading);
    }

    public void setOnLoadingClickListener(OnLoadingClickListener onLoadingClickListener) {
        this.onLoadingClickListener = onLoadingClickListener;
    }


    public void attachVideo(HikVision7VideoView hikVisionVideoView) {
        this.hikVisionVideoView = hikVisionVideoView;
    }

    /**
     * False until attachVideo() is called with a view. Every delayed reveal and SHOW_LOADING
     * depend on it.
     */
    private boolean isPreviewing() {
        return hikVisionVideoView != null && hikVisionVideoView.isPreViewing();
    }
}
