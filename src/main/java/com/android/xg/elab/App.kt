/*
 * App is the Application subclass. On startup it stores itself in a static holder and then
 * configures process-wide libraries: placeholder state layouts and refresh header and footer, the
 * update checker, toasts, HTTP error toasts, crash reporting, and an empty theme step. It also
 * overrides the base class's background and foreground hooks to tell the IM SDK's offline push
 * manager which state the app is in, logging each outcome.
 */
package com.android.xg.elab

import android.app.Application
import android.util.Log
import com.android.xg.elab.business.login.LoginActivity
import com.android.xg.elab.update.ELabUpdateParser
import com.android.xg.elab.update.OKHttpUpdateHttpService
import com.drake.statelayout.StateConfig
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.android.xg.tencent.thirdpush.ThirdPushTokenMgr
import com.telnono.arch.base.BaseApplication
import com.telnono.arch.base.WaterMarkParams
import com.telnono.arch.base.viewmodel.HttpConfig
import com.telnono.arch.tooltip.ToastConfig
import com.telnono.arch.tooltip.toast
import com.telnono.arch.base.ToastGravityFactory
import com.telnono.arch.utils.AppUtils
import com.telnono.update.TUpdate
import com.telnono.update.entity.UpdateError
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(BaseApplication::class)
class App : Hilt_App() {
    companion object {
        val globalRadius = 4
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var sInstance: Application

    }

    override fun TAG() = "ELabMC"
    /**
     * The filterHost list holds exactly one class, LoginActivity; every other field keeps
     * WaterMarkParams' defaults.
     */
    override fun configWaterMask(): WaterMarkParams {
        val waterMarkParams =  WaterMarkParams()
        val filter = ArrayList<Class<*>>()
        filter.add(LoginActivity::class.java)
        waterMarkParams.filterHost = filter
        return  waterMarkParams
    }

    /**
     * Always true, whatever build type is installed.
     */
    override fun isDebug() = true

    override fun onCreate() {
        super.onCreate()
        // This is assigned before any init step, so App.sInstance is already set while they run.
        sInstance = this
        initGlobalConfig()
        initState()
        initUpdate()
        initToast()
        initHttpConfig()
        initBugly()
        initTheme()
        initThirdPush()
    }


    private fun initGlobalConfig() {

    }

    private fun initTheme() {

    }

    private fun initHttpConfig() {
        HttpConfig.enableHttpErrorToast = true
    }

    private fun initBugly() {
        // The last argument is Bugly's debug flag, so crash reporting starts with debug output
        // off.
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
    }

    private fun initToast() {
        ToastConfig.initialize(this, ToastGravityFactory())
    }

    private fun initUpdate() {
        // run returns the value of its last call, so init(this) is called on whatever
        // setIUpdateParser returns.
        TUpdate.get().run {
            //是否仅在Wifi下进行版本更新
            isWifiOnly(false)
            //是否使用Get请求
            isGet(false)
            //是否启用自动模式
            isAutoMode(false)
            //是否是调试模式
            debug(true)
            //配置全局参数
            param("appKey", AppUtils.getAppPackageName())
            // These global parameters go with each update check: the package name as appKey, the
            // version code as code, and platform fixed at 2.
            param("code", AppUtils.getAppVersionCode())
            param("platform", 2)
            //配置更新失败的回调，没有新版本时提示用户
            setOnUpdateFailureListener { error ->
                if (error.code == UpdateError.CHECK_NO_NEW_VERSION) {
                    // Only the no-new-version error reaches this toast; every other update failure
                    // shows nothing to the user.
                    toast(com.telnono.update.R.string.xupdate_error_check_no_new_version)
                }
            }
            //是否支持静默安装
            supportSilentInstall(false)
            //绑定OkHttp网络请求服务
            setIUpdateHttpService(OKHttpUpdateHttpService())
            //绑定自定义JSON解析器
            setIUpdateParser(ELabUpdateParser())
        }.init(this)
    }


    /**
     * 初始化StateConfig：配置缺省页布局及刷新头尾
     */
    private fun initState() {
        // These layouts become the defaults for state layouts that set none of their own; the
        // onError handler ignores its argument.
        StateConfig.apply {

            //Register default state layouts
            setLoadingLayout(R.layout.layout_loading)
            setEmptyLayout(R.layout.layout_empty)
            setErrorLayout(R.layout.layout_error)
            onError { _ ->
            }
        }

        //配置刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(context)
        }
        //配置加载脚布局
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
    }

    //进入后台
    override fun doBackground() {
        // The base handler runs first; then the IM offline push manager is told the app went to
        // the background, with 0 as the first argument.
        super.doBackground()



        //App退到后台，调用此方法
        V2TIMManager.getOfflinePushManager().doBackground(0, object : V2TIMCallback {
            // Both callbacks only log under ThirdPushTokenMgr's tag; a failure is not retried.
            override fun onSuccess() {
                Log.i(ThirdPushTokenMgr.TAG, "V2TIMManager.getOfflinePushManager().doBackground   Success")
            }

            override fun onError(code: Int, desc: String?) {
                Log.i(ThirdPushTokenMgr.TAG, "V2TIMManager.getOfflinePushManager().doBackground   error，$code, $desc")
            }
        })



    }

    //切换前台
    override fun doForeground() {
        // This mirrors doBackground: the base handler runs first, then the offline push manager is
        // told the app is in the foreground, and the result is only logged.
        super.doForeground()
        //App返回前台，调用此方法
        V2TIMManager.getOfflinePushManager().doForeground(object : V2TIMCallback {
            override fun onSuccess() {
                Log.i(ThirdPushTokenMgr.TAG, "V2TIMManager.getOfflinePushManager().doForeground   Success")
            }

            override fun onError(code: Int, desc: String?) {
                Log.i(ThirdPushTokenMgr.TAG,"V2TIMManager.getOfflinePushManager().doForeground   error，$code, $desc")
            }
        })


    }

    private fun initThirdPush() {
    }
}
