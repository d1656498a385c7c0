package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.dialog_choose_mac_type: the root ConstraintLayout and the 2 views that
 * InRoomFragment's seat choice looks up by id. Every one of them is required, so bind throws when
 * the layout lacks any of them.
 */
public final class DialogChooseMacTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.tv_sound_seat, so a missing-view message names tv_sound_seat.
   */
  @NonNull
  public final TextView tvSoundSeat;

  /**
   * Filled from R.id.tv_video_seat, so a missing-view message names tv_video_seat.
   */
  @NonNull
  public final TextView tvVideoSeat;

  public DialogChooseMacTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSoundSeat, @NonNull TextView tvVideoSeat) {
    this.rootView = rootView;
    this.tvSoundSeat = tvSoundSeat;
    this.tvVideoSeat = tvVideoSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMacTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMacTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_mac_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMacTypeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_sound_seat;
      TextView tvSoundSeat = rootView.findViewById(id);
      if (tvSoundSeat == null) {
        break missingId;
      }

      id = R.id.tv_video_seat;
      TextView tvVideoSeat = rootView.findViewById(id);
      if (tvVideoSeat == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogChooseMacTypeBinding((ConstraintLayout) rootView, tvSoundSeat, tvVideoSeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
