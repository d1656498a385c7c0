/*
 * Gives typed access to a setting row built from R.layout.layout_position_setting_item: a
 * FrameLayout root with a LinearLayout, an ImageView and a TextView inside it. inflate creates the
 * tree and calls bind. bind looks up the three children in order and throws a NullPointerException
 * naming the first one it cannot find. Only when all three are present does it build the binding,
 * whose constructor just stores them.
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

/**
 * Binds R.layout.layout_position_setting_item: its FrameLayout root and the views its users look up.
 */
public final class LayoutPositionSettingItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The name contaienr is used as it stands for both the field and its resource id in bind, so
   * either one can only be renamed together with the other.
   */
  @NonNull
  public final LinearLayout contaienr;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvContent;

  public LayoutPositionSettingItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contaienr, @NonNull ImageView ivCheck, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.contaienr = contaienr;
    this.ivCheck = ivCheck;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPositionSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPositionSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_position_setting_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPositionSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the missing view's id in id. For
    // example, if ivCheck is absent, tvContent is never looked up and the message names ivCheck.
    missingId: {
      id = R.id.contaienr;
      LinearLayout contaienr = rootView.findViewById(id);
      if (contaienr == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // This is reached only when all three children are found. The root's FrameLayout cast can
      // still throw a ClassCastException.
      return new LayoutPositionSettingItemBinding((FrameLayout) rootView, contaienr, ivCheck,
          tvContent);
    }
    // The numeric id is converted to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
