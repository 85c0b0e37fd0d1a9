package com.calldorado.ui.aftercall;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.calldorado.Calldorado;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

/**
 * Stand-in for the Calldorado SDK's after-call screen (SDK not served): shows the custom view the host
 * app registered. CallEndedReceiver opens it when PHONE_STATE reports a call ended (once the EULA is accepted).
 */
public class CallerIdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalldoradoCustomView view = Calldorado.aftercallView;
        if (view == null) {
            finish();
            return;
        }
        view.setCalldoradoContext(this);
        setContentView(view.getRootView());
    }

    public static class CallEndedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())
                    && TelephonyManager.EXTRA_STATE_IDLE.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
                    && Calldorado.isConditionAccepted(context, Calldorado.Condition.EULA)) {
                context.startActivity(new Intent(context, CallerIdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
