/*
 * Base fragment that bundles common screen and window controls, a loading view, image picking, and
 * a screen recording flow built on MediaProjection and ScreenRecordService. Recording starts when
 * startScreenRecord registers for the service's error and end broadcasts and asks for audio
 * permission. The system capture prompt follows, and its result in onActivityResult starts the
 * service. Stop, pause and resume go to the service as in-app broadcasts. The service's replies
 * come back through onMessage and turn into the overridable onScreenRecordFailed and
 * onScreenRecordStopped hooks. Image picks and permission results are forwarded to ImagePicker,
 * and picked images arrive through onPickPicture.
 */
package com.telnono.arch.base.origin;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.telnono.androidx.picker.imagepicker.ImagePicker;
import com.telnono.androidx.picker.imagepicker.PickCallback;
import com.telnono.arch.R;
import com.telnono.arch.base.impl.BaseInterface;
import com.telnono.arch.base.impl.LoadingInter;
import com.telnono.arch.dialog.BubbleDialog;
import com.telnono.arch.network.AppException;
import com.telnono.arch.permissions.PermissionX;
import com.telnono.arch.screenrecorder.ScreenRecordConfig;
import com.telnono.arch.screenrecorder.ScreenRecordInterface;
import com.telnono.arch.screenrecorder.ScreenRecordService;
import com.telnono.arch.utils.AppUtils;
import com.telnono.arch.utils.ServiceUtils;
import com.telnono.arch.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

public abstract class OriginalFragment extends LazyFragment implements BaseInterface, ScreenRecordInterface, Utils.OnAppStatusChangedListener {
    /**
     * Holds the one receiver currently registered; null when none is. It is replaced on each
     * doRegisterReceiver call and cleared in onDestroy.
     */
    private BaseMessageReceiver mBaseMessageReceiver;
    public LoadingInter loading = null;
    /**
     * True from the moment the recording service is started in onActivityResult until the first
     * end broadcast arrives. It is what keeps onScreenRecordStopped to one call per recording.
     */
    private boolean IS_SCREEN_RECORD = false;
    /**
     * Request code that marks the screen capture prompt's result in onActivityResult, apart from
     * the results ImagePicker handles.
     */
    private final int REQUEST_SCREEN_RECORD_CODE_FRAGMENT = 36;


    /**
     * Overridable factory for the loading indicator. The default is a BubbleDialog on the
     * fragment's context.
     */
    public LoadingInter onLoadingView() {
        return new BubbleDialog(requireContext());
    }

    private void initLoading() {
        loading = onLoadingView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerAppStatusChangedListener();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called before the view is built, so loading is set by the time subclasses create their
        // views. Each new view replaces it with a fresh instance.
        initLoading();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
        AppUtils.unregisterAppStatusChangedListener(this);
    }

    public boolean isScreenRecording() {
        // ServiceUtils is asked whether ScreenRecordService is running. _startScreenRecord uses
        // this to skip a new request while a recording is in progress.
        return ServiceUtils.isServiceRunning(ScreenRecordService.class);
    }

