/*
 * Gives typed access to the views of a layout with a ConstraintLayout root, one head view and
 * three texts. Only bind is offered. bind uses the root itself as both rootLayout and
 * memberLayout, and the constructor adds three alias fields. As a result, rootLayout, memberLayout
 * and rootItemView are one view, and cornerMark and positionText hold the same views as mark and
 * seatPosition.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * No inflate methods exist, so callers supply an already inflated root to bind.
 */
public final class ItemSelectPkMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HeadView headView;

  /**
   * Not a separate child: bind passes the root here, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout memberLayout;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView seatPosition;

  // Names the code reads for views bound above; each refers to the same view.
  @NonNull
  public final TextView cornerMark;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ConstraintLayout rootItemView;

  /**
   * Nothing here checks that rootLayout and memberLayout are the same view; only bind makes them
   * so.
   */
  public ItemSelectPkMemberBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull HeadView headView, @NonNull ConstraintLayout memberLayout,
      @NonNull TextView mark, @NonNull TextView nickName, @NonNull TextView seatPosition) {
    this.rootLayout = rootLayout;
    this.headView = headView;
    this.memberLayout = memberLayout;
    this.mark = mark;
    this.nickName = nickName;
    this.seatPosition = seatPosition;
    this.cornerMark = this.mark;
    this.positionText = this.seatPosition;
    this.rootItemView = this.memberLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSelectPkMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child view can be reported.
    int id;
    missingId: {
      id = R.id.headView;
      HeadView headView = (HeadView) rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      // memberLayout is the root itself, not a lookup. The cast runs after headView was found, so
      // a missing headView is reported before a root of the wrong type.
      ConstraintLayout memberLayout = (ConstraintLayout) rootView;

      id = R.id.tvMark;
      TextView mark = (TextView) rootView.findViewById(id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView nickName = (TextView) rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tvSeatPosition;
      TextView seatPosition = (TextView) rootView.findViewById(id);
      if (seatPosition == null) {
        break missingId;
      }

      // memberLayout fills both the root slot and the memberLayout slot, so the alias rootItemView
      // also ends up on the root.
      return new ItemSelectPkMemberBinding(memberLayout, headView, memberLayout,
          mark, nickName, seatPosition);
    }
    // For example, a missing tvMark leaves id at R.id.tvMark, and the message ends with id/tvMark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
