/*
 * Runs two-way voice talk with a Hikvision device through its network SDK and audio engine.
 * startVoiceFromRemote logs in, opens an AudioEngine, and asks the device for its talk audio
 * compression to choose matching play and record codec settings. It then starts voice
 * communication: the talk callback feeds device audio into the engine, while the engine's record
 * callback sends microphone buffers back. The login id, talk handle, engine and mute flag are
 * instance state shared by these steps and callbacks. stopVoiceFromRemote closes the engine and
 * talk handle first, then logs out, and HikVisionDeviceHelper.isInit must be true before any login
 * or logout.
 */
package com.android.xg.sdk.device;

import android.util.Log;

import com.android.xg.sdk.jna.ELabNetSDKByJNA;
import com.android.xg.sdk.jna.ELabNetSDKJNAInstance;
import com.android.xg.sdk.model.VoiceChannel;
import com.hikvision.audio.AudioCodecParam;
import com.hikvision.audio.AudioEngine;
import com.hikvision.audio.AudioEngineCallBack;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_AUDIO_CHANNEL;
import com.hikvision.netsdk.NET_DVR_COMPRESSION_AUDIO;

import java.util.Arrays;

public class HikVisionVoiceHelper {
    private static void logger(String message) {
        Log.i("HikVisionVoiceHelper", message);
    }

    /**
     * Login handle from NET_DVR_Login_V40; -1 means not logged in, and while it is -1 the audio
     * callbacks neither send nor play anything.
     */
    private int mVoiceLoginId = -1;
    /**
     * Talk handle from NET_DVR_StartVoiceCom_MR_V30; reset to -1 after a successful stop or a
     * failed audio parameter setup.
     */
    private int mVoiceId = -1;

    /**
     * When true, microphone buffers are zero-filled before sending so the device hears silence,
     * and device audio is played; when false, live microphone audio goes out and device audio is
     * not played.
     */
    private boolean mCallToOther = true;
    private AudioEngine audioEngine;


    /**
     * Returns 0 on success, -1 when the SDK is not initialized, or the SDK's last error when login
     * fails; the handle is cleared first so a failed attempt leaves no earlier login id behind.
     */
    private synchronized int login(String ip, int port, String user, String password) {
        logger("=========login==start=======ip:" + ip + ",port: " + port + ",user: " + user);
        mVoiceLoginId = -1;
        if (!HikVisionDeviceHelper.isInit) {
            logger("must be init.");
            return -1;
        }

        ELabNetSDKByJNA.NET_DVR_USER_LOGIN_INFO mLoginInfo;  //设备登录信息
        ELabNetSDKByJNA.NET_DVR_DEVICECFG_V40 mDeviceInfo;  //设备信息（SDK端会给上层传数据）

        mLoginInfo = new ELabNetSDKByJNA.NET_DVR_USER_LOGIN_INFO();
        mDeviceInfo = new ELabNetSDKByJNA.NET_DVR_DEVICECFG_V40();

        // The copy length is the encoded byte count. A value longer than the target field makes
        // arraycopy throw.
        System.arraycopy(ip.getBytes(), 0, mLoginInfo.sDeviceAddress, 0, ip.getBytes().length);
        System.arraycopy(user.getBytes(), 0, mLoginInfo.sUserName, 0, user.getBytes().length);
        System.arraycopy(password.getBytes(), 0, mLoginInfo.sPassword, 0, password.getBytes().length);

        // Ports above 32767 keep their 16 bits but read as negative shorts, for example 40000
        // becomes -25536.
        mLoginInfo.wPort = (short) port;

        // Copies the Java field values into the structure's native memory so the pointer passed
        // below carries them.
        mLoginInfo.write();

        int loginID = ELabNetSDKJNAInstance.getInstance().NET_DVR_Login_V40(mLoginInfo.getPointer(), mDeviceInfo.getPointer());
        if (loginID < 0) {
            int ret = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("======login error," + ret);
            return ret;
        } else {
            mVoiceLoginId = loginID;
            logger("=========login==end=======ip:" + ip + ",port: " + port + ",user: " + user + ",mVoiceLoginID:" + mVoiceLoginId);
            return 0;
        }
    }


