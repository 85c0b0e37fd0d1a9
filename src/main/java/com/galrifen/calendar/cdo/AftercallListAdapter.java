/*
 * Binds each Event of the given list into a card and sends card taps to the CallradoListener. The
 * list is stored as passed, so changes the caller makes to it show only after the adapter is
 * notified.
 */
package com.galrifen.calendar.cdo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.CdoEventListItemBinding;
import com.galrifen.calendar.helpers.Formatter;
import com.galrifen.calendar.models.Event;

import java.util.List;

/** The after-call screen's upcoming events: title, date and time, location, colour strip. */
public class AftercallListAdapter extends RecyclerView.Adapter<AftercallListAdapter.ViewHolder> {
    private final Context context;
    private final List<Event> events;
    private final CallradoListener listener;

    public AftercallListAdapter(Context context, List<Event> events, CallradoListener listener) {
        this.context = context;
        this.events = events;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, so the card takes that
        // context's theme.
        return new ViewHolder(CdoEventListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Event event = events.get(position);
        // The date comes from the start timestamp. All-day events show the date alone, while timed
        // ones append a space and the start time.
        String date = Formatter.INSTANCE.getDate(context, Formatter.INSTANCE.getDateTimeFromTS(event.getStartTS()));
        holder.binding.textView1.setText(event.getTitle());
        holder.binding.textView2.setText(event.isAllDay() ? date : date + " " + Formatter.INSTANCE.getTime(context, event.getStartTS()));
        holder.binding.textView3.setText(event.getLocation());
        holder.binding.view1.setBackgroundColor(event.getColor());
        // The listener is replaced on every bind, so a recycled card reports the event it
        // currently shows.
        holder.binding.cardView.setOnClickListener(v -> listener.eventClick(event));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CdoEventListItemBinding binding;

        ViewHolder(CdoEventListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
