/*
 * Binds the FrameLayout root of R.layout.item_chatroom_type_join_group and a single TextView,
 * tvItemContent. inflate creates the layout and hands the root to bind. bind builds the binding
 * when that child is found and otherwise throws naming its id.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_chatroom_type_join_group: its FrameLayout root and the views its users look up.
 */
public final class ItemChatroomTypeJoinGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind assigns the view under R.id.tvItemContent to TextView, so a view of an unrelated class
   * there throws ClassCastException.
   */
  @NonNull
  public final TextView tvItemContent;

  public ItemChatroomTypeJoinGroupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemContent) {
    this.rootView = rootView;
    this.tvItemContent = tvItemContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomTypeJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomTypeJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root rather than parent. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatroom_type_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomTypeJoinGroupBinding bind(@NonNull View rootView) {
    int id;
    // One lookup only, so a break leaves id equal to R.id.tvItemContent.
    missingId: {
      id = R.id.tvItemContent;
      TextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemChatroomTypeJoinGroupBinding((FrameLayout) rootView, tvItemContent);
    }
    // getResourceName supplies the package:type/entry name that the NullPointerException message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
