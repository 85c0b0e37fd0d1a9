/*
 * Presents a CardView as the binding root; getRoot returns whatever view is held in the public
 * rootView field.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ColorPaletteViewBinding implements ViewBinding {
  public CardView rootView;

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }
}
