/*
 * Binds a layout whose root is a LinearLayout containing a search field, two RecyclerViews, two
 * image views, three text views and several containers. Either inflate method builds the tree and
 * passes its root to bind. bind looks up twelve children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. clearLayout is not looked up but is the root
 * itself, so clearLayout and rootView refer to one view.
 */
package com.nornevio.zlwnllhl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevio.zlwnllhl.R;

public final class ActivitySelectCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RecyclerView cityRecyclerView;

  @NonNull
  public final LinearLayout clearLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView letterRecyclerView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final TextView thirdTextView;

  public ActivitySelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView cityRecyclerView, @NonNull FrameLayout searchLayout,
      @NonNull EditText searchEditText, @NonNull LinearLayout clearLayout,
      @NonNull LinearLayout bodyLayout, @NonNull RecyclerView letterRecyclerView,
      @NonNull ImageView closeImageView, @NonNull LinearLayout emptyLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.headerLayout = headerLayout;
    this.cityRecyclerView = cityRecyclerView;
    this.searchLayout = searchLayout;
    this.searchEditText = searchEditText;
    this.clearLayout = clearLayout;
    this.bodyLayout = bodyLayout;
    this.letterRecyclerView = letterRecyclerView;
    this.closeImageView = closeImageView;
    this.emptyLayout = emptyLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated LinearLayout rather than parent, which bind
    // needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.oOOooşoOOooವş, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    // id holds the id of the lookup in progress, so the shared error after the block names the
    // view that was missing. With backImageView and headerLayout found but cityRecyclerView
    // absent, the message carries cityRecyclerView's id. Only the first gap in this order is
    // reported.
    missingId: {
      id = R.id.O000oŠO000o͗Š;
      // findChildViewById returns null when no descendant has the id; a descendant of the wrong
      // type fails the generic cast with ClassCastException instead.
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.O0OooūO0Oooېū;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.Oo0OoƃOo0Oo෦ƃ;
      RecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      id = R.id.Oo0o0ƄOo0o0కƄ;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.OoO0oƋOoO0oǯƋ;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // Cast rather than looked up: this requires the root to be a LinearLayout and makes
      // clearLayout the root itself.
      LinearLayout clearLayout = (LinearLayout) rootView;

      id = R.id.o000oƣo000o০ƣ;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.o00O0ƥo00O0υƥ;
      RecyclerView letterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (letterRecyclerView == null) {
        break missingId;
      }

      id = R.id.o00ooƬo00ooญƬ;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.oo000ưoo000ວư;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.o0OOƵo0OOཱྀƵ;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.o0OOoƷo0OOoݡƷ;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.ooO00ǒooO00Οǒ;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root goes in twice, as rootView and as
      // clearLayout.
      return new ActivitySelectCityBinding((LinearLayout) rootView, backImageView, headerLayout,
          cityRecyclerView, searchLayout, searchEditText, clearLayout, bodyLayout,
          letterRecyclerView, closeImageView, emptyLayout, firstTextView, secondTextView,
          thirdTextView);
    }
    // Resolves the failing id to its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
