package com.telnono.androidx.compose.addresslist

/**
 * Only area, address, receiver and phoneNumber are required; tag and extra default to null.
 */
data class AddressModel(
  val area: String,// 省级行政区划
  val address: String,//地址
  val receiver: String,//接收者(我)
  val phoneNumber: String,//电话号码
  val tag: String? = null,//地址标签
  val defaultAddress: Boolean = false,//默认地址
  val extra: Map<String, Any>? = null,//扩展信息
)
