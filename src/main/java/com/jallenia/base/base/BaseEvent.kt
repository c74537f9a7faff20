package com.jallenia.base.base

import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.CustomConverterFactory
import com.jallenia.base.data.net.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

/**
 * Base of the repositories: [Api] is the Retrofit service interface they call through [api].
 */
abstract class BaseEvent<Api> {

    /** The Retrofit service of [Api], made on first use against [baseUrl]. */
    @Suppress("UNCHECKED_CAST")
    val api: Api by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(CustomConverterFactory.create())
            .build()
            .create(typeArgument(javaClass, BaseEvent::class.java, 0)) as Api
    }

    /**
     * Runs the call off the main thread: a response with code "200" gives its data, any other code
     * or a thrown exception gives an [Result.Error].
     */
    suspend fun <T> doExecute(block: suspend () -> BaseResponse<T>): Result<T> = try {
        val response = withContext(Dispatchers.IO) { block() }
        if (response.code == BaseResponse.SUCCESS_CODE) Result.Success(response.data) else Result.Error(response.code, response.msg)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error("-1", e.message ?: e.toString(), e)
    }

    companion object {
        /** The server the repositories call (a setting). */
        var baseUrl: String = "http://127.0.0.1:8080/"
    }
}
