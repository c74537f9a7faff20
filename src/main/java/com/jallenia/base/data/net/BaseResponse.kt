package com.jallenia.base.data.net

/**
 * The server's reply envelope: [code] "200" means success, [msg] tells why otherwise, [data] is
 * the payload.
 */
data class BaseResponse<T>(val code: String, val msg: String, val data: T) {
    companion object {
        const val SUCCESS_CODE = "200"
    }
}
