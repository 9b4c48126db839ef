package com.android.xg.sdk

import com.android.xg.sdk.ebs.cos.CosServiceFactory
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.telnono.arch.base.extend.getAppContext
import com.telnono.arch.utils.FileUtils
import com.telnono.arch.utils.GsonUtils
import java.io.File

//下载文件，缓存目录
fun download(cosPath: String, success: (String) -> Unit) {
    // A separator is appended so the file name can be joined straight onto the directory in the
    // callback.
    download(cosPath,getAppContext().cacheDir.absolutePath + File.separator,success)
}

//下载文件
fun download(
    cosPath: String,
    savaPathDir: String,
    success: (String) -> Unit
) {
    // Each call builds a new service and TransferManager from EbsCommon.cosConfig. A null config
    // passes null region, keys and bucket.
    val cosXmlService = CosServiceFactory.getCosXmlService(
        getAppContext(),
        EbsCommon.cosConfig?.region,
        EbsCommon.cosConfig?.secretId,
        EbsCommon.cosConfig?.secretKey,
        true
    )

    //传输管理器
    val config = TransferConfig.Builder().build()
    val transferManager = TransferManager((cosXmlService as CosXmlSimpleService), config)
    val cosxmlDownloadTask = transferManager.download(
        getAppContext(),
        EbsCommon.cosConfig?.putBucket,
        cosPath,
        savaPathDir
    )


    cosxmlDownloadTask.setCosXmlResultListener(object : CosXmlResultListener {
        override fun onSuccess(cosXmlRequest: CosXmlRequest, cosXmlResult: CosXmlResult) {
            // The callback gets savaPathDir plus the last segment of cosPath. For example,
            // "user1/a.png" in "/cache/" gives "/cache/a.png", so the directory must end with a
            // separator.
            val filePathName = if (cosPath.contains("/")) {
                val lastIndex = cosPath.lastIndexOf("/")
                cosPath.substring(lastIndex + 1)
            } else cosPath
            success.invoke(savaPathDir + filePathName)
        }

        override fun onFail(
            cosXmlRequest: CosXmlRequest,
            clientException: CosXmlClientException?,
            serviceException: CosXmlServiceException?
        ) {}

    })
}


//上传文件
fun upload(filePath: String, success: (String) -> Unit) =
    upload(
        EbsCommon.account + "/" + FileUtils.getFileName(filePath), filePath, success
    )


//上传文件
fun upload(
    cosPath: String, filePath: String, success: (String) -> Unit
) {
    val cosXmlService = CosServiceFactory.getCosXmlService(
        getAppContext(),
        EbsCommon.cosConfig?.region,
        EbsCommon.cosConfig?.secretId,
        EbsCommon.cosConfig?.secretKey,
        true
    )
    //初始化 TransferManager
    val transferManager = TransferManager(
        (cosXmlService as CosXmlSimpleService), TransferConfig.Builder().build()
    )

    //上传文件
    val cosxmlUploadTask: COSXMLUploadTask = transferManager.upload(
        EbsCommon.cosConfig?.putBucket, cosPath, filePath, ""
    )


    //设置返回结果回调
    cosxmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
        override fun onSuccess(cosXmlRequest: CosXmlRequest, cosXmlResult: CosXmlResult) {
            val filePathName = if (cosPath.contains("/")) {
                val lastIndex = cosPath.lastIndexOf("/")
                cosPath.substring(lastIndex + 1)
            } else cosPath
            // The callback receives the object key cosPath, not a local path or URL.
            success.invoke(cosPath)
        }

        override fun onFail(
            cosXmlRequest: CosXmlRequest?,
            clientException: CosXmlClientException?,
            serviceException: CosXmlServiceException?
        ) {
            // Only one exception is printed. The service exception prints only when the client
            // exception is null.
            clientException?.printStackTrace() ?: serviceException?.printStackTrace()
        }
    })
}


//对象转json
fun Any.toJson() = GsonUtils.toJson(this)!!
