package com.galrifen.calendar;

import android.os.Build;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.application.appsrc.utils.UtilsKt;
import com.calldorado.Calldorado;
import com.galrifen.calendar.activities.MainActivity;
import com.galrifen.calendar.activities.SplashActivity;
import com.galrifen.calendar.cdo.MetaLogger;
import com.tools.calendar.extensions.AppKt;

import engine.app.EngineAppApplication;
import engine.app.fcm.GCMPreferences;

public class MainApplication extends EngineAppApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AppKt.initApp(this);
        // MapperActivity opens these for notification and after-call taps
        GCMPreferences preferences = new GCMPreferences(this);
        preferences.setSplashName(SplashActivity.class.getName());
        preferences.setDashboardName(MainActivity.class.getName());
        // The language picked on the language page holds for every start after it
        if (preferences.isLanguagePageShown()) {
            int language = preferences.getLanguage();
            UtilsKt.saveLanguage(this, UtilsKt.getLanguageList(this).get(language).getLanguageCode(), language, true);
        }

        // Each process other than the main one gets its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                // This must happen before any WebView is created in this process, or the call
                // throws.
                WebView.setDataDirectorySuffix(processName);
            }
        }
        Calldorado.k(this);

        MetaLogger.Companion.initialize(this);
    }
}
