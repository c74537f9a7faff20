package com.jallenia.base.data.net

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/** The JSON converter of the services: Retrofit's Gson converter. */
object CustomConverterFactory {
    fun create(): Converter.Factory = GsonConverterFactory.create(Gson())
}
