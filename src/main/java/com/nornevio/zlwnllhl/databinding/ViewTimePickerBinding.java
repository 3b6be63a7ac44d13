/*
 * Inflates the view_time_picker layout and binds five of its children, three text views and two
 * NumberPicker widgets, under a ConstraintLayout root. bind looks them up in a fixed order and
 * throws on the first id that is absent, naming it.
 */
package com.nornevio.zlwnllhl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;
import com.nornevio.zlwnllhl.R;

public final class ViewTimePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the time_text_third id, not time_text_first; field names here do not follow the ids.
   */
  @NonNull
  public final TextView textFirst;

  /**
   * Bound to the time_picker_second id.
   */
  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final TextView textSecond;

  /**
   * Bound to the time_section id, which this bind reads as a TextView; a view of another type
   * there throws ClassCastException.
   */
  @NonNull
  public final TextView textThird;

  /**
   * Bound to the time_picker_third id.
   */
  @NonNull
  public final NumberPicker pickerSecond;

  public ViewTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textFirst,
      @NonNull NumberPicker picker, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull NumberPicker pickerSecond) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.picker = picker;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.pickerSecond = pickerSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root itself, which bind
    // needs for its cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimePickerBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the missing id is reported.
    int id;
    missingId: {
      // Only these five ids are checked, so time_text_first, time_text_second and
      // time_picker_first are not looked up in this layout.
      id = R.id.time_text_third;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.time_picker_second;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.time_text_fourth;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.time_section;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.time_picker_third;
      NumberPicker pickerSecond = ViewBindings.findChildViewById(rootView, id);
      if (pickerSecond == null) {
        break missingId;
      }

      return new ViewTimePickerBinding((ConstraintLayout) rootView, textFirst, picker, textSecond,
          textThird, pickerSecond);
    }
    // id names the first failing lookup, for example time_picker_second if time_text_third was
    // found but the picker was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
