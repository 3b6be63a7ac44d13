/*
 * Holds direct references to the views of the fragment_check_the_weather layout so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated tree straight to bind.
 * bind resolves thirty child IDs in a fixed order. The first ID it cannot find stops construction
 * with a NullPointerException that names that resource, so an instance exists only when every
 * lookup succeeded. The root must be a LinearLayout, and it is stored both as rootView and as
 * secondLinearLayout.
 */
package com.nornevio.zlwnllhl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevio.zlwnllhl.R;

/**
 * Every field is final and is set once in the constructor. The references therefore stay fixed for
 * the life of the binding and point into the inflated tree.
 */
public final class FragmentCheckTheWeatherBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it with the same view object it was given, cast to
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout firstLinearLayout;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final FrameLayout firstFrameLayout;

    @NonNull
    public final FrameLayout secondFrameLayout;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final ImageView fourthImageView;

    /**
     * This is not a child lookup. bind assigns the root view itself here, so this field and
     * rootView refer to the same object.
     */
    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final LinearLayout thirdLinearLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final TextView eighthTextView;

    @NonNull
    public final TextView ninthTextView;

    @NonNull
    public final TextView tenthTextView;

    @NonNull
    public final TextView eleventhTextView;

    @NonNull
    public final TextView twelfthTextView;

    @NonNull
    public final TextView thirteenthTextView;

    @NonNull
    public final TextView fourteenthTextView;

    @NonNull
    public final TextView fifteenthTextView;

    @NonNull
    public final TextView sixteenthTextView;

    @NonNull
    public final TextView seventeenthTextView;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    public FragmentCheckTheWeatherBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout firstLinearLayout,
            @NonNull ImageView firstImageView,
            @NonNull ImageView secondImageView,
            @NonNull ImageView thirdImageView,
            @NonNull RecyclerView firstRecyclerView,
            @NonNull FrameLayout firstFrameLayout,
            @NonNull FrameLayout secondFrameLayout,
            @NonNull RecyclerView secondRecyclerView,
            @NonNull ImageView fourthImageView,
            @NonNull LinearLayout secondLinearLayout,
            @NonNull RelativeLayout relativeLayout,
            @NonNull LinearLayout thirdLinearLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView,
            @NonNull TextView fifthTextView,
            @NonNull TextView sixthTextView,
            @NonNull TextView seventhTextView,
            @NonNull TextView eighthTextView,
            @NonNull TextView ninthTextView,
            @NonNull TextView tenthTextView,
            @NonNull TextView eleventhTextView,
            @NonNull TextView twelfthTextView,
            @NonNull TextView thirteenthTextView,
            @NonNull TextView fourteenthTextView,
            @NonNull TextView fifteenthTextView,
            @NonNull TextView sixteenthTextView,
            @NonNull TextView seventeenthTextView,
            @NonNull RecyclerView thirdRecyclerView) {
        this.rootView = rootView;
        this.firstLinearLayout = firstLinearLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.firstRecyclerView = firstRecyclerView;
        this.firstFrameLayout = firstFrameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.secondRecyclerView = secondRecyclerView;
        this.fourthImageView = fourthImageView;
        this.secondLinearLayout = secondLinearLayout;
        this.relativeLayout = relativeLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.scrollView = scrollView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
        this.eleventhTextView = eleventhTextView;
        this.twelfthTextView = twelfthTextView;
        this.thirteenthTextView = thirteenthTextView;
        this.fourteenthTextView = fourteenthTextView;
        this.fifteenthTextView = fifteenthTextView;
        this.sixteenthTextView = sixteenthTextView;
        this.seventeenthTextView = seventeenthTextView;
        this.thirdRecyclerView = thirdRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the top of the inflated tree, which is the same view that was passed to bind.
        return rootView;
    }

    @NonNull
    public static FragmentCheckTheWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is inflated without layout params derived from a
        // parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckTheWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so LayoutInflater returns the layout's own
        // root rather than the parent. The parent, if given, is still used to build the root's
        // layout params.
        View root = inflater.inflate(R.layout.fragment_check_the_weather, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // The view is attached before bind runs, so the lookups see the same tree in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckTheWeatherBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup just failed.
        int id;
        // Each lookup sets id first and then breaks out on null. The code after the block runs
        // only on a break, because the success path returns from inside it. For example, if
        // weather_second_image_view is absent, id holds that resource at the break, the later
        // lookups are skipped, and the exception names it.
        missingId: {
            id = R.id.weather_first_linear_layout;
            // findChildViewById searches the root's descendants and not the root itself, so none
            // of these IDs can match the root view.
            LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLinearLayout == null) {
                break missingId;
            }

            id = R.id.weather_first_image_view;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.weather_second_image_view;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.weather_third_image_view;
            ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }

            id = R.id.weather_first_recycler_view;
            RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) {
                break missingId;
            }

            id = R.id.weather_first_frame_layout;
            FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstFrameLayout == null) {
                break missingId;
            }

            id = R.id.weather_second_frame_layout;
            FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondFrameLayout == null) {
                break missingId;
            }

            id = R.id.weather_second_recycler_view;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.weather_fourth_image_view;
            ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fourthImageView == null) {
                break missingId;
            }

            // The root view itself is also exposed as a field.
            LinearLayout secondLinearLayout = (LinearLayout) rootView;

            // The root cast just above comes before this lookup. If the tree's root is not a
            // LinearLayout, it throws ClassCastException rather than the missing-ID error, and the
            // remaining lookups never run.
            id = R.id.weather_relative_layout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.weather_third_linear_layout;
            LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLinearLayout == null) {
                break missingId;
            }

            id = R.id.weather_scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The seventeen TextView lookups run in numeric order, which fixes which ID is
            // reported when several are absent.
            id = R.id.weather_first_text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.weather_second_text_view;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.weather_third_text_view;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.weather_fourth_text_view;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = R.id.weather_fifth_text_view;
            TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = R.id.weather_sixth_text_view;
            TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) {
                break missingId;
            }

            id = R.id.weather_seventh_text_view;
            TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
            if (seventhTextView == null) {
                break missingId;
            }

            id = R.id.weather_eighth_text_view;
            TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
            if (eighthTextView == null) {
                break missingId;
            }

            id = R.id.weather_ninth_text_view;
            TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
            if (ninthTextView == null) {
                break missingId;
            }

            id = R.id.weather_tenth_text_view;
            TextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
            if (tenthTextView == null) {
                break missingId;
            }

            id = R.id.weather_eleventh_text_view;
            TextView eleventhTextView = ViewBindings.findChildViewById(rootView, id);
            if (eleventhTextView == null) {
                break missingId;
            }

            id = R.id.weather_twelfth_text_view;
            TextView twelfthTextView = ViewBindings.findChildViewById(rootView, id);
            if (twelfthTextView == null) {
                break missingId;
            }

            id = R.id.weather_thirteenth_text_view;
            TextView thirteenthTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirteenthTextView == null) {
                break missingId;
            }

            id = R.id.weather_fourteenth_text_view;
            TextView fourteenthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourteenthTextView == null) {
                break missingId;
            }

            id = R.id.weather_fifteenth_text_view;
            TextView fifteenthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifteenthTextView == null) {
                break missingId;
            }

            id = R.id.weather_sixteenth_text_view;
            TextView sixteenthTextView = ViewBindings.findChildViewById(rootView, id);
            if (sixteenthTextView == null) {
                break missingId;
            }

            id = R.id.weather_seventeenth_text_view;
            TextView seventeenthTextView = ViewBindings.findChildViewById(rootView, id);
            if (seventeenthTextView == null) {
                break missingId;
            }

            // This is the last required lookup. Reaching the return below means all thirty IDs
            // were found.
            id = R.id.weather_third_recycler_view;
            RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (thirdRecyclerView == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter, so rootView and
            // secondLinearLayout end up as the same object.
            return new FragmentCheckTheWeatherBinding((LinearLayout) rootView, firstLinearLayout,
                    firstImageView, secondImageView, thirdImageView, firstRecyclerView,
                    firstFrameLayout, secondFrameLayout, secondRecyclerView, fourthImageView,
                    secondLinearLayout, relativeLayout, thirdLinearLayout, scrollView, firstTextView,
                    secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView,
                    seventhTextView, eighthTextView, ninthTextView, tenthTextView,
                    eleventhTextView, twelfthTextView, thirteenthTextView, fourteenthTextView,
                    fifteenthTextView, sixteenthTextView, seventeenthTextView, thirdRecyclerView);
        }
        // Reached only through a break. getResourceName turns the numeric ID held in id back into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces at bind time as a NullPointerException, instead of as a null field
        // discovered later when a view is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
