/*
 * Inflates the weater_line_item layout and binds its two image views, seven text views and a
 * WeatherLineView under a LinearLayout root. Both inflate overloads route through bind, which
 * resolves the ten ids in declaration order, abandons the attempt at the first missing one and
 * reports that id by resource name. A returned instance therefore holds ten non-null child
 * references plus the root, set once and never reassigned.
 */
package com.nornevio.zlwnllhl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevio.zlwnllhl.R;
import com.nornevio.zlwnllhl.splash.utils.WeatherLineView;

public final class WeaterLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  /**
   * A custom view class from the app's splash.utils package, found by the weather_line_view id;
   * bind checks it last.
   */
  @NonNull
  public final WeatherLineView lineView;

  /**
   * Seven TextView parameters sit in a row and are matched by position only, so swapping two still
   * compiles but points fields at the wrong views.
   */
  public WeaterLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconFirst,
      @NonNull TextView textFirst, @NonNull ImageView iconSecond, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull TextView textFourth, @NonNull TextView textFifth,
      @NonNull TextView textSixth, @NonNull TextView textSeventh,
      @NonNull WeatherLineView lineView) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.textFirst = textFirst;
    this.iconSecond = iconSecond;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeaterLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeaterLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new LinearLayout itself rather than the
    // parent, so the cast in bind holds whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.weater_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeaterLineItemBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the missing id is reported.
    int id;
    missingId: {
      // Each step first stores the id it is about to try, so on a break the shared id variable
      // names exactly the view that was not found.
      id = R.id.line_icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.line_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.line_icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.line_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.line_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.line_text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.line_text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.line_text_sixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.line_text_seventh;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      // If every text and icon is present but weather_line_view is not, this is the id reported,
      // since the last assignment before the break wins.
      id = R.id.weather_line_view;
      WeatherLineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now; a root of another type throws
      // ClassCastException even though all ten children were found.
      return new WeaterLineItemBinding((LinearLayout) rootView, iconFirst, textFirst, iconSecond,
          textSecond, textThird, textFourth, textFifth, textSixth, textSeventh, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
