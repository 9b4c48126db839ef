// Stand-in for Tencent COS (com.qcloud.cos:cos-android), which no registry here serves and which needs Tencent's
// cloud: objects are stored as files under the app's files directory (cos/<region>/<bucket>/<key>) and served back
// from there.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.model.CosXmlRequest;

public class COSXMLDownloadTask extends COSXMLTask {
    COSXMLDownloadTask(CosXmlRequest request) {
        super(request);
    }
}