    private synchronized int logout() {
        logger("========logout==start========");
        if (!HikVisionDeviceHelper.isInit) {
            logger("must be init.");
            return -1;
        }
        if (mVoiceLoginId < 0) {
            logger("must be login first !");
            return -1;
        }
        // On failure the error code is returned and mVoiceLoginId keeps its value, so the helper
        // still counts as logged in.
        if (!ELabNetSDKJNAInstance.getInstance().NET_DVR_Logout(mVoiceLoginId)) {
            int ret = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=======logout error, " + ret);
            return ret;
        }

        mVoiceLoginId = -1;
        logger("========logout==end========");
        return 0;
    }


    /**
     * Stops recording, then playback, then closes the engine before ending the talk handle; on
     * failure the error is returned and mVoiceId is kept, and stopVoiceFromRemote logs out
     * regardless of this result.
     */
    private int stopAudioEngine() {
        logger("=======stopAudioEngine, " + mVoiceLoginId);
        if (audioEngine != null) {
            audioEngine.stopRecord();
            audioEngine.stopPlay();
            audioEngine.close();
        }
        if (!HCNetSDK.getInstance().NET_DVR_StopVoiceCom(mVoiceId)) {
            int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=======stopAudioEngine error, " + err);
            return err;
        }
        mVoiceId = -1;
        return 0;
    }

    /**
     * 本地声音数据的回调
     *
     * @param handle
     * @param data
     * @param length
     */
    private void processLocalRecordVoiceData(int handle, byte[] data, int length) {
        // With mCallToOther set the buffer is zeroed in place, so silence of the same length is
        // still sent rather than nothing.
        if (mCallToOther) {
            Arrays.fill(data, (byte) 0);
        }
        if (mVoiceLoginId != -1) {
            HCNetSDK.getInstance().NET_DVR_VoiceComSendData(handle, data, length);
        }
    }

    /**
     * 播放音频
     */
    private void processDeviceVoiceData(int voiceComHandle, byte[] pRecvDataBuffer, int dwBufSize, int dwVoiceChans) {
        // Device audio is played only while mCallToOther is set, a login exists and the SDK
        // reports exactly one voice channel; other buffers are dropped.
        if (mCallToOther) {
            if (dwVoiceChans == 1 && mVoiceLoginId != -1) {
                audioEngine.inputData(pRecvDataBuffer, dwBufSize);
            }
        }
    }

    private void switchVoiceToRemote(boolean callToOther) {
        mCallToOther = callToOther;
    }

    /**
     * Only flips mCallToOther, so it takes effect on the next buffer whether called before or
     * during a talk.
     */
    public void startVoiceToRemote(boolean isSelect) {
        logger("=========startVoiceToRemote=========" + mVoiceLoginId);
        switchVoiceToRemote(isSelect);
    }

    /**
     * Reports the string overload's code to the listener, which may be null: 0 calls
     * onOpenSuccess(true), any other code goes to onOpenFailure.
     */
    public int startVoiceFromRemote(VoiceChannel mDevice, OnVoiceStatusListener onVoiceStatusListener) {
        int code = startVoiceFromRemote(mDevice.getIpAddress(), mDevice.getPort(), mDevice.getUserName(), mDevice.getPassword());
        if (code == 0) {
            if (onVoiceStatusListener != null)
                onVoiceStatusListener.onOpenSuccess(true);
        } else {
            if (onVoiceStatusListener != null)
                onVoiceStatusListener.onOpenFailure(code);
        }
        return code;
    }

