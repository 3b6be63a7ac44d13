/*
 * Inflates or wraps an item layout whose root is a LinearLayout, and holds direct references to
 * one nested LinearLayout and three TextViews so callers need no repeated view lookups. Both
 * inflate overloads end in bind, which checks each child in a fixed order and throws if one is
 * absent. The public constructor does no checking of its own.
 */
package com.nornevio.zlwnllhl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevio.zlwnllhl.R;

public final class CalendarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cellLayout;

  /**
   * Refers to the same object as rootView, because bind fills both fields from one cast of the
   * root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView holidayText;

  @NonNull
  public final TextView lunarText;

  public CalendarItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cellLayout,
      @NonNull LinearLayout container, @NonNull TextView dateText, @NonNull TextView holidayText,
      @NonNull TextView lunarText) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.container = container;
    this.dateText = dateText;
    this.holidayText = holidayText;
    this.lunarText = lunarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies the
    // root's layout params; attaching happens below only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.O0O0oŦO0O0oࢼŦ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id always holds the last id tried, so a break reports the first missing child in lookup
    // order: cellLayout, then dateText, holidayText and lunarText.
    missingId: {
      id = R.id.oOoooĚoOoooюĚ;
      LinearLayout cellLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellLayout == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.o0Oo0Ƹo0Oo0_Ƹ;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.o0oo0ǅo0oo0࣪ǅ;
      TextView holidayText = ViewBindings.findChildViewById(rootView, id);
      if (holidayText == null) {
        break missingId;
      }

      id = R.id.o0ooǆo0ooӗǆ;
      TextView lunarText = ViewBindings.findChildViewById(rootView, id);
      if (lunarText == null) {
        break missingId;
      }

      return new CalendarItemBinding((LinearLayout) rootView, cellLayout, container, dateText,
          holidayText, lunarText);
    }
    // getResourceName gives the full name, such as package:id/entry, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
