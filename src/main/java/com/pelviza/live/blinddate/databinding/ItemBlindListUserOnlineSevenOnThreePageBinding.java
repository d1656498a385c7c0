/*
 * Keeps only the FrameLayout root of R.layout.item_blind_list_user_online_seven_on_three_page.
 * inflate produces the view and passes it to bind. bind, also callable on a view inflated
 * elsewhere, null-checks and casts it with no id lookups, so changes to the layout's children
 * leave this class unaffected.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_blind_list_user_online_seven_on_three_page, whose only bound view is its FrameLayout root.
 */
public final class ItemBlindListUserOnlineSevenOnThreePageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemBlindListUserOnlineSevenOnThreePageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlindListUserOnlineSevenOnThreePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindListUserOnlineSevenOnThreePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout root. parent then only supplies
    // layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_blind_list_user_online_seven_on_three_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindListUserOnlineSevenOnThreePageBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because @NonNull is not enforced at runtime. A root that is
    // not a FrameLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemBlindListUserOnlineSevenOnThreePageBinding((FrameLayout) rootView);
  }
}
