/*
 * Binds the FrameLayout root of R.layout.item_chatroom_type_guide_join_group and one child, a
 * HeadView under R.id.headView. inflate creates the layout and passes its root to bind. bind
 * returns a binding only when that child is found and otherwise throws naming its id.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Binds R.layout.item_chatroom_type_guide_join_group: its FrameLayout root and the views its users look up.
 */
public final class ItemChatroomTypeGuideJoinGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind assigns the view under R.id.headView to the app's HeadView class, so another class there
   * throws ClassCastException.
   */
  @NonNull
  public final HeadView headView;

  public ItemChatroomTypeGuideJoinGroupBinding(@NonNull FrameLayout rootView,
      @NonNull HeadView headView) {
    this.rootView = rootView;
    this.headView = headView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomTypeGuideJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomTypeGuideJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatroom_type_guide_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomTypeGuideJoinGroupBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold R.id.headView when the block is left by break.
    missingId: {
      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemChatroomTypeGuideJoinGroupBinding((FrameLayout) rootView, headView);
    }
    // getResourceName turns R.id.headView into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
