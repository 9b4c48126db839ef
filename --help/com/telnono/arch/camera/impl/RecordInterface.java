package com.telnono.arch.camera.impl;

public interface RecordInterface {

    /**
     * Called with the saved video's location after stopRecord completes.
     */
    void onRecordResult(String url);

}
