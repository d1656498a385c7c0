/*
 * Exposes the ConstraintLayout root of an item_live_room_online_member_for_guest row and two
 * TextViews, tvAddFriend and tvEit. Either inflate overload inflates the layout and calls bind,
 * which looks both ids up under the root and throws an exception naming the first one missing.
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

/**
 * Binds R.layout.item_live_room_online_member_for_guest: its ConstraintLayout root and the views its users look up.
 */
public final class ItemLiveRoomOnlineMemberForGuestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvEit;

  public ItemLiveRoomOnlineMemberForGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddFriend, @NonNull TextView tvEit) {
    this.rootView = rootView;
    this.tvAddFriend = tvAddFriend;
    this.tvEit = tvEit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomOnlineMemberForGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomOnlineMemberForGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root itself; parent is passed only for layout
    // params.
    View root = inflater.inflate(R.layout.item_live_room_online_member_for_guest, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomOnlineMemberForGuestBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the message after a break names it.
    int id;
    // tvAddFriend is checked before tvEit, so if both are missing the error names tvAddFriend.
    missingId: {
      id = R.id.tvAddFriend;
      TextView tvAddFriend = rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tvEit;
      TextView tvEit = rootView.findViewById(id);
      if (tvEit == null) {
        break missingId;
      }

      // Cast only after both lookups pass; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemLiveRoomOnlineMemberForGuestBinding((ConstraintLayout) rootView, tvAddFriend,
          tvEit);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
