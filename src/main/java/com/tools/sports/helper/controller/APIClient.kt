package com.tools.sports.helper.controller

import com.tools.holiday.helper.controller.ApiBaseUrl
import com.tools.sports.utils.SportsUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object APIClient {

    @Volatile
    private var cachedApiService: ApiService? = null

    /**
     * Get the API service. Implements DCL to set the API Service
     *
     * @return ApiService
     */
    val apiService: ApiService
        get() {
            // Double-checked lock: one instance is created, and later calls return it without
            // taking the lock.
            if (null == cachedApiService) { // if apiService not set then only create
                synchronized(APIClient::class.java) {
                    if (null == cachedApiService) { // double check
                        cachedApiService = createApiService()
                    }
                }
            }
            // Non-null here because the block above always assigns it when it was unset.
            return cachedApiService!!
        }

    /**
     * Creates the OkHttp client.
     *
     * @return OkHttpClient
     */
    private fun createOkHttpClient(): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
        configureTimeouts(httpClient)
        return httpClient.build()
    }

    /**
     * Sets Timeout out values for builder.
     *
     * @param httpClient the HTTP client
     */
    private fun configureTimeouts(httpClient: OkHttpClient.Builder) {
        // All values from SportsUtils are read as milliseconds.
        httpClient
            .connectTimeout(SportsUtils.largeTimeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(SportsUtils.smallTimeoutMillis, TimeUnit.MILLISECONDS)
            .writeTimeout(SportsUtils.retryDelayMillis, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
    }

    /**
     * Creates the API service.
     *
     * @return ApiService
     */
    private fun createApiService(): ApiService {
        // Endpoint paths in ApiService start with "/", so Retrofit resolves them from the host
        // root. Bodies are converted with Gson.
        return Retrofit.Builder()
            .baseUrl(ApiBaseUrl.get("https://sports-api.example/"))
            .client(createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    }
}
