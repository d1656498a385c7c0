/*
 * Binds R.layout.activity_coin_list: a ConstraintLayout root containing a MagicIndicator, a back
 * icon, a top bar frame and a ViewPager. inflate turns the layout into a view tree and passes the
 * root to bind. bind resolves the four children by id and throws if any one is absent. Once
 * constructed, the binding's fields never change.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator;

public final class ActivityCoinListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MagicIndicator indicatorView;

  @NonNull public final ImageView ivBack;

  /**
   * The top bar field is a FrameLayout. findViewById's result is assigned to that type, so a
   * different widget under R.id.rlTopBar would fail with a ClassCastException.
   */
  @NonNull public final FrameLayout rlTopBar;

  @NonNull public final ViewPager viewPager;

  public ActivityCoinListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicatorView,
      @NonNull ImageView ivBack,
      @NonNull FrameLayout rlTopBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.ivBack = ivBack;
    this.rlTopBar = rlTopBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. When attachToParent is true it is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_coin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinListBinding bind(@NonNull View rootView) {
    // Lookups run in the order indicator, back icon, top bar, pager. Only the first missing view
    // is reported, so fixing it can reveal another on the next run.
    int id;
    missingId: {
      id = R.id.indicatorView;
      MagicIndicator indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlTopBar;
      FrameLayout rlTopBar = rootView.findViewById(id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCoinListBinding((ConstraintLayout) rootView, indicatorView, ivBack,
          rlTopBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
