/*
 * Binds the screen inflated from privacyListLayout: inflate builds the view tree, bind finds each
 * required child by ID and hands them to the constructor, and the object exposes them as final
 * fields, with getRoot returning the top view. The root must be a ConstraintLayout, because bind
 * casts it. Field names do not always match the IDs they are filled from; the mapping is set in
 * bind.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.common.R$id;
import com.dream.common.R$layout;

public final class ActivityCommonPrivacyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  
  @NonNull
  public final ImageView backImage;
  
  @NonNull
  public final ConstraintLayout privacySectionFive;
  
  @NonNull
  public final ConstraintLayout privacySectionFour;
  
  @NonNull
  public final ConstraintLayout privacySectionOne;
  
  @NonNull
  public final ConstraintLayout privacySectionSeven;
  
  @NonNull
  public final ConstraintLayout privacySectionSix;
  
  @NonNull
  public final ConstraintLayout privacySectionThree;
  
  @NonNull
  public final ConstraintLayout privacySectionTwo;
  
  @NonNull
  public final SwitchCompat privacySwitch;

  /**
   * Stores the views in parameter order: root, back image, sections one through seven, then the
   * switch; it checks nothing, so any caller other than bind must supply non-null views itself.
   */
  public  ActivityCommonPrivacyListBinding(@NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayout9, @NonNull SwitchCompat switchCompat) {
      this.rootView = constraintLayout2;
      this.backImage = imageView;
      this.privacySectionOne = constraintLayout3;
      this.privacySectionTwo = constraintLayout4;
      this.privacySectionThree = constraintLayout5;
      this.privacySectionFour = constraintLayout6;
      this.privacySectionFive = constraintLayout7;
      this.privacySectionSix = constraintLayout8;
      this.privacySectionSeven = constraintLayout9;
      this.privacySwitch = switchCompat;
  }

  @NonNull
  public static ActivityCommonPrivacyListBinding bind(@NonNull View view) {
    // i always holds the ID of the latest lookup, so when a lookup returns null the exception
    // after the nested checks names exactly that ID.
    int i = R$id.backImage;
    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, i);
    if (imageView != null) {
      i = R$id.privacySectionOne;
      ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
      if (constraintLayout != null) {
        i = R$id.privacySectionTwo;
        ConstraintLayout constraintLayout1 = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
        if (constraintLayout1 != null) {
          i = R$id.privacySectionThree;
          ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
          if (constraintLayout2 != null) {
            i = R$id.privacySectionSix;
            ConstraintLayout constraintLayout3 = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
            if (constraintLayout3 != null) {
              i = R$id.privacySectionFive;
              ConstraintLayout constraintLayout4 = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
              if (constraintLayout4 != null) {
                // The view under ID privacySwitch is cast to ConstraintLayout and fills the
                // privacySectionSix field; the view under ID privacySectionSix, looked up above,
                // fills privacySectionFour.
                i = R$id.privacySwitch;
                ConstraintLayout constraintLayout5 = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
                if (constraintLayout5 != null) {
                  // The root itself is cast and passed twice, as rootView and as
                  // privacySectionSeven, so those two fields hold the same object; the
                  // SwitchCompat under privacyCompatSwitch fills privacySwitch.
                  ConstraintLayout constraintLayout6 = (ConstraintLayout)view;
                  i = R$id.privacyCompatSwitch;
                  SwitchCompat switchCompat = (SwitchCompat)ViewBindings.findChildViewById(view, i);
                  if (switchCompat != null)
                    return new ActivityCommonPrivacyListBinding(constraintLayout6, imageView, constraintLayout, constraintLayout1, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, switchCompat);
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached when any lookup returns null; getResourceName turns the ID left in i into its
    // resource name for the message.
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @NonNull
  public static ActivityCommonPrivacyListBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(paramLayoutInflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityCommonPrivacyListBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // attachToRoot is always false here, so the returned view is the inflated root, which bind
    // expects; the parent, when given, only supplies layout params.
    View view = paramLayoutInflater.inflate(R$layout.privacyListLayout, paramViewGroup, false);
    // When attaching, the parent must be non-null or addView throws; the view is added before bind
    // runs, so it stays attached even if bind then throws.
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }
}
