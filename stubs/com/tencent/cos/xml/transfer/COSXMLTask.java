// Stand-in for Tencent COS (com.qcloud.cos:cos-android), which no registry here serves and which needs Tencent's
// cloud: objects are stored as files under the app's files directory (cos/<region>/<bucket>/<key>) and served back
// from there.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/** A transfer that has already run; the listener hears its outcome when set (at once if it is known). */
public abstract class COSXMLTask {
    private final CosXmlRequest request;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;
    private CosXmlResultListener listener;

    COSXMLTask(CosXmlRequest request) {
        this.request = request;
    }

    synchronized void finish(CosXmlResult result, CosXmlClientException client, CosXmlServiceException service) {
        this.result = result;
        this.clientException = client;
        this.serviceException = service;
        notifyListener();
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        this.listener = listener;
        notifyListener();
    }

    private void notifyListener() {
        if (listener == null) return;
        if (result != null) listener.onSuccess(request, result);
        else if (clientException != null || serviceException != null) listener.onFail(request, clientException, serviceException);
    }
}
