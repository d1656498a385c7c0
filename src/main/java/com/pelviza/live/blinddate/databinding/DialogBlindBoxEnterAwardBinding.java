/*
 * Wraps R.layout.dialog_blind_box_enter_award so callers reach its root FrameLayout and four child
 * views through final fields instead of repeated lookups. Either inflate overload creates the view
 * tree and passes it to bind. bind can also be called alone on a tree that is already inflated; it
 * finds each child by id in a fixed order and builds the instance. Every child is required: the
 * first one that is missing stops bind with a NullPointerException naming its id.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.ColorfulText;

public final class DialogBlindBoxEnterAwardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ColorfulText tvContent;

  public DialogBlindBoxEnterAwardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivConfirm, @NonNull ImageView ivGift,
      @NonNull ColorfulText tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.ivConfirm = ivConfirm;
    this.ivGift = ivGift;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlindBoxEnterAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlindBoxEnterAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's own root rather than
    // parent. parent only shapes its layout params, and when attachToParent is true it must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_blind_box_enter_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlindBoxEnterAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ColorfulText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here.
      return new DialogBlindBoxEnterAwardBinding((FrameLayout) rootView, container, ivConfirm,
          ivGift, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
