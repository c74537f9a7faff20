package com.jallenia.base.data.net

/** The outcome of one server call, as `unnamed.safeCall` makes it from a [BaseResponse]. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    /** A reply with a code other than "200" ([code], [msg] from the server), or a failed call. */
    data class Error(val code: String, val msg: String, val exception: Throwable? = null) : Result<Nothing>() {
        /** A call that threw (no connection, a bad reply). */
        constructor(exception: Throwable) : this("-1", "网络请求失败！", exception)
    }
}
