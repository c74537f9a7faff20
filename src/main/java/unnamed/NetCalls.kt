package unnamed

import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import kotlinx.coroutines.CancellationException

/**
 * Runs one server call: a reply with code "200" gives its data, any other code gives an
 * [Result.Error] with the server's message, and a call that throws gives an [Result.Error] too.
 */
suspend fun <T> safeCall(block: suspend () -> BaseResponse<T>): Result<T> = try {
    val response = block()
    when {
        response.code == BaseResponse.SUCCESS_CODE -> Result.Success(response.data)
        response.msg.isNullOrEmpty() -> Result.Error(response.code, "请求服务失败！" + response.code)
        else -> Result.Error(response.code, response.msg)
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Logger.debug("safeCall", "call failed: $e")
    Result.Error(e)
}

/** Runs [block] with the data of a successful [result]; returns [result]. */
inline fun <T> onSuccess(result: Result<T>, block: (T) -> Unit): Result<T> {
    if (result is Result.Success) block(result.data)
    return result
}

/** The error branch: a failed result shows its message as a toast. */
fun Result<*>.handleResult() {
    if (this is Result.Error) ToastUtils.showShort(msg)
}
