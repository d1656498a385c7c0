/*
 * Gives typed references to the views of the activity_phone_login_input layout, so callers can
 * reach them without their own lookups. There are two ways in. inflate builds the tree, adds it to
 * a parent only when asked, and hands the root to bind. bind can also be called on a root that was
 * inflated elsewhere. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a binding is built only when every
 * child exists. The clBar and privacyContainer children are stored as their own nested binding
 * objects, not as raw views.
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

/**
 * Every field is final and set once by the constructor, so a binding reflects the view tree as it
 * was when bind ran.
 */
public final class ActivityPhoneLoginInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding clBar;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivVirtualUsers;

  @NonNull
  public final LinearLayout llUsers;

  @NonNull
  public final LayoutPrivacyBinding privacyContainer;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView userCountText;

  @NonNull
  public final TextView tvVerifyCode;

  @NonNull
  public final View viewCodeLine;

  /**
   * Stores the views without checks. Several arguments share a type (two ConstraintLayouts, two
   * EditTexts, two ImageViews, three TextViews), so swapped arguments still compile; keep the
   * order matching the call in bind.
   */
  public ActivityPhoneLoginInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding clBar, @NonNull ConstraintLayout clCode,
      @NonNull ConstraintLayout clPhone, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivClearPhone, @NonNull ImageView ivVirtualUsers,
      @NonNull LinearLayout llUsers, @NonNull LayoutPrivacyBinding privacyContainer,
      @NonNull TextView tvLogin, @NonNull TextView userCountText, @NonNull TextView tvVerifyCode,
      @NonNull View viewCodeLine) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.clCode = clCode;
    this.clPhone = clPhone;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClearPhone = ivClearPhone;
    this.ivVirtualUsers = ivVirtualUsers;
    this.llUsers = llUsers;
    this.privacyContainer = privacyContainer;
    this.tvLogin = tvLogin;
    this.userCountText = userCountText;
    this.tvVerifyCode = tvVerifyCode;
    this.viewCodeLine = viewCodeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityPhoneLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only supplies layout params. Attaching is
    // the addView call below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_login_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order written. For example, if both etCode and etPhone are absent,
   * the exception names etCode, because it is looked up first.
   */
  @NonNull
  public static ActivityPhoneLoginInputBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.clBar;
      View clBar = rootView.findViewById(id);
      if (clBar == null) {
        break missingId;
      }
      // The raw view found under clBar is passed to LayoutTitleBarBinding.bind, so the field holds
      // that nested binding rather than the view itself.
      LayoutTitleBarBinding binding_clBar = LayoutTitleBarBinding.bind(clBar);

      id = R.id.clCode;
      ConstraintLayout clCode = rootView.findViewById(id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.clPhone;
      ConstraintLayout clPhone = rootView.findViewById(id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivClearPhone;
      ImageView ivClearPhone = rootView.findViewById(id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.ivVirtualUsers;
      ImageView ivVirtualUsers = rootView.findViewById(id);
      if (ivVirtualUsers == null) {
        break missingId;
      }

      id = R.id.llUsers;
      LinearLayout llUsers = rootView.findViewById(id);
      if (llUsers == null) {
        break missingId;
      }

      id = R.id.privacyContainer;
      View privacyContainer = rootView.findViewById(id);
      if (privacyContainer == null) {
        break missingId;
      }
      // As with clBar, the field stores the nested LayoutPrivacyBinding built from this view, not
      // the view.
      LayoutPrivacyBinding binding_privacyContainer = LayoutPrivacyBinding.bind(privacyContainer);

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // The field is named userCountText but the id is tvUserCount, so a missing-view error names
      // tvUserCount.
      id = R.id.tvUserCount;
      TextView userCountText = rootView.findViewById(id);
      if (userCountText == null) {
        break missingId;
      }

      id = R.id.tvVerifyCode;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      id = R.id.viewCodeLine;
      View viewCodeLine = rootView.findViewById(id);
      if (viewCodeLine == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityPhoneLoginInputBinding((ConstraintLayout) rootView, binding_clBar, clCode,
          clPhone, etCode, etPhone, ivClearPhone, ivVirtualUsers, llUsers, binding_privacyContainer,
          tvLogin, userCountText, tvVerifyCode, viewCodeLine);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns that number into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
