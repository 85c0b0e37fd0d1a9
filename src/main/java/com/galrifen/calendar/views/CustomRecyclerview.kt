/*
 * A RecyclerView subclass with no behaviour of its own, built from a context and XML attributes.
 */
package com.galrifen.calendar.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerview(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
