package com.pelviza.live.blinddate.databinding;

import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a SurfaceView; it exposes no child views.
 */
public final class LayoutLocalTextureBinding implements ViewBinding {
  @NonNull
  public SurfaceView rootView;

  @Override
  @NonNull
  public SurfaceView getRoot() {
    return rootView;
  }
}
