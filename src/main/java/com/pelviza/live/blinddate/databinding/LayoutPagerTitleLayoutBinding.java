/*
 * Wraps a layout whose only bound view is its LinearLayout root. inflate creates it from
 * R.layout.layout_pager_title_layout and calls bind, which checks for null and casts, so the
 * binding adds typed access to the root and nothing else.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.layout_pager_title_layout, whose only bound view is its LinearLayout root.
 */
public final class LayoutPagerTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutPagerTitleLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pager_title_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerTitleLayoutBinding bind(@NonNull View rootView) {
    // A null rootView is rejected explicitly, with "rootView" as the message, because the
    // annotation alone would not prevent it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any LinearLayout passes, since no children are looked up; any other view type throws a
    // ClassCastException.
    return new LayoutPagerTitleLayoutBinding((LinearLayout) rootView);
  }
}
