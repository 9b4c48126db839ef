package com.android.xg.elab.model.request

/**
 * The generated equals and hashCode compare the array reference, not its phone numbers.
 */
data class RequestQueryUserInfo(var userPhones: Array<String>)
