/*
 * Builds the after-call screen that is shown inside the call-info page. Three tiles for reminders,
 * sports and notes each log an analytics event and then open MapperActivity with a deeplink key.
 * After that the host page is closed. Calendar events are loaded without blocking, sorted by start
 * time and listed, with this view as the tap listener. A tap on any listed event opens the
 * reminder page.
 */
package com.galrifen.calendar.cdo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.galrifen.calendar.events.month.schedule.hinducalendar.R;
import com.galrifen.calendar.helpers.AppUtils;
import com.galrifen.calendar.models.Event;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.ui.MapperActivity;

import java.util.Collections;

public class AftercallCustomView extends CalldoradoCustomView implements CallradoListener {

    public AftercallCustomView(final Context context) {
        super(context);
    }

    /**
     * The host is closed only when the Calldorado context is a CallerIdActivity; for any other
     * context nothing happens.
     */
    private void finishCurrentPage() {
        if (getCalldoradoContext() instanceof CallerIdActivity) {
            ((CallerIdActivity) getCalldoradoContext()).finish();
        }
    }

    private void openActionedActivity(final Context context, final String item) {
        Intent intent = new Intent(context, MapperActivity.class);
        // NEW_TASK lets a context that is not an Activity start the screen, and CLEAR_TASK
        // together with it removes the activities already in that task, so MapperActivity starts
        // at the root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The three extras mark the tap as coming from this page and carry the item key given by
        // the caller, for example "CDO_ACCESS_NOTES".
        intent.putExtra("from_cdo_page", true);
        intent.putExtra("click_type", "deeplink");
        intent.putExtra("click_value", item);
        context.startActivity(intent);
        // The page is finished only after startActivity, so the after-call screen closes once the
        // target has been launched.
        finishCurrentPage();
    }

    @Override
    public void eventClick(@NonNull Event event) {
        // The event argument is not read, so every event tap leads to the same reminder key.
        openActionedActivity(context, "DL_REMINDER_PAGE");
    }

    @Override
    public View getRootView() {
        Log.d(TAG, "onCreateView() 1");

        // Because a parent is passed, inflate attaches the layout and returns that parent. The
        // cast therefore holds only if getLinearViewGroup() is a LinearLayout, and the lookups
        // below search inside it.
        LinearLayout mainLayout = (LinearLayout) View.inflate(context, R.layout.cdo_aftercall_view, getLinearViewGroup());

        View adRemainder = mainLayout.findViewById(R.id.cdo_reminder);
        adRemainder.setOnClickListener(v -> {
            AppAnalyticsKt.logEvent2(context, "FIREBASE_CALL_RADO_REMINDER");
            openActionedActivity(context, "CDO_ACCESS_REMINDER");
        });

        View adSports = mainLayout.findViewById(R.id.cdo_sports);
        adSports.setOnClickListener(v -> {
            AppAnalyticsKt.logEvent2(context, "FIREBASE_CALL_RADO_SPORTS");
            openActionedActivity(context, "CDO_ACCESS_SPORTS");
        });

        View adNotes = mainLayout.findViewById(R.id.cdo_notes);
        adNotes.setOnClickListener(v -> {
            AppAnalyticsKt.logEvent2(context, "FIREBASE_CALL_RADO_NOTES");
            openActionedActivity(context, "CDO_ACCESS_NOTES");
        });

        RecyclerView recyclerView = mainLayout.findViewById(R.id.cdo_events_list);
        // The callback moves all RecyclerView work onto the UI thread of the host Activity.
        new AppUtils(context).loadEvents(list -> {
            Activity activity = null;
            // Check if context is actually an Activity
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            // When the context is not an Activity, no adapter is set and the list is never shown.
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // Sorts the list in place by ascending start timestamp; events starting at 900
                    // and 300 are listed 300 first.
                    Collections.sort(list, (o1, o2) -> Long.compare(o1.getStartTS(), o2.getStartTS()));
                    recyclerView.setVisibility(View.VISIBLE);
                    // This view is passed as the listener, so taps on list rows reach eventClick.
                    recyclerView.setAdapter(new AftercallListAdapter(context, list, this));
                });
            } else {
                // Handle the case where context is not an Activity
                Log.e("AppUtils", "Context is not an Activity, cannot update UI.");
            }
            return null; // Return null as required by the function type
        });

        return mainLayout;
    }
}
