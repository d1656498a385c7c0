/*
 * Gives typed access to an item_invite_join_group_list row: its ConstraintLayout root plus seven
 * child views, which are an avatar HeadView, two ImageViews, a LinearLayout and three TextViews.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks each child up
 * by id in a fixed order and either builds the binding or throws an exception that names the first
 * id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Binds R.layout.item_invite_join_group_list: its ConstraintLayout root and the views its users look up.
 */
public final class ItemInviteJoinGroupListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeadView hvAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llSexAge;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNickName;

  public ItemInviteJoinGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView hvAvatar, @NonNull ImageView ivCheck, @NonNull ImageView ivSex,
      @NonNull LinearLayout llSexAge, @NonNull TextView tvAge, @NonNull TextView tvCity,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.hvAvatar = hvAvatar;
    this.ivCheck = ivCheck;
    this.ivSex = ivSex;
    this.llSexAge = llSexAge;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteJoinGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteJoinGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while attaching is left
    // to the next step so the returned view is the row root, not parent.
    View root = inflater.inflate(R.layout.item_invite_join_group_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteJoinGroupListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Any lookup that returns null leaves this block early, and reaching the return means all
    // seven views exist. For example, if tvAge is absent, id equals R.id.tvAge at the throw, and
    // the lookups for tvCity and tvNickName never run.
    missingId: {
      id = R.id.hvAvatar;
      // findViewById searches the root and all its descendants, so a view nested at any depth is
      // found.
      HeadView hvAvatar = rootView.findViewById(id);
      if (hvAvatar == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.llSexAge;
      LinearLayout llSexAge = rootView.findViewById(id);
      if (llSexAge == null) {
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

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemInviteJoinGroupListBinding((ConstraintLayout) rootView, hvAvatar, ivCheck,
          ivSex, llSexAge, tvAge, tvCity, tvNickName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
