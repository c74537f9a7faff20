package com.tools.countdown.event

/**
 * WeChat sign-in was authorized; code is the authorization code WeChat returned.
 */
data class WeChatAuthEvent(
    val code: String,
)
