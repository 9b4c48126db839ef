@file:JvmName("DevicePermissionsTypeKt")

package com.android.xg.sdk.manager

fun main() {
    // Intercom is 0b0100, and 0b0101 contains that bit, so this prints true.
    println("Can intercom ${DevicePermissionsType.Intercom `in` 0b0101}")
}
