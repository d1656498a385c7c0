/*
 * Gives typed access to the five child views of an item_pk_game_gift_left_sender row: one
 * HeadView, one ImageView and three TextViews. inflate builds the layout unattached, adds it to
 * parent when asked, and hands the root to bind. bind requires every child and fails on the first
 * one absent.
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
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Binds R.layout.item_pk_game_gift_left_sender: its ConstraintLayout root and the views its users look up.
 */
public final class ItemPkGameGiftLeftSenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNickName;

  /**
   * Stores the views without checking them; only bind guarantees they were all found.
   */
  public ItemPkGameGiftLeftSenderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull HeadView headView, @NonNull ImageView ivIndex, @NonNull TextView tvCount,
      @NonNull TextView tvIndex, @NonNull TextView tvNickName) {
    this.rootLayout = rootLayout;
    this.headView = headView;
    this.ivIndex = ivIndex;
    this.tvCount = tvCount;
    this.tvIndex = tvIndex;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPkGameGiftLeftSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkGameGiftLeftSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pk_game_gift_left_sender, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this branch calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkGameGiftLeftSenderBinding bind(@NonNull View rootView) {
    int id;
    // ivIndex and tvIndex are distinct views with separate ids, and both must be present. The
    // first null in lookup order breaks out with id naming it.
    missingId: {
      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ivIndex;
      ImageView ivIndex = rootView.findViewById(id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // Built only once all five lookups succeed. The root cast happens last and throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ItemPkGameGiftLeftSenderBinding((ConstraintLayout) rootView, headView, ivIndex,
          tvCount, tvIndex, tvNickName);
    }
    // For example, a missing tvCount leaves id at R.id.tvCount, so the message ends with
    // id/tvCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
