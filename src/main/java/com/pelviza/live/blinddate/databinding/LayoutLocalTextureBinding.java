/*
 * Wraps a layout whose root is a single SurfaceView with no bound children. inflate creates it
 * from R.layout.layout_local_texture and bind only checks for null and casts, so getRoot hands
 * back that SurfaceView.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.layout_local_texture, whose only bound view is its SurfaceView root.
 */
public final class LayoutLocalTextureBinding implements ViewBinding {
  @NonNull
  public final SurfaceView rootView;

  public LayoutLocalTextureBinding(@NonNull SurfaceView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SurfaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalTextureBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and without attaching, leaving the caller to place the
    // SurfaceView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalTextureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_local_texture, parent, false);
    // When attachToParent is true, a null parent makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalTextureBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null from arriving at runtime, so this explicit check turns it into
    // a NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Because no child is looked up, any SurfaceView is accepted; a root of another type throws a
    // ClassCastException.
    return new LayoutLocalTextureBinding((SurfaceView) rootView);
  }
}
