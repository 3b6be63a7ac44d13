/*
 * Inflates the view_time_picker2 layout and collects its three NumberPicker widgets, four text
 * views and the time_section container behind one object. bind checks each of the eight ids in a
 * fixed order and stops at the first one not found, reporting it by name; only when all are
 * present is the constructor called. Every field is final and non-null after construction, so
 * callers can read them without null checks.
 */
package com.nornevio.zlwnllhl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;
import com.nornevio.zlwnllhl.R;

public final class ViewTimePicker2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final NumberPicker pickerFirst;

  @NonNull
  public final NumberPicker pickerSecond;

  @NonNull
  public final TextView textFourth;

  /**
   * Filled from the time_section id; bind requires that view to be a LinearLayout in this layout,
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final NumberPicker pickerThird;

  /**
   * Arguments are positional and several share a type, so swapping two TextView or NumberPicker
   * parameters still compiles but binds the wrong widget.
   */
  public ViewTimePicker2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull NumberPicker pickerFirst,
      @NonNull NumberPicker pickerSecond, @NonNull TextView textFourth,
      @NonNull LinearLayout layout, @NonNull NumberPicker pickerThird) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.pickerFirst = pickerFirst;
    this.pickerSecond = pickerSecond;
    this.textFourth = textFourth;
    this.layout = layout;
    this.pickerThird = pickerThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePicker2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimePicker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false is always passed to the inflater and the attach is done here instead, so
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_time_picker2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimePicker2Binding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the missing id is reported.
    int id;
    missingId: {
      // Order matters for the message: with both time_text_second and time_picker_first absent,
      // the first miss, time_text_second, is the id reported.
      id = R.id.time_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.time_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.time_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.time_picker_first;
      NumberPicker pickerFirst = ViewBindings.findChildViewById(rootView, id);
      if (pickerFirst == null) {
        break missingId;
      }

      id = R.id.time_picker_second;
      NumberPicker pickerSecond = ViewBindings.findChildViewById(rootView, id);
      if (pickerSecond == null) {
        break missingId;
      }

      id = R.id.time_text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.time_section;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.time_picker_third;
      NumberPicker pickerThird = ViewBindings.findChildViewById(rootView, id);
      if (pickerThird == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eight lookups succeeded.
      return new ViewTimePicker2Binding((ConstraintLayout) rootView, textFirst, textSecond,
          textThird, pickerFirst, pickerSecond, textFourth, layout, pickerThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resource name, rather than
    // letting a null field reach callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
