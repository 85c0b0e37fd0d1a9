/*
 * Handles phone-state broadcasts by applying the app's colour set and then handing a new
 * AftercallCustomView to Calldorado.g.
 */
package com.galrifen.calendar.cdo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.calldorado.Calldorado;
import com.galrifen.calendar.events.month.schedule.hinducalendar.R;

import java.util.HashMap;

public class SetupFragmentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Broadcasts with a null context, null action or any other action are ignored.
        if (context != null && intent.getAction() != null && intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            applyColors(context);
            Calldorado.g(context, new AftercallCustomView(context));
        }
    }

    /**
     * Navigation and accent elements share the cdo_accent colour, and tab icons use cdo_tab_icon;
     * the finished map goes to Calldorado.h.
     */
    public final void applyColors(final Context context) {
        HashMap<Calldorado.ColorElement, Integer> colorMap = new HashMap<>();
        colorMap.put(Calldorado.ColorElement.NavigationColor, context.getColor(R.color.cdo_accent));
        colorMap.put(Calldorado.ColorElement.AccentColor, context.getColor(R.color.cdo_accent));
        colorMap.put(Calldorado.ColorElement.TabIconColor, context.getColor(R.color.cdo_tab_icon));

        Calldorado.h(context, colorMap);
    }
}
