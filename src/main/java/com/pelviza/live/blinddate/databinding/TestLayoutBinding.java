/*
 * Exposes only the FrameLayout root of a test layout. inflate creates the tree and passes it to
 * bind, which performs no child lookups and only checks and casts the root.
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
 * Binds R.layout.test_layout, whose only bound view is its FrameLayout root.
 */
public final class TestLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public TestLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root; attaching, when requested, is
    // done by addView.
    View root = inflater.inflate(R.layout.test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView. A non-null
    // root that is not a FrameLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TestLayoutBinding((FrameLayout) rootView);
  }
}
