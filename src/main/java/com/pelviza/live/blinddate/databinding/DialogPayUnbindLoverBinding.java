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
 * Binds R.layout.dialog_pay_unbind_lover: the root ConstraintLayout and the 5 views that
 * LoverInfoActivity's paid unbinding dialog looks up by id. Every one of them is required, so bind
 * throws when the layout lacks any of them.
 */
public final class DialogPayUnbindLoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUid;

  public DialogPayUnbindLoverBinding(@NonNull ConstraintLayout rootView, @NonNull HeadView headView,
      @NonNull TextView tvCancel, @NonNull TextView tvNickName, @NonNull TextView tvOk,
      @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.headView = headView;
    this.tvCancel = tvCancel;
    this.tvNickName = tvNickName;
    this.tvOk = tvOk;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayUnbindLoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayUnbindLoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.dialog_pay_unbind_lover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayUnbindLoverBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = rootView.findViewById(id);
      if (tvUid == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogPayUnbindLoverBinding((ConstraintLayout) rootView, headView, tvCancel,
          tvNickName, tvOk, tvUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
