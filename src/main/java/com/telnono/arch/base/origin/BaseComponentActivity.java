/*
 * Provides a base ComponentActivity that subclasses extend to get window helpers, image picking,
 * an in-app broadcast channel and screen recording through ScreenRecordService. onCreate adds the
 * activity to AppManager, builds the loading view and registers for app status changes; onDestroy
 * undoes all three and releases the broadcast receiver. Recording runs in a fixed order:
 * startScreenRecord registers for the service's error and end actions and asks the system for
 * capture consent, onActivityResult starts the service once consent is given, and onMessage turns
 * the service's broadcasts into the onScreenRecord hooks. Stop, pause and resume reach the service
 * only as broadcasts sent through sendMessage.
 */
package com.telnono.arch.base.origin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telnono.androidx.picker.imagepicker.ImagePicker;
import com.telnono.androidx.picker.imagepicker.PickCallback;
import com.telnono.arch.base.impl.BaseInterface;
import com.telnono.arch.base.impl.LoadingInter;
import com.telnono.arch.dialog.BubbleDialog;
import com.telnono.arch.logger.Logger;
import com.telnono.arch.network.AppException;
import com.telnono.arch.screenrecorder.ScreenRecordConfig;
import com.telnono.arch.screenrecorder.ScreenRecordInterface;
import com.telnono.arch.screenrecorder.ScreenRecordService;
import com.telnono.arch.utils.AppUtils;
import com.telnono.arch.utils.ServiceUtils;
import com.telnono.arch.utils.Utils;

import java.util.List;
import java.util.Objects;

public abstract class BaseComponentActivity extends ComponentActivity implements BaseInterface, ScreenRecordInterface, Utils.OnAppStatusChangedListener {
    /**
     * At most one receiver is registered at a time; null means none is registered, so
     * unRegisterReceiver can be called again safely.
     */
    private BaseMessageReceiver mBaseMessageReceiver;
    /**
     * Stays null until onCreate fills it from onLoadingView; it is public so subclasses and
     * callers can show or hide it.
     */
    public LoadingInter loading = null;
    /**
     * Sent with the capture-consent Intent and matched in onActivityResult, which tells the
     * consent result apart from the ImagePicker results that pass through the same method.
     */
    private final int REQUEST_SCREEN_RECORD_CODE_ACTIVITY = 0x14; //录屏 ActivityRequestCode
    /**
     * Set only after this activity starts the recording service and cleared on the first end
     * broadcast, so onScreenRecordStopped fires once for each recording started here.
     */
    private boolean IS_SCREEN_RECORD = false;

    @Override
    public abstract int getLayout();

    @Override
    public abstract void init(View view);

    /**
     * Override to supply a different loading view; it is called once, from onCreate, after
     * super.onCreate.
     */
    public LoadingInter onLoadingView() {
        return new BubbleDialog(this);
    }

    /**
     * 是否正在录屏中.....
     *
     * @return
     */
    public boolean isScreenRecording() {
        // Checks whether the service itself is running rather than reading IS_SCREEN_RECORD, so a
        // recording started from another component also counts.
        return ServiceUtils.isServiceRunning(ScreenRecordService.class);
    }

    /**
     * 录屏配置
     *
     * @return
     */
    public ScreenRecordConfig onScreenRecordConfig() {
        // Built once for each consent that is granted, in onActivityResult; override to change the
        // folder or file name.
        ScreenRecordConfig config = new ScreenRecordConfig();
        // getExternalFilesDir returns null when shared storage is unavailable, and requireNonNull
        // then throws from inside onActivityResult.
        config.setSavePath(Objects.requireNonNull(getExternalFilesDir(Environment.DIRECTORY_DCIM)).getAbsolutePath());
        // Produces a name such as screen_<millis>.mp4, so each recording gets its own file unless
        // two configs are built within the same millisecond.
        config.setFileName("screen_" + System.currentTimeMillis() + ".mp4");
        return config;
    }

    /**
     * 录屏开始回调
     */
    public void onScreenRecordStarted() {

    }

    /**
     * 录屏取消回调
     */
    public void onScreenRecordCanceled() {

    }

    /**
     * 录屏失败回调
     *
     * @param error
     */
    public void onScreenRecordFailed(AppException error) {

    }

    /**
     * 录屏停止回调
     *
     * @param stopReason
     */
    public void onScreenRecordStopped(String stopReason) {

    }

