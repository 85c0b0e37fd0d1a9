/*
 * Creates one shared Retrofit ApiService for the weather backend and hands it out on demand.
 * getApiService builds it lazily through createApiService, which uses an OkHttp client from
 * createHttpClient configured by configureClient with short timeouts and connection retry.
 */
package com.tools.weather.helper.controller

import com.tools.holiday.helper.controller.ApiBaseUrl
import com.tools.weather.utils.Utils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {

    @JvmField
    @Volatile
    var apiService: ApiService? = null

    fun configureClient(builder: OkHttpClient.Builder) {
        builder
            .connectTimeout(Utils.getDelay1500Millis(), TimeUnit.MILLISECONDS)
            .readTimeout(Utils.getDelay1000Millis(), TimeUnit.MILLISECONDS)
            .writeTimeout(Utils.getDelay1000MillisAlt(), TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
    }

    fun getApiService(): ApiService {
        // The unlocked null check skips the lock once the service exists; the second check inside
        // the lock stops two threads that both saw null from each building one.
        apiService ?: synchronized(APIClient::class.java) {
            if (apiService == null) {
                apiService = createApiService()                    // Safe lazy initialization
            }
        }
        return apiService!!
    }

    fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        configureClient(builder)
        return builder.build()
    }

    fun createApiService(): ApiService {
        return Retrofit.Builder()
            .baseUrl(ApiBaseUrl.get("https://weather-service.example/"))
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
