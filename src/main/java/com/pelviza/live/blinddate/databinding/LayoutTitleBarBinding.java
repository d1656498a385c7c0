/*
 * Holds typed references to a back image, a login-issue text and a title text inside an already
 * inflated ConstraintLayout, and each is also reachable through an alias field. No inflate method
 * exists here; bind receives a root created elsewhere, looks up the three IDs in order and throws
 * naming the first one it cannot find.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * {@link  ConstraintLayout} 对应的数据绑定实现。
 */
public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView loginIssueText;

  @NonNull
  public final TextView titleText;

  // Names the code reads for views bound above; each refers to the same view.
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLoginIssue;

  public LayoutTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView loginIssueText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.loginIssueText = loginIssueText;
    this.titleText = titleText;
    // Aliases are filled from the primary fields, so ivBack, title and tvLoginIssue name the same
    // views as backIcon, titleText and loginIssueText.
    this.ivBack = this.backIcon;
    this.title = this.titleText;
    this.tvLoginIssue = this.loginIssueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView backIcon = rootView.findViewById(R.id.ivBack);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tvLoginIssue;
      TextView loginIssueText = rootView.findViewById(R.id.tvLoginIssue);
      if (loginIssueText == null) {
        break missingId;
      }

      // The view stored as titleText and exposed as title is looked up under the ID tvTitle.
      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(R.id.tvTitle);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException after all three lookups succeed.
      return new LayoutTitleBarBinding((ConstraintLayout) rootView, backIcon, loginIssueText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
