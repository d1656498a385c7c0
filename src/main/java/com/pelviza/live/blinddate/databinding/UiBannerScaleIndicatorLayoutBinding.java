/*
 * Binds a banner layout rooted in a RelativeLayout holding a RecyclerViewPager and a RecyclerView
 * under R.id.recyclerView_indicator. inflate creates the tree and hands it to bind, which resolves
 * both children by ID and passes them to the constructor. A missing child aborts binding with the
 * resource name of the first one not found.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.RecyclerViewPager;

/**
 * Binds R.layout.ui_banner_scale_indicator_layout: its RelativeLayout root and the views its users look up.
 */
public final class UiBannerScaleIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up under R.id.banner_viewpager.
   */
  @NonNull
  public final RecyclerViewPager bannerViewpager;

  @NonNull
  public final RecyclerView recyclerViewIndicator;

  public UiBannerScaleIndicatorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewPager bannerViewpager, @NonNull RecyclerView recyclerViewIndicator) {
    this.rootView = rootView;
    this.bannerViewpager = bannerViewpager;
    this.recyclerViewIndicator = recyclerViewIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBannerScaleIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBannerScaleIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the RelativeLayout root, not parent, comes back for bind to
    // cast.
    View root = inflater.inflate(R.layout.ui_banner_scale_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBannerScaleIndicatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // banner_viewpager is checked before recyclerView_indicator; if both are absent, only
    // banner_viewpager is named in the exception.
    missingId: {
      id = R.id.banner_viewpager;
      // The typed assignment casts the found view; a view under this ID that is not a
      // RecyclerViewPager throws ClassCastException instead of the missing-view error.
      RecyclerViewPager bannerViewpager = rootView.findViewById(id);
      if (bannerViewpager == null) {
        break missingId;
      }

      id = R.id.recyclerView_indicator;
      RecyclerView recyclerViewIndicator = rootView.findViewById(id);
      if (recyclerViewIndicator == null) {
        break missingId;
      }

      return new UiBannerScaleIndicatorLayoutBinding((RelativeLayout) rootView, bannerViewpager,
          recyclerViewIndicator);
    }
    // Converts the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
