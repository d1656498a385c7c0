package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.dialog_seat_item_more_operate: the root ConstraintLayout and the 5 views that the
 * live room's seat menu looks up by id. Every one of them is required, so bind throws when the
 * layout lacks any of them.
 */
public final class DialogSeatItemMoreOperateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout operateAddBlack;

  @NonNull
  public final LinearLayout operateCloseSeat;

  @NonNull
  public final LinearLayout operateKickOutRoom;

  @NonNull
  public final LinearLayout operateMuteVoice;

  @NonNull
  public final LinearLayout operateReport;

  public DialogSeatItemMoreOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout operateAddBlack, @NonNull LinearLayout operateCloseSeat,
      @NonNull LinearLayout operateKickOutRoom, @NonNull LinearLayout operateMuteVoice,
      @NonNull LinearLayout operateReport) {
    this.rootView = rootView;
    this.operateAddBlack = operateAddBlack;
    this.operateCloseSeat = operateCloseSeat;
    this.operateKickOutRoom = operateKickOutRoom;
    this.operateMuteVoice = operateMuteVoice;
    this.operateReport = operateReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeatItemMoreOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeatItemMoreOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.dialog_seat_item_more_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeatItemMoreOperateBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.operateAddBlack;
      LinearLayout operateAddBlack = rootView.findViewById(id);
      if (operateAddBlack == null) {
        break missingId;
      }

      id = R.id.operateCloseSeat;
      LinearLayout operateCloseSeat = rootView.findViewById(id);
      if (operateCloseSeat == null) {
        break missingId;
      }

      id = R.id.operateKickOutRoom;
      LinearLayout operateKickOutRoom = rootView.findViewById(id);
      if (operateKickOutRoom == null) {
        break missingId;
      }

      id = R.id.operateMuteVoice;
      LinearLayout operateMuteVoice = rootView.findViewById(id);
      if (operateMuteVoice == null) {
        break missingId;
      }

      id = R.id.operateReport;
      LinearLayout operateReport = rootView.findViewById(id);
      if (operateReport == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogSeatItemMoreOperateBinding((ConstraintLayout) rootView, operateAddBlack,
          operateCloseSeat, operateKickOutRoom, operateMuteVoice, operateReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
