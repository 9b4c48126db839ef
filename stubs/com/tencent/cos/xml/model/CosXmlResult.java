// Stand-in for Tencent COS (com.qcloud.cos:cos-android), which no registry here serves and which needs Tencent's
// cloud: objects are stored as files under the app's files directory (cos/<region>/<bucket>/<key>) and served back
// from there.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode = 200;
    public String accessUrl;

    public CosXmlResult(String accessUrl) {
        this.accessUrl = accessUrl;
    }
}
