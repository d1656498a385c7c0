/*
 * Gives typed access to the image and count text of an item_platform_red_gift cell, whose root is
 * a FrameLayout. inflate builds the layout unattached, adds it to parent when asked, and passes
 * the root to bind. bind requires both children and fails on the first one absent.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_platform_red_gift: its FrameLayout root and the views its users look up.
 */
public final class ItemPlatformRedGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCount;

  public ItemPlatformRedGiftBinding(@NonNull FrameLayout rootFrame, @NonNull ImageView ivPic,
      @NonNull TextView tvCount) {
    this.rootFrame = rootFrame;
    this.ivPic = ivPic;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ItemPlatformRedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the cell is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformRedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_platform_red_gift, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformRedGiftBinding bind(@NonNull View rootView) {
    int id;
    // ivPic is checked before tvCount, so if both are missing the message names ivPic.
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children were found; another root type
      // throws ClassCastException here.
      return new ItemPlatformRedGiftBinding((FrameLayout) rootView, ivPic, tvCount);
    }
    // For example, a missing tvCount leaves id at R.id.tvCount, and the message ends with
    // id/tvCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
