/*
 * Values return as strings; a missing package gives version "0", and an empty network country
 * falls back to the default locale's country.
 */
package engine.app.rest.rest_utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

import engine.app.server.v2.DataHubConstant;

/** Stand-in for the engine's request fields (engine core not available), read from the device. */
public class RestUtils {

    public static String getVersion(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    public static String getCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getNetworkCountryIso();
        return country == null || country.isEmpty() ? Locale.getDefault().getCountry() : country.toUpperCase(Locale.US);
    }

    public static String getScreenDimens(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getOSVersion(Context context) {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getDeviceVersion(Context context) {
        return Build.MODEL;
    }

    public static String getAppLaunchCount() {
        return String.valueOf(DataHubConstant.APP_LAUNCH_COUNT);
    }
}
