package com.android.xg.sdk.manager

enum class DevicePermissionsType(val level: Int) {

    /*无权限*/
    None(0b0000),

    /*回放*/
    PlayBack(0b0001),

    /*下载*/
    Download(0b0010),

    /*对讲*/
    Intercom(0b0100);

    /**
     * True when every bit of this level is set in the mask. None is 0, so it matches any mask.
     */
    infix fun `in`(level: Int): Boolean {
        return (level and this.level) == this.level
    }

}
