// Stand-in for Huawei AppGallery Connect's AGConnectOptionsBuilder (com.huawei.agconnect:agconnect-core, served by no
// registry here): builds options read from the app's assets/agconnect-services.json, when it has one.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectOptionsBuilder {

    public AGConnectOptions build(Context context) {
        return new AGConnectOptions(context);
    }
}
