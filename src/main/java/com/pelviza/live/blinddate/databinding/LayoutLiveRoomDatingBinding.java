/*
 * Wraps the layout_live_room_dating view tree in fifteen typed fields: the ConstraintLayout root,
 * PK display views, a video seat row, seven sound seats and two dating seats. Callers either
 * inflate the layout through one of the inflate overloads, both of which end in bind, or pass an
 * existing root to bind directly. bind looks up the fourteen children in a fixed order and stops
 * at the first one missing, so a layout that lacks several ids reports only the earliest.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.page.live.view.LiveDatingSeatItemView;
import com.pelviza.live.blinddate.page.live.view.LiveSoundSeatItemView;
import com.pelviza.live.blinddate.widget.view.PKProgressBar;

/**
 * Binds R.layout.layout_live_room_dating: its ConstraintLayout root and the views its users look up.
 */
public final class LayoutLiveRoomDatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivPkIcon;

  @NonNull
  public final LinearLayout llPkTime;

  @NonNull
  public final LinearLayout llVideoSeat;

  @NonNull
  public final PKProgressBar pkProgressbar;

  @NonNull
  public final LiveSoundSeatItemView seat1;

  @NonNull
  public final LiveSoundSeatItemView seat2;

  @NonNull
  public final LiveSoundSeatItemView seat3;

  @NonNull
  public final LiveSoundSeatItemView seat4;

  @NonNull
  public final LiveSoundSeatItemView seat5;

  @NonNull
  public final LiveSoundSeatItemView seat6;

  @NonNull
  public final LiveSoundSeatItemView seat7;

  @NonNull
  public final TextView tvPkTime;

  @NonNull
  public final LiveDatingSeatItemView viewGuest;

  @NonNull
  public final LiveDatingSeatItemView viewOwner;

  public LayoutLiveRoomDatingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivPkIcon, @NonNull LinearLayout llPkTime,
      @NonNull LinearLayout llVideoSeat, @NonNull PKProgressBar pkProgressbar,
      @NonNull LiveSoundSeatItemView seat1, @NonNull LiveSoundSeatItemView seat2,
      @NonNull LiveSoundSeatItemView seat3, @NonNull LiveSoundSeatItemView seat4,
      @NonNull LiveSoundSeatItemView seat5, @NonNull LiveSoundSeatItemView seat6,
      @NonNull LiveSoundSeatItemView seat7, @NonNull TextView tvPkTime,
      @NonNull LiveDatingSeatItemView viewGuest, @NonNull LiveDatingSeatItemView viewOwner) {
    this.rootLayout = rootLayout;
    this.ivPkIcon = ivPkIcon;
    this.llPkTime = llPkTime;
    this.llVideoSeat = llVideoSeat;
    this.pkProgressbar = pkProgressbar;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.tvPkTime = tvPkTime;
    this.viewGuest = viewGuest;
    this.viewOwner = viewOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutLiveRoomDatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRoomDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag is false lets the inflater build layout params from the
    // parent without adding the view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_live_room_dating, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLiveRoomDatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPkIcon;
      // The generic findViewById infers its target type from the assignment. A view of the wrong
      // class under this id therefore fails with ClassCastException here instead of being skipped.
      ImageView ivPkIcon = rootView.findViewById(id);
      if (ivPkIcon == null) {
        break missingId;
      }

      id = R.id.llPkTime;
      LinearLayout llPkTime = rootView.findViewById(id);
      if (llPkTime == null) {
        break missingId;
      }

      id = R.id.ll_video_seat;
      LinearLayout llVideoSeat = rootView.findViewById(id);
      if (llVideoSeat == null) {
        break missingId;
      }

      id = R.id.pkProgressbar;
      PKProgressBar pkProgressbar = rootView.findViewById(id);
      if (pkProgressbar == null) {
        break missingId;
      }

      // The seven sound seats are checked in order seat1 to seat7. If seat4 is missing, for
      // example, seat1 to seat3 are found, the block breaks with id set to R.id.seat4, and
      // tvPkTime and both dating seats are never looked up.
      id = R.id.seat1;
      LiveSoundSeatItemView seat1 = rootView.findViewById(id);
      if (seat1 == null) {
        break missingId;
      }

      id = R.id.seat2;
      LiveSoundSeatItemView seat2 = rootView.findViewById(id);
      if (seat2 == null) {
        break missingId;
      }

      id = R.id.seat3;
      LiveSoundSeatItemView seat3 = rootView.findViewById(id);
      if (seat3 == null) {
        break missingId;
      }

      id = R.id.seat4;
      LiveSoundSeatItemView seat4 = rootView.findViewById(id);
      if (seat4 == null) {
        break missingId;
      }

      id = R.id.seat5;
      LiveSoundSeatItemView seat5 = rootView.findViewById(id);
      if (seat5 == null) {
        break missingId;
      }

      id = R.id.seat6;
      LiveSoundSeatItemView seat6 = rootView.findViewById(id);
      if (seat6 == null) {
        break missingId;
      }

      id = R.id.seat7;
      LiveSoundSeatItemView seat7 = rootView.findViewById(id);
      if (seat7 == null) {
        break missingId;
      }

      id = R.id.tvPkTime;
      TextView tvPkTime = rootView.findViewById(id);
      if (tvPkTime == null) {
        break missingId;
      }

      id = R.id.view_guest;
      LiveDatingSeatItemView viewGuest = rootView.findViewById(id);
      if (viewGuest == null) {
        break missingId;
      }

      id = R.id.view_owner;
      LiveDatingSeatItemView viewOwner = rootView.findViewById(id);
      if (viewOwner == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen lookups succeed. A root of
      // the wrong type therefore surfaces as ClassCastException here rather than as a missing id.
      return new LayoutLiveRoomDatingBinding((ConstraintLayout) rootView, ivPkIcon, llPkTime,
          llVideoSeat, pkProgressbar, seat1, seat2, seat3, seat4, seat5, seat6, seat7, tvPkTime,
          viewGuest, viewOwner);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    // getResourceName turns that id into a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
