// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud: an in-process IM service (LocalIMService) does the work.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem {
    private final String videoPath;
    private final String videoType;
    private final int duration;
    private final String snapshotPath;

    V2TIMVideoElem(String videoPath, String videoType, int duration, String snapshotPath) {
        this.videoPath = videoPath;
        this.videoType = videoType;
        this.duration = duration;
        this.snapshotPath = snapshotPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public int getDuration() {
        return duration;
    }

    public String getVideoType() {
        return videoType;
    }

    /** The snapshot is a local file, so its url is the file's uri. */
    public void getSnapshotUrl(V2TIMValueCallback<String> callback) {
        if (callback == null) return;
        if (snapshotPath == null || snapshotPath.isEmpty()) {
            callback.onError(LocalIMService.ERR_INVALID_PARAMETERS, "no snapshot");
        } else {
            callback.onSuccess(new java.io.File(snapshotPath).toURI().toString());
        }
    }

    public void getVideoUrl(V2TIMValueCallback<String> callback) {
        if (callback != null) callback.onSuccess(new java.io.File(videoPath).toURI().toString());
    }
}
