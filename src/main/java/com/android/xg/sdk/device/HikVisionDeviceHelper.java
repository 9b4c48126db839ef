/*
 * Wraps the HCNetSDK native client, partly through a JNA binding, into a per-device helper that
 * logs in, shows live and recorded video on an Android SurfaceTexture, and captures pictures and
 * video. The static init must run first. login then stores a login handle that the device calls
 * need, and previewRealDevice or previewPlayBackDevice store the live or playback handle that
 * capture, PTZ, speed and OSD calls act on. Each handle is -1 when absent, and most methods return
 * -1 when the handle they need is missing, 0 on success, or the SDK's last error code otherwise. A
 * second, separate login handle serves voice talk, and dates cross to and from the device as local
 * calendar fields through the convert helpers.
 */
package com.android.xg.sdk.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.android.xg.sdk.jna.ELabNetSDKByJNA;
import com.android.xg.sdk.jna.ELabNetSDKJNAInstance;
import com.android.xg.sdk.play.HikVisionVideoViewSize;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_FILECOND;
import com.hikvision.netsdk.NET_DVR_FINDDATA_V30;
import com.hikvision.netsdk.NET_DVR_JPEGPARA;
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO_V20;
import com.hikvision.netsdk.NET_DVR_TIME;
import com.hikvision.netsdk.NET_DVR_VOD_PARA;
import com.hikvision.netsdk.NET_DVR_WORKSTATE_V30;
import com.telnono.arch.logger.Logger;
import com.telnono.arch.utils.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class HikVisionDeviceHelper {
    private static final String TAG = "ELabDeviceHelper";
    /**
     * Delay in milliseconds passed to Thread.sleep before a live preview is started. Because
     * previewRealDevice and previewPlayBackDevice are synchronized, the caller's thread waits this
     * long while holding the helper's lock.
     */
    private final int waitTime = 300;

    /**
     * Writes each message both to the platform log and to the app Logger under the same tag, so
     * every step of the helper appears in both.
     */
    private void logger(String log) {
        Log.i(TAG, log);
        Logger.i(TAG, log);
    }

    /**
     * Static, so one init or cleanup covers every helper instance. login and loginWithVoice refuse
     * to run while it is false, and logout and logoutWithVoice check it as well.
     */
    public static boolean isInit;

    /**
     * Kept for older callers. It behaves the same as passing true, so the SDK writes its log
     * files.
     */
    @Deprecated
    public static void initELabDeviceHelper() {
        initELabDeviceHelper(true);
    }

    /**
     * Must run once before any login. It starts the SDK, sets isInit, gives the SDK connect and
     * receive timeouts of 2500 each, and points SDK logging at a fixed directory on external
     * storage. saveFile is passed straight to the SDK's log-to-file call.
     */
    public static void initELabDeviceHelper(boolean saveFile) {
        HCNetSDK.getInstance().NET_DVR_Init();
        isInit = true;
        HCNetSDK.getInstance().NET_DVR_SetConnectTime(2500);
        HCNetSDK.getInstance().NET_DVR_SetRecvTimeOut(2500);
        HCNetSDK.getInstance().NET_DVR_SetLogToFile(3, "/mnt/sdcard/elab/log/", saveFile);
        Log.i(TAG, "BuildVersion:  " + HCNetSDK.getInstance().NET_DVR_GetSDKBuildVersion() + "  GetSDKVersion: " + HCNetSDK.getInstance().NET_DVR_GetSDKVersion());

    }

    /**
     * Releases the SDK for the whole process. isInit drops to false only when cleanup reports
     * success, so after a failed cleanup, logins are still allowed.
     */
    public static boolean unInitELabDeviceHelper() {
        boolean b = HCNetSDK.getInstance().NET_DVR_Cleanup();
        if (b) {
            isInit = false;
        }
        return b;
    }

    /**
     * True while either a live preview handle or a playback handle is held. Unlike most methods
     * here, it reads the fields without taking the object's lock.
     */
    public boolean isPreViewing() {
        return mPreviewID >= 0 || mPlayBackID >= 0;
    }

    /**
     * 登录、预览、回放句柄
     */
    private int mVoiceLoginID = -1;
    /**
     * Handle from a successful login, or -1. Live preview, file search, capture, PTZ and
     * work-state calls all pass it or check it.
     */
    private int mLoginID = -1;
    private int mPlayBackID = -1;
    /**
     * Live preview handle from NET_DVR_RealPlay_V40. stopPreviewRealDevice sets it back to -1
     * whatever the SDK answers.
     */
    private int mPreviewID = -1;
    /**
     * Channel of the last successful live preview. ptzPreset and getDVRWorkState read it, and
     * nothing here sets it back to -1.
     */
    private int mChannel = -1;
    /**
     * Surface that wraps the caller's live SurfaceTexture. The previous one is released before
     * each new preview, so the helper holds one at a time.
     */
    private Surface mPreviewSurface;
    /**
     * Playback counterpart of mPreviewSurface. It is replaced, after releasing the old one, on
     * each playback start or resume.
     */
    private Surface mPlayBackSurface;

    /**
     * NetSDK库登录Device
     * 设定网络设备的通讯端口、用户名、密码等信息，完成用户注册，以便对网络设备进行其他操作。
     *
     * @param ip       登录IP
     * @param port     端口
     * @param userName 用户名
     * @param pwd      密码
     * @param channel  通道号（仅用于日志）
     * @return 成功返回0，失败返回错误码
     */
    public int login(String ip, int port, String userName, String pwd, int channel) {
        // Cleared before the checks, so an early return or a failed login leaves mLoginID at -1.
        // Every call that needs a login then refuses until a later login succeeds.
        mLoginID = -1;
        if (!isInit) {
            logger("==========>" + " must be init first !");
            return -1;
        }

        logger("=======================================================================================================================");
        logger("==========> login==start," + "ip:" + ip + ",port:" + port + ",user:" + userName + ",channel:" + channel);

        // The login and device-info structures come from the JNA binding, because the
        // NET_DVR_Login_V40 used here takes native pointers rather than the HCNetSDK Java classes
        // used elsewhere.
        ELabNetSDKByJNA.NET_DVR_USER_LOGIN_INFO m_strLoginInfo = new ELabNetSDKByJNA.NET_DVR_USER_LOGIN_INFO();

        // The copy length is the encoded byte count. A value longer than the target field makes
        // arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(ip.getBytes(), 0, m_strLoginInfo.sDeviceAddress, 0, ip.getBytes().length);
        System.arraycopy(userName.getBytes(), 0, m_strLoginInfo.sUserName, 0, userName.getBytes().length);
        System.arraycopy(pwd.getBytes(), 0, m_strLoginInfo.sPassword, 0, pwd.getBytes().length);
        // The cast to short keeps the low 16 bits, so ports above 32767 are stored as negative
        // shorts with the same bit pattern. For example, 37777 is stored as -27759.
        m_strLoginInfo.wPort = (short) port;

        ELabNetSDKByJNA.NET_DVR_DEVICEINFO_V40 m_strDeviceInfo = new ELabNetSDKByJNA.NET_DVR_DEVICEINFO_V40();
        // Structure.write copies the Java-side fields into native memory. Without it, the pointer
        // passed below would expose a structure lacking the address, user and password just copied
        // in.
        m_strLoginInfo.write();
        mLoginID = ELabNetSDKJNAInstance.getInstance().NET_DVR_Login_V40(m_strLoginInfo.getPointer(), m_strDeviceInfo.getPointer());
        if (mLoginID < 0) {
            logger("==========> login error, " + mLoginID);
            // On failure, the SDK's last error code is returned and mLoginID keeps the negative
            // value the login call gave.
            return HCNetSDK.getInstance().NET_DVR_GetLastError();
        }
        logger("==========> login==end, " + mLoginID);
        return 0;
    }

    /**
     * 注销用户是指用来退出之前登录的设备，释放SDK资源，使用该函数前需要有已经登录成功的用户ID
     *
     * @return 成功返回0，失败返回错误码
     */
    public int logout() {

        logger("==========> logout==start" + mLoginID);

        if (!isInit) {
            logger("must be init first !");
            return -1;
        }
        if (mLoginID < 0) {
            logger("must be login first!");
            return -1;
        }

        // If the SDK refuses, mLoginID stays as it was so the logout can be retried. This method
        // does not stop any preview or playback handle.
        if (!ELabNetSDKJNAInstance.getInstance().NET_DVR_Logout(mLoginID)) {
            return HCNetSDK.getInstance().NET_DVR_GetLastError();
        }
        mLoginID = -1;

        logger("==========> logout==end," + mLoginID);
        logger("==============================================================================");
        return 0;
    }

    /**
     * SurfaceView大小或位置发生变化
     *
     * @param surfaceHolder
     * @return 成功返回0，失败返回错误码
     */
    public int surfaceChangedForSurfaceView(SurfaceHolder surfaceHolder) {
        if (mLoginID < 0) {
            logger("must be login first !");
            return -1;
        }
        if (mPreviewID < 0) {
            logger("must be preview first !");
            return -1;
        }

        // Passes the stored login handle and 0 together with the new holder. A live preview must
        // exist for the call to be made, but mPreviewID itself is not passed.
        if (HCNetSDK.getInstance().NET_DVR_RealPlaySurfaceChanged(mLoginID, 0, surfaceHolder) < 0) {
            return HCNetSDK.getInstance().NET_DVR_GetLastError();
        }

        return 0;
    }

    /**
     * The stream choice is stored as the enum ordinal, and that int is sent as is: as dwStreamType
     * for live preview and narrowed to byte for playback. Reordering HikVisionStreamType's
     * constants therefore changes what the device is asked for.
     */
    private int mDefaultStream = HikVisionStreamType.MainStream.ordinal();

    /**
     * Maps the stored ordinal back to the enum. Any ordinal other than MainStream's or
     * SubStream's, such as one stored by setDefaultStream(ERROR), yields ERROR.
     */
    public HikVisionStreamType getDefaultStream() {
        if (mDefaultStream == HikVisionStreamType.MainStream.ordinal()) {
            return HikVisionStreamType.MainStream;
        } else if (mDefaultStream == HikVisionStreamType.SubStream.ordinal()) {
            return HikVisionStreamType.SubStream;
        }
        return HikVisionStreamType.ERROR;
    }


    /**
     * Takes effect on the next preview, playback start or resume; a stream already open keeps its
     * type. A null argument throws NullPointerException from ordinal().
     */
    public void setDefaultStream(HikVisionStreamType stream) {
        this.mDefaultStream = stream.ordinal();
    }
    /**
     * 开始实时预览（NET_DVR_RealPlay_V40）
     *
     * @param surfaceTexture
     * @param channel        待预览设备信道号
     * @return 成功返回0，失败返回错误码
     */
    public synchronized int previewRealDevice(SurfaceTexture surfaceTexture, int channel) {
        logger("=========> preview==start==channel: " + channel);
        if (mLoginID < 0) {
            logger("must be mLoginID first !" );
            return -1;
        }

        // Blocks for waitTime, as the log line says, to wait for the surface. An interrupt is only
        // printed, and the start carries on.
        try {
            Thread.sleep(waitTime);
            logger("wait for surface create, "+waitTime );
        } catch (InterruptedException ignore) {
            ignore.printStackTrace();
        }

        NET_DVR_PREVIEWINFO_V20 m_strClientInfo = new NET_DVR_PREVIEWINFO_V20();
        m_strClientInfo.lChannel = channel;//设备通道
        m_strClientInfo.dwStreamType = mDefaultStream;//码流类型
        // Releasing the old Surface before making a new one keeps a single live Surface per
        // helper. The SurfaceTexture itself belongs to the caller and is not released here.
        if (mPreviewSurface != null) {
            mPreviewSurface.release();
        }
        mPreviewSurface = new Surface(surfaceTexture);
        m_strClientInfo.hHwnd = mPreviewSurface;

        m_strClientInfo.bBlocked = 1;//1- 阻塞取流
        HCNetSDK netSDK = HCNetSDK.getInstance();
        mPreviewID = netSDK.NET_DVR_RealPlay_V40(mLoginID, m_strClientInfo, null);
        // On failure, mPreviewID holds the negative result, mChannel keeps its old value, and the
        // new Surface stays in mPreviewSurface.
        if (mPreviewID < 0) {
            return HCNetSDK.getInstance().NET_DVR_GetLastError();
        }
        logger("=========> preview==end=======mPreviewID: " + mPreviewID +"  mLoginID "+mLoginID);
        // mChannel is recorded only once the SDK has returned a valid handle, which is what
        // ptzPreset and getDVRWorkState rely on.
        mChannel = channel;
        return 0;
    }

    /**
     * 停止实时预览
     *
     * @return 成功返回0，失败返回错误码
     */
    public synchronized int stopPreviewRealDevice() {
        logger("=========> stopPreviewRealDevice==start=======mPreviewID," + mPreviewID);

        if (mPreviewID < 0) {
            logger("must be preview first !");
            return -1;
        }

        boolean b = HCNetSDK.getInstance().NET_DVR_StopRealPlay(mPreviewID);
        logger("=========> stopPreviewRealDevice="+b);

        // mPreviewID is cleared on both branches, so after any call the helper counts the live
        // preview as gone, even if the SDK refused to stop it. mChannel and mPreviewSurface are
        // kept.
        if (!b) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> stopPreviewRealDevice is failed, "+err);
            mPreviewID = -1;
            return err;
        } else {
            mPreviewID = -1;
        }

        return 0;

    }

    /**
     * &#064;Description: 暂停实时预览
     * @return 成功返回0，失败返回错误码
     * 这里不会重置 preview ID
     */
    public synchronized int pausePreviewRealDevice() {
        logger("=========> pausePreviewRealDevice==start");

        if (mPreviewID < 0) {
            logger("must be preview first !");
            return -1;
        }

        // Uses the same SDK stop call as stopPreviewRealDevice. Because mPreviewID keeps the
        // stopped handle, isPreViewing stays true and the capture and PTZ checks still pass.
        boolean b = HCNetSDK.getInstance().NET_DVR_StopRealPlay(mPreviewID);
        logger("=========> pausePreviewRealDevice=="+b);

        if (!b) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> pausePreviewRealDevice is failed! "+err);
            return err;
        }

        return 0;

    }

    /**
     * &#064;Description: 实时预览抓图
     * @param filePath 保存的文件名，包含全称
     * @param channel  通道号
     * @param scaleFactor 图片比例
     * @return 成功返回0，失败返回错误码
     */
    public synchronized int captureRealPicture(String filePath, int channel, HikVisionVideoViewSize scaleFactor) {
        logger("=========> captureRealPicture==start=======" + filePath);

        if (mLoginID < 0) {
            logger("must be login first !");
            return -1;
        }

        if (mPreviewID < 0) {
            logger("must be preview first !");
            return -1;
        }


        NET_DVR_JPEGPARA m_JPEGPara = new NET_DVR_JPEGPARA();
        m_JPEGPara.wPicQuality = 1;
        m_JPEGPara.wPicSize = 0XFF;
        // 抓图分辨率（0xff-Auto(使用当前码流分辨率)，2-4CIF，0-QCIF，1-CIF，3-XVGA，4-SVGA，5-HD720P，6-SXGA，7-VGA）
        HCNetSDK netSDK = HCNetSDK.getInstance();
        // Uses the channel argument, not mChannel, so the captured channel can differ from the
        // previewed one. The SDK writes the JPEG directly to filePath.
        boolean b = netSDK.NET_DVR_CaptureJPEGPicture(mLoginID, channel, m_JPEGPara, filePath);

        if (!b) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> captureRealPicture is failed, "+err);
            return err;
        }

        //按比例调整图片尺寸
        changeSize(filePath, filePath, scaleFactor);
        // changeSize rewrites the file in place and its result is ignored; success depends only on
        // the file still existing. If the bitmap cannot be decoded, the SDK's file is left as is
        // and 0 is returned. If re-encoding throws, saveBitmap deletes the file and -1 is
        // returned.
        if (!new File(filePath).exists()) {
            return -1;
        }
        logger("=========> captureRealPicture=" + b);
        return 0;
    }

    public synchronized int captureRealVideo(String filePath) {
        logger("=========> captureVideoForReal==start==" + filePath);

        if (mLoginID < 0) {
            logger("must be login first !");
            return -1;
        }

        if (mPreviewID < 0) {
            logger("must be preview first !");
            return -1;
        }

        // dwTransType, a public field that defaults to 1, is passed as the transfer type.
        // Recording goes on until stopCaptureRealVideo calls NET_DVR_StopSaveRealData with the
        // same preview handle.
        boolean b = ELabNetSDKJNAInstance.getInstance().NET_DVR_SaveRealData_V30(mPreviewID, dwTransType, filePath);
        if (!b) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("captureVideoForReal is failed!  Err:" + err);
            return err;
        }

        logger("=========> captureVideoForReal==end==" + b);
        return 0;
    }

    public synchronized int stopCaptureRealVideo() {
        logger("=========> stopCaptureVideoForReal==start=======");

        if (mLoginID < 0) {
            logger("must be login first !");
            return -1;
        }

        if (mPreviewID < 0) {
            logger("must be preview first !");
            return -1;
        }

        // Stops recording on the current mPreviewID. After a new preview start the handle differs
        // from the one recording was started on.
        boolean b = HCNetSDK.getInstance().NET_DVR_StopSaveRealData(mPreviewID);

        if (!b) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> stopCaptureRealVideo is failed!Err:" + err);
            return err;
        }
        logger("=========> stopCaptureVideoForReal==end==" + b);
        return 0;
    }

    /**
     * 云台相关
     *
     * @param dwPTZCommand 云台指令
     * @param dwStop       0-开始，1-停止
     * @return 成功返回0，失败返回错误码
     */
    public synchronized int ptzControl(int dwPTZCommand, int dwStop) {
        logger("=========> ptzControl==start=======direction:" + dwPTZCommand + ",itype:" + dwStop);

        if (mLoginID < 0) {
            logger("must be login first !");
            return -1;
        }

        if (mPreviewID < 0) {
            logger("must be preview first !");
            return -1;
        }

        // The preview handle, not the login handle, names the camera here, and the speed is fixed
        // at 2. dwStop is passed through, so a movement started with 0 goes on until a later call
        // with 1.
        boolean b = HCNetSDK.getInstance().NET_DVR_PTZControlWithSpeed(mPreviewID, dwPTZCommand, dwStop, 2);

        if (!b) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> ptzControl is failed!Err:" + err);
            return err;
        }
        logger("=========> ptzControl==end===NET_DVR_PTZControl====" + b + "   mLoginID: " + mLoginID + "  mPreviewID  " + mPreviewID);
        return 0;
    }

    /**
     * 云台预置点操作（指令 39）
     *
     * @param dwPresetIndex 预置点序号
     * @return 成功返回0，失败返回错误码
     */
    public synchronized int ptzPreset(int dwPresetIndex) {
        logger("=========ptzControl====" + dwPresetIndex + "   mLoginID: " + mLoginID + "  mPreviewID  " + mPreviewID);

        if (mLoginID < 0) {
            logger("must be login first !");
            return -1;
        }

        if (mPreviewID < 0) {
            logger("must be preview first !");
            return -1;
        }

        // mChannel is required because the preset call addresses the device by login handle and
        // channel rather than by preview handle.
        if (mChannel < 0) {
            logger("must be preview first !");
            return -1;
        }

        // Sends command code 39 with the given preset index on the channel of the last successful
        // live preview.
        boolean b = HCNetSDK.getInstance().NET_DVR_PTZPreset_Other(mLoginID, mChannel, 39, dwPresetIndex);

        if (!b) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> ptzPreset is failed!Err:" + err);
            return err;
        }

        logger("=========ptzControl====" + b + "   mLoginID: " + mLoginID + "  mPreviewID  " + mPreviewID);
        return 0;
    }

    /**
     * Last speed mode applied to the current playback handle. It starts as PLAY and is set back to
     * PLAY after each successful playback start or resume.
     */
    private HikVisionPlayBackMode mCurrentHkPlayBackMode = HikVisionPlayBackMode.PLAY;

    /**
     * Flat list of the times from the last file search: entry 2k is a file's start and entry 2k+1
     * its end, so two files give four entries. The same list object is cleared and refilled on
     * each search.
     */
    private volatile List<Date> mTimeData = null;

    /**
     * Returns the field itself, not a copy, so a list held by a caller is cleared and refilled by
     * the next findPlayBackFile. Before any search it returns a new empty list.
     */
    public synchronized List<Date> getPlayBackFile() {
        if (mTimeData != null) {
            return mTimeData;
        }
        return new ArrayList<>();
    }
    /**
     * Searches the recordings on a channel between s and e, filling mTimeData with start/end
     * pairs. It returns 0 if at least one file was found, -1 if the search ended with none, or an
     * SDK error code if opening or closing the search fails.
     */
    public synchronized int findPlayBackFile(int channel, Date s, Date e) {
        Log.e(TAG, "findPlayBackFile: " + TimeUtils.date2String(s) + "       " + TimeUtils.date2String(e));
        if (mLoginID < 0) {
            // Without a login, this returns the SDK's last error code rather than -1.
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("must be login first: "+err );
            return err;
        }

        // Emptied before the search opens, so a failed search leaves it empty instead of holding
        // the previous results.
        if (mTimeData == null) {
            mTimeData = new ArrayList<>();
        } else {
            mTimeData.clear();
        }
        int iRet;
        NET_DVR_FILECOND m_strFilter = new NET_DVR_FILECOND();
        m_strFilter.lChannel = channel;
        m_strFilter.dwFileType = 0xff;
        m_strFilter.dwIsLocked = 0xff;
        m_strFilter.dwUseCardNo = 0;
        m_strFilter.struStartTime = convert_time(s);
        m_strFilter.struStopTime = convert_time(e);
        int findHandle = HCNetSDK.getInstance().NET_DVR_FindFile_V30(mLoginID, m_strFilter);
        if (findHandle < 0) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("findPlayBackFile  is failed!Err:" + err);
            return err;
        }
        NET_DVR_FINDDATA_V30 strFile = new NET_DVR_FINDDATA_V30();
        int result = -1;
        // Polls the search handle until a final status. 1000 adds one file and asks again; 1002
        // sleeps 5 ms and asks again; 1001, 1003 and 1004 set iRet to -1 and leave the loop. Any
        // other status passes through the switch unchanged, and the loop asks again.
        do {
            iRet = HCNetSDK.getInstance().NET_DVR_FindNextFile_V30(findHandle, strFile);
            switch (iRet) {
                case 1000://获取文件信息成功
                    logger("获取文件信息成功, 查找成功！" + strFile.struStartTime.ToString() + "       " + strFile.struStopTime.ToString());
                    // Each found file adds exactly two entries, start then end, which keeps the
                    // pairing in mTimeData intact.
                    Date date2StartTime = convert_Date(strFile.struStartTime);
                    mTimeData.add(date2StartTime);

                    Date date2EndTime = convert_Date(strFile.struStopTime);
                    mTimeData.add(date2EndTime);
                    // result becomes 0 on the first file and never goes back. A later 1004
                    // therefore still returns 0 with the files gathered so far.
                    result = 0;
                    break;
                case 1001://尚未形成资源，未查找到文件
                    logger("尚未形成资源！未查找到文件");
                    iRet = -1;
                    break;
                case 1003://没有更多的文件，查找结束
                    logger("没有更多的文件，查找结束！");
                    iRet = -1;
                    break;
                case 1004://查找文件时异常
                    logger("查找文件时异常");
                    iRet = -1;
                    break;
                case 1002://正在查找请等待
                    logger("正在查找请等待");
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException ignore) {
                        ignore.printStackTrace();
                    }
                    break;
            }
        } while (iRet != -1);
        // The search handle is closed on every path that reached the loop. If closing fails, the
        // error code is returned even though mTimeData already holds the results.
        boolean b = HCNetSDK.getInstance().NET_DVR_FindClose_V30(findHandle);
        if (!b) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("findPlayBackFile  is failed!Err:" + err);
            return err;
        }
        logger("=========> findPlayBackFile==end=======" + result);
        return result;
    }

    /**
     * Channel of the last successful playback start. resumePlayBackDevice reuses it and refuses
     * while it is -1; nothing here clears it.
     */
    private int playBackChannel = -1;

    /**
     * 回放预览
     *
     * @param surfaceTexture
     * @param time           回放开始的时间片段
     * @param channel        回放通道
     * @return 成功返回0，失败返回错误码
     */
    public synchronized int previewPlayBackDevice(SurfaceTexture surfaceTexture, Date time, int channel) {
        logger("=========> previewPlayBackDevice==start=======" + "playBackChannel: " + channel);

        try {
            Thread.sleep(waitTime);
            logger("wait for surface create");
        } catch (InterruptedException ignore) {
            ignore.printStackTrace();
        }
        // Plays from time up to two hours later, with both ends built from the same Date by
        // convert_time and convert_time_after_2_hours.
        NET_DVR_VOD_PARA m_strVod = new NET_DVR_VOD_PARA();   //回放参数
        m_strVod.struIDInfo.dwChannel = channel;
        m_strVod.struBeginTime = convert_time(time);
        m_strVod.struEndTime = convert_time_after_2_hours(time);
        m_strVod.byStreamType = (byte) mDefaultStream;
        if (mPlayBackSurface != null) {
            mPlayBackSurface.release();
        }
        mPlayBackSurface = new Surface(surfaceTexture);
        m_strVod.hWnd = mPlayBackSurface;          //回放播放窗口句柄
        // This method does not check mLoginID itself. If the SDK call fails, its error code is
        // reported below.
        mPlayBackID = HCNetSDK.getInstance().NET_DVR_PlayBackByTime_V40(mLoginID, m_strVod);

        logger("=========> previewPlayBack=======" + mPlayBackID + "  playBackChannel： " + channel);

        if (mPlayBackID < 0) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> previewPlayBackDevice is failed!Err:" + err);
            return err;
        }

        //开始播放
        boolean play = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 1, null, 0, null);
        // Control code 1 starts the opened playback. If it fails, mPlayBackID keeps the opened
        // handle, while playBackChannel and the mode stay unchanged.
        if (!play) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> previewPlayBackDevice is failed!Err:" + err);
            return err;
        }

        // Channel and mode are updated only once both the open and the start have succeeded.
        playBackChannel = channel;
        mCurrentHkPlayBackMode = HikVisionPlayBackMode.PLAY;
        logger("=========> previewPlayBackDevice==end=======");
        return 0;
    }

    /**
     * 暂停回放（停止当前回放）
     *
     * @return 成功返回0，失败返回错误码
     */
    public synchronized int pausePlayBackDevice() {
        logger("=========> pausePlayBackDevice==start=======");
        if (mPlayBackID < 0) {
            logger("stopPreviewPlayBackDevice failed with error param, " + mPlayBackID);
            return -1;
        }

        boolean play = false;
        try {
            // Uses the same SDK stop call as stopPreviewPlayBackDevice. On success mPlayBackID
            // keeps the stopped handle, so playback-only methods still pass their check, and
            // resuming opens a fresh handle at a given time.
            play = HCNetSDK.getInstance().NET_DVR_StopPlayBack(mPlayBackID);
            logger("=========> pausePlayBackDevice=======" + play);

            if (!play) {
                int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
                logger("=========> stopPreviewPlayBack is failed!Err:" + err);
                // A refusal from the SDK clears the handle and returns the error. An exception
                // also clears it, but is only logged, and the method returns 0.
                mPlayBackID = -1;
                return err;
            }
        } catch (Exception e) {
            logger("=========> pausePlayBackDevice==Exception=======  " + e);
            mPlayBackID = -1;
        }
        logger("=========> pausePlayBackDevice==end=======");
        return 0;
    }

    /**
     * 恢复回放，使用上次回放的通道
     *
     * @return 成功返回0，失败返回错误码
     */
    public synchronized int resumePlayBackDevice(SurfaceTexture surfaceTexture, Date time) {
        logger("=========> resumePlayBackDevice==start=======");

        // Resume needs a SurfaceTexture and a channel from an earlier successful
        // previewPlayBackDevice. Unlike that method, it does not sleep before building the
        // Surface.
        if (surfaceTexture == null) return -1;
        if (playBackChannel == -1) return -1;

        NET_DVR_VOD_PARA m_strVod = new NET_DVR_VOD_PARA();   //回放参数
        m_strVod.struIDInfo.dwChannel = playBackChannel;
        m_strVod.struBeginTime = convert_time(time);
        m_strVod.struEndTime = convert_time_after_2_hours(time);
        m_strVod.byStreamType = (byte) mDefaultStream;
        if (mPlayBackSurface != null) {
            mPlayBackSurface.release();
        }
        mPlayBackSurface = new Surface(surfaceTexture);
        m_strVod.hWnd = mPlayBackSurface;          //回放播放窗口句柄
        // The new playback handle overwrites mPlayBackID, including a handle kept by
        // pausePlayBackDevice.
        mPlayBackID = HCNetSDK.getInstance().NET_DVR_PlayBackByTime_V40(mLoginID, m_strVod);
        logger("=========> previewPlayBack=======" + mPlayBackID + "  playBackChannel： " + playBackChannel);

        if (mPlayBackID < 0) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> previewPlayBackDevice is failed!Err:" + err);
            return err;
        }


        boolean play = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 1, null, 0, null);

        if (!play) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> resumePlayBackDevice is failed!Err:" + err);
            return err;
        }

        // Reset to PLAY so the next setPlayBackControlMode compares against the state of the new
        // handle.
        mCurrentHkPlayBackMode = HikVisionPlayBackMode.PLAY;
        logger("=========> resumePlayBackDevice==end=======");
        return 0;
    }

    /**
     * 停止播放
     *
     * @return 成功返回0，失败返回错误码
     */
    public synchronized int stopPreviewPlayBackDevice() {
        logger("=========> stopPreviewPlayBackDevice==start=======" + mPlayBackID);

        if (mPlayBackID < 0) {
            logger("stopPreviewPlayBackDevice failed with error param, " + mPlayBackID);
            return -1;
        }

        boolean play = false;
        try {
            play = HCNetSDK.getInstance().NET_DVR_StopPlayBack(mPlayBackID);
            logger("=========> stopPreviewPlayBack=======" + play);
            if (!play) {
                int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
                logger("=========> stopPreviewPlayBack is failed!Err:" + err);
                mPlayBackID = -1;
                return err;
            }
        } catch (Exception e) {
            logger("=========> stopPreviewPlayBack==Exception=======  " + e);
            mPlayBackID = -1;
        }
        // Reached after success or after a caught exception. Either way the handle is cleared and
        // 0 is returned, while the Surface and playBackChannel are kept.
        mPlayBackID = -1;
        logger("=========> stopPreviewPlayBack==end=======");
        return 0;
    }

    /**
     * 获取 osd time
     */
    public synchronized long getOSDTime() {
        // Returns the OSD time of the playing frame as epoch milliseconds. It gives -1 without a
        // playback handle, or the SDK's last error code if the query fails.
        if (mPlayBackID < 0) {
            return -1;
        }

        // Uses the JNA time type because the query goes through the JNA instance. The matching
        // convert_Date overload reads its fields in the default time zone.
        ELabNetSDKByJNA.NET_DVR_TIME strTime = new ELabNetSDKByJNA.NET_DVR_TIME();
        boolean b = ELabNetSDKJNAInstance.getInstance().NET_DVR_GetPlayBackOsdTime(mPlayBackID, strTime);

        if (!b) {
            return HCNetSDK.getInstance().NET_DVR_GetLastError();
        }
        return convert_Date(strTime).getTime();
    }

    /**
     * 设置播放回放的模式
     *
     * @param mode 回放模式
     * @return 成功返回0，失败返回错误码，未知模式返回-2
     */

    public synchronized int setPlayBackControlMode(HikVisionPlayBackMode mode) {

        logger("=========> PlayBackControlMode==start=======mCurrentHkPlayBackMode: " + mode);

        if (mPlayBackID < 0) {
            logger("=========> PlayBackControlMode failed with error param");
            return -1;
        }

        if (mCurrentHkPlayBackMode == mode) {
            logger("=========> 当前设置的播放模式和即将设置的一致，保持一致，mCurrentHkPlayBackMode == mode" + mCurrentHkPlayBackMode);
            return 0;
        }

        // 3-暂停，5-加速，6-减速，7-恢复原速
        boolean b;
        // Each speed mode starts from normal speed (7) and then adds speed-up (5) or slow-down (6)
        // steps: one speed-up for PLAY_X2, two for PLAY_X4, three for PLAY_X8, four for PLAY_X16,
        // and one slow-down for PLAY_X1_2. Going from PLAY_X4 to PLAY_X2 therefore sends 7 and
        // then a single 5, not one 6.
        if (mode == HikVisionPlayBackMode.PAUSE) {
            logger("=========> PlayBackControlMode==start=======PAUSE");
            // PAUSE sends only 3, with no reset. Leaving PAUSE for PLAY or any speed mode sends 7
            // first.
            b = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 3, null, 0, null);
        } else if (mode == HikVisionPlayBackMode.PLAY) {
            logger("=========> PlayBackControlMode==start=======RESUME");
            b = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 7, null, 0, null);
        } else if (mode == HikVisionPlayBackMode.PLAY_X2) {
            logger("=========> PlayBackControlMode==start=======PLAY_X2");
            //恢复原速，效果为播放
            b = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 7, null, 0, null);
            if (!b) {
                int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
                logger("=========> setPlayBackControlMode   is failed! Err:" + err);
                return err;
            }
            // The reset's result is checked before the speed step, and the result of the final
            // step is checked after the chain.
            b = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 5, null, 0, null);
        } else if (mode == HikVisionPlayBackMode.PLAY_X4) {
            logger("=========> PlayBackControlMode==start=======PLAY_X4");
            b = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 7, null, 0, null);
            if (!b) {
                int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
                logger("=========> setPlayBackControlMode   is failed! Err:" + err);
                return err;
            }
            HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 5, null, 0, null);
            b = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 5, null, 0, null);
        } else if (mode == HikVisionPlayBackMode.PLAY_X8) {
            logger("=========> PlayBackControlMode==start=======PLAY_X4");
            b = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 7, null, 0, null);
            if (!b) {
                int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
                logger("=========> setPlayBackControlMode   is failed! Err:" + err);
                return err;
            }
            HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 5, null, 0, null);
            HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 5, null, 0, null);
            b = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 5, null, 0, null);
        } else if (mode == HikVisionPlayBackMode.PLAY_X16) {
            logger("=========> PlayBackControlMode==start=======PLAY_X4");
            b = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 7, null, 0, null);
            if (!b) {
                int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
                logger("=========> setPlayBackControlMode   is failed! Err:" + err);
                return err;
            }
            HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 5, null, 0, null);
            HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 5, null, 0, null);
            HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 5, null, 0, null);
            b = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 5, null, 0, null);
        } else if (mode == HikVisionPlayBackMode.PLAY_X1_2) {
            logger("=========> PlayBackControlMode==start=======PLAY_X1_2");
            //恢复原速，效果为播放
            b = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 7, null, 0, null);
            if (!b) {
                int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
                logger("=========> setPlayBackControlMode   is failed! Err:" + err);
                return err;
            }
            b = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(mPlayBackID, 6, null, 0, null);
        } else {
            logger("=========> PlayBackControlMode==start=======无");
            // Any mode not matched above, including null, returns -2 and leaves the recorded mode
            // unchanged.
            return -2;
        }

        if (!b) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> setPlayBackControlMode   is failed! Err:" + err);
            return err;
        }
        logger("=========> setPlayBackControlMode==end=======mCurrentHkPlayBackMode: " + mode);
        // The mode is stored only after the last call succeeds. It is reset to PLAY when a new
        // playback handle starts; asking for the mode last set returns 0 and sends nothing.
        mCurrentHkPlayBackMode = mode;
        return 0;
    }

    /**
     * 回放抓图
     *
     * @param filePath 文件保存的全路径
     * @param channel   capture channel
     * @param captureScaleFactor
     * @return 成功返回0，失败返回错误码
     */

    public synchronized int capturePlayBackPicture(String filePath, int channel, HikVisionVideoViewSize captureScaleFactor) {
        logger("=========> capturePicture==start=======");

        if (mPlayBackID < 0) {
            logger("must be preview first !");
            return -1;
        }

        // Captures from the current playback handle through the JNA instance into filePath. The
        // file is then resized in place, and success is judged as in captureRealPicture.
        boolean b = ELabNetSDKJNAInstance.getInstance().NET_DVR_PlayBackCaptureFile(mPlayBackID, filePath);

        if (!b) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> setPlayBackControlMode is failed!Err:" + err);
            return err;
        }
        changeSize(filePath, filePath, captureScaleFactor);
        if (!new File(filePath).exists()) {
            return -1;
        }
        logger("=========> capturePicture==end===NET_DVR_CaptureJPEGPicture====" + b);
        return 0;
    }

    /**
     * 保存回放视频文件
     *
     * @param filePath 文件保存的全路径
     * @return 成功返回0，失败返回错误码
     */
    public synchronized int capturePlayBackVideo(String filePath) {
        logger("=========> capturePlayBackVideo==start=======");

        if (mPlayBackID < 0) {
            logger("must be preview first !");
            return -1;
        }

        // Saving goes on for this handle until stopCapturePlayBackVideo. If the playback handle is
        // stopped or replaced first, that stop call acts on a cleared or different handle.
        boolean b = HCNetSDK.getInstance().NET_DVR_PlayBackSaveData(mPlayBackID, filePath);

        if (!b) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> setPlayBackControlMode is failed!Err:" + err);
            return err;
        }
        logger("=========> capturePlayBackVideo==end===NET_DVR_SaveRealData====" + b);
        return 0;
    }


    /**
     * 按比例调整图片高度，已是 4:3 时原样保存
     *
     * @param targetPath 调整后保存的目标位置
     */
    private boolean changeSize(String resultPath, String targetPath, HikVisionVideoViewSize captureScaleFactor) {
        // Waits 200 ms before decoding the file the SDK has just written. An interrupt becomes an
        // unchecked RuntimeException that reaches the caller of the capture method.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // A null bitmap means the file could not be decoded. In that case false is returned and
        // the file is left untouched.
        Bitmap b = BitmapFactory.decodeFile(resultPath);//加载图片至内存
        if (b == null) {
            Log.i("changeSize", "=========> changeSize==bitmap is null===");
            return false;
        }
        int w = b.getWidth();
        int h = b.getHeight();
        Log.i("changeSize", "width: " + w + "  height: " + h);
        Logger.i("width: " + w + "  height: " + h);
        // An exact float comparison picks the 4:3 branch: height divided by width must equal
        // IS_4X3's value. The image is then re-encoded unchanged at JPEG quality 100 instead of
        // being left as the SDK wrote it.
        if (h / (float) w == HikVisionVideoViewSize.IS_4X3.getValue()) {
            Logger.i(" 已经是3/4了");
            saveBitmap(b, new File(targetPath));
            return new File(targetPath).exists();
        }

        // Only the height changes: the width is kept, and the height is the width times the
        // factor, truncated. With a factor of 0.5, a 1920x1080 frame becomes 1920x960; the picture
        // is stretched or squeezed, never cropped.
        int targetHeight = (int) (w * captureScaleFactor.getValue());
        int targetWidth = w;
        Bitmap newb = Bitmap.createScaledBitmap(b, targetWidth, targetHeight, true);
        Logger.i("change width: " + newb.getWidth() + "  height: " + newb.getHeight());
        saveBitmap(newb, new File(targetPath));
        return new File(targetPath).exists();

    }

    /**
     * The old file can be deleted first because the bitmap is already decoded in memory, even when
     * the target is the file it came from. On any exception the file is deleted, so callers see it
     * missing.
     */
    private void saveBitmap(Bitmap bitmap, File file) {

        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;

        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. The output is JPEG whatever extension the
            // target path has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {

            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * Public and mutable. captureRealVideo reads it at call time and passes it as the transfer
     * type to NET_DVR_SaveRealData_V30.
     */
    public int dwTransType = 1;

    /**
     * 停止保存回放视频文件
     *
     * @return 成功返回0，失败返回错误码
     */
    public synchronized int stopCapturePlayBackVideo() {
        logger("=========> stopCapturePlayBackVideo==start=======");

        if (mPlayBackID < 0) {
            logger("must be captureVideo first !");
            return -1;
        }

        // Stops saving on the current mPlayBackID and leaves the handle as it is.
        boolean b = HCNetSDK.getInstance().NET_DVR_StopPlayBackSave(mPlayBackID);

        if (!b) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> setPlayBackControlMode is failed!Err:" + err);
            return err;
        }
        logger("=========> stopCapturePlayBackVideo==end===NET_DVR_StopSaveRealData====" + b);
        return 0;
    }

    /**
     * 按时间下载回放文件
     *
     * @param channel    channel
     * @param startTime  start
     * @param endTime    end
     * @param pictureDir dir
     * @return 成功返回0，失败返回错误码
     */
    public synchronized int getPlayBackCachePictureWithTime(int channel, Date startTime, Date endTime, String pictureDir) {
        // Downloads the channel's recordings between the two times into pictureDir. The SDK
        // returns a download handle that is started with control code 1, the same code used to
        // start playback. The handle is not stored, so no other method here can query or stop it.
        if (mLoginID < 0) {
            logger("=========> getPlayBackCachePictureWithTime must be captureVideo first !");
            return -1;
        }

        NET_DVR_TIME strStartTime = convert_time(startTime);
        NET_DVR_TIME strStopTime = convert_time(endTime);

        int findHandle = HCNetSDK.getInstance().NET_DVR_GetFileByTime(mLoginID,
                channel,
                strStartTime,
                strStopTime,
                pictureDir);

        if (findHandle < 0) {

            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> getPlayBackCachePictureWithTime is failed!Err:" + err);
            return err;
        }

        boolean success = HCNetSDK.getInstance().NET_DVR_PlayBackControl_V40(findHandle, 1, null, 0, null);
        if (!success) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> getPlayBackCachePictureWithTime is failed!Err:" + err);
            return err;
        }

        return 0;
    }

    /**
     * Reads the Date through Calendar.getInstance(), which uses the default time zone.
     * Milliseconds are dropped, and the 0-based Calendar month is shifted to 1-based, so December,
     * Calendar value 11, is sent as 12.
     */
    private NET_DVR_TIME convert_time(Date date) {
        logger("=========> convert_time=======" + date.toString());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        NET_DVR_TIME struTime = new NET_DVR_TIME();
        struTime.dwYear = calendar.get(Calendar.YEAR);
        struTime.dwMonth = calendar.get(Calendar.MONTH) + 1;
        struTime.dwDay = calendar.get(Calendar.DAY_OF_MONTH);
        struTime.dwHour = calendar.get(Calendar.HOUR_OF_DAY);
        struTime.dwMinute = calendar.get(Calendar.MINUTE);
        struTime.dwSecond = calendar.get(Calendar.SECOND);
        logger("=========> convert_time=======" + struTime.ToString());
        return struTime;
    }

    /**
     * Same as convert_time but two hours later. Calendar.add carries into the day, month and year,
     * so 23:30 on 31 December becomes 01:30 on 1 January of the next year. This is the end of
     * every playback window opened here.
     */
    private NET_DVR_TIME convert_time_after_2_hours(Date date) {
        logger("=========> convert_time_after_2_hours=======" + date.toString());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.add(Calendar.HOUR_OF_DAY, 2);
        NET_DVR_TIME struTime = new NET_DVR_TIME();
        struTime.dwYear = calendar.get(Calendar.YEAR);
        struTime.dwMonth = calendar.get(Calendar.MONTH) + 1;
        struTime.dwDay = calendar.get(Calendar.DAY_OF_MONTH);
        struTime.dwHour = calendar.get(Calendar.HOUR_OF_DAY);
        struTime.dwMinute = calendar.get(Calendar.MINUTE);
        struTime.dwSecond = calendar.get(Calendar.SECOND);
        logger("=========> convert_time_after_2_hours=======" + struTime.ToString());
        return struTime;
    }

    /**
     * Turns a time reported by the file search into a Date in the default time zone, with the
     * millisecond part always 0.
     */
    private Date convert_Date(NET_DVR_TIME net_dvr_time) {
        logger("findPlayBackFile=========> convert_Date=======" + net_dvr_time.ToString());
        Calendar calendar = Calendar.getInstance();
        // Calendar.set with these fields leaves MILLISECOND alone, so it is cleared separately.
        // Months arrive 1-based and Calendar wants 0-based:
        // device month 3 becomes Calendar.MARCH (2).
        calendar.set(net_dvr_time.dwYear, net_dvr_time.dwMonth - 1, net_dvr_time.dwDay, net_dvr_time.dwHour, net_dvr_time.dwMinute, net_dvr_time.dwSecond);
        calendar.set(Calendar.MILLISECOND, 0);
        logger("findPlayBackFile=========> convert_Date=======" + calendar);
        logger("findPlayBackFile=========> convert_Date=======" + calendar.getTime());
        return calendar.getTime();
    }

    /**
     * The same conversion for the JNA time type used by getOSDTime, without logging.
     */
    private Date convert_Date(ELabNetSDKByJNA.NET_DVR_TIME net_dvr_time) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(net_dvr_time.dwYear, net_dvr_time.dwMonth - 1, net_dvr_time.dwDay, net_dvr_time.dwHour, net_dvr_time.dwMinute, net_dvr_time.dwSecond);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private void addWaterMask(String path) {
    }

    /**
     * 对讲登录
     *
     * @param ip       登录IP
     * @param port     端口
     * @param userName 用户名
     * @param pwd      密码
     * @return 成功返回0，失败返回错误码
     */
    public int loginWithVoice(String ip, int port, String userName, String pwd) {

        logger("=========> loginWithVoice==start=======ip: " + ip + " port: " + port);

        // Cleared before the checks, as mLoginID is in login, so a refused or failed call leaves
        // no voice handle. This handle is separate from mLoginID, and no video or playback method
        // here reads it.
        mVoiceLoginID = -1;

        if (!isInit) {
            logger("must be init first !");
            return -1;
        }

        ELabNetSDKByJNA.NET_DVR_USER_LOGIN_INFO mStrLoginInfo = new ELabNetSDKByJNA.NET_DVR_USER_LOGIN_INFO();
        System.arraycopy(ip.getBytes(), 0, mStrLoginInfo.sDeviceAddress, 0, ip.getBytes().length);
        System.arraycopy(userName.getBytes(), 0, mStrLoginInfo.sUserName, 0, userName.getBytes().length);
        System.arraycopy(pwd.getBytes(), 0, mStrLoginInfo.sPassword, 0, pwd.getBytes().length);
        mStrLoginInfo.wPort = (short) port;
        ELabNetSDKByJNA.NET_DVR_DEVICEINFO_V40 mStrDeviceInfo = new ELabNetSDKByJNA.NET_DVR_DEVICEINFO_V40();

        // write() must come before the pointer is passed, so the native side sees the copied
        // address, user and password.
        mStrLoginInfo.write();
        mVoiceLoginID = ELabNetSDKJNAInstance.getInstance().NET_DVR_Login_V40(mStrLoginInfo.getPointer(),
                mStrDeviceInfo.getPointer());
        if (mVoiceLoginID < 0) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> loginWithVoice is failed!Err: " + err);
            return err;
        }

        logger("=========> loginWithVoice==end=======" + mVoiceLoginID);
        return 0;
    }


    /**
     * 注销对讲登录的用户，使用该函数前需要有已经登录成功的对讲用户ID
     *
     * @return 成功返回0，失败返回错误码
     */
    public int logoutWithVoice() {
        logger("=========> logoutWithVoice==start=======" + mVoiceLoginID);
        if (!isInit) {
            logger("must be init first !");
            return -1;
        }
        if (mVoiceLoginID < 0) {
            logger("must be logoutWithVoice first!");
            return -1;
        }

        // On failure mVoiceLoginID is kept, so the voice logout can be retried.
        if (!ELabNetSDKJNAInstance.getInstance().NET_DVR_Logout(mVoiceLoginID)) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=========> logoutWithVoice is failed! Err: " + err);
            return err;
        }

        mVoiceLoginID = -1;

        logger("=========> logoutWithVoice==end=======");
        return 0;
    }

    /**
     * 获取 设备状态
     */
    public synchronized int getDVRWorkState() {
        logger("=========> getDVRWorkState==start=======");

        if (mLoginID < 0) {
            logger("must be login first !");
            return -1;
        }

        NET_DVR_WORKSTATE_V30 pWorkState = new NET_DVR_WORKSTATE_V30();
        HCNetSDK mDVRInstance = HCNetSDK.getInstance();

        // A failed query returns -1 and only logs the SDK's error code, unlike most methods here,
        // which return that code.
        if (!mDVRInstance.NET_DVR_GetDVRWorkState_V30(mLoginID, pWorkState)) {
            logger("=========> getDVRWorkState==end======= err:" + mDVRInstance.NET_DVR_GetLastError());
            return -1;
        }

        // mChannel is set only by a successful previewRealDevice. While it is still -1, there is
        // no channel to log.
        if (mChannel >= 0) {
            // mChannel serves as an index into struChanStatic, and that entry's signal state is
            // only logged, not returned.
            logger("=========> getDVRWorkState======= " + (int) pWorkState.struChanStatic[mChannel].bySignalStatic);
        }
        return 0;
    }
}
