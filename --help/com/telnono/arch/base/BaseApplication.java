package com.telnono.arch.base;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.telnono.arch.logger.AndroidLogAdapter;
import com.telnono.arch.logger.CsvFormatStrategy;
import com.telnono.arch.logger.DiskLogAdapter;
import com.telnono.arch.logger.LogcatLogStrategy;
import com.telnono.arch.logger.Logger;
import com.telnono.arch.logger.PrettyFormatStrategy;
import com.telnono.arch.tooltip.ToastConfig;
import com.telnono.arch.utils.Utils;

/**
 * App-wide hub: registers the activity lifecycle callback, installs itself as the default crash
 * handler, sets up logging and owns one ViewModelStore shared by the whole process.
 */
public abstract class BaseApplication extends Application implements Thread.UncaughtExceptionHandler, ViewModelStoreOwner {

    /**
     * <p>default debug mode is false!<br>
     * true means debug mode<br>
     * false means release mode<br>
     */
    private final boolean isDebug = false;
    /**
     * 默认Log记录类
     */
    private String TAG = "AnLibrary";

    private GlobeActivityLifecycleCallback globeActivityLifecycleCallback;

    private ViewModelProvider.Factory mFactory;
    private ViewModelStore mAppViewModelStore;

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // 注册activity生命周期监听
        globeActivityLifecycleCallback = new GlobeActivityLifecycleCallback(this);
        // Overrides of configWaterMask run inside super.onCreate(), before any subclass code that
        // follows it.
        globeActivityLifecycleCallback.setWaterMarkParams(configWaterMask());
        registerActivityLifecycleCallbacks(globeActivityLifecycleCallback);
        initLogger(isDebug());
        //注册该异常捕获进来
        initGlobalCrashHandler();
        //注册ViewModel全局状态数据
        mAppViewModelStore = new ViewModelStore();
        // Everything below runs after the crash handler is installed, so failures here already
        // reach uncaughtException.
        Utils.init(this);
        ToastConfig.initialize(this);
        ToastConfig.initialize(this, new ToastGravityFactory());
        // Constructs and at once destroys a WebView, so WebView setup happens during app start
        // rather than at the first real WebView.
        new WebView(this).destroy();
    }

    private void initGlobalCrashHandler() {
        // The previous handler must be captured before replacing it, or unhandled crashes could
        // not be passed on.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 日志功能
     *
     * @param isDebug true输出到Logcat，false写入磁盘
     */
    public void initLogger(boolean isDebug) {
        //subclasses may override the TAG via TAG()
        this.TAG = this.TAG();

        // Debug output goes to logcat in the pretty format with thread info and three stack lines;
        // otherwise lines are written to disk as CSV.
        if (isDebug) {
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(true)  // Whether to show thread info or not
                    .methodCount(3)         // How many method line to show
                    .methodOffset(7)        // Hides internal method calls up to offset
                    .logStrategy(new LogcatLogStrategy()) // Changes the log strategy to print out
                    .tag(TAG)   // Global tag for every log
                    .build();

            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        } else {
            CsvFormatStrategy formatStrategy = CsvFormatStrategy.newBuilder()
                    .tag(TAG)
                    .build();
            Logger.addLogAdapter(new DiskLogAdapter(formatStrategy));
        }
        // Writes a fixed set of sample entries at every level, plus JSON and XML, through the
        // adapter just added, on every start.
        testLogger();
    }

    private void testLogger() {
        Logger.d("debug");
        Logger.e("error");
        Logger.w("warning");
        Logger.v("verbose");
        Logger.i("information");
        Logger.wtf("What a Terrible Failure");
        Logger.d("hello %s", "world");

        Logger.json("{\n" +
                "    \"name\": \"BeJson\",\n" +
                "    \"url\": \"http://www.bejson.com\",\n" +
                "    \"page\": 88,\n" +
                "    \"isNonProfit\": true,\n" +
                "    \"address\": {\n" +
                "        \"street\": \"华为科技园.\",\n" +
                "        \"city\": \"江苏南京\",\n" +
                "        \"country\": \"中国\"\n" +
                "    },\n" +
                "    \"links\": [\n" +
                "        {\n" +
                "            \"name\": \"Google\",\n" +
                "            \"url\": \"http://www.google.com\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"name\": \"Baidu\",\n" +
                "            \"url\": \"http://www.baidu.com\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"name\": \"SoSo\",\n" +
                "            \"url\": \"http://www.SoSo.com\"\n" +
                "        }\n" +
                "    ]\n" +
                "}");


        Logger.xml("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                "<android.support.constraint.ConstraintLayout\n" +
                "    xmlns:android=\"http://schemas.android.com/apk/res/android\"\n" +
                "    xmlns:tools=\"http://schemas.android.com/tools\"\n" +
                "    xmlns:app=\"http://schemas.android.com/apk/res-auto\"\n" +
                "    android:id=\"@+id/activity_main\"\n" +
                "    android:layout_width=\"match_parent\"\n" +
                "    android:layout_height=\"match_parent\"\n" +
                "    tools:context=\"com.libin.multi.tools.MainActivity\">\n" +
                "\n" +
                "    <TextView\n" +
                "        android:layout_width=\"wrap_content\"\n" +
                "        android:layout_height=\"wrap_content\"\n" +
                "        android:text=\"Hello World!\"\n" +
                "        app:layout_constraintBottom_toBottomOf=\"@+id/activity_main\"\n" +
                "        app:layout_constraintLeft_toLeftOf=\"@+id/activity_main\"\n" +
                "        app:layout_constraintRight_toRightOf=\"@+id/activity_main\"\n" +
                "        app:layout_constraintTop_toTopOf=\"@+id/activity_main\" />\n" +
                "    \n" +
                "    <ImageView\n" +
                "        android:layout_width=\"wrap_content\"\n" +
                "        android:layout_height=\"wrap_content\" />\n" +
                "    \n" +
                "    <TextView\n" +
                "        android:layout_width=\"wrap_content\"\n" +
                "        android:layout_height=\"wrap_content\" />\n" +
                "\n" +
                "</android.support.constraint.ConstraintLayout>\n");
    }

    private ViewModelProvider.Factory getAppFactory() {
        // Created on first use and reused for every provider.
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
        }
        return mFactory;
    }

    public ViewModelProvider getAppViewModelProvider() {
        // Each call builds a new provider over the same store, so ViewModels obtained here are
        // shared app-wide. Nothing here clears the store, so they live as long as the process.
        return new ViewModelProvider(this, getAppFactory());
    }

    /**
     * Getter for the log tag; subclasses may override it
     */
    public String TAG() {
        return TAG;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * 水印配置
     */
    public WaterMarkParams configWaterMask() {
        return new WaterMarkParams();
    }


    /**
     * 显示水印
     */
    public void showWaterMask() {
        if (globeActivityLifecycleCallback == null) {
            return;
        }
        globeActivityLifecycleCallback.showWaterMark();
    }

    /**
     * 隐藏水印
     */
    public void hideWaterMask() {
        if (globeActivityLifecycleCallback == null) {
            return;
        }
        globeActivityLifecycleCallback.hideWaterMark();
    }

    /**
     * app切换到前台
     */
    public void doForeground() {
    }

    /**
     * app切换到后台
     */
    public void doBackground() {
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Returns null if called before onCreate has created the store.
        return mAppViewModelStore;
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // 未被handleGlobalException处理时交给默认处理器
        if (!handleGlobalException(e)) {
            // When a subclass reports the throwable as handled, the previous handler is skipped.
            // The same happens when there was no previous handler: the crash is then not passed
            // on.
            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(t, e);
            }
        }
    }

    /**
     * 发送一个字符串数据
     */
    public void sendMessage(String action, String key, String value) {
        Intent intent = new Intent();// 创建Intent对象
        intent.setAction(action);// 设置Intent对象的action
        // With a null key the broadcast carries only the action, and value is ignored.
        if (key != null)
            intent.putExtra(key, value);
        sendBroadcast(intent);// 发送广播

    }

    /**
     * 发送一个不带数据的广播
     */
    public void sendMessage(String action) {
        sendMessage(action, null, null);
    }

    /**
     * 全局异常处理
     *
     * @param ex
     * @return true表示已处理
     */
    public boolean handleGlobalException(Throwable ex) {
        // Returns false by default, so every crash goes to the previous handler.
        return false;
    }

}
