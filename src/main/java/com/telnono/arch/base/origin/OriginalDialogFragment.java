/*
 * Base dialog fragment with the same in-app messaging and app status wiring as the bottom-sheet
 * variant, built on a plain DialogFragment. The fragment joins AppUtils' status listeners in
 * onCreate and leaves them in onDestroy, where it also drops its broadcast receiver.
 * doRegisterReceiver listens for a set of actions and routes each matching broadcast to onMessage.
 * sendMessage broadcasts actions, with an optional String or AppException extra, only to this
 * app's package.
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
import androidx.fragment.app.DialogFragment;

import com.telnono.arch.base.impl.BaseMessageInterface;
import com.telnono.arch.network.AppException;
import com.telnono.arch.utils.AppUtils;
import com.telnono.arch.utils.Utils;

public abstract class OriginalDialogFragment extends DialogFragment implements BaseMessageInterface, Utils.OnAppStatusChangedListener {

    /**
     * Null whenever no receiver is registered. doRegisterReceiver and unRegisterReceiver use this
     * to decide whether there is something to unregister.
     */
    private BaseMessageReceiver mBaseMessageReceiver;

    /**
     * Called with the dialog's root view once it is inflated. Declared in Java so that Kotlin
     * subclasses may take the root as View or View?.
     */
    public abstract void init(View root);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerAppStatusChangedListener();
    }

    private void registerAppStatusChangedListener() {
        AppUtils.registerAppStatusChangedListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
        // The listener added in onCreate is removed here, so a destroyed dialog receives no
        // further onBackground or onForeground calls.
        AppUtils.unregisterAppStatusChangedListener(this);
    }


    @Override
    public void doRegisterReceiver(String... action) {
        // Each call unregisters the previous receiver before replacing it. With no actions, the
        // filter matches nothing.
        unRegisterReceiver();
        mBaseMessageReceiver = new BaseMessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        for (String s : action) {
            intentFilter.addAction(s);
        }
        // Not exported, so only broadcasts from this app reach onMessage. Those include everything
        // sent by sendMessage.
        ContextCompat.registerReceiver(requireContext(), mBaseMessageReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void unRegisterReceiver() {
        if (mBaseMessageReceiver != null) {
            requireContext().unregisterReceiver(mBaseMessageReceiver);
            // Clearing the field makes a second call a no-op, so an explicit call followed by
            // onDestroy does not unregister twice.
            mBaseMessageReceiver = null;
        }
    }

    @Override
    public void onMessage(Intent intent) {

    }

    @Override
    public void sendMessage(String action) {
        // With a null key no extra is added, so receivers see only the action.
        this.sendMessage(action, null, "");
    }


    @Override
    public <T> void sendMessage(String action, String key, T value) {
        Intent mIntent = new Intent();
        mIntent.setAction(action);
        mIntent.setPackage(requireContext().getPackageName());
        // Extras are attached only for AppException and String values. Anything else, including
        // null, gives an intent with the action and package only.
        if (key != null) {
            if (value instanceof AppException) {
                mIntent.putExtra(key, (AppException) value);
            } else if (value instanceof String) {
                mIntent.putExtra(key, (String) value);
            }
        }
        // Sending through the activity requires the dialog to be attached; requireActivity()
        // throws otherwise.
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
            // Each broadcast whose action is in the current filter is passed straight to the
            // overridable onMessage.
            onMessage(intent);
        }

    }


}
