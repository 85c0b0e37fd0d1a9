/*
 * Stores a single flag, list_view, in the private notes_preference file. The flag reads false when
 * it was never set, and setListView writes it asynchronously through apply().
 */
package com.galrifen.calendar.notes.preferences;

import android.content.Context;
import android.content.SharedPreferences;

// The notes screens' list (true) or grid (false) layout choice.
public class MyPreference {
    private final SharedPreferences preferences;

    public MyPreference(Context context) {
        preferences = context.getSharedPreferences("notes_preference", Context.MODE_PRIVATE);
    }

    public boolean isListView() {
        return preferences.getBoolean("list_view", false);
    }

    public void setListView(boolean listView) {
        preferences.edit().putBoolean("list_view", listView).apply();
    }
}
