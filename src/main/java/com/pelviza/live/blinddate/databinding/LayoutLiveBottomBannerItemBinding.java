/*
 * Wraps the RelativeLayout root of the live bottom banner item layout and binds no children, so
 * both inflate overloads reduce to inflating the layout and passing its root through bind's null
 * check and cast.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.layout_live_bottom_banner_item, whose only bound view is its RelativeLayout root.
 */
public final class LayoutLiveBottomBannerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Stores the root as given with no checks; callers that construct it directly bypass the null
   * test in bind.
   */
  public LayoutLiveBottomBannerItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBottomBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBottomBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of the parent, and the
    // optional addView attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_bottom_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBottomBannerItemBinding bind(@NonNull View rootView) {
    // The null test throws with the message rootView before the cast, which would otherwise fail
    // for a root that is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutLiveBottomBannerItemBinding((RelativeLayout) rootView);
  }
}
