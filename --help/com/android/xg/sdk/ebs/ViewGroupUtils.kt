package com.android.xg.sdk.ebs

class ViewGroupUtils {
}
