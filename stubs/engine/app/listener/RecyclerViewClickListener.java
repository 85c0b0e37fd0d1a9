package engine.app.listener;

import android.view.View;

/** Stand-in for the engine's plan-list row listener (engine core not available). */
public interface RecyclerViewClickListener {
    void onItemSelected(int position);

    void onViewClicked(View view, int position);

    void onRedirectUrlClicked(View view, String redirectUrl);
}
