/*
 * Ties the about-us layout to typed fields: inflate builds the view tree from
 * R.layout.activity_about_us and hands its root to bind. bind finds each child by id, and the
 * constructor stores the root and the five children as final fields. Callers either inflate a
 * fresh tree or bind an existing one. Both paths end in bind, so a layout missing any of the five
 * ids fails the same way.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLogoDes;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView versionText;

  public ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull View line, @NonNull TextView tvLogoDes, @NonNull TextView tvPrivacy,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.line = line;
    this.tvLogoDes = tvLogoDes;
    this.tvPrivacy = tvPrivacy;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false, so the parent only supplies layout parameters for
    // the root. Attaching, if asked, is done by the addView call below, and attachToParent true
    // with a null parent throws at that call.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still holds the one that failed;
      // with ivLogo found and line missing, the error names line.
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvLogoDes;
      TextView tvLogoDes = rootView.findViewById(id);
      if (tvLogoDes == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The field is named versionText but the id is tvVersion, so a missing-view error names
      // tvVersion.
      id = R.id.tvVersion;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, ivLogo, line, tvLogoDes,
          tvPrivacy, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
