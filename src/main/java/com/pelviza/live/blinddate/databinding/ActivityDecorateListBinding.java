/*
 * Binds R.layout.activity_decorate_list: a FrameLayout root with a banner image, a MagicIndicator
 * and a ViewPager. Both inflate overloads build the view tree from the layout and pass its root to
 * bind. bind finds the three children by id in order and constructs the binding only when all are
 * present. A root that is not a FrameLayout fails the cast in bind with a ClassCastException.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator;

public final class ActivityDecorateListBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final ImageView ivBanner;

  @NonNull public final MagicIndicator magicIndicator;

  @NonNull public final ViewPager viewPager;

  public ActivityDecorateListBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView ivBanner,
      @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_decorate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorateListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If a lookup returns null, the break leaves the missing
    // child's id for the message below.
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDecorateListBinding((FrameLayout) rootView, ivBanner, magicIndicator,
          viewPager);
    }
    // getResourceName turns the int id into its resource name. For example, a missing pager gives
    // a message ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
