/*
 * Connects the invite-code input layout to typed fields: inflate builds the view tree from the
 * layout resource and passes its root to bind, which finds each required child by id and hands
 * them to the constructor. bind either returns a binding with every child found or throws, so a
 * binding obtained from bind never holds a null field.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/** ViewBinding wrapper for activity_invite_code_input. */
public final class ActivityInviteCodeInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView tvHint;

  public ActivityInviteCodeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull EditText etCode, @NonNull TextView textDes,
      @NonNull TextView textTitle, @NonNull TextView confirmText, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.etCode = etCode;
    this.textDes = textDes;
    this.textTitle = textTitle;
    this.confirmText = confirmText;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, which bind
    // needs. Attaching is then done by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_invite_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteCodeInputBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a break leads to an error naming that view. The checks
    // run top to bottom: with etCode and tvHint both absent, the message names etCode.
    int id;
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.textDes;
      TextView textDes = rootView.findViewById(id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The field is named confirmText but the id is tvConfirm, so a missing-view error names
      // tvConfirm.
      id = R.id.tvConfirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // six lookups have succeeded.
      return new ActivityInviteCodeInputBinding((ConstraintLayout) rootView, clTop, etCode,
          textDes, textTitle, confirmText, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
