package com.android.xg.sdk.jna;

import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * The functions of the native "hcnetsdk" library that the Java NetSDK does not cover, bound through JNA
 * (see ELabNetSDKJNAInstance), with the structures they take.
 */
public interface ELabNetSDKByJNA extends Library {

    /** Logs in; lpDeviceInfo receives the device info. Returns the user id, or -1 (then NET_DVR_GetLastError). */
    int NET_DVR_Login_V40(Pointer pLoginInfo, Pointer lpDeviceInfo);

    boolean NET_DVR_Logout(int lUserID);

    /** Starts saving the live stream of lRealHandle to sFileName; dwTransType 0 keeps the stream as sent, 1 converts it to PS. */
    boolean NET_DVR_SaveRealData_V30(int lRealHandle, int dwTransType, String sFileName);

    boolean NET_DVR_GetPlayBackOsdTime(int lPlayHandle, NET_DVR_TIME lpOsdTime);

    boolean NET_DVR_PlayBackCaptureFile(int lPlayHandle, String sFileName);

    @Structure.FieldOrder({"sDeviceAddress", "byUseTransport", "wPort", "sUserName", "sPassword", "cbLoginResult",
            "pUser", "bUseAsynLogin", "byProxyType", "byUseUTCTime", "byLoginMode", "byHttps", "iProxyID",
            "byVerifyMode", "byRes3"})
    class NET_DVR_USER_LOGIN_INFO extends Structure {
        public byte[] sDeviceAddress = new byte[129];
        public byte byUseTransport;
        public short wPort;
        public byte[] sUserName = new byte[64];
        public byte[] sPassword = new byte[64];
        public Pointer cbLoginResult;
        public Pointer pUser;
        public int bUseAsynLogin;
        public byte byProxyType;
        public byte byUseUTCTime;
        public byte byLoginMode;
        public byte byHttps;
        public int iProxyID;
        public byte byVerifyMode;
        public byte[] byRes3 = new byte[119];
    }

    @Structure.FieldOrder({"sSerialNumber", "byAlarmInPortNum", "byAlarmOutPortNum", "byDiskNum", "byDVRType",
            "byChanNum", "byStartChan", "byAudioChanNum", "byIPChanNum", "byRes"})
    class NET_DVR_DEVICEINFO_V30 extends Structure {
        public byte[] sSerialNumber = new byte[48];
        public byte byAlarmInPortNum;
        public byte byAlarmOutPortNum;
        public byte byDiskNum;
        public byte byDVRType;
        public byte byChanNum;
        public byte byStartChan;
        public byte byAudioChanNum;
        public byte byIPChanNum;
        public byte[] byRes = new byte[24];
    }

    @Structure.FieldOrder({"struDeviceV30", "bySupportLock", "byRetryLoginTime", "byPasswordLevel", "byRes1",
            "dwSurplusLockTime", "byCharEncodeType", "byRes2"})
    class NET_DVR_DEVICEINFO_V40 extends Structure {
        public NET_DVR_DEVICEINFO_V30 struDeviceV30 = new NET_DVR_DEVICEINFO_V30();
        public byte bySupportLock;
        public byte byRetryLoginTime;
        public byte byPasswordLevel;
        public byte byRes1;
        public int dwSurplusLockTime;
        public byte byCharEncodeType;
        public byte[] byRes2 = new byte[255];
    }

    /** Device configuration; the voice login passes it as the device-info out buffer, so it is at least as large as NET_DVR_DEVICEINFO_V40. */
    @Structure.FieldOrder({"dwSize", "sDVRName", "dwDVRID", "dwRecycleRecord", "sSerialNumber", "dwSoftwareVersion",
            "dwSoftwareBuildDate", "dwDSPSoftwareVersion", "dwDSPSoftwareBuildDate", "dwPanelVersion",
            "dwHardwareVersion", "byAlarmInPortNum", "byAlarmOutPortNum", "byRS232Num", "byRS485Num",
            "byNetworkPortNum", "byDiskCtrlNum", "byDiskNum", "byDVRType", "byChanNum", "byStartChan",
            "byDecordChans", "byVGANum", "byUSBNum", "byAuxoutNum", "byAudioNum", "byIPChanNum", "byRes"})
    class NET_DVR_DEVICECFG_V40 extends Structure {
        public int dwSize;
        public byte[] sDVRName = new byte[32];
        public int dwDVRID;
        public int dwRecycleRecord;
        public byte[] sSerialNumber = new byte[48];
        public int dwSoftwareVersion;
        public int dwSoftwareBuildDate;
        public int dwDSPSoftwareVersion;
        public int dwDSPSoftwareBuildDate;
        public int dwPanelVersion;
        public int dwHardwareVersion;
        public byte byAlarmInPortNum;
        public byte byAlarmOutPortNum;
        public byte byRS232Num;
        public byte byRS485Num;
        public byte byNetworkPortNum;
        public byte byDiskCtrlNum;
        public byte byDiskNum;
        public byte byDVRType;
        public byte byChanNum;
        public byte byStartChan;
        public byte byDecordChans;
        public byte byVGANum;
        public byte byUSBNum;
        public byte byAuxoutNum;
        public byte byAudioNum;
        public byte byIPChanNum;
        public byte[] byRes = new byte[256];
    }

    @Structure.FieldOrder({"dwYear", "dwMonth", "dwDay", "dwHour", "dwMinute", "dwSecond"})
    class NET_DVR_TIME extends Structure {
        public int dwYear;
        public int dwMonth;
        public int dwDay;
        public int dwHour;
        public int dwMinute;
        public int dwSecond;
    }
}
