/*
 * Provides inflate and bind entry points for R.layout.view_gift_series, keeping its root as an
 * untyped View. Both inflate overloads end in bind, which only rejects a null root.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.view_gift_series, whose only bound view is its View root.
 */
public final class ViewGiftSeriesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewGiftSeriesBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added to parent only when attachToParent is true, so
    // the returned root is always the layout's own view.
    View root = inflater.inflate(R.layout.view_gift_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftSeriesBinding bind(@NonNull View rootView) {
    // Null is rejected here even though the parameter is annotated @NonNull, since that annotation
    // is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewGiftSeriesBinding((View) rootView);
  }
}
