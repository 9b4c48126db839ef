/*
 * Base activity holding at most one SignalR hub connection per instance. The first create() call
 * builds and starts the connection, then asks the hub to register the room through SendToHost. The
 * hub's ReceiveClientMessage reply, or a start failure, is reported through the two callbacks on
 * the UI thread. Later calls reuse the same connection, and onDestroy stops, closes and drops it.
 */
package com.android.xg.elab.business.or;

import android.os.Handler;
import android.util.Log;

import androidx.databinding.ViewDataBinding;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.telnono.arch.base.BaseActivity;

import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SignalRActivity<B extends ViewDataBinding> extends BaseActivity<B> {


    private final String TAG = "SignalRFragment";
    private HubConnection hubConnection;

    /**
     * Only the first call uses url. After that, the existing connection just resends SendToHost
     * for the given roomId.
     */
    public void create(String url, int roomId, Function0<Unit> connectSuccess, Function1<String, Unit> connectFail) {
        if (hubConnection == null) {
            // Single.defer reruns this body whenever a token is requested during start();
            // the token is always "android".
            hubConnection = HubConnectionBuilder.create(url).withAccessTokenProvider(Single.defer(() -> {
                Log.i(TAG, "==========================");
                return Single.just("android");
            })).build();
            // The server timeout is 1000*60*4 = 240000 ms (4 min) and the keep-alive is 1000*60*2
            // = 120000 ms (2 min), half the timeout.
            hubConnection.setServerTimeout(1000 * 60 * 4);//设置超时时间
            hubConnection.setKeepAliveInterval(1000 * 60 * 2);//设置心跳间隔
            // The local copy lets the start callbacks keep working on this connection even after
            // onDestroy nulls the field.
            HubConnection connection = hubConnection;
            connection.start().subscribe(() -> runOnUiThread(() -> {
                if (connection.getConnectionState() == HubConnectionState.CONNECTED) {
                    connection.send("SendToHost", String.valueOf(roomId), 1);
                } else {
                    connectFail.invoke("SignalR连接失败！");
                }
            }), error -> runOnUiThread(() -> connectFail.invoke("SignalR连接失败！")));
            // Codes 7 and 8 go to connectFail with the code appended. Any other code, say 3, calls
            // connectSuccess.
            hubConnection.on("ReceiveClientMessage", (user, code) -> {
                runOnUiThread(() -> {
                    if (!code.equals(7) && !code.equals(8)) {
                        connectSuccess.invoke();
                    } else {
                        connectFail.invoke("SignalR返回错误信息," + code);
                    }

                });
            }, String.class, Integer.class);
        } else {
            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                hubConnection.send("SendToHost", String.valueOf(roomId), 1);

            } else {
                // Unlike the start path, this failure is reported at once on the caller's thread,
                // not posted.
                connectFail.invoke("SignalR连接失败！");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop, close, then null the field, so that a later create() would build a fresh
        // connection.
        if (hubConnection != null) {
            hubConnection.stop();
            hubConnection.close();
            hubConnection = null;
        }
    }
}
