/*
 * Resolves five children of R.layout.item_blind_list_dating under a LinearLayout root: two
 * ImageViews, a HeadView and two TextViews. inflate builds the layout and calls bind. bind looks
 * the children up in field order and returns a binding only when all are found. Otherwise it
 * throws naming the first absent id.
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

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Binds R.layout.item_blind_list_dating: its LinearLayout root and the views its users look up.
 */
public final class ItemBlindListDatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by the snake_case id iv_avatar_female_guest, the same id ItemBlindListBinding uses
   * for its field of this name.
   */
  @NonNull
  public final ImageView ivAvatarFemaleGuest;

  @NonNull
  public final ImageView ivDatingPk;

  @NonNull
  public final HeadView ownerHeadView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvOwnerNick;

  /**
   * Parameters are positional. Both ImageViews and both TextViews share a type, so swapping either
   * pair compiles and silently swaps the fields.
   */
  public ItemBlindListDatingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatarFemaleGuest, @NonNull ImageView ivDatingPk,
      @NonNull HeadView ownerHeadView, @NonNull TextView tvCity, @NonNull TextView tvOwnerNick) {
    this.rootView = rootView;
    this.ivAvatarFemaleGuest = ivAvatarFemaleGuest;
    this.ivDatingPk = ivDatingPk;
    this.ownerHeadView = ownerHeadView;
    this.tvCity = tvCity;
    this.tvOwnerNick = tvOwnerNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlindListDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindListDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is what bind receives. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_blind_list_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindListDatingBinding bind(@NonNull View rootView) {
    // Each lookup writes its id first, so a break from the labeled block leaves id naming the
    // absent view.
    int id;
    missingId: {
      id = R.id.iv_avatar_female_guest;
      ImageView ivAvatarFemaleGuest = rootView.findViewById(id);
      if (ivAvatarFemaleGuest == null) {
        break missingId;
      }

      id = R.id.ivDatingPk;
      ImageView ivDatingPk = rootView.findViewById(id);
      if (ivDatingPk == null) {
        break missingId;
      }

      id = R.id.ownerHeadView;
      HeadView ownerHeadView = rootView.findViewById(id);
      if (ownerHeadView == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvOwnerNick;
      TextView tvOwnerNick = rootView.findViewById(id);
      if (tvOwnerNick == null) {
        break missingId;
      }

      // All five children were found. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemBlindListDatingBinding((LinearLayout) rootView, ivAvatarFemaleGuest,
          ivDatingPk, ownerHeadView, tvCity, tvOwnerNick);
    }
    // Converts the failing id to its package:type/entry name so the NullPointerException says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
