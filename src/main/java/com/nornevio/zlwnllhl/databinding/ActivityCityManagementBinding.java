/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: a
 * header, two images, five text views, a list container and a RecyclerView. Either inflate method
 * builds the view tree and hands its root to bind. bind finds each of ten children by id in a
 * fixed order and throws a NullPointerException naming the first one that is absent. The
 * constructor only stores what bind found, and rootContainer and rootView end up as the same
 * object.
 */
package com.nornevio.zlwnllhl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevio.zlwnllhl.R;

public final class ActivityCityManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  public ActivityCityManagementBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView imageView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView closeImageView,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout listLayout,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.recyclerView = recyclerView;
    this.closeImageView = closeImageView;
    this.rootContainer = rootContainer;
    this.listLayout = listLayout;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere and the caller places
   * getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityCityManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root rather than parent, and that root is
    // what bind must receive; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.oOooOęoOooOၑę, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityManagementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed. If
    // headerLayout is found but imageView is not, the error names imageView's id and the later
    // views are never checked.
    missingId: {
      id = R.id.oOOooşoOOooವş;
      // findChildViewById returns null when no descendant has the id; a descendant of another type
      // fails the generic cast with a ClassCastException instead.
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.O000oŠO000o͗Š;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.O0oO0űO0oO0ƙű;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.O0ooŵO0ooॷŵ;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.Oo0OoƃOo0Oo෦ƃ;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.OoOooƔOoOooғƔ;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // No lookup here: rootContainer is the root view itself, and the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.OooooƞOooooלƞ;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.o0O0oƲo0O0oၜƲ;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.o0OOoƷo0OOoݡƷ;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.oOOo0ǣoOOo0̞ǣ;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // rootContainer.
      return new ActivityCityManagementBinding((LinearLayout) rootView, headerLayout, imageView,
          firstTextView, secondTextView, recyclerView, closeImageView, rootContainer, listLayout,
          thirdTextView, fourthTextView, fifthTextView);
    }
    // getResourceName turns the failing id into its resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
