/*
 * Looks up the two ImageViews of R.layout.item_album_scale_indicator under its RelativeLayout root
 * and keeps them in final fields. inflate builds the layout, optionally attaches it, and delegates
 * to bind. bind checks imageViewIndicator before ivStrokeView and throws naming the first one that
 * is absent.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_album_scale_indicator: its RelativeLayout root and the views its users look up.
 */
public final class ItemAlbumScaleIndicatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewIndicator;

  @NonNull
  public final ImageView ivStrokeView;

  /**
   * Both image parameters are ImageViews, so passing them in swapped order compiles and silently
   * swaps the two fields. bind passes them in declaration order.
   */
  public ItemAlbumScaleIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewIndicator, @NonNull ImageView ivStrokeView) {
    this.rootView = rootView;
    this.imageViewIndicator = imageViewIndicator;
    this.ivStrokeView = ivStrokeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumScaleIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumScaleIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so the inflater returns the new root. A given parent only
    // shapes its layout params, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_album_scale_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumScaleIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewIndicator;
      ImageView imageViewIndicator = rootView.findViewById(id);
      if (imageViewIndicator == null) {
        break missingId;
      }

      id = R.id.ivStrokeView;
      ImageView ivStrokeView = rootView.findViewById(id);
      if (ivStrokeView == null) {
        break missingId;
      }

      // Both lookups found a view. The root cast requires a RelativeLayout at the top of the
      // layout, or it throws ClassCastException.
      return new ItemAlbumScaleIndicatorBinding((RelativeLayout) rootView, imageViewIndicator,
          ivStrokeView);
    }
    // id still holds whichever lookup failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
