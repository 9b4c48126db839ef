// Stand-in for Tencent COS (com.qcloud.cos:cos-android), which no registry here serves and which needs Tencent's
// cloud: objects are stored as files under the app's files directory (cos/<region>/<bucket>/<key>) and served back
// from there. The system property cos.local.root names that folder (the backend stand-in serves it at <base>/cos).
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

/** The store of one region: its buckets are folders under the app's files directory. */
public class CosXmlSimpleService {
    /** The system property that names the folder of the store. */
    public static final String ROOT_PROPERTY = "cos.local.root";

    private final Context context;
    private final CosXmlServiceConfig config;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        // Names the store's folder, so that a server on this machine (the app's backend stand-in) can serve it.
        System.setProperty(ROOT_PROPERTY, new File(this.context.getFilesDir(), "cos").getAbsolutePath());
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    /** The file that holds object key of bucket. */
    public File objectFile(String bucket, String key) {
        String region = config == null || config.getRegion() == null ? "default" : config.getRegion();
        File root = new File(new File(context.getFilesDir(), "cos"), region);
        return new File(new File(root, bucket == null ? "default" : bucket), key.startsWith("/") ? key.substring(1) : key);
    }

    /** The url an object is served back under. */
    public String getAccessUrl(String bucket, String key) {
        return objectFile(bucket, key).toURI().toString();
    }
}
