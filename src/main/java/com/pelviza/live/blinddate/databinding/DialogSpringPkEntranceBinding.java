/*
 * Connects the dialog_spring_pk_entrance layout to typed fields for its FrameLayout root and seven
 * child views. Both inflate overloads build the view tree, attach it to a parent only when asked,
 * and then pass the root to bind. Code that inflated the tree some other way can call bind
 * directly. bind resolves every child by id before it calls the constructor, so a binding exists
 * only once all seven children are found. Callers then read the final fields directly.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.switchbutton.SwitchButton;

public final class DialogSpringPkEntranceBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind fills it with the view it was given, cast to
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnDisable;

  @NonNull
  public final LinearLayout btnEnable;

  @NonNull
  public final ImageView ivPkTitle;

  @NonNull
  public final SwitchButton switchRev;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvTimeDesc;

  public DialogSpringPkEntranceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnDisable, @NonNull LinearLayout btnEnable,
      @NonNull ImageView ivPkTitle, @NonNull SwitchButton switchRev, @NonNull TextView tvDesc,
      @NonNull TextView tvDesc2, @NonNull TextView tvTimeDesc) {
    this.rootView = rootView;
    this.btnDisable = btnDisable;
    this.btnEnable = btnEnable;
    this.ivPkTitle = ivPkTitle;
    this.switchRev = switchRev;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvTimeDesc = tvTimeDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpringPkEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpringPkEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, because inflate would otherwise
    // return the parent. That keeps root as the layout's own top view, which bind needs, and the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_spring_pk_entrance, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpringPkEntranceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnDisable;
      LinearLayout btnDisable = rootView.findViewById(id);
      // The order of these checks decides which id is reported. If ivPkTitle and tvDesc are both
      // absent, the break at ivPkTitle fires first, and id still holds R.id.ivPkTitle.
      if (btnDisable == null) {
        break missingId;
      }

      id = R.id.btnEnable;
      LinearLayout btnEnable = rootView.findViewById(id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.ivPkTitle;
      ImageView ivPkTitle = rootView.findViewById(id);
      if (ivPkTitle == null) {
        break missingId;
      }

      id = R.id.switchRev;
      SwitchButton switchRev = rootView.findViewById(id);
      if (switchRev == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvTimeDesc;
      TextView tvTimeDesc = rootView.findViewById(id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException, even after all
      // seven children were found.
      return new DialogSpringPkEntranceBinding((FrameLayout) rootView, btnDisable, btnEnable,
          ivPkTitle, switchRev, tvDesc, tvDesc2, tvTimeDesc);
    }
    // Reached only through a break, so id is the last id assigned. getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
