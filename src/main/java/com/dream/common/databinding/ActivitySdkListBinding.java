/*
 * Binds the screen inflated from sdkListLayout: bind locates the title label, back image, one
 * section layout and the scroll view by ID, the constructor keeps them alongside the root, and
 * getRoot hands back that root. Both inflate forms end in bind, so a layout lacking any of these
 * IDs fails at inflation time.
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

public final class ActivitySdkListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  
  @NonNull
  public final ImageView backImage;
  
  @NonNull
  public final ConstraintLayout privacySectionFive;
  
  @NonNull
  public final ConstraintLayout privacySectionTwo;
  
  @NonNull
  public final ScrollView scrollContent;
  
  @NonNull
  public final TextView titleLabel;

  /**
   * Takes views in the order root, title, back image, two layouts, scroll view, and assigns them
   * without checks.
   */
  public ActivitySdkListBinding(@NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, 
                                @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout3, 
                                @NonNull ConstraintLayout constraintLayout4, @NonNull ScrollView scrollView) {
      this.rootView = constraintLayout2;
      this.titleLabel = textView;
      this.backImage = imageView;
      this.privacySectionFive = constraintLayout3;
      this.privacySectionTwo = constraintLayout4;
      this.scrollContent = scrollView;



  }

  @NonNull
  public static ActivitySdkListBinding bind(@NonNull View view) {
    // Lookups run in order and stop at the first null; i still holds that ID for the exception
    // message.
    int i = R$id.titleLabel;
    TextView textView = (TextView)ViewBindings.findChildViewById(view, i);
    if (textView != null) {
      i = R$id.backImage;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, i);
      if (imageView != null) {
        i = R$id.privacySectionFive;
        ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
          // The root is cast here and passed twice, so privacySectionTwo and rootView are one
          // object, while privacySectionFive comes from its own ID; a root that is not a
          // ConstraintLayout throws ClassCastException.
          ConstraintLayout constraintLayout1 = (ConstraintLayout)view;
          i = R$id.scrollContent;
          ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, i);
          if (scrollView != null)
            return new ActivitySdkListBinding(constraintLayout1, textView, imageView, constraintLayout, constraintLayout1, scrollView);
        } 
      } 
    } 
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @NonNull
  public static ActivitySdkListBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    // Delegates with a null parent and no attaching.
    return inflate(paramLayoutInflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivitySdkListBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // attachToRoot is fixed at false so bind gets the layout root; if paramBoolean is true a null
    // parent makes addView throw, and the add happens before bind can fail.
    View view = paramLayoutInflater.inflate(R$layout.sdkListLayout, paramViewGroup, false);
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }
}
