/*
 * Wraps R.layout.fragment_message: a root ConstraintLayout plus a MagicIndicator, a RelativeLayout
 * top bar and a ViewPager, each found by id. inflate builds the tree without attaching it, adds it
 * to parent when asked, and calls bind. bind returns a binding only when all three views are
 * present, and otherwise throws naming the first id it missed.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the given views without checks, and bind is where missing ones are caught.
   */
  public FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicatorView, @NonNull RelativeLayout rlTopBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.rlTopBar = rlTopBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only sets layout params. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicatorView;
      MagicIndicator indicatorView = (MagicIndicator) rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      // With indicatorView found but rlTopBar missing, id is R.id.rlTopBar at the break and
      // viewPager is not looked up.
      id = R.id.rlTopBar;
      RelativeLayout rlTopBar = (RelativeLayout) rootView.findViewById(id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentMessageBinding((ConstraintLayout) rootView, indicatorView, rlTopBar,
          viewPager);
    }
    // getResourceName turns the failed id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
