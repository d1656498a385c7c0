/*
 * Collects eight child views under a FrameLayout root into final fields. Callers inflate the view
 * tree themselves and pass its root to bind, the one factory here. bind finds each child by id in
 * field order and throws naming the first id it cannot find. Otherwise it builds the binding from
 * the root and all eight children.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Implements ViewBinding so that generic code can reach the FrameLayout root through getRoot. The
 * children are read from the public final fields.
 */
public final class ItemBlindHotRecSquareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed ImageView, not a layout class, so it holds no children. bind casts the view under
   * R.id.containerRoomEmpty to ImageView.
   */
  @NonNull
  public final ImageView containerRoomEmpty;

  @NonNull
  public final ConstraintLayout containerRoomInfo;

  @NonNull
  public final HeadView headView;

  /**
   * Declared as plain View, so any view class under R.id.ivCardShadow satisfies bind, and callers
   * get only View methods.
   */
  @NonNull
  public final View ivCardShadow;

  @NonNull
  public final ImageView ivRoomCover;

  @NonNull
  public final TextView tvHotRank;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRoomType;

  /**
   * Assigns the arguments positionally with no checks. The three TextViews come last and share a
   * type, so swapping them compiles and silently swaps the fields.
   */
  public ItemBlindHotRecSquareBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView containerRoomEmpty, @NonNull ConstraintLayout containerRoomInfo,
      @NonNull HeadView headView, @NonNull View ivCardShadow, @NonNull ImageView ivRoomCover,
      @NonNull TextView tvHotRank, @NonNull TextView tvNickName, @NonNull TextView tvRoomType) {
    this.rootView = rootView;
    this.containerRoomEmpty = containerRoomEmpty;
    this.containerRoomInfo = containerRoomInfo;
    this.headView = headView;
    this.ivCardShadow = ivCardShadow;
    this.ivRoomCover = ivRoomCover;
    this.tvHotRank = tvHotRank;
    this.tvNickName = tvNickName;
    this.tvRoomType = tvRoomType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a fully populated binding or throws. It does not inflate anything, so rootView must
   * already contain the eight children.
   */
  @NonNull
  public static ItemBlindHotRecSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerRoomEmpty;
      // The explicit cast makes a view of another class under this id throw ClassCastException
      // here. Only an absent view reaches the NullPointerException at the end.
      ImageView containerRoomEmpty = (ImageView) rootView.findViewById(id);
      if (containerRoomEmpty == null) {
        break missingId;
      }

      id = R.id.containerRoomInfo;
      ConstraintLayout containerRoomInfo = (ConstraintLayout) rootView.findViewById(id);
      if (containerRoomInfo == null) {
        break missingId;
      }

      id = R.id.headView;
      HeadView headView = (HeadView) rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ivCardShadow;
      View ivCardShadow = rootView.findViewById(id);
      if (ivCardShadow == null) {
        break missingId;
      }

      id = R.id.ivRoomCover;
      ImageView ivRoomCover = (ImageView) rootView.findViewById(id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.tvHotRank;
      TextView tvHotRank = (TextView) rootView.findViewById(id);
      if (tvHotRank == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRoomType;
      TextView tvRoomType = (TextView) rootView.findViewById(id);
      if (tvRoomType == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast to FrameLayout without an
      // id check, so any other root class throws ClassCastException.
      return new ItemBlindHotRecSquareBinding((FrameLayout) rootView, containerRoomEmpty,
          containerRoomInfo, headView, ivCardShadow, ivRoomCover, tvHotRank, tvNickName,
          tvRoomType);
    }
    // id holds the lookup that failed. getResourceName converts it to a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
