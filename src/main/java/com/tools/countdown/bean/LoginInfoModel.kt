package com.tools.countdown.bean

/** The signed-in user the login calls return. */
data class LoginInfoModel(
    val userId: String,
    val token: String,
    val nickname: String,
    val avatar: String,
    val phone: String
)
