package com.android.xg.sdk.device;

public interface OnVoiceStatusListener {
    /**
     * A default no-op, so implementers need only handle success and failure.
     */
    default void onGetUserList(String[] userList){

    }
    void onOpenSuccess(boolean isContinue);

    void onOpenFailure(int errorCode);

}
