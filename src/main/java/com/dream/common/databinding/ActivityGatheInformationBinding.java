/*
 * Binds the screen inflated from gatheInformationLayout: bind finds a title label, back image,
 * section layout and scroll view by ID, and the constructor keeps them with the root as final
 * fields. inflate can attach the view to a parent before binding, and getRoot returns the top
 * ConstraintLayout.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.common.R$id;
import com.dream.common.R$layout;

public final class ActivityGatheInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  
  @NonNull
  public final ImageView backImage;
  
  @NonNull
  public final ConstraintLayout gatheSectionOne;
  
  @NonNull
  public final ConstraintLayout gatheSectionTwo;
  
  @NonNull
  public final ScrollView scrollContent;
  
  @NonNull
  public final TextView titleLabel;

  public ActivityGatheInformationBinding(@NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ScrollView scrollView) {
      this.rootView = constraintLayout2;
      this.titleLabel = textView;
      this.backImage = imageView;
      this.gatheSectionOne = constraintLayout3;
      this.gatheSectionTwo = constraintLayout4;
      this.scrollContent = scrollView;
  }

  @NonNull
  public static ActivityGatheInformationBinding bind(@NonNull View view) {
    // i tracks the ID being looked up, so if any lookup yields null the exception names that ID
    // and no later lookups run.
    int i = R$id.titleLabel;
    TextView textView = (TextView)ViewBindings.findChildViewById(view, i);
    if (textView != null) {
      i = R$id.backImage;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, i);
      if (imageView != null) {
        // The layout found under ID privacySectionFive becomes gatheSectionOne.
        i = R$id.privacySectionFive;
        ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
          // The root itself is cast and later passed as both rootView and gatheSectionTwo, so the
          // two fields refer to one object; a root of another type throws ClassCastException here.
          ConstraintLayout constraintLayout1 = (ConstraintLayout)view;
          i = R$id.scrollContent;
          ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, i);
          if (scrollView != null)
            return new ActivityGatheInformationBinding(constraintLayout1, textView, imageView, constraintLayout, constraintLayout1, scrollView);
        } 
      } 
    } 
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @NonNull
  public static ActivityGatheInformationBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    // Null parent and no attaching, so the caller places getRoot in a hierarchy.
    return inflate(paramLayoutInflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityGatheInformationBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // Inflates without attaching, so the returned view is the layout's own root, which bind
    // expects.
    View view = paramLayoutInflater.inflate(R$layout.gatheInformationLayout, paramViewGroup, false);
    // Attaching needs a non-null parent, or addView throws; it happens before bind, so the view
    // stays in the parent even when bind then throws.
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }
}
