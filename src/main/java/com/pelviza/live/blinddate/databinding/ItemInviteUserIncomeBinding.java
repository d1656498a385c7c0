/*
 * Exposes the ConstraintLayout root of an inflated item_invite_user_income layout and no child
 * views. Each inflate overload inflates the layout and then calls bind, which rejects a null view
 * and casts the rest to ConstraintLayout.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_invite_user_income, whose only bound view is its ConstraintLayout root.
 */
public final class ItemInviteUserIncomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemInviteUserIncomeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no parent layout params are used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteUserIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the item root; attaching, if asked for,
    // happens afterwards.
    View root = inflater.inflate(R.layout.item_invite_user_income, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserIncomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails with ClassCastException.
    return new ItemInviteUserIncomeBinding((ConstraintLayout) rootView);
  }
}
