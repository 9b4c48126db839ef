package com.android.xg.elab.update

import com.android.xg.elab.model.response.UpdateResultBean
import com.android.xg.elab.profile.StorageProfileManager
import com.google.gson.Gson
import com.telnono.update.entity.UpdateEntity
import com.telnono.update.listener.IUpdateParseCallback
import com.telnono.update.proxy.IUpdateParser

class ELabUpdateParser : IUpdateParser {
    override fun isAsyncParser(): Boolean {
        return false //同步解析
    }

    override fun parseJson(json: String, callback: IUpdateParseCallback) {

    }

    override fun parseJson(json: String): UpdateEntity {
        val updateEntity = UpdateEntity()
        val resultBean: UpdateResultBean = Gson().fromJson(json, UpdateResultBean::class.java)
        if (resultBean.statusCode == "000000") {
            val result = resultBean.data
            when (result.status) {
                0 -> updateEntity.hasUpdate = false//无版本更新
                1 -> {
                    updateEntity.hasUpdate = true
                    updateEntity.force = false
                }
                2 -> {
                    updateEntity.hasUpdate = true
                    updateEntity.force = true
                }
            }
            updateEntity.downloadUrl = result.downloadUrl
            updateEntity.md5 = result.fileMd5
            updateEntity.size = result.fileSize
            updateEntity.versionCode = result.code
            updateEntity.versionName = result.name
            updateEntity.apkCacheDir = StorageProfileManager.instance.getApkCachePath()
            updateEntity.updateContent = result.content
        }
        return updateEntity
    }
}
