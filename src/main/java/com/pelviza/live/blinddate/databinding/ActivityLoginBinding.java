/*
 * Wraps R.layout.activity_login: a ConstraintLayout root and thirteen children held as final
 * fields. The children are a nested ConstraintLayout, three ImageViews, two LinearLayouts and
 * seven TextViews. Both inflate methods end in bind, which searches the tree for each id in a
 * fixed order and builds the binding only if all thirteen are present. The first id not found
 * stops the search and is reported in a NullPointerException. getRoot returns the root passed to
 * bind.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPrivacyContainer;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final ImageView ivVirtualUsers;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llUsers;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvLoginIssue;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView textCounter;

  /**
   * Stores the views as given, with no null checks. bind is the path that makes sure each one is
   * non-null.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrivacyContainer, @NonNull ImageView ivProtocol,
      @NonNull ImageView ivVirtualUsers, @NonNull ImageView ivWx,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llUsers, @NonNull TextView tvAnd,
      @NonNull TextView tvLoginIssue, @NonNull TextView tvPhoneLogin, @NonNull TextView tvPrivacy,
      @NonNull TextView tvProtocol, @NonNull TextView tvRead, @NonNull TextView textCounter) {
    this.rootView = rootView;
    this.clPrivacyContainer = clPrivacyContainer;
    this.ivProtocol = ivProtocol;
    this.ivVirtualUsers = ivVirtualUsers;
    this.ivWx = ivWx;
    this.llContainer = llContainer;
    this.llUsers = llUsers;
    this.tvAnd = tvAnd;
    this.tvLoginIssue = tvLoginIssue;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvRead = tvRead;
    this.textCounter = textCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root bind received, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches: parent only supplies layout params, and the addView below
    // does the attaching. So parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clPrivacyContainer;
      // findViewById checks rootView itself before its descendants. If an id repeats in the tree,
      // it yields whichever match the search meets first.
      ConstraintLayout clPrivacyContainer = rootView.findViewById(id);
      if (clPrivacyContainer == null) {
        break missingId;
      }

      id = R.id.ivProtocol;
      ImageView ivProtocol = rootView.findViewById(id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.ivVirtualUsers;
      ImageView ivVirtualUsers = rootView.findViewById(id);
      if (ivVirtualUsers == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llUsers;
      LinearLayout llUsers = rootView.findViewById(id);
      if (llUsers == null) {
        break missingId;
      }

      id = R.id.tvAnd;
      TextView tvAnd = rootView.findViewById(id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tvLoginIssue;
      TextView tvLoginIssue = rootView.findViewById(id);
      if (tvLoginIssue == null) {
        break missingId;
      }

      id = R.id.tvPhoneLogin;
      TextView tvPhoneLogin = rootView.findViewById(id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // The field is named textCounter but the id is tvUserCount, so a missing-view error names
      // tvUserCount.
      id = R.id.tvUserCount;
      TextView textCounter = rootView.findViewById(id);
      if (textCounter == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. A root that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, clPrivacyContainer, ivProtocol,
          ivVirtualUsers, ivWx, llContainer, llUsers, tvAnd, tvLoginIssue, tvPhoneLogin, tvPrivacy,
          tvProtocol, tvRead, textCounter);
    }
    // id still holds the failed lookup. If tvAnd is missing, the six checks before it passed, the
    // six after it never ran, and the message names tvAnd in package:id/tvAnd form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
