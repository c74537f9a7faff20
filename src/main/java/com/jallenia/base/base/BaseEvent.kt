package com.jallenia.base.base

import unnamed.RetrofitClient

/**
 * Base of the repositories: [Api] is the Retrofit service interface they call through [api], the
 * app's one service (unnamed.RetrofitClient); calls are wrapped by unnamed.safeCall.
 */
abstract class BaseEvent<Api> {

    /** The app's service, against the base URL setting of RetrofitClient. */
    @Suppress("UNCHECKED_CAST")
    val api: Api
        get() = RetrofitClient.apiService as Api
}
