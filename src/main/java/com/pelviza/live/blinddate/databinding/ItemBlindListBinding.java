/*
 * Collects the LinearLayout root and eight children of R.layout.item_blind_list into final fields.
 * inflate creates the layout and passes the root to bind. bind finds each child by id in field
 * order, stops at the first absent one and throws naming it. Otherwise it builds the binding. No
 * state exists besides these references.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Binds R.layout.item_blind_list: its LinearLayout root and the views its users look up.
 */
public final class ItemBlindListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * SVGAImageView comes from the svgaplayer library. bind assigns to it, so a plain ImageView
   * under R.id.ivAnimator would throw ClassCastException.
   */
  @NonNull
  public final SVGAImageView ivAnimator;

  /**
   * Looked up under the snake_case id iv_avatar_female_guest, unlike the camel-case ids of the
   * other fields. Renaming it in the layout means changing that lookup in bind.
   */
  @NonNull
  public final ImageView ivAvatarFemaleGuest;

  /**
   * HeadView is the app's own view class, and the layout must use it under R.id.ownerHeadView for
   * bind's assignment to succeed.
   */
  @NonNull
  public final HeadView ownerHeadView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOwnerNick;

  @NonNull
  public final TextView tvRoomType;

  /**
   * Arguments are positional, and the last five are TextViews in a row. Swapping two of them
   * compiles and silently swaps the fields. bind passes them in declaration order.
   */
  public ItemBlindListBinding(@NonNull LinearLayout rootView, @NonNull SVGAImageView ivAnimator,
      @NonNull ImageView ivAvatarFemaleGuest, @NonNull HeadView ownerHeadView,
      @NonNull TextView tvAge, @NonNull TextView tvCity, @NonNull TextView tvNickName,
      @NonNull TextView tvOwnerNick, @NonNull TextView tvRoomType) {
    this.rootView = rootView;
    this.ivAnimator = ivAnimator;
    this.ivAvatarFemaleGuest = ivAvatarFemaleGuest;
    this.ownerHeadView = ownerHeadView;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvNickName = tvNickName;
    this.tvOwnerNick = tvOwnerNick;
    this.tvRoomType = tvRoomType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root rather than parent. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_blind_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindListBinding bind(@NonNull View rootView) {
    // id is set before each search. After a break out of the labeled block, it therefore names the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.ivAnimator;
      SVGAImageView ivAnimator = rootView.findViewById(id);
      if (ivAnimator == null) {
        break missingId;
      }

      // Example: with ivAvatarFemaleGuest absent, this check breaks with id equal to
      // R.id.iv_avatar_female_guest, and the six later lookups never run.
      id = R.id.iv_avatar_female_guest;
      ImageView ivAvatarFemaleGuest = rootView.findViewById(id);
      if (ivAvatarFemaleGuest == null) {
        break missingId;
      }

      id = R.id.ownerHeadView;
      HeadView ownerHeadView = rootView.findViewById(id);
      if (ownerHeadView == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOwnerNick;
      TextView tvOwnerNick = rootView.findViewById(id);
      if (tvOwnerNick == null) {
        break missingId;
      }

      id = R.id.tvRoomType;
      TextView tvRoomType = rootView.findViewById(id);
      if (tvRoomType == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to LinearLayout without an id, so another root
      // class throws ClassCastException.
      return new ItemBlindListBinding((LinearLayout) rootView, ivAnimator, ivAvatarFemaleGuest,
          ownerHeadView, tvAge, tvCity, tvNickName, tvOwnerNick, tvRoomType);
    }
    // getResourceName gives the failing id's full package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
