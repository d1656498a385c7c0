/*
 * inflate delegates to bind, which looks up two image views by the snake_case ids iv_head_view and
 * iv_stroke_view and stores them with the RelativeLayout root. If either cannot be found, bind
 * throws a NullPointerException naming the first one missing.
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
 * Binds R.layout.layout_album_scale_container: its RelativeLayout root and the views its users look up.
 */
public final class LayoutAlbumScaleContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadView;

  @NonNull
  public final ImageView ivStrokeView;

  public LayoutAlbumScaleContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeadView, @NonNull ImageView ivStrokeView) {
    this.rootView = rootView;
    this.ivHeadView = ivHeadView;
    this.ivStrokeView = ivStrokeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumScaleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumScaleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout root; it is then added by
    // hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_album_scale_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumScaleContainerBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after an early break it names the absent view; iv_head_view
    // is checked first, so if both are gone only iv_head_view is reported.
    int id;
    missingId: {
      id = R.id.iv_head_view;
      ImageView ivHeadView = rootView.findViewById(id);
      if (ivHeadView == null) {
        break missingId;
      }

      id = R.id.iv_stroke_view;
      ImageView ivStrokeView = rootView.findViewById(id);
      if (ivStrokeView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a root of any other type throws ClassCastException
      // here.
      return new LayoutAlbumScaleContainerBinding((RelativeLayout) rootView, ivHeadView,
          ivStrokeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
