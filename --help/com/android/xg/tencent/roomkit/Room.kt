package com.android.xg.tencent.roomkit

class Room {

    fun dd(){

    }
}
