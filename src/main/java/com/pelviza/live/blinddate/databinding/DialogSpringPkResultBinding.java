/*
 * Connects the dialog_spring_pk_result layout to typed fields for a ConstraintLayout root and six
 * children: three HeadViewLayer views, two ImageViews and a TextView. The one-argument inflate
 * delegates with no parent. The three-argument inflate always ends in bind, and bind can also take
 * a tree inflated elsewhere. The constructor runs only after all six lookups succeed, so a
 * returned binding holds six non-null child views.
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
import com.pelviza.live.blinddate.widget.view.HeadViewLayer;

public final class DialogSpringPkResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeadViewLayer headView1;

  @NonNull
  public final HeadViewLayer headView2;

  @NonNull
  public final HeadViewLayer headView3;

  @NonNull
  public final ImageView ivPkText;

  @NonNull
  public final ImageView ivPkTitle;

  @NonNull
  public final TextView tvScore;

  /**
   * Parameters are positional, and headView1, headView2 and headView3 share one type. Swapping two
   * of them still compiles but binds the wrong avatar slots.
   */
  public DialogSpringPkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadViewLayer headView1, @NonNull HeadViewLayer headView2,
      @NonNull HeadViewLayer headView3, @NonNull ImageView ivPkText, @NonNull ImageView ivPkTitle,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.headView1 = headView1;
    this.headView2 = headView2;
    this.headView3 = headView3;
    this.ivPkText = ivPkText;
    this.ivPkTitle = ivPkTitle;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpringPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpringPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view rather than the parent. The
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_spring_pk_result, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpringPkResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. If an id occurs twice, only the first
      // match it reaches is bound.
      id = R.id.headView1;
      HeadViewLayer headView1 = rootView.findViewById(id);
      if (headView1 == null) {
        break missingId;
      }

      id = R.id.headView2;
      HeadViewLayer headView2 = rootView.findViewById(id);
      if (headView2 == null) {
        break missingId;
      }

      id = R.id.headView3;
      HeadViewLayer headView3 = rootView.findViewById(id);
      if (headView3 == null) {
        break missingId;
      }

      id = R.id.ivPkText;
      ImageView ivPkText = rootView.findViewById(id);
      if (ivPkText == null) {
        break missingId;
      }

      id = R.id.ivPkTitle;
      ImageView ivPkTitle = rootView.findViewById(id);
      if (ivPkTitle == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // This cast requires the root itself to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new DialogSpringPkResultBinding((ConstraintLayout) rootView, headView1, headView2,
          headView3, ivPkText, ivPkTitle, tvScore);
    }
    // id holds the lookup that failed. For example, if headView3 is missing, the message names the
    // headView3 entry, and the later ivPkText and tvScore checks are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