    public ScreenRecordConfig onScreenRecordConfig() {
        ScreenRecordConfig screenRecordConfig = new ScreenRecordConfig();
        // Recordings are saved in the app's own DCIM folder on external storage.
        // getExternalFilesDir returns null when that storage is unavailable, and requireNonNull
        // then throws instead of passing a null path on.
        screenRecordConfig.setSavePath(Objects.requireNonNull(requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)).getAbsolutePath());
        return screenRecordConfig;
    }

    @Override
    public void startScreenRecord() {
        // Registering here replaces any receiver a subclass set up earlier, because
        // doRegisterReceiver unregisters the previous one first.
        doRegisterReceiver(ScreenRecordService.ACTION_SCREEN_RECORD_ERROR, ScreenRecordService.ACTION_SCREEN_RECORD_END);
        ArrayList<String> permissions = new ArrayList<>();
        // Both branches add the same permission, so RECORD_AUDIO is the only one requested on
        // every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        } else {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        // PermissionX shows the reason dialog before asking. Only full approval moves on to the
        // capture prompt; any denial ends in onScreenRecordCanceled.
        PermissionX.init(this).permissions(permissions).explainReasonBeforeRequest().onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getString(R.string.permission_screen_record_permission_tips), getString(R.string.permission_agree), getString(R.string.permission_refuse))).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                _startScreenRecord();
            } else {
                onScreenRecordCanceled();
            }
        });
    }

    private void _startScreenRecord() {
        // While the service is already running, the call returns without opening the prompt and
        // without calling any callback.
        if (isScreenRecording()) {
            return;
        }
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The system shows its screen capture consent dialog. The user's answer comes back to
        // onActivityResult with this request code.
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_SCREEN_RECORD_CODE_FRAGMENT);
    }

    @Override
    public void stopScreenRecord() {
        // The action is broadcast within the app only; the fragment makes no direct call to the
        // service.
        sendMessage(ScreenRecordService.ACTION_SCREEN_RECORD_STOP);
    }

    @Override
    public void pauseScreenRecord() {
        sendMessage(ScreenRecordService.ACTION_SCREEN_RECORD_PAUSE);
    }

    @Override
    public void resumeScreenRecord() {
        sendMessage(ScreenRecordService.ACTION_SCREEN_RECORD_RESUME);
    }

    public void onScreenRecordStarted() {

    }

    public void onScreenRecordCanceled() {

    }

    public void onScreenRecordStopped(String msg) {

    }

    public void onScreenRecordFailed(@Nullable AppException throwable) {

    }

    private void registerAppStatusChangedListener() {
        AppUtils.registerAppStatusChangedListener(this);
    }


    @Override
    public void showTitleBar(String title) {
        // Only works when the host is an AppCompatActivity; any other activity makes the cast
        // throw. Without a support action bar, only the activity title changes.
        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().show();
        }
        requireActivity().setTitle(title);
    }

    @Override
    public void hideTitleBar() {
        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().hide();
        }
    }

    @Override
    public void keepScreenOn() {
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void setFullScreen() {
        WindowManager.LayoutParams attrs = requireActivity().getWindow().getAttributes();
        // The fullscreen flag is merged into the current window attributes, so other attribute
        // flags are kept.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        requireActivity().getWindow().setAttributes(attrs);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations. exitFullScreen
        // clears it together with FLAG_FULLSCREEN.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void exitFullScreen() {
        WindowManager.LayoutParams attrs = requireActivity().getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requireActivity().getWindow().setAttributes(attrs);
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void hideBottomUIMenu() {
        //隐藏虚拟按键
        this.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void showBottomUIMenu() {
        //显示虚拟按键
        this.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public void onPickPicture(Uri uri) {

    }

    @Override
    public void hideKeyboard(IBinder token) {
        // A null token, such as from a view not yet attached to a window, leaves the keyboard as
        // it is.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void setScreenSensor(boolean isSensor) {
        if (isSensor) {
            // FULL_SENSOR follows the device into any of the four orientations; LOCKED keeps
            // whatever orientation is current.
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
    }

    @Override
    public void showToast(String message) {
        // Posting to the UI thread lets the toast be shown from background threads. The activity
        // is looked up again when the post runs.
        requireActivity().runOnUiThread(() -> Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show());
    }


    @Override
    public void openSystemAlbum(String fileProviderAuthority) {
        // The picked image URI is passed on to onPickPicture. The picker depends on the result
        // forwarding in onRequestPermissionsResult and onActivityResult to finish.
        ImagePicker.getInstance().startGallery(this, fileProviderAuthority, false, new PickCallback() {
            @Override
            public void onPickImage(Uri imageUri) {
                super.onPickImage(imageUri);
                onPickPicture(imageUri);
            }
        });
    }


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
        // Every permission result is forwarded so ImagePicker can continue a camera or gallery
        // request that was waiting on permission.
        ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to ImagePicker first; only the screen capture request code is handled
        // below.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        if (requestCode == REQUEST_SCREEN_RECORD_CODE_FRAGMENT) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(requireActivity(), ScreenRecordService.class);
                // The service receives the capture consent (resultCode and data) and the config
                // from onScreenRecordConfig.
                intent.putExtra("resultCode", resultCode);
                intent.putExtra("data", data);
                intent.putExtra("ScreenRecordConfig", onScreenRecordConfig());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O onward the service must start as a foreground service;
                    // earlier versions use a plain startService.
                    ContextCompat.startForegroundService(requireContext(), intent);
                } else {
                    requireActivity().startService(intent);
                }
                onScreenRecordStarted();
                // Set after the service start, so the end broadcast from this recording is
                // reported through onScreenRecordStopped.
                IS_SCREEN_RECORD = true;
            } else {
                onScreenRecordCanceled();
            }
        }

    }


    @Override
    public void doRegisterReceiver(String... action) {
        // Only one receiver is kept. Each call drops the old registration, so the new action list
        // fully replaces the old one.
        unRegisterReceiver();
        mBaseMessageReceiver = new BaseMessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        for (String s : action) {
            intentFilter.addAction(s);
        }
        // Not exported, so the recording service's broadcasts and sendMessage's broadcasts reach
        // this receiver only from within the app.
        ContextCompat.registerReceiver(requireContext(), mBaseMessageReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void unRegisterReceiver() {
        if (mBaseMessageReceiver != null) {
            requireContext().unregisterReceiver(mBaseMessageReceiver);
            mBaseMessageReceiver = null;
        }
    }

    @Override
    public void onMessage(Intent intent) {
        // An intent without an action makes requireNonNull throw. Actions other than the two
        // recording actions are ignored.
        if (Objects.requireNonNull(intent.getAction()).equals(ScreenRecordService.ACTION_SCREEN_RECORD_ERROR)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 the typed getSerializableExtra is used. Both branches pass null
                // on when the error extra is missing, which onScreenRecordFailed accepts.
                onScreenRecordFailed(intent.getSerializableExtra(ScreenRecordService.KEY_SCREEN_RECORD_ERROR, AppException.class));
            } else {
                onScreenRecordFailed((AppException) intent.getSerializableExtra(ScreenRecordService.KEY_SCREEN_RECORD_ERROR));
            }
        } else if (Objects.requireNonNull(intent.getAction()).equals(ScreenRecordService.ACTION_SCREEN_RECORD_END)) {
            String msg = intent.getStringExtra(ScreenRecordService.KEY_SCREEN_RECORD_END);
            // Only the first end broadcast after a start is reported. The flag is cleared before
            // the callback, so repeated end broadcasts, or one with no recording started here, are
            // dropped.
            if (IS_SCREEN_RECORD) {
                IS_SCREEN_RECORD = false;
                onScreenRecordStopped(msg);
            }
        }
    }

    @Override
    public void sendMessage(String action) {
        // A null key means the broadcast carries the action alone, which is all the stop, pause
        // and resume commands need.
        this.sendMessage(action, null, "");
    }


    @Override
    public <T> void sendMessage(String action, String key, T value) {
        Intent mIntent = new Intent();
        mIntent.setAction(action);
        mIntent.setPackage(requireContext().getPackageName());
        // Extras are attached only for AppException and String values. Any other value, or null,
        // is left off, but the action is still broadcast to this package.
        if (key != null) {
            if (value instanceof AppException) {
                mIntent.putExtra(key, (AppException) value);
            } else if (value instanceof String) {
                mIntent.putExtra(key, (String) value);
            }
        }
        requireActivity().sendBroadcast(mIntent);
    }

    @Override
    public void onBackground(Activity activity) {

    }

    @Override
    public void onForeground(Activity activity) {

    }

    private class BaseMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Called on the main thread for each broadcast that matches the current filter.
            // Subclasses that override onMessage must call super to keep the screen recording
            // callbacks.
            onMessage(intent);
        }

    }


}
