package com.android.xg.tencent.cos

import android.content.Context
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider
import java.io.File

/**
 * Uploads and downloads objects of one COS bucket. Build it with [Builder]; the credentials are the bucket's
 * permanent key pair.
 */
class CosManager private constructor(
    private val context: Context,
    private val bucket: String?,
    region: String?,
    secretId: String?,
    secretKey: String?
) {
    private val transferManager: TransferManager

    init {
        val config = CosXmlServiceConfig.Builder().setRegion(region).isHttps(true).builder()
        val service = CosXmlService(context, config, ShortTimeCredentialProvider(secretId, secretKey, KEY_DURATION))
        transferManager = TransferManager(service, TransferConfig.Builder().build())
    }

    /** Saves cosPath into saveDir; onSuccess gets the saved file's path. */
    fun download(cosPath: String, saveDir: String, l: OnSuccessListener) {
        val savePath = File(saveDir, cosPath.substringAfterLast('/')).absolutePath
        transferManager.download(context, bucket, cosPath, saveDir).setCosXmlResultListener(listener(savePath, l))
    }

    /** Uploads localPath as cosPath; onSuccess gets the object key. */
    fun upload(cosPath: String, localPath: String, l: OnSuccessListener) {
        transferManager.upload(bucket, cosPath, localPath, null).setCosXmlResultListener(listener(cosPath, l))
    }

    /** Uploads an EBS teaching material; onSuccess gets the object key that the material record stores. */
    fun uploadEBSMaterial(cosPath: String, localPath: String, l: OnSuccessListener) = upload(cosPath, localPath, l)

    private fun listener(result: String, l: OnSuccessListener) = object : CosXmlResultListener {
        override fun onSuccess(request: CosXmlRequest?, cosXmlResult: CosXmlResult?) = l.onSuccess(result)

        override fun onFail(
            request: CosXmlRequest?,
            clientException: CosXmlClientException?,
            serviceException: CosXmlServiceException?
        ) = l.onEnd(clientException?.message ?: serviceException?.message ?: "COS transfer failed")
    }

    class Builder(private val context: Context) {
        private var bucket: String? = null
        private var region: String? = null
        private var secretId: String? = null
        private var secretKey: String? = null

        fun withBucket(bucket: String?) = apply { this.bucket = bucket }
        fun withRegion(region: String?) = apply { this.region = region }
        fun withSecretId(secretId: String?) = apply { this.secretId = secretId }
        fun withSecretKey(secretKey: String?) = apply { this.secretKey = secretKey }

        fun build() = CosManager(context, bucket, region, secretId, secretKey)
    }

    companion object {
        /** Seconds a signing key stays valid. */
        private const val KEY_DURATION = 300L
    }
}
