/*
 * Wraps R.layout.activity_lover_info, whose views come in from/to pairs: two FrameLayout
 * containers, two GoodUserIdView views, two HeadViewLayer views, and id and name TextViews for
 * each side. A rule TextView and an unbind TextView complete the set. bind looks up each of the
 * twelve children by id, with every from-side view checked before its to-side twin of the same
 * kind. It returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.GoodUserIdView;
import com.pelviza.live.blinddate.widget.view.HeadViewLayer;

public final class ActivityLoverInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFromUid;

  @NonNull
  public final FrameLayout containerToUid;

  @NonNull
  public final GoodUserIdView fromGoodUserView;

  @NonNull
  public final HeadViewLayer fromHeadView;

  @NonNull
  public final GoodUserIdView toGoodUserView;

  @NonNull
  public final HeadViewLayer toHeadView;

  @NonNull
  public final TextView tvFromId;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvToId;

  @NonNull
  public final TextView tvToName;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Assigns the views without checking them. Only bind guarantees that none is null.
   */
  public ActivityLoverInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFromUid, @NonNull FrameLayout containerToUid,
      @NonNull GoodUserIdView fromGoodUserView, @NonNull HeadViewLayer fromHeadView,
      @NonNull GoodUserIdView toGoodUserView, @NonNull HeadViewLayer toHeadView,
      @NonNull TextView tvFromId, @NonNull TextView tvFromName, @NonNull TextView tvRule,
      @NonNull TextView tvToId, @NonNull TextView tvToName, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.containerFromUid = containerFromUid;
    this.containerToUid = containerToUid;
    this.fromGoodUserView = fromGoodUserView;
    this.fromHeadView = fromHeadView;
    this.toGoodUserView = toGoodUserView;
    this.toHeadView = toHeadView;
    this.tvFromId = tvFromId;
    this.tvFromName = tvFromName;
    this.tvRule = tvRule;
    this.tvToId = tvToId;
    this.tvToName = tvToName;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, while parent still supplies layout params.
    // Attaching happens in the next step, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lover_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoverInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.containerFromUid;
      FrameLayout containerFromUid = rootView.findViewById(id);
      if (containerFromUid == null) {
        break missingId;
      }

      id = R.id.containerToUid;
      FrameLayout containerToUid = rootView.findViewById(id);
      if (containerToUid == null) {
        break missingId;
      }

      id = R.id.fromGoodUserView;
      // findViewById returns the view typed to match the variable. A view with this id but of
      // another class fails with ClassCastException here rather than yielding null.
      GoodUserIdView fromGoodUserView = rootView.findViewById(id);
      if (fromGoodUserView == null) {
        break missingId;
      }

      id = R.id.fromHeadView;
      HeadViewLayer fromHeadView = rootView.findViewById(id);
      if (fromHeadView == null) {
        break missingId;
      }

      id = R.id.toGoodUserView;
      GoodUserIdView toGoodUserView = rootView.findViewById(id);
      if (toGoodUserView == null) {
        break missingId;
      }

      id = R.id.toHeadView;
      HeadViewLayer toHeadView = rootView.findViewById(id);
      if (toHeadView == null) {
        break missingId;
      }

      id = R.id.tvFromId;
      TextView tvFromId = rootView.findViewById(id);
      if (tvFromId == null) {
        break missingId;
      }

      id = R.id.tvFromName;
      TextView tvFromName = rootView.findViewById(id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvToId;
      TextView tvToId = rootView.findViewById(id);
      if (tvToId == null) {
        break missingId;
      }

      id = R.id.tvToName;
      TextView tvToName = rootView.findViewById(id);
      if (tvToName == null) {
        break missingId;
      }

      id = R.id.tvUnbind;
      TextView tvUnbind = rootView.findViewById(id);
      if (tvUnbind == null) {
        break missingId;
      }

      // Only reached with all twelve views found. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivityLoverInfoBinding((ConstraintLayout) rootView, containerFromUid,
          containerToUid, fromGoodUserView, fromHeadView, toGoodUserView, toHeadView, tvFromId,
          tvFromName, tvRule, tvToId, tvToName, tvUnbind);
    }
    // id holds the lookup that failed. Example: if fromHeadView is missing, the three checks
    // before it passed, the eight after it were skipped, and the message names fromHeadView.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception rather than as a null field, so every field of a
    // returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
