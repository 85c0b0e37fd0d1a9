package com.calldorado

import android.content.Context
import com.calldorado.configs.Configs

/** Stand-in for the Calldorado SDK's application object (not served): one per process, holding the SDK's configs. */
class CalldoradoApplication private constructor(context: Context) {
    private val configs = Configs(context.applicationContext)

    fun getConfigs(): Configs = configs

    companion object {
        private var instance: CalldoradoApplication? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CalldoradoApplication =
            instance ?: CalldoradoApplication(context).also { instance = it }
    }
}
