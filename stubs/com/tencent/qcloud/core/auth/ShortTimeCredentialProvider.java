// Stand-in for Tencent COS (com.qcloud.cos:cos-android), which no registry here serves and which needs Tencent's
// cloud: objects are stored as files under the app's files directory (cos/<region>/<bucket>/<key>) and served back
// from there.
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {
    private final String secretId;
    private final String secretKey;
    private final long keyDuration;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.keyDuration = keyDuration;
    }

    public String getSecretId() {
        return secretId;
    }
}
