/*
 * Binds the screen inflated from webCommonLayout: bind finds a back image, a bar layout, the title
 * text and the WebView by ID and passes them with the root to the constructor, whose final fields
 * callers use; getRoot returns that root.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.common.R$id;
import com.dream.common.R$layout;

public final class ActivityWebCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  
  @NonNull
  public final ImageView backImage;
  
  @NonNull
  public final ConstraintLayout navBar;
  
  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final ConstraintLayout webSectionRoot;
  
  @NonNull
  public final WebView webView;

  /**
   * Argument order: root, back image, bar layout, second layout, title text, WebView.
   */
  public ActivityWebCommonBinding(@NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull TextView textView, @NonNull WebView webView) {
      this.rootView = constraintLayout2;
      this.backImage = imageView;
      this.navBar = constraintLayout3;
      this.webSectionRoot = constraintLayout4;
      this.titleText = textView;
      this.webView = webView;
  }

  @NonNull
  public static ActivityWebCommonBinding bind(@NonNull View view) {
    int i = R$id.backImage;
    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, i);
    if (imageView != null) {
      // The navBar field is filled from the view under ID privacySectionFive, not from
      // R$id.navBar.
      i = R$id.privacySectionFive;
      ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
      if (constraintLayout != null) {
        // The root is cast and supplied as both rootView and webSectionRoot, making them one
        // object; another root type throws ClassCastException.
        ConstraintLayout constraintLayout1 = (ConstraintLayout)view;
        // titleText is looked up under ID webTitle.
        i = R$id.webTitle;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, i);
        if (textView != null) {
          i = R$id.webView;
          WebView webView = (WebView)ViewBindings.findChildViewById(view, i);
          if (webView != null)
            return new ActivityWebCommonBinding(constraintLayout1, imageView, constraintLayout, constraintLayout1, textView, webView);
        } 
      } 
    } 
    // i holds the ID of whichever lookup returned null, and getResourceName turns it into the name
    // shown in the message.
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    // Delegates with a null parent and no attaching.
    return inflate(paramLayoutInflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // Inflated unattached so bind receives the layout root; attaching afterwards needs a non-null
    // parent, and a view added here stays added if bind throws.
    View view = paramLayoutInflater.inflate(R$layout.webCommonLayout, paramViewGroup, false);
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }
}
