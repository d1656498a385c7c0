/*
 * Binds the activity_edit_alipay_account layout to typed, final view fields on a ConstraintLayout
 * root. The inflate overloads build the tree and pass its root to bind. bind resolves eight
 * children in order, fails on the first one absent, and returns a binding holding them all.
 * getRoot gives the root for display.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityEditAlipayAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etAlipayAccount;

  /**
   * Found under id ivAgree. descText comes from textDes and userNameText from tvUserName.
   * etAlipayAccount, llProtocol, tvConfirm, tvPrivacy and tvService keep their ids as names.
   */
  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView userNameText;

  /**
   * Stores the references without validation. Only bind ensures that all of them were found under
   * the expected ids.
   */
  public ActivityEditAlipayAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAlipayAccount, @NonNull ImageView agreeIcon,
      @NonNull LinearLayout llProtocol, @NonNull TextView descText,
      @NonNull TextView tvConfirm, @NonNull TextView tvPrivacy, @NonNull TextView tvService,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.etAlipayAccount = etAlipayAccount;
    this.agreeIcon = agreeIcon;
    this.llProtocol = llProtocol;
    this.descText = descText;
    this.tvConfirm = tvConfirm;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAlipayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAlipayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it is added by hand, so attachToParent true
    // needs a non-null parent. Otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_alipay_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAlipayAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.etAlipayAccount;
      // Lookups run in a fixed order and stop at the first null, so only the earliest missing view
      // is reported. A view of a different type under an id throws ClassCastException at the
      // assignment.
      EditText etAlipayAccount = rootView.findViewById(R.id.etAlipayAccount);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.ivAgree;
      ImageView agreeIcon = rootView.findViewById(R.id.ivAgree);
      if (agreeIcon == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      LinearLayout llProtocol = rootView.findViewById(R.id.llProtocol);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.textDes;
      TextView descText = rootView.findViewById(R.id.textDes);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(R.id.tvPrivacy);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(R.id.tvService);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userNameText = rootView.findViewById(R.id.tvUserName);
      if (userNameText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Any other root throws ClassCastException even
      // when every child is present.
      return new ActivityEditAlipayAccountBinding((ConstraintLayout) rootView, etAlipayAccount,
          agreeIcon, llProtocol, descText, tvConfirm, tvPrivacy, tvService,
          userNameText);
    }
    // For example, if etAlipayAccount and ivAgree exist but llProtocol does not, id is
    // R.id.llProtocol at the break and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
