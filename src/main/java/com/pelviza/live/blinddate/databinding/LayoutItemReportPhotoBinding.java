/*
 * Holds the ConstraintLayout root of the report-photo item together with its two image views,
 * ivDel and ivPhoto. Inflation always goes through bind, which resolves both children before
 * constructing, so callers never receive a binding with a null field.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.layout_item_report_photo: its ConstraintLayout root and the views its users look up.
 */
public final class LayoutItemReportPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * The constructor checks nothing, so a binding built here directly carries whatever views are
   * passed in.
   */
  public LayoutItemReportPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemReportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemReportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the item root itself rather than the
    // parent; the optional addView afterwards does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_report_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemReportPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, ivDel then ivPhoto, and the first null exits the block; the
    // later cast of rootView throws ClassCastException if the layout root is not a
    // ConstraintLayout.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new LayoutItemReportPhotoBinding((ConstraintLayout) rootView, ivDel, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
