/*
 * Binds the screen inflated from contactUsLayout. inflate builds the view tree. bind looks up the
 * send button, both inputs, the back image, a section layout and both labels by ID. The
 * constructor stores them as final fields, and getRoot returns the root. Any missing child stops
 * bind with a NullPointerException naming its ID, and the root must be a ConstraintLayout for the
 * cast to succeed.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.common.R$id;
import com.dream.common.R$layout;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  
  @NonNull
  public final ImageView backImage;
  
  @NonNull
  public final EditText contactInputFirst;
  
  @NonNull
  public final EditText contactInputSecond;
  
  @NonNull
  public final TextView contactLabelFirst;
  
  @NonNull
  public final TextView contactLabelSecond;
  
  @NonNull
  public final ConstraintLayout contactSectionTwo;
  
  @NonNull
  public final Button sendButton;
  
  @NonNull
  public final ConstraintLayout privacySectionFive;

  /**
   * Parameter order differs from field order: root, button, the two inputs, back image, two
   * layouts, then the two labels.
   */
  public ActivityContactUsBinding(@NonNull ConstraintLayout constraintLayout2, @NonNull Button button, 
                                  @NonNull EditText editText1, @NonNull EditText editText2, @NonNull ImageView imageView, 
                                  @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, 
                                  @NonNull TextView textView1, @NonNull TextView textView2) {

      this.rootView = constraintLayout2;
      this.sendButton = button;
      this.contactInputFirst = editText1;
      this.contactInputSecond = editText2;
      this.backImage = imageView;
      this.privacySectionFive = constraintLayout3;
      this.contactSectionTwo = constraintLayout4;
      this.contactLabelFirst = textView1;
      this.contactLabelSecond = textView2;


  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View view) {
    // Each lookup first stores its ID in i, so the exception below reports the first ID that came
    // back null; later IDs are not tried.
    int i = R$id.sendButton;
    Button button = (Button)ViewBindings.findChildViewById(view, i);
    if (button != null) {
      i = R$id.contactInputFirst;
      EditText editText = (EditText)ViewBindings.findChildViewById(view, i);
      if (editText != null) {
        i = R$id.contactInputSecond;
        EditText editText1 = (EditText)ViewBindings.findChildViewById(view, i);
        if (editText1 != null) {
          i = R$id.backImage;
          ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, i);
          if (imageView != null) {
            i = R$id.privacySectionFive;
            ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
              // The root is cast here and passed twice, so contactSectionTwo holds the same object
              // as rootView; the layout under ID privacySectionFive fills the privacySectionFive
              // field.
              ConstraintLayout constraintLayout1 = (ConstraintLayout)view;
              i = R$id.contactLabelFirst;
              TextView textView1 = (TextView)ViewBindings.findChildViewById(view, i);
              if (textView1 != null) {
                i = R$id.contactLabelSecond;
                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
                if (textView2 != null)
                  return new ActivityContactUsBinding(constraintLayout1, button, editText, editText1, imageView, constraintLayout, constraintLayout1, textView1, textView2);
              } 
            } 
          } 
        } 
      } 
    } 
    // getResourceName turns the failing ID into its resource name for the message.
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(paramLayoutInflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // attachToRoot is always false, so the inflated root is what gets bound; attaching, if asked,
    // happens by hand next and needs a non-null parent, or addView throws.
    View view = paramLayoutInflater.inflate(R$layout.contactUsLayout, paramViewGroup, false);
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }
}
