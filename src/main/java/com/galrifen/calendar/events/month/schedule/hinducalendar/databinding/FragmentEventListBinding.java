/*
 * Gives callers typed, final references to the views of one inflated layout, so no lookups are
 * repeated later. inflate builds the view tree from R.layout.w0 and passes its root to bind. bind
 * looks up each required child by id and either builds the binding or throws, naming the first id
 * it could not find. getRoot returns the same RelativeLayout that bind received, and
 * eventsListfragment holds that same object.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.calendar.events.month.schedule.hinducalendar.R;
import com.tools.calendar.views.MyRecyclerView;
import com.tools.calendar.views.MyTextView;

public final class FragmentEventListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyTextView dayEvents;

  @NonNull
  public final TextView dayInitials;

  @NonNull
  public final MyRecyclerView eventsList;

  @NonNull
  public final RelativeLayout eventsListPlaceholder;

  @NonNull
  public final MyRecyclerView eventsListPlaceholder2;

  @NonNull
  public final CardView eventsListPlaceholderBtn;

  @NonNull
  public final AppCompatImageView eventsListPlaceholderImage;

  @NonNull
  public final LinearLayout eventsListProgressBar;

  @NonNull
  public final ProgressBar eventsListRefreshCalendar;

  @NonNull
  public final RelativeLayout eventsListfragment;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final MyRecyclerView scrollView1;

  @NonNull
  public final TextView scrollview1;

  @NonNull
  public final TextView tvEventsListPlaceholder;

  /**
   * Stores each reference exactly as passed and checks none of them; the null checks happen in
   * bind, which is the path that normally calls this.
   */
  public FragmentEventListBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView dayEvents,
      @NonNull TextView dayInitials, @NonNull MyRecyclerView eventsList,
      @NonNull RelativeLayout eventsListPlaceholder,
      @NonNull MyRecyclerView eventsListPlaceholder2, @NonNull CardView eventsListPlaceholderBtn,
      @NonNull AppCompatImageView eventsListPlaceholderImage,
      @NonNull LinearLayout eventsListProgressBar, @NonNull ProgressBar eventsListRefreshCalendar,
      @NonNull RelativeLayout eventsListfragment, @NonNull RecyclerView rvGallery,
      @NonNull MyRecyclerView scrollView1, @NonNull TextView scrollview1,
      @NonNull TextView tvEventsListPlaceholder) {
    this.rootView = rootView;
    this.dayEvents = dayEvents;
    this.dayInitials = dayInitials;
    this.eventsList = eventsList;
    this.eventsListPlaceholder = eventsListPlaceholder;
    this.eventsListPlaceholder2 = eventsListPlaceholder2;
    this.eventsListPlaceholderBtn = eventsListPlaceholderBtn;
    this.eventsListPlaceholderImage = eventsListPlaceholderImage;
    this.eventsListProgressBar = eventsListProgressBar;
    this.eventsListRefreshCalendar = eventsListRefreshCalendar;
    this.eventsListfragment = eventsListfragment;
    this.rvGallery = rvGallery;
    this.scrollView1 = scrollView1;
    this.scrollview1 = scrollview1;
    this.tvEventsListPlaceholder = tvEventsListPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the root is added only through the addView call
    // below; when attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.w0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw NullPointerException from bind if the inflated layout lacks any required child id.
    return bind(root);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the id whose lookup
    // returned null; the error message below relies on this.
    int id;
    // A labeled block: any failed lookup breaks to the error path after the block, and reaching
    // the return inside it means every required view was found.
    missingId: {
      id = R.id.S;
      MyTextView dayEvents = ViewBindings.findChildViewById(rootView, id);
      if (dayEvents == null) {
        break missingId;
      }

      id = R.id.T;
      TextView dayInitials = ViewBindings.findChildViewById(rootView, id);
      if (dayInitials == null) {
        break missingId;
      }

      id = R.id.U;
      MyRecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so it needs no null check; a root that is
      // not a RelativeLayout makes this cast throw ClassCastException before any later lookup
      // runs.
      RelativeLayout eventsListfragment = (RelativeLayout) rootView;

      id = R.id.Y;
      MyRecyclerView eventsListPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (eventsListPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.V0;
      CardView eventsListPlaceholderBtn = ViewBindings.findChildViewById(rootView, id);
      if (eventsListPlaceholderBtn == null) {
        break missingId;
      }

      id = R.id.k7;
      AppCompatImageView eventsListPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (eventsListPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.R7;
      LinearLayout eventsListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (eventsListProgressBar == null) {
        break missingId;
      }

      id = R.id.i9;
      ProgressBar eventsListRefreshCalendar = ViewBindings.findChildViewById(rootView, id);
      if (eventsListRefreshCalendar == null) {
        break missingId;
      }

      id = R.id.Z9;
      RelativeLayout eventsListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (eventsListPlaceholder == null) {
        break missingId;
      }

      id = R.id.ia;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.ma;
      MyRecyclerView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.yf;
      TextView scrollview1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollview1 == null) {
        break missingId;
      }

      id = R.id.Qf;
      TextView tvEventsListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsListPlaceholder == null) {
        break missingId;
      }

      // rootView is cast again here, so the rootView and eventsListfragment fields refer to the
      // same object.
      return new FragmentEventListBinding((RelativeLayout) rootView, dayEvents, dayInitials,
          eventsList, eventsListPlaceholder, eventsListPlaceholder2, eventsListPlaceholderBtn,
          eventsListPlaceholderImage, eventsListProgressBar, eventsListRefreshCalendar, eventsListfragment,
          rvGallery, scrollView1, scrollview1, tvEventsListPlaceholder);
    }
    // Reached only after a break, so lookups run in the order written; for example, if R.id.S is
    // found but R.id.T is not, id equals R.id.T and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
