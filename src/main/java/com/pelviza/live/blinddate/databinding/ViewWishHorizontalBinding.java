/*
 * Gives typed access to four child views of R.layout.view_wish_horizontal, among them a nested
 * LinearLayout llNotSet and a BannerViewPager. inflate inflates the layout and passes its root to
 * bind. bind looks up ivAddWish, llNotSet, tvWishStatus and viewPager in that order. It stops at
 * the first one missing with a NullPointerException naming its id, so a returned binding holds all
 * four.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;

import com.pelviza.live.R;

/**
 * Binds R.layout.view_wish_horizontal: its LinearLayout root and the views its users look up.
 */
public final class ViewWishHorizontalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddWish;

  @NonNull
  public final LinearLayout llNotSet;

  @NonNull
  public final TextView tvWishStatus;

  @NonNull
  public final BannerViewPager viewPager;

  public ViewWishHorizontalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddWish,
      @NonNull LinearLayout llNotSet, @NonNull TextView tvWishStatus,
      @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.ivAddWish = ivAddWish;
    this.llNotSet = llNotSet;
    this.tvWishStatus = tvWishStatus;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWishHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWishHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, reaches bind; addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_wish_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWishHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at that view's id and breaks to the throw, so no binding is made.
    missingId: {
      id = R.id.ivAddWish;
      ImageView ivAddWish = rootView.findViewById(id);
      if (ivAddWish == null) {
        break missingId;
      }

      id = R.id.llNotSet;
      LinearLayout llNotSet = rootView.findViewById(id);
      if (llNotSet == null) {
        break missingId;
      }

      id = R.id.tvWishStatus;
      TextView tvWishStatus = rootView.findViewById(id);
      if (tvWishStatus == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Like the other lookups, a view with this id that is not a BannerViewPager fails the
      // implicit cast with a ClassCastException.
      BannerViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ViewWishHorizontalBinding((LinearLayout) rootView, ivAddWish, llNotSet,
          tvWishStatus, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
