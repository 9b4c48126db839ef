/*
 * Runs one app-update check from request to installer, reporting every other ending to the
 * configured failure listener. Builder collects the URL and background flag, and update() claims
 * the process-wide checking flag before anything else. The service's callback hands the answer to
 * onCheckResult, then onParsed, which posts either prompt or download to the main thread. download
 * passes the saved file to install, which verifies its MD5 before calling the system installer.
 * Each path ends either by clearing the flag or by posting an UpdateError to config.onFailure
 * through fail(), so the next check can start.
 */
package com.telnono.update

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.telnono.update.entity.UpdateEntity
import com.telnono.update.entity.UpdateError
import com.telnono.update.proxy.IUpdateHttpService
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One update check: asks [updateUrl] with the shared params, reads the answer with the configured parser,
 * and when the answer offers a newer version asks the user (unless auto mode is set), downloads the APK
 * and hands it to the system installer. Every way it ends without installing reaches the failure listener.
 */
class UpdateManager private constructor(
    private val context: Context,
    private val updateUrl: String,
    private val supportBackgroundUpdate: Boolean,
    private val config: TUpdate,
) {

    /**
     * Main-thread handler: the HTTP service may call back on any thread, so dialogs, installing
     * and the failure listener are all posted here.
     */
    private val main = Handler(Looper.getMainLooper())

    class Builder internal constructor(private val context: Context) {
        // Left blank, update() ends at once with CHECK_NET_REQUEST.
        private var updateUrl: String = ""
        private var supportBackgroundUpdate = false

        fun updateUrl(url: String) = apply { updateUrl = url }

        /** true: the download runs without a blocking dialog (the user may go on using the app). */
        fun supportBackgroundUpdate(support: Boolean) = apply { supportBackgroundUpdate = support }

        // Keeps the application context when there is one, falling back to the given context; the
        // configuration is read from TUpdate.get() at build time.
        fun build() = UpdateManager(context.applicationContext ?: context, updateUrl, supportBackgroundUpdate, TUpdate.get())

        // Shortcut that builds a manager and starts its check in one call.
        fun update() = build().update()
    }

    fun update() {
        // Only the caller that turns the shared flag from false to true goes on. A caller that
        // loses passes release = false, so the flag still held by the running check stays set.
        if (!checking.compareAndSet(false, true)) {
            fail(UpdateError(UpdateError.CHECK_UPDATING), release = false)
            return
        }
        val service = config.httpService
        val parser = config.parser
        // From here on, each early return goes through fail() with its default release = true,
        // which clears the flag this call just set.
        if (service == null || parser == null || updateUrl.isBlank()) {
            fail(UpdateError(UpdateError.CHECK_NET_REQUEST, "no http service, parser or url"))
            return
        }
        // General connectivity is tested first, so a device with no network reports
        // CHECK_NO_NETWORK rather than CHECK_NO_WIFI.
        if (!NetworkUtils.isConnected()) {
            fail(UpdateError(UpdateError.CHECK_NO_NETWORK))
            return
        }
        if (config.wifiOnly && !NetworkUtils.isWifiConnected()) {
            fail(UpdateError(UpdateError.CHECK_NO_WIFI))
            return
        }
        config.log("checking $updateUrl")
        // onSuccess carries the raw answer into onCheckResult. A request error becomes
        // CHECK_NET_REQUEST, keeping the throwable's message and the throwable as cause.
        val callback = object : IUpdateHttpService.Callback {
            override fun onSuccess(result: String) = onCheckResult(result)
            override fun onError(error: Throwable) =
                fail(UpdateError(UpdateError.CHECK_NET_REQUEST, error.message, error))
        }
        // Copies the configured params into a new ordered map, so the service gets its own map in
        // the same order.
        val params: Map<String, Any> = LinkedHashMap(config.params)
        if (config.get) service.asyncGet(updateUrl, params, callback) else service.asyncPost(updateUrl, params, callback)
    }

    private fun onCheckResult(json: String) {
        config.log("answer $json")
        if (json.isBlank()) {
            fail(UpdateError(UpdateError.CHECK_JSON_EMPTY))
            return
        }
        // The parser is read from the config again. If it is null, the check ends with
        // CHECK_PARSE; the Unit from fail() is what gets returned.
        val parser = config.parser ?: return fail(UpdateError(UpdateError.CHECK_PARSE))
        try {
            // Exceptions thrown while parseJson itself runs, in either mode, become CHECK_PARSE.
            if (parser.isAsyncParser()) {
                parser.parseJson(json) { onParsed(it) }
            } else {
                onParsed(parser.parseJson(json))
            }
        } catch (e: Exception) {
            fail(UpdateError(UpdateError.CHECK_PARSE, e.message, e))
        }
    }

    /**
     * Checks run in order: no entity, then not newer, then no download URL. Example: hasUpdate
     * true, versionCode 12, installed 12 gives CHECK_NO_NEW_VERSION; versionCode 0 counts as newer
     * because the code is treated as not given.
     */
    private fun onParsed(entity: UpdateEntity?) {
        when {
            entity == null -> fail(UpdateError(UpdateError.CHECK_PARSE))
            !isNewVersion(entity, AppUtils.getAppVersionCode()) -> fail(UpdateError(UpdateError.CHECK_NO_NEW_VERSION))
            entity.downloadUrl.isNullOrBlank() -> fail(UpdateError(UpdateError.CHECK_PARSE, "no download url"))
            // Auto mode skips the prompt and passes no activity, so download shows no waiting
            // dialog.
            config.autoMode -> main.post { download(entity, null) }
            else -> main.post { prompt(entity) }
        }
    }

    private fun prompt(entity: UpdateEntity) {
        // Needs a live top activity to host the dialog; without one the check ends with
        // PROMPT_UNKNOWN and releases the flag.
        val activity = ActivityUtils.getTopActivity()
        if (activity == null || activity.isFinishing) {
            fail(UpdateError(UpdateError.PROMPT_UNKNOWN))
            return
        }
        // A forced update is neither cancelable nor given an ignore button, so the user can only
        // accept.
        val builder = AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.xupdate_lab_new_version_title, entity.versionName ?: ""))
            .setMessage(entity.updateContent)
            .setCancelable(!entity.force)
        // Set before download starts. When the click closes the dialog, the dismiss listener sees
        // it and leaves the flag to the download.
        var accepted = false
        builder.setPositiveButton(R.string.xupdate_lab_update) { _, _ ->
            accepted = true
            download(entity, activity)
        }
        if (!entity.force) builder.setNegativeButton(R.string.xupdate_lab_ignore, null)
        // Declined or cancelled: the next check may run.
        builder.setOnDismissListener { if (!accepted) release() }
        val dialog = builder.show()
        // Gone with its screen while still showing: the next check may run.
        ActivityUtils.addActivityLifecycleCallbacks(activity, object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityDestroyed(destroyed: Activity) {
                if (!accepted && dialog.isShowing) release()
            }
        })
    }

    private fun download(entity: UpdateEntity, activity: Activity?) {
        val service = config.httpService ?: return fail(UpdateError(UpdateError.DOWNLOAD_FAILED))
        // A blank or null folder from the server falls back to "update" under the external cache,
        // or under the internal cache when there is no external one.
        val dir = entity.apkCacheDir?.takeIf { it.isNotBlank() }
            ?: File(context.externalCacheDir ?: context.cacheDir, "update").absolutePath
        // Example: package app.pkg with versionName "2.1" gives "app.pkg_2.1.apk"; with no name
        // and versionCode 21 it gives "app.pkg_21.apk".
        val fileName = "${AppUtils.getAppPackageName()}_${entity.versionName ?: entity.versionCode}.apk"
        // A forced update, or one without background support, holds the screen until the APK is there.
        val waiting = if (activity != null && !activity.isFinishing && (entity.force || !supportBackgroundUpdate)) {
            AlertDialog.Builder(activity).setMessage(R.string.xupdate_lab_downloading).setCancelable(false).show()
        } else null
        config.log("downloading ${entity.downloadUrl} to $dir/$fileName")
        // onParsed already rejected a null or blank download URL before any path reached here.
        service.download(entity.downloadUrl!!, dir, fileName, object : IUpdateHttpService.DownloadCallback {
            override fun onSuccess(file: File) {
                main.post {
                    // With a null activity the comparison is false, so nothing is dismissed; a
                    // destroyed activity's dialog is left alone.
                    if (activity?.isDestroyed == false) waiting?.dismiss()
                    install(entity, file)
                }
            }

            override fun onError(error: Throwable) {
                main.post { if (activity?.isDestroyed == false) waiting?.dismiss() }
                // fail() clears the flag right away, while the dialog is dismissed later on the
                // main thread.
                fail(UpdateError(UpdateError.DOWNLOAD_FAILED, error.message, error))
            }
        })
    }

    private fun install(entity: UpdateEntity, file: File) {
        val md5 = entity.md5
        // A blank md5 skips the check; otherwise the hex digests are compared ignoring case, and
        // on a mismatch the file is deleted so it is not reused.
        if (!md5.isNullOrBlank() && !md5.equals(EncryptUtils.encryptMD5File2String(file), ignoreCase = true)) {
            file.delete()
            fail(UpdateError(UpdateError.DOWNLOAD_FAILED, "md5 mismatch"))
            return
        }
        try {
            AppUtils.installApp(file)
            // The flag is cleared once the APK is handed to the installer; the outcome of the
            // install is not awaited.
            release()
        } catch (e: Exception) {
            fail(UpdateError(UpdateError.INSTALL_FAILED, e.message, e))
        }
    }

    /**
     * The flag is cleared before the listener is posted, so a listener that starts a new check is
     * not refused with CHECK_UPDATING.
     */
    private fun fail(error: UpdateError, release: Boolean = true) {
        if (release) release()
        main.post { config.onFailure(error) }
    }

    private fun release() = checking.set(false)

    /**
     * The checking flag lives here, so it is shared by every UpdateManager in the process, not
     * kept per instance.
     */
    companion object {
        /** Only one check runs at a time. */
        private val checking = AtomicBoolean(false)

        /**
         * The answer offers a version to install: the parser set [UpdateEntity.hasUpdate] and the offered
         * version code (when the server gives one) is above the installed one.
         */
        internal fun isNewVersion(entity: UpdateEntity, installedVersionCode: Int): Boolean =
            entity.hasUpdate && (entity.versionCode <= 0 || entity.versionCode > installedVersionCode)
    }
}
