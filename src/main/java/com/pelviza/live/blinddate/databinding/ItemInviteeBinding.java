/*
 * Gives the root of an inflated item_invitee layout typed as a ConstraintLayout, with no child
 * views bound. Each inflate overload inflates the layout and passes it to bind, which checks for
 * null and casts the root.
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
 * Binds R.layout.item_invitee, whose only bound view is its ConstraintLayout root.
 */
public final class ItemInviteeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemInviteeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root, not parent; adding to parent is done
    // below when asked.
    View root = inflater.inflate(R.layout.item_invitee, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is of another view type.
    return new ItemInviteeBinding((ConstraintLayout) rootView);
  }
}
