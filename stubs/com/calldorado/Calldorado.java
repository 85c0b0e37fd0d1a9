package com.calldorado;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.calldorado.ui.views.custom.CalldoradoCustomView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Calldorado SDK facade (SDK not served), under the member names the app calls.
 * Starting does nothing; accepted conditions are stored; the registered after-call view is shown by
 * CallerIdActivity when a call ends.
 */
public class Calldorado {
    public enum Condition { EULA, PRIVACY_POLICY }

    public enum ColorElement { NavigationColor, AccentColor, TabIconColor }

    public interface USALegislationDialogResult {
        void a(boolean isDataSellEnabledResult);
    }

    public static CalldoradoCustomView aftercallView;
    public static final Map<ColorElement, Integer> colors = new HashMap<>();

    /** Starts the SDK. */
    public static void k(Context context) {
    }

    /** Premium state handed to the SDK. */
    public static void l(Context context, boolean premium) {
    }

    /** Whether the user falls under the US data-sale legislation: not here. */
    public static boolean i(Context context) {
        return false;
    }

    /** The US data-sale dialog: data sale stays off. */
    public static void j(Context context, FragmentManager fragmentManager, USALegislationDialogResult result) {
        new Handler(Looper.getMainLooper()).post(() -> result.a(false));
    }

    public static void acceptConditions(Context context, Map<Condition, Boolean> conditions) {
        android.content.SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<Condition, Boolean> e : conditions.entrySet()) {
            editor.putBoolean(e.getKey().name(), e.getValue());
        }
        editor.apply();
    }

    public static boolean isConditionAccepted(Context context, Condition condition) {
        return prefs(context).getBoolean(condition.name(), false);
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("calldorado", Context.MODE_PRIVATE);
    }

    /** Registers the after-call custom view. */
    public static void g(Context context, CalldoradoCustomView view) {
        aftercallView = view;
    }

    /** Sets the after-call screen colours. */
    public static void h(Context context, Map<ColorElement, Integer> colorMap) {
        colors.putAll(colorMap);
    }
}
