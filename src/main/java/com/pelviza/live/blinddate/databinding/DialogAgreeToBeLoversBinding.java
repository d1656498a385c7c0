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
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Binds R.layout.dialog_agree_to_be_lovers: the root ConstraintLayout and the 8 views that the live
 * rooms' lover request dialog looks up by id. Every one of them is required, so bind throws when
 * the layout lacks any of them.
 */
public final class DialogAgreeToBeLoversBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeadView fromHeadView;

  @NonNull
  public final HeadView toHeadView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFromNick;

  @NonNull
  public final TextView tvFromUid;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvToNick;

  @NonNull
  public final TextView tvToUid;

  public DialogAgreeToBeLoversBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView fromHeadView, @NonNull HeadView toHeadView, @NonNull TextView tvCancel,
      @NonNull TextView tvFromNick, @NonNull TextView tvFromUid, @NonNull TextView tvOk,
      @NonNull TextView tvToNick, @NonNull TextView tvToUid) {
    this.rootView = rootView;
    this.fromHeadView = fromHeadView;
    this.toHeadView = toHeadView;
    this.tvCancel = tvCancel;
    this.tvFromNick = tvFromNick;
    this.tvFromUid = tvFromUid;
    this.tvOk = tvOk;
    this.tvToNick = tvToNick;
    this.tvToUid = tvToUid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeToBeLoversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeToBeLoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.dialog_agree_to_be_lovers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeToBeLoversBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fromHeadView;
      HeadView fromHeadView = rootView.findViewById(id);
      if (fromHeadView == null) {
        break missingId;
      }

      id = R.id.toHeadView;
      HeadView toHeadView = rootView.findViewById(id);
      if (toHeadView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFromNick;
      TextView tvFromNick = rootView.findViewById(id);
      if (tvFromNick == null) {
        break missingId;
      }

      id = R.id.tvFromUid;
      TextView tvFromUid = rootView.findViewById(id);
      if (tvFromUid == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvToNick;
      TextView tvToNick = rootView.findViewById(id);
      if (tvToNick == null) {
        break missingId;
      }

      id = R.id.tvToUid;
      TextView tvToUid = rootView.findViewById(id);
      if (tvToUid == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogAgreeToBeLoversBinding((ConstraintLayout) rootView, fromHeadView, toHeadView,
          tvCancel, tvFromNick, tvFromUid, tvOk, tvToNick, tvToUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
