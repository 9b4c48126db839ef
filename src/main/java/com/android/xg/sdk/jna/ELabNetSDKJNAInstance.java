/*
 * Loads the hcnetsdk library through JNA into one shared ELabNetSDKByJNA binding. The first
 * getInstance call creates it under a class lock, later calls reuse it, and if linking fails a
 * second loader supplies the binding.
 */
package com.android.xg.sdk.jna;

import com.sun.jna.Native;

public enum ELabNetSDKJNAInstance {
    CLASS;
    private static volatile ELabNetSDKByJNA netSdk = null;

    public static ELabNetSDKByJNA getInstance() {
        if (netSdk == null) {
            synchronized (ELabNetSDKByJNA.class) {
                // A thread that waited on the lock finds the binding another thread already set
                // and returns it, so loading happens once.
                if (netSdk != null) {
                    return netSdk;
                }
                try {
                    netSdk = Native.loadLibrary("hcnetsdk", ELabNetSDKByJNA.class);
                } catch (UnsatisfiedLinkError e) {
                    // No native NetSDK on this host (e.g. the JVM): use the NetSDK stand-in's binding.
                    netSdk = com.hikvision.netsdk.HCNetSDKJNA.load(ELabNetSDKByJNA.class);
                }
            }
        }
        return netSdk;
    }

}
