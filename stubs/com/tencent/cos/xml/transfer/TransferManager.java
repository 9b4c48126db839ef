// Stand-in for Tencent COS (com.qcloud.cos:cos-android), which no registry here serves and which needs Tencent's
// cloud: objects are stored as files under the app's files directory (cos/<region>/<bucket>/<key>) and served back
// from there.
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Copies files into the local store (upload) and out of it (download). */
public class TransferManager {
    private final CosXmlSimpleService service;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(new CosXmlRequest(bucket, cosPath));
        File src = srcPath == null ? null : new File(srcPath);
        if (src == null || !src.isFile()) {
            task.finish(null, new CosXmlClientException(10001, "source file not found: " + srcPath, null), null);
            return task;
        }
        copy(task, src, service.objectFile(bucket, cosPath), service.getAccessUrl(bucket, cosPath));
        return task;
    }

    /** Saves object cosPath as saveDir/<last path segment of cosPath>. */
    public COSXMLDownloadTask download(Context context, String bucket, String cosPath, String saveDir) {
        COSXMLDownloadTask task = new COSXMLDownloadTask(new CosXmlRequest(bucket, cosPath));
        File object = service.objectFile(bucket, cosPath);
        if (!object.isFile()) {
            task.finish(null, null, new CosXmlServiceException("NoSuchKey", "object not found: " + cosPath));
            return task;
        }
        File target = new File(saveDir, object.getName());
        copy(task, object, target, target.toURI().toString());
        return task;
    }

    private static void copy(COSXMLTask task, File from, File to, String url) {
        try {
            File parent = to.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            task.finish(new CosXmlResult(url), null, null);
        } catch (IOException e) {
            task.finish(null, new CosXmlClientException(10004, e.getMessage(), e), null);
        }
    }
}
