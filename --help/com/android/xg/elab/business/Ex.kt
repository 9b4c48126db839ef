package com.android.xg.elab.business

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.auth.AuthActivity
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.profile.StorageProfileManager
import com.android.xg.tencent.cos.CosManager
import com.android.xg.tencent.cos.OnSuccessListener
import com.android.xg.tencent.im.component.dialog.TUIKitDialog
import com.telnono.arch.base.extend.appContext
import com.telnono.arch.tooltip.toast
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale

fun Activity.findNavController() = window.decorView.findNavController()


fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
    val output = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 has no effect.
    bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
    // Recycling comes after compressing because compressing needs the pixels; the bitmap is
    // unusable afterwards.
    if (needRecycle) {
        bmp.recycle()
    }
    // The bytes are copied out before closing, so a failed close cannot lose the result.
    val result = output.toByteArray()
    try {
        output.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}


fun download(cosPath: String, success: (String?) -> Unit = {}, end: (String) -> Unit = {}) {
    val appCacheVideoPath = StorageProfileManager.instance.appCacheVideoPath
    // Without a user config nothing is downloaded and no callback fires.
    ELabProfileManager.instance.userConfig?.let { cd ->
        CosManager.Builder(appContext)
            .withBucket(cd.elabConfig?.cosOptions?.putBucket)
            .withRegion(cd.elabConfig?.cosOptions?.region)
            .withSecretId(cd.elabConfig?.cosOptions?.secretId)
            .withSecretKey(cd.elabConfig?.cosOptions?.secretKey)
            .build()
            .download(cosPath, appCacheVideoPath, object : OnSuccessListener {
                // Every failure is shown as a toast before being passed on, so callers need not
                // toast it again.
                override fun onEnd(error: String) {
                    toast(error)
                    end(error)
                }

                override fun onSuccess(savePath: String?) {
                    success(savePath)
                }
            })
    }
}


fun upload(
    cosPath: String,
    localFilePath: String,
    success: (String?) -> Unit = {},
    end: (String) -> Unit = {}
) {
    ELabProfileManager.instance.userConfig?.let { cd ->
        CosManager.Builder(appContext)
            .withBucket(cd.elabConfig?.cosOptions?.putBucket)
            .withRegion(cd.elabConfig?.cosOptions?.region)
            .withSecretId(cd.elabConfig?.cosOptions?.secretId)
            .withSecretKey(cd.elabConfig?.cosOptions?.secretKey)
            .build()
            .upload(cosPath, localFilePath, object : OnSuccessListener {
                override fun onEnd(error: String) {
                    toast(error)
                    end(error)
                }

                override fun onSuccess(savePath: String?) {
                    success(savePath)
                }
            })
    }
}


fun uploadMaterial(
    localFile: File?,
    success: (String) -> Unit = {},
    end: (String) -> Unit = {}
) {
    if (localFile != null) {
        uploadMaterial(localFile.absolutePath, success, end)
    }
}

fun uploadMaterial(
    localFilePath: String,
    success: (String) -> Unit = {},
    end: (String) -> Unit = {}
) {
    // Without a user config or a login account, no upload starts and neither callback runs.
    ELabProfileManager.instance.userConfig?.let { cd ->
        val loginAccount = ELabProfileManager.instance.getLoginAccount() ?: return
        // The path is the account followed directly by the millisecond time, with no separator, so
        // two uploads from one account in the same millisecond get the same path.
        val cosPath = loginAccount + System.currentTimeMillis()
        CosManager.Builder(appContext)
            .withBucket(cd.elabConfig?.cosOptions?.putBucket)
            .withRegion(cd.elabConfig?.cosOptions?.region)
            .withSecretId(cd.elabConfig?.cosOptions?.secretId)
            .withSecretKey(cd.elabConfig?.cosOptions?.secretKey)
            .build()
            .uploadEBSMaterial(cosPath, localFilePath, object : OnSuccessListener {
                override fun onEnd(error: String) {
                    toast(error)
                    end(error)
                }

                override fun onSuccess(savePath: String?) {
                    // A null save path reaches neither callback, so the caller hears nothing.
                    savePath?.let(success)
                }
            })
    }
}

fun showAuthDialog(context: Context) {
    TUIKitDialog(context)
        .builder()
        .setTitle(
            context.getString(
                R.string.elab_auth_dialog_auth_title,
                context.resources.getString(R.string.app_name)
            )
        )
        .setTitleSize(13)
        .setPositiveButton(context.getString(R.string.elab_auth_dialog_to_auth)) {
            AuthActivity.start(context)
        }.setNegativeButton(context.getString(R.string.elab_auth_dialog_cancel)) {
        }.show()

}

fun exitConsultation(context: Context, block: () -> Unit) {
    TUIKitDialog(context)
        .builder()
        .setTitle(context.getString(R.string.elab_consulation_dialog_exit_title))
        .setPositiveButton(context.getString(R.string.elab_consulation_dialog_sure)) {
            block()
        }.setNegativeButton(context.getString(R.string.elab_consulation_dialog_cancel)) {
        }.show()
}

/**
 * 强制app使用中文文字
 */
private fun Resources.forceChineseAction() {
    try {
        val configuration: Configuration = configuration
        val locales = configuration.locales
        // An empty locale list leaves the configuration untouched.
        val currentLocale: Locale? = if (!locales.isEmpty) {
            locales[0]
        } else {
            null
        }
        if (currentLocale != null) {
            val CN = Locale.CHINESE.language
            val zh = currentLocale.language
            // Only a language that does not contain the Chinese code is switched; Chinese of any
            // region is left alone.
            if (!zh.contains(CN)) {
                //强制设置为中文
                configuration.setLocale(Locale.CHINESE);
                updateConfiguration(configuration, displayMetrics);
            }
        }
    } catch (ignore: Exception) {
    }
}

fun forceChinese(activity: FragmentActivity) {
    // The app and the activity hold separate Resources, so each is switched; the activity's must
    // follow for its own strings.
    try {
        //设置全局使用中文文字：
        appContext.resources.forceChineseAction()
        //设置当前activity使用中文文字：
        activity.resources.forceChineseAction()
    } catch (ignore: Exception) {
    }
}
