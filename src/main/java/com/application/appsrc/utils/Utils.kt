package com.application.appsrc.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import com.application.appsrc.model.LanguageModel
import engine.app.fcm.GCMPreferences
import java.util.Locale

private val languages = listOf(
    Triple("English", "English", "en"), Triple("हिन्दी", "Hindi", "hi"), Triple("বাংলা", "Bengali", "bn"),
    Triple("मराठी", "Marathi", "mr"), Triple("ગુજરાતી", "Gujarati", "gu"), Triple("ಕನ್ನಡ", "Kannada", "kn"),
    Triple("தமிழ்", "Tamil", "ta"), Triple("తెలుగు", "Telugu", "te"), Triple("മലയാളം", "Malayalam", "ml")
)

/** The languages of the language page; GCMPreferences.language is an index into it. */
fun getLanguageList(context: Context): MutableList<LanguageModel?> =
    languages.map { (name, english, code) -> LanguageModel(name, english, null, code, false) }.toMutableList()

/** Saves the picked language's index; with [apply] the app's locale becomes [code] at once. */
fun saveLanguage(activity: Context, code: String?, index: Int, apply: Boolean) {
    GCMPreferences(activity).language = index
    if (apply && code != null) {
        val locale = Locale(code)
        Locale.setDefault(locale)
        for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}

/** Saves the language, then starts the app again from its launcher screen in that language. */
fun goToNextScreen(activity: Activity, code: String?, index: Int) {
    saveLanguage(activity, code, index, true)
    activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
        activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
    activity.finish()
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
