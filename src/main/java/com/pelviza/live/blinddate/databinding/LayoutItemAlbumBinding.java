/*
 * Binds a SquareConstraintLayout root and one ImageView found by ivPhoto. inflate builds the tree
 * and passes it to bind. bind throws a NullPointerException naming ivPhoto if that view is absent;
 * otherwise it casts the root and returns the binding.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.SquareConstraintLayout;

/**
 * Binds R.layout.layout_item_album: one square album cell with its photo.
 */
public final class LayoutItemAlbumBinding implements ViewBinding {
  /**
   * Named rootView rather than root; getRoot returns it.
   */
  @NonNull
  public final SquareConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  public LayoutItemAlbumBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.layout_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAlbumBinding bind(@NonNull View rootView) {
    int id;
    // With a single required id, the only way past this block is a null ivPhoto, so the message
    // always names ivPhoto.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a SquareConstraintLayout.
      return new LayoutItemAlbumBinding((SquareConstraintLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
