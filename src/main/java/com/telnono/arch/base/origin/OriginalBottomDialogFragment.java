/*
 * Base bottom-sheet dialog that gives subclasses an in-app broadcast channel and callbacks for the
 * app going to the foreground or background. onCreate registers the fragment with AppUtils as a
 * status listener, and onDestroy removes that listener along with any receiver set up through
 * doRegisterReceiver. Outgoing messages are broadcasts that sendMessage limits to this app's
 * package. Incoming ones reach a private receiver that hands each matching intent to onMessage,
 * which subclasses override along with the empty status and toast hooks.
 */
package com.telnono.arch.base.origin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telnono.arch.base.impl.BaseMessageInterface;
import com.telnono.arch.network.AppException;
import com.telnono.arch.utils.AppUtils;
import com.telnono.arch.utils.Utils;

public abstract class OriginalBottomDialogFragment extends BottomSheetDialogFragment implements BaseMessageInterface, Utils.OnAppStatusChangedListener {

    /**
     * Set by doRegisterReceiver and cleared by unRegisterReceiver. Null means nothing is
     * registered, so the unRegisterReceiver call in onDestroy does nothing when no receiver was
     * set up.
     */
    private BaseMessageReceiver mBaseMessageReceiver;

    /**
     * Called with the dialog's root view once it is inflated. Declared in Java so that Kotlin
     * subclasses may take the root as View or View?.
     */
    public abstract void init(View root);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerAppStatusChangedListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs in onDestroy, before the fragment detaches, so requireContext() inside
        // unRegisterReceiver still has a context to return.
        unRegisterReceiver();
        AppUtils.unregisterAppStatusChangedListener(this);
    }


    private void registerAppStatusChangedListener() {
        AppUtils.registerAppStatusChangedListener(this);
    }


    @Override
    public void doRegisterReceiver(String... action) {
        mBaseMessageReceiver = new BaseMessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        for (String s : action) {
            intentFilter.addAction(s);
        }
        // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app, which matches sendMessage
        // setting this package on every intent it sends.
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

    }

    @Override
    public void sendMessage(String action) {
        // The key is null, so the intent carries only the action and the empty string is never
        // attached.
        this.sendMessage(action, null, "");
    }


    @Override
    public <T> void sendMessage(String action, String key, T value) {
        Intent mIntent = new Intent();
        mIntent.setAction(action);
        mIntent.setPackage(requireContext().getPackageName());
        // Only AppException and String values become extras. A null value or a value of any other
        // type is left off, and the broadcast still goes out with the action alone.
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

    @Override
    public void showToast(String message) {

    }

    private class BaseMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Called on the main thread for every broadcast that matches the filter built in
            // doRegisterReceiver.
            onMessage(intent);
        }

    }


}
