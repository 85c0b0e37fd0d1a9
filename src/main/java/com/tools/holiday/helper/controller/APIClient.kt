/*
 * Builds one Retrofit ApiService for the holiday API and keeps it for reuse. Its OkHttp client
 * uses connect, read and write timeouts from HolidayUtils, read as milliseconds, and retries on
 * connection failure. getApiService creates the service on first use, and the Volatile field lets
 * other threads see the finished instance.
 */
package com.tools.holiday.helper.controller

import com.tools.holiday.utils.HolidayUtils

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {

    @JvmField @Volatile var apiService: ApiService? = null

    fun configureClient(builder: OkHttpClient.Builder) {
        val time = TimeUnit.MILLISECONDS
        builder.connectTimeout(HolidayUtils.CONNECT_TIMEOUT, time)
            .readTimeout(HolidayUtils.READ_TIMEOUT, time)
            .writeTimeout(HolidayUtils.WRITE_TIMEOUT, time).retryOnConnectionFailure(true)
    }

    fun getApiService(): ApiService {
        // The outer check skips the lock once the service exists, and the inner check stops two
        // threads that both saw null from building two services.
        if (apiService == null) {
            synchronized(APIClient::class.java) {
                if (apiService == null) {
                    apiService = createApiService()
                }
            }
        }
        return apiService!!
    }

    fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        configureClient(builder)
        return builder.build()
    }

    /**
     * Each call builds a new client and service, so only getApiService reuses one.
     */
    fun createApiService(): ApiService {
        return Retrofit.Builder().baseUrl(ApiBaseUrl.get("https://holiday-api.example/"))
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    }
}
