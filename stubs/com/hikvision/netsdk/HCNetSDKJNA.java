// Stand-in for the Hikvision native library "hcnetsdk" as reached through JNA: a plain replacement that lets the code run
// where the native library is absent. It implements any JNA binding interface of the library by the names of the
// exported functions it declares, on the same device as HCNetSDK.
package com.hikvision.netsdk;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.lang.reflect.Proxy;

public final class HCNetSDKJNA {

    /** Offsets in NET_DVR_USER_LOGIN_INFO: sDeviceAddress[129], byUseTransport, wPort, sUserName[64], sPassword[64]. */
    private static final int ADDRESS = 0, PORT = 130, USER = 132, PASSWORD = 196;

    private HCNetSDKJNA() {
    }

    public static <T> T load(Class<T> library) {
        HCNetSDK sdk = HCNetSDK.getInstance();
        Object proxy = Proxy.newProxyInstance(library.getClassLoader(), new Class<?>[]{library}, (self, method, args) -> {
            switch (method.getName()) {
                case "NET_DVR_Login_V40": {
                    Pointer info = (Pointer) args[0];
                    return sdk.login(info.getString(ADDRESS), info.getShort(PORT) & 0xFFFF,
                            info.getString(USER), info.getString(PASSWORD));
                }
                case "NET_DVR_Logout":
                    return sdk.logout((Integer) args[0]);
                case "NET_DVR_SaveRealData_V30":
                    return sdk.saveRealData((Integer) args[0], (Integer) args[1], (String) args[2]);
                case "NET_DVR_GetPlayBackOsdTime": {
                    NET_DVR_TIME time = new NET_DVR_TIME();
                    if (!sdk.getPlayBackOsdTime((Integer) args[0], time)) return false;
                    Structure out = (Structure) args[1];
                    Pointer p = out.getPointer();
                    int[] fields = {time.dwYear, time.dwMonth, time.dwDay, time.dwHour, time.dwMinute, time.dwSecond};
                    for (int i = 0; i < fields.length; i++) p.setInt(i * 4L, fields[i]);
                    out.read();
                    return true;
                }
                case "NET_DVR_PlayBackCaptureFile":
                    return sdk.playBackCaptureFile((Integer) args[0], (String) args[1]);
                case "toString":
                    return "hcnetsdk stand-in";
                case "hashCode":
                    return System.identityHashCode(self);
                case "equals":
                    return self == args[0];
                default:
                    throw new UnsatisfiedLinkError("hcnetsdk stand-in has no function " + method.getName());
            }
        });
        return library.cast(proxy);
    }
}
