/*
 * Both inflate overloads funnel into bind, which looks up a BannerViewPager from the
 * com.zhpan.bannerview library and an image view under a FrameLayout root. Lookups run
 * hotBannerView first, then ivHotMore. The first one not found aborts binding with a
 * NullPointerException carrying its resource name.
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

import com.zhpan.bannerview.BannerViewPager;

import com.pelviza.live.R;

/**
 * Binds R.layout.layout_app_hot_rec: its FrameLayout root and the views its users look up.
 */
public final class LayoutAppHotRecBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BannerViewPager hotBannerView;

  @NonNull
  public final ImageView ivHotMore;

  public LayoutAppHotRecBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager hotBannerView, @NonNull ImageView ivHotMore) {
    this.rootView = rootView;
    this.hotBannerView = hotBannerView;
    this.ivHotMore = ivHotMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppHotRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppHotRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind sees the layout root; the later addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_app_hot_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppHotRecBinding bind(@NonNull View rootView) {
    // If both children were absent, hotBannerView is checked first, so it alone appears in the
    // message.
    int id;
    missingId: {
      id = R.id.hotBannerView;
      BannerViewPager hotBannerView = rootView.findViewById(id);
      if (hotBannerView == null) {
        break missingId;
      }

      id = R.id.ivHotMore;
      ImageView ivHotMore = rootView.findViewById(id);
      if (ivHotMore == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a FrameLayout root.
      return new LayoutAppHotRecBinding((FrameLayout) rootView, hotBannerView, ivHotMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
