/*
 * Inflates or wraps an item layout whose root is a LinearLayout, and holds references to two
 * ImageViews, four TextViews and a WeatherLineOneView. Both inflate overloads create the tree
 * detached, may add it to parent, and then hand it to bind. bind resolves all seven children in a
 * fixed order and fails on the first one missing. The constructor takes the views in the order
 * bind finds them, which differs from the order the fields are declared.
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
import com.nornevio.zlwnllhl.splash.utils.WeatherLineOneView;

public final class ForecastLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView humidityText;

  @NonNull
  public final TextView precipText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final WeatherLineOneView weatherLine;

  @NonNull
  public final ImageView windImage;

  /**
   * Parameter order follows bind's lookup order, not the field order above; because several
   * parameters share a type, swapped arguments still compile.
   */
  public ForecastLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView windImage, @NonNull TextView timeText, @NonNull TextView tempText,
      @NonNull TextView humidityText, @NonNull TextView precipText,
      @NonNull WeatherLineOneView weatherLine) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.windImage = windImage;
    this.timeText = timeText;
    this.tempText = tempText;
    this.humidityText = humidityText;
    this.precipText = precipText;
    this.weatherLine = weatherLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so parent here only contributes
    // LayoutParams.
    View root = inflater.inflate(R.layout.O0OooūO0Oooېū, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastLineItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // All seven lookups share one id variable. For example, if iconImage and windImage exist but
    // timeText does not, the third assignment leaves id on timeText's id, and the break reports
    // that name and skips the remaining four checks.
    missingId: {
      id = R.id.Ooo0OƗOoo0OઘƗ;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.OooOoƛOooOo߰ƛ;
      ImageView windImage = ViewBindings.findChildViewById(rootView, id);
      if (windImage == null) {
        break missingId;
      }

      id = R.id.o0Ooƹo0Ooൕƹ;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.o0OoOƺo0OoOပƺ;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.oO00oǏoO00oӊǏ;
      TextView humidityText = ViewBindings.findChildViewById(rootView, id);
      if (humidityText == null) {
        break missingId;
      }

      id = R.id.oOOOoǢoOOOoӿǢ;
      TextView precipText = ViewBindings.findChildViewById(rootView, id);
      if (precipText == null) {
        break missingId;
      }

      id = R.id.oo0O0ǲoo0O0෯ǲ;
      // findChildViewById is generic, so its result is cast to WeatherLineOneView; a view of
      // another class under this id throws ClassCastException instead of breaking out.
      WeatherLineOneView weatherLine = ViewBindings.findChildViewById(rootView, id);
      if (weatherLine == null) {
        break missingId;
      }

      return new ForecastLineItemBinding((LinearLayout) rootView, iconImage, windImage, timeText,
          tempText, humidityText, precipText, weatherLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
