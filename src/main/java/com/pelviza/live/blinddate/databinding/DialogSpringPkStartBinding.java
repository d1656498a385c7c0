/*
 * Connects the dialog_spring_pk_start layout to typed fields for a ConstraintLayout root, two
 * HeadView children, an ImageView and two TextViews. inflate creates the tree and hands it to
 * bind, which looks up each child in a fixed order. bind stops at the first absent id and throws,
 * so a binding object exists only when all five children were found. The fields are final and set
 * once by the constructor.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

public final class DialogSpringPkStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeadView headViewLeft;

  @NonNull
  public final HeadView headViewRight;

  @NonNull
  public final ImageView ivPkTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOtherNickName;

  /**
   * Arguments are matched by position. headViewLeft and headViewRight share a type, and so do
   * tvNickName and tvOtherNickName, so swapping either pair compiles but misbinds the views.
   */
  public DialogSpringPkStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView headViewLeft, @NonNull HeadView headViewRight,
      @NonNull ImageView ivPkTitle, @NonNull TextView tvNickName,
      @NonNull TextView tvOtherNickName) {
    this.rootView = rootView;
    this.headViewLeft = headViewLeft;
    this.headViewRight = headViewRight;
    this.ivPkTitle = ivPkTitle;
    this.tvNickName = tvNickName;
    this.tvOtherNickName = tvOtherNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpringPkStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpringPkStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only provides layout params, and root stays the inflated
    // layout's top view.
    View root = inflater.inflate(R.layout.dialog_spring_pk_start, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpringPkStartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each assignment to a typed local casts what findViewById returns. An element with this id
      // but another view class fails with ClassCastException, not with the missing-view error.
      id = R.id.headViewLeft;
      HeadView headViewLeft = rootView.findViewById(id);
      if (headViewLeft == null) {
        break missingId;
      }

      id = R.id.headViewRight;
      HeadView headViewRight = rootView.findViewById(id);
      if (headViewRight == null) {
        break missingId;
      }

      // Checks stop at the first absent view. If both ivPkTitle and tvNickName are gone, only
      // ivPkTitle is named.
      id = R.id.ivPkTitle;
      ImageView ivPkTitle = rootView.findViewById(id);
      if (ivPkTitle == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOtherNickName;
      TextView tvOtherNickName = rootView.findViewById(id);
      if (tvOtherNickName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DialogSpringPkStartBinding((ConstraintLayout) rootView, headViewLeft,
          headViewRight, ivPkTitle, tvNickName, tvOtherNickName);
    }
    // Only reached by a break. id still holds the failed lookup, which getResourceName turns into
    // a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
