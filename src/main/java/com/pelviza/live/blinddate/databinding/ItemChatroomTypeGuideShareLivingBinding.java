/*
 * Binds the FrameLayout root of R.layout.item_chatroom_type_guide_share_living and its one
 * TextView, tvContent. inflate builds the layout, optionally attaches it, and calls bind. bind
 * returns a binding when R.id.tvContent is found and otherwise throws naming that id.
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
 * Binds R.layout.item_chatroom_type_guide_share_living: its FrameLayout root and the views its users look up.
 */
public final class ItemChatroomTypeGuideShareLivingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up under R.id.tvContent, the same id ItemChatroomTypeEitUBinding binds to a TextView.
   */
  @NonNull
  public final TextView tvContent;

  public ItemChatroomTypeGuideShareLivingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomTypeGuideShareLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomTypeGuideShareLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root, not parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatroom_type_guide_share_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomTypeGuideShareLivingBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup, so a break always leaves id at R.id.tvContent.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without an id check, so another root class throws
      // ClassCastException.
      return new ItemChatroomTypeGuideShareLivingBinding((FrameLayout) rootView, tvContent);
    }
    // getResourceName expands the id into its package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