    /**
     * Pick Picture
     */
    public void onPickPicture(Uri uri) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // Runs after the base onCreate, so an override of onLoadingView can already use the
        // activity as a Context.
        loading = onLoadingView();
        registerAppStatusChangedListener();
    }

    private void registerAppStatusChangedListener() {
        AppUtils.registerAppStatusChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
        AppManager.getInstance().removeActivity(this);
        AppUtils.unregisterAppStatusChangedListener(this);
    }

    @Override
    public void startScreenRecord() {
        //注册广播
        doRegisterReceiver(ScreenRecordService.ACTION_SCREEN_RECORD_ERROR, ScreenRecordService.ACTION_SCREEN_RECORD_END);
        // The receiver is registered first, so it is already listening by the time the service
        // broadcasts an error or an end.
        _startScreenRecord();
    }

    private void _startScreenRecord() {
        // Returns with no callback at all if the service is already running, so a second start
        // neither prompts again nor calls onScreenRecordCanceled.
        if (isScreenRecording()) {
            return;
        }
        MediaProjectionManager mMpMngr = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // The outcome of the system consent screen comes back through onActivityResult under
        // REQUEST_SCREEN_RECORD_CODE_ACTIVITY.
        startActivityForResult(mMpMngr.createScreenCaptureIntent(), REQUEST_SCREEN_RECORD_CODE_ACTIVITY);
    }

    /**
     * Stop, pause and resume only broadcast an action within this package and do not check that a
     * recording is running; the end of a recording is reported back through onMessage.
     */
    @Override
    public void stopScreenRecord() {
        //发送消息
        sendMessage(ScreenRecordService.ACTION_SCREEN_RECORD_STOP);
    }

    @Override
    public void pauseScreenRecord() {
        //发送消息
        sendMessage(ScreenRecordService.ACTION_SCREEN_RECORD_PAUSE);
    }

    @Override
    public void resumeScreenRecord() {
        //发送消息
        sendMessage(ScreenRecordService.ACTION_SCREEN_RECORD_RESUME);
    }

    @Override
    public void showTitleBar(String title) {
        setTitle(title);
    }

    @Override
    public void hideTitleBar() {

    }

    @Override
    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void setFullScreen() {
        // FLAG_FULLSCREEN hides the status bar and FLAG_LAYOUT_NO_LIMITS lets the window extend
        // past the screen decorations; exitFullScreen clears both flags again.
        android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void exitFullScreen() {
        android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void hideBottomUIMenu() {
        // Sticky immersive mode hides the navigation bar; a swipe shows it briefly, and then it
        // hides again.
        int uiFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    @Override
    public void showBottomUIMenu() {
        // setSystemUiVisibility replaces every earlier flag, so this drops the immersive and
        // hide-navigation flags set by hideBottomUIMenu and brings the navigation bar back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void setScreenSensor(boolean screenSensor) {

    }

    @Override
    public void hideKeyboard(IBinder token) {
        // A null token, as a view returns when it is not attached to a window, is ignored.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void showToast(String message) {
        // Posting to the UI thread lets this be called from any thread.
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * 唤起到【系统相册】（单独封装)
     *
     * @param title
     */
    @Override
    public void openSystemAlbum(String title) {
        // The picked image's Uri goes to onPickPicture, which subclasses override; ImagePicker
        // also receives this activity's permission results and activity results through the two
        // overrides below.
        ImagePicker.getInstance().startGallery(this, title, false, new PickCallback() {
            @Override
            public void onPickImage(Uri imageUri) {
                super.onPickImage(imageUri);
                onPickPicture(imageUri);
            }
        });
    }

    /**
     * 唤起到【系统相机】（单独封装)
     */
    @Override
    public void openSystemCamera() {
        ImagePicker.getInstance().startCamera(this, false, new PickCallback() {
            @Override
            public void onPickImage(Uri imageUri) {
                super.onPickImage(imageUri);
                onPickPicture(imageUri);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result reaches ImagePicker whatever its request code; a subclass
        // override that skips super stops this forwarding.
        ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker sees every result first, including the capture-consent result, before the
        // request code is checked here.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        if (requestCode == REQUEST_SCREEN_RECORD_CODE_ACTIVITY) {
            // When consent is declined, onScreenRecordCanceled is called, the service is never
            // started and IS_SCREEN_RECORD stays false.
            if (resultCode != RESULT_OK) {
                onScreenRecordCanceled();
                return;
            }
            // The consent result code, the consent data Intent and the config from
            // onScreenRecordConfig are passed to ScreenRecordService as extras under these literal
            // keys.
            Intent intent = new Intent(this, ScreenRecordService.class);
            intent.putExtra("resultCode", resultCode);
            intent.putExtra("data", data);
            intent.putExtra("ScreenRecordConfig", onScreenRecordConfig());
            // From API 26 on, the service is started with startForegroundService; older releases
            // use a plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent);
            } else {
                startService(intent);
            }
            // onScreenRecordStarted fires as soon as the start request is issued, not when the
            // service confirms that it is recording.
            onScreenRecordStarted();
            IS_SCREEN_RECORD = true;
        }
    }

    /**
     * Recursively dispatch emitted activity results to the Fragment child.  For any
     * fragments found the onActivityResult() method of the parent fragment is
     * called prior to the child fragment.
     *
     * @param fragment    -- a Fragment instance
     * @param requestCode Fragment requestCode
     * @param resultCode  Fragment resultCode
     * @param data        -- The data Intent
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        Logger.e("onActivityResult", "MyBaseFragmentActivity");

        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        for (Fragment f : childFragments) {
            if (f != null) {
                handleResult(f, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void doRegisterReceiver(String... actions) {
        // Each call releases the stored receiver, then creates and stores a new one.
        unRegisterReceiver();
        mBaseMessageReceiver = new BaseMessageReceiver();
        // The filter is rebuilt from these actions alone, so a later call, including the one in
        // startScreenRecord, stops delivery of actions registered earlier; with no actions the
        // filter matches nothing.
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        // RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps; broadcasts from sendMessage
        // still arrive because this app sends them.
        ContextCompat.registerReceiver(this, mBaseMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void unRegisterReceiver() {
        if (mBaseMessageReceiver != null) {
            unregisterReceiver(mBaseMessageReceiver);
            mBaseMessageReceiver = null;
        }
    }

    @Override
    public void onMessage(Intent intent) {
        // The action is assumed non-null and a null one throws NullPointerException; a subclass
        // that overrides onMessage has to call super to keep the screen-record callbacks.
        if (Objects.requireNonNull(intent.getAction()).equals(ScreenRecordService.ACTION_SCREEN_RECORD_ERROR)) {
            // From API 33 on, the typed getSerializableExtra is used, and earlier releases cast
            // the untyped result; a missing extra passes null to onScreenRecordFailed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onScreenRecordFailed(intent.getSerializableExtra(ScreenRecordService.KEY_SCREEN_RECORD_ERROR, AppException.class));
            } else {
                onScreenRecordFailed(((AppException) intent.getSerializableExtra(ScreenRecordService.KEY_SCREEN_RECORD_ERROR)));
            }
        } else if (Objects.requireNonNull(intent.getAction()).equals(ScreenRecordService.ACTION_SCREEN_RECORD_END)) {
            String savePath = intent.getStringExtra(ScreenRecordService.KEY_SCREEN_RECORD_END);
            // An end broadcast that arrives while the flag is false, such as a repeat, is ignored.
            if (IS_SCREEN_RECORD) {
                IS_SCREEN_RECORD = false;
                onScreenRecordStopped(savePath);
            }
        }
    }

    /**
     * Empty hooks for the app status listener registered in onCreate; override them to react to
     * those status changes.
     */
    @Override
    public void onForeground(Activity activity) {
    }

    @Override
    public void onBackground(Activity activity) {

    }

    /**
     * 发送消息，跨组件通信[Activity,Service,Fragment,AppWidgetProvider]
     *
     * @param action 请定义标准的Action,如： com.telnono.arch.EXIT_APP 用以区分接收 Action 的来源
     */
    @Deprecated
    @Override
    public void sendMessage(String action) {
        // With a null key the broadcast carries only the action and the package, and the empty
        // string is never attached.
        sendMessage(action, null, "");
    }

    /**
     * 发送参数消息，跨组件通信[Activity,Service,Fragment,AppWidgetProvider]
     *
     * @param action 请定义标准的Action,如： com.telnono.arch.EXIT_APP 用以区分接收 Action 的来源
     * @param key    通过 key 获取 value
     * @param value  String value
     */
    @Deprecated
    public void sendMessage(String action, String key, String value) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        if (key != null) {
            intent.putExtra(key, value);
        }
        sendBroadcast(intent);
    }

    /**
     * 发送参数消息，跨组件通信[Activity,Service,Fragment,AppWidgetProvider]
     *
     * @param action 请定义标准的Action,如： com.telnono.arch.EXIT_APP 用以区分接收 Action 的来源
     * @param key    通过 key 获取 value
     * @param value  泛型 value
     */
    @Deprecated
    @Override
    public <T> void sendMessage(String action, String key, T value) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(getPackageName());
        if (key != null) {
            // Only AppException and String values are attached; any other type, or null, sends the
            // broadcast with no extra.
            if (value instanceof AppException) {
                intent.putExtra(key, (AppException) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            }
        }
        sendBroadcast(intent);
    }

    private class BaseMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Because the receiver is registered without a Handler, this runs on the main thread;
            // it forwards every matching broadcast to the outer activity's onMessage.
            onMessage(intent);
        }
    }


}
