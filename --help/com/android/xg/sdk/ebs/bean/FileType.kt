package com.android.xg.sdk.ebs.bean

/**
 * value is a plain constructor parameter, not a property, so an entry's number cannot be read back
 * from it.
 */
enum class FileType(value: Int) {
    UNKNOWN(0),
    PICTURE(1),
    VIDEO(2),
    DICOM(3), Office(4)
}
