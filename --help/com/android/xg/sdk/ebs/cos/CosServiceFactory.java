package com.android.xg.sdk.ebs.cos;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

/**
 * Builds the COS service of the case board's storage from its region and permanent keys (signed for
 * 300 s at a time).
 */
public final class CosServiceFactory {

    private static final long KEY_DURATION_SECONDS = 300;

    private CosServiceFactory() {
    }

    public static CosXmlService getCosXmlService(Context context, String region, String secretId,
                                                 String secretKey, boolean isHttps) {
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(isHttps)
                .builder();
        QCloudCredentialProvider credentials = new ShortTimeCredentialProvider(secretId, secretKey, KEY_DURATION_SECONDS);
        return new CosXmlService(context, config, credentials);
    }
}
