/*
 * Binds R.layout.dialog_room_hot_rec_rank to nine required child views plus its FrameLayout root.
 * inflate builds the tree without attaching it, adds it to parent when asked, then calls bind.
 * bind looks the children up by id in a fixed order and either builds the binding or throws,
 * naming the first missing id. All fields are final, so after the constructor the binding never
 * repeats a lookup.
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

public final class DialogRoomHotRecRankBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerRank;

  @NonNull
  public final TextView tvCurrentRank;

  @NonNull
  public final TextView tvCurrentRankTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvLeftTimeTitle;

  @NonNull
  public final TextView tvPreTime;

  @NonNull
  public final TextView tvPreTitle;

  /**
   * Typed only as View, so whatever widget carries R.id.view is accepted and no cast can fail for
   * this lookup.
   */
  @NonNull
  public final View view;

  public DialogRoomHotRecRankBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerRank, @NonNull TextView tvCurrentRank,
      @NonNull TextView tvCurrentRankTitle, @NonNull TextView tvEmpty, @NonNull TextView tvLeftTime,
      @NonNull TextView tvLeftTimeTitle, @NonNull TextView tvPreTime, @NonNull TextView tvPreTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.containerRank = containerRank;
    this.tvCurrentRank = tvCurrentRank;
    this.tvCurrentRankTitle = tvCurrentRankTitle;
    this.tvEmpty = tvEmpty;
    this.tvLeftTime = tvLeftTime;
    this.tvLeftTimeTitle = tvLeftTimeTitle;
    this.tvPreTime = tvPreTime;
    this.tvPreTitle = tvPreTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomHotRecRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomHotRecRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the tree, so parent only lends layout params.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_hot_rec_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomHotRecRankBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the id of the missing view.
    int id;
    // Lookups run in field order, starting at containerRank. If several views are missing, only
    // the first in this sequence is reported.
    missingId: {
      id = R.id.containerRank;
      ConstraintLayout containerRank = rootView.findViewById(id);
      if (containerRank == null) {
        break missingId;
      }

      id = R.id.tvCurrentRank;
      TextView tvCurrentRank = rootView.findViewById(id);
      if (tvCurrentRank == null) {
        break missingId;
      }

      id = R.id.tvCurrentRankTitle;
      TextView tvCurrentRankTitle = rootView.findViewById(id);
      if (tvCurrentRankTitle == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLeftTime;
      TextView tvLeftTime = rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tvLeftTimeTitle;
      TextView tvLeftTimeTitle = rootView.findViewById(id);
      if (tvLeftTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvPreTime;
      TextView tvPreTime = rootView.findViewById(id);
      if (tvPreTime == null) {
        break missingId;
      }

      id = R.id.tvPreTitle;
      TextView tvPreTitle = rootView.findViewById(id);
      if (tvPreTitle == null) {
        break missingId;
      }

      // R.id.view is checked last, so reaching the return below means all nine children were
      // found.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogRoomHotRecRankBinding((FrameLayout) rootView, containerRank, tvCurrentRank,
          tvCurrentRankTitle, tvEmpty, tvLeftTime, tvLeftTimeTitle, tvPreTime, tvPreTitle, view);
    }
    // getResourceName turns the int id into its full resource name for the message. If the id had
    // no resource entry, it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