    /**
     * Returns 0 once playback and recording run, otherwise the failing step's code; failures
     * before the talk handle exists log out, closing the engine once it is open.
     */
    public synchronized int startVoiceFromRemote(String ip, int port, String user, String password) {
        logger("=========startVoiceFromRemote==start=======ip:" + ip + ",port:" + port + ",user:" + user + ",mVoiceLoginId:" + mVoiceLoginId);
        int err = login(ip, port, user, password);
        if (err != 0) {
            logger("=======login error, " + err);
            return err;
        }
        audioEngine = new AudioEngine(3);

        err = audioEngine.open();
        if (err != 0) {
            logger("=======audio engine open error, " + err);
            logout();
            return err;
        }
        AudioCodecParam play = new AudioCodecParam();
        play.nChannel = 1;
        play.nBitWidth = 2;
        play.nVolume = 1;

        AudioCodecParam record = new AudioCodecParam();
        record.nChannel = 1;
        record.nBitWidth = 2;
        record.nVolume = 1;

        //获取对讲音频信息
        NET_DVR_COMPRESSION_AUDIO struCompress = new NET_DVR_COMPRESSION_AUDIO();
        NET_DVR_AUDIO_CHANNEL audio_channel = new NET_DVR_AUDIO_CHANNEL();
        audio_channel.dwChannelNum = 1;

        // Both play and record take the same codec, sample rate and bit rate from the device's
        // current talk compression.
        if (!HCNetSDK.getInstance().NET_DVR_GetCurrentAudioCompress(mVoiceLoginId, struCompress)) {
            err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=======GetCurrentAudioCompress error, " + err);
            audioEngine.close();
            logout();
            return err;
        } else {
            //按设备的音频编码类型设置播放与录音参数
            if (struCompress.byAudioEncType == 0) {
                //G722;
                play.nCodecType = 3;
                play.nSampleRate = 16000;
                play.nBitRate = 16000;
                record.nCodecType = 3;
                record.nSampleRate = 16000;
                record.nBitRate = 16000;
            } else if (struCompress.byAudioEncType == 1) {
                //G711_U;
                play.nCodecType = 2;
                play.nSampleRate = 8000;
                play.nBitRate = 64000;
                record.nCodecType = 2;
                record.nSampleRate = 8000;
                record.nBitRate = 64000;
            } else if (struCompress.byAudioEncType == 2) {
                //G711_A;
                play.nCodecType = 1;
                play.nSampleRate = 8000;
                play.nBitRate = 64000;
                record.nCodecType = 1;
                record.nSampleRate = 8000;
                record.nBitRate = 64000;
            } else if (struCompress.byAudioEncType == 7) {
                //AAC
                play.nCodecType = 6;
                play.nSampleRate = 16000;
                play.nBitRate = 32000;
                record.nCodecType = 6;
                record.nSampleRate = 16000;
                record.nBitRate = 32000;
            } else {
                // Any other encoding type returns -112 after closing the engine and logging out.
                audioEngine.close();
                logout();
                return -112;
            }
            logger("=======byAudioEncType:" + struCompress.byAudioEncType + ", version:" + audioEngine.getVersion());
        }

        // Device audio arrives in processDeviceVoiceData, which uses audioEngine, so the engine
        // must already be assigned here.
        mVoiceId = HCNetSDK.getInstance().NET_DVR_StartVoiceCom_MR_V30(
                mVoiceLoginId,
                audio_channel.dwChannelNum,
                (i, bytes, i1, i2) -> processDeviceVoiceData(i, bytes, i1, i2));

        if (mVoiceId < 0) {
            err = HCNetSDK.getInstance().NET_DVR_GetLastError();
            logger("=======start voice error," + err);
            audioEngine.close();
            logout();
            return err;
        }

        // Play parameters are set before record parameters; either failure also stops the talk
        // handle and clears mVoiceId.
        err = audioEngine.setAudioParam(play, 2);
        if (err != 0) {
            logger("=======set audio param mode play error, " + err);

            audioEngine.close();
            HCNetSDK.getInstance().NET_DVR_StopVoiceCom(mVoiceId);
            mVoiceId = -1;
            logout();
            return err;
        }
        err = audioEngine.setAudioParam(record, 1);
        if (err != 0) {
            logger("=======set audio param mode record error, " + err);

            audioEngine.close();
            HCNetSDK.getInstance().NET_DVR_StopVoiceCom(mVoiceId);
            mVoiceId = -1;
            logout();
            return err;
        }
        audioEngine.setVolume(100);
        audioEngine.setAgcParam(0, 2, 1);

        //设置录音数据回调，录到的音频数据数据在回调
        audioEngine.setAudioCallBack(
                (AudioEngineCallBack.RecordDataCallBack) (bufId, voiceData, dataLength) -> processLocalRecordVoiceData(mVoiceId, voiceData, dataLength),
                2);

        // Playback starts before recording, and a recording failure stops playback and closes the
        // engine; the record callback above reads mVoiceId each time a buffer arrives.
        err = audioEngine.startPlay();

        if (err == 0) {
            err = audioEngine.startRecord();

            if (err != 0) {
                audioEngine.stopPlay();
                audioEngine.close();
                return err;
            }

        } else {
            audioEngine.close();
            return err;
        }
        logger("=========startVoiceFromRemote==end=======ip:" + ip + ",port:" + port + ",user:" + user + ",mVoiceLoginId:" + mVoiceLoginId + ",mVoiceId:" + mVoiceId);

        return err;
    }

    /**
     * Returns 0 at once when not logged in, so repeated stops do nothing; otherwise returns
     * logout's result.
     */
    public synchronized int stopVoiceFromRemote() {
        if (mVoiceLoginId == -1) {
            return 0;
        }

        stopAudioEngine();
        return logout();
    }
}
