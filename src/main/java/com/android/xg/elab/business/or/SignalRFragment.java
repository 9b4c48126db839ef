/*
 * Base fragment holding at most one SignalR hub connection per instance, with the same flow as the
 * activity variant. The first create() builds and starts the connection, sends SendToHost for the
 * room once connected, and reports the ReceiveClientMessage code or a failure through the
 * callbacks. Start results are posted to the main looper and dropped if onDestroy has already
 * released the connection. Later calls reuse the connection, and onDestroy stops, closes and nulls
 * it.
 */
package com.android.xg.elab.business.or;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.telnono.arch.base.BaseVBFragment;
import com.telnono.arch.base.viewmodel.BaseViewModel;

import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SignalRFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseVBFragment<VM, VB> {

    private final String TAG = "SignalRFragment";
    private HubConnection hubConnection;

    /**
     * url only matters on the first call. A call after onDestroy finds the field null and builds a
     * new connection.
     */
    public void create(String url, int roomId, Function0<Unit> connectSuccess, Function1<String, Unit> connectFail) {
        Log.i(TAG, "==========================url:" + url + ",roomId:" + roomId);
        if (hubConnection == null) {
            // Single.defer reruns this body whenever a token is requested during start(); the
            // token is always "android".
            hubConnection = HubConnectionBuilder.create(url).withAccessTokenProvider(Single.defer(() -> {
                return Single.just("android");
            })).build();
            // The server timeout is 5000 ms and the keep-alive is 1000*60*20 = 1200000 ms (20
            // min).
            hubConnection.setServerTimeout(5000);//设置超时时间
            hubConnection.setKeepAliveInterval(1000 * 60 * 20);//设置心跳间隔
            // SendToHost goes out once the start completes, on the main thread; nothing is sent
            // when the fragment has been destroyed by then.
            HubConnection connection = hubConnection;
            Handler main = new Handler(Looper.getMainLooper());
            connection.start().subscribe(() -> main.post(() -> {
                // After onDestroy the field is null, or it holds a newer connection if create()
                // ran again. Either way a stale start result returns here.
                if (hubConnection != connection) {
                    return;
                }
                if (connection.getConnectionState() == HubConnectionState.CONNECTED) {
                    connection.send("SendToHost", String.valueOf(roomId), 1);
                    Log.i(TAG, "==========================SendToHost");
                } else {
                    connectFail.invoke("SignalR连接失败！");
                    Log.i(TAG, "==========================SignalR连接失败");
                }
            }), error -> main.post(() -> {
                // The same identity guard keeps connectFail from firing for a connection that has
                // already been released.
                if (hubConnection == connection) {
                    connectFail.invoke("SignalR连接失败！");
                }
            }));
            hubConnection.on("ReceiveClientMessage", (user, code) -> {
                Log.i(TAG, "==========================ReceiveClientMessage");
                // The reply reaches the UI thread through the host activity, so the fragment must
                // still be attached when a message arrives. requireActivity() throws otherwise.
                requireActivity().runOnUiThread(() -> {
                    // Codes 7 and 8 are errors and are reported with the code appended. Any other
                    // code, for example 0, calls connectSuccess.
                    if (!code.equals(7) && !code.equals(8)) {
                        connectSuccess.invoke();
                    } else {
                        connectFail.invoke("SignalR返回错误信息," + code);
                    }

                });
            }, String.class, Integer.class);
        } else {
            // On the reuse path nothing new is registered. Only the current state decides between
            // a resend and an immediate failure.
            Log.i(TAG, "==========================SendToHost:" + hubConnection.getConnectionState());
            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                Log.i(TAG, "==========================SendToHost");
                hubConnection.send("SendToHost", String.valueOf(roomId), 1);
            } else {
                Log.i(TAG, "==========================SignalR连接失败");
                connectFail.invoke("SignalR连接失败！");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hubConnection != null) {
            hubConnection.stop();
            hubConnection.close();
            hubConnection = null;
        }
    }
}
