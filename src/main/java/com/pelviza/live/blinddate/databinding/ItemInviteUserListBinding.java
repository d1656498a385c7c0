/*
 * Binds an inflated item_invite_user_list layout by exposing only its ConstraintLayout root. Both
 * inflate overloads end in bind, which throws on a null view and otherwise casts the root into a
 * new binding.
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
 * Binds R.layout.item_invite_user_list, whose only bound view is its ConstraintLayout root.
 */
public final class ItemInviteUserListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemInviteUserListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout params do not apply and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the item root; parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.item_invite_user_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ItemInviteUserListBinding((ConstraintLayout) rootView);
  }
}
