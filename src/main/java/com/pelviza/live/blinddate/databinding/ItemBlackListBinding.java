/*
 * Resolves three children of R.layout.item_black_list, a HeadView and two TextViews, beneath a
 * ConstraintLayout root. inflate creates the layout and calls bind. bind looks up headView,
 * tvNickName and tvUnBlack in that order. It either builds the binding from all three or throws
 * naming the first absent one.
 */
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
 * Binds R.layout.item_black_list: a blocked user's avatar, nickname and unblock button.
 */
public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * HeadView is the app's own view class. bind assigns the lookup result to it, so the layout must
   * place that class under R.id.headView.
   */
  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUnBlack;

  /**
   * The two TextView parameters share a type, so passing them in swapped order compiles and
   * silently swaps tvNickName and tvUnBlack.
   */
  public ItemBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView headView,
      @NonNull TextView tvNickName,
      @NonNull TextView tvUnBlack) {
    this.rootView = rootView;
    this.headView = headView;
    this.tvNickName = tvNickName;
    this.tvUnBlack = tvUnBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root, not parent. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout that has headView but not tvNickName breaks at the second check. The error
    // names the tvNickName id even if tvUnBlack is absent too.
    missingId: {
      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvUnBlack;
      TextView tvUnBlack = rootView.findViewById(id);
      if (tvUnBlack == null) {
        break missingId;
      }

      return new ItemBlackListBinding((ConstraintLayout) rootView, headView, tvNickName, tvUnBlack);
    }
    // getResourceName gives the failing id's package:type/entry name, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
