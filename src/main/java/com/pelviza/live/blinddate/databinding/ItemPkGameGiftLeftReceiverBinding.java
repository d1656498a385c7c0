/*
 * Gives typed access to the head view and gift count text of an item_pk_game_gift_left_receiver
 * row. inflate creates the layout unattached, optionally adds it to parent, and passes the root to
 * bind. bind requires both children and throws on the first one missing.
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
 * Binds R.layout.item_pk_game_gift_left_receiver: its ConstraintLayout root and the views its users look up.
 */
public final class ItemPkGameGiftLeftReceiverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView tvGiftCnt;

  public ItemPkGameGiftLeftReceiverBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull HeadView headView, @NonNull TextView tvGiftCnt) {
    this.rootLayout = rootLayout;
    this.headView = headView;
    this.tvGiftCnt = tvGiftCnt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPkGameGiftLeftReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and no attach is attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkGameGiftLeftReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself comes back. Attaching, if asked, is done
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pk_game_gift_left_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkGameGiftLeftReceiverBinding bind(@NonNull View rootView) {
    int id;
    // headView is checked before tvGiftCnt, so if both are missing the error names headView.
    missingId: {
      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tvGiftCnt;
      TextView tvGiftCnt = rootView.findViewById(id);
      if (tvGiftCnt == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout still throws
      // ClassCastException here.
      return new ItemPkGameGiftLeftReceiverBinding((ConstraintLayout) rootView, headView,
          tvGiftCnt);
    }
    // getResourceName gives the package:type/entry name, so a missing tvGiftCnt yields a message
    // ending in id/tvGiftCnt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
