package com.galrifen.calendar.notes.listerner;

import android.view.View;

public interface RecyclerViewClickListener {
    void onItemClick(View v, int position);

    boolean onItemLongClick(View v, int position);

    // A row with nothing to show.
    default void onEmptyItem(int position) {
    }
}
