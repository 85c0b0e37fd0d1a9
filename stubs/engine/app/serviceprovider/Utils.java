package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the engine's small helpers (engine core not available). */
public class Utils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Today as yyyyMMdd, compared with the remote config's start dates. */
    public static int getCurrentDate(Context context) {
        return toInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }

    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Shows the first-run hint layout only on the first run. */
    public void setupFirstTimeLayout(Activity activity, LinearLayoutCompat layout, boolean firstTime) {
        if (layout != null) {
            layout.setVisibility(firstTime ? View.VISIBLE : View.GONE);
        }
    }
}
