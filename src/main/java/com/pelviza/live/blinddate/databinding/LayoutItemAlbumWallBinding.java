/*
 * Binds a LinearLayout root with two ImageViews found by ivPhoto and ivMore. inflate builds
 * R.layout.layout_item_album_wall and passes it to bind. bind checks ivPhoto first and ivMore
 * second, and throws a NullPointerException naming whichever one is missing.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.layout_item_album_wall: a photo-wall cell, its photo and its delete button.
 */
public final class LayoutItemAlbumWallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivMore;

  public LayoutItemAlbumWallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhoto,
      @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAlbumWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAlbumWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params until the addView
    // below.
    View root = inflater.inflate(R.layout.layout_item_album_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAlbumWallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new LayoutItemAlbumWallBinding((LinearLayout) rootView, ivPhoto, ivMore);
    }
    // If both views are absent, only ivPhoto is reported, because the search stops at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
