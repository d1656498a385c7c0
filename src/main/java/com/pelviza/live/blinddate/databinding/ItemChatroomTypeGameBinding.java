/*
 * Binds ten children of R.layout.item_chatroom_type_game beneath a FrameLayout root into final
 * fields. inflate creates the layout and passes the root to bind. bind searches for each child by
 * id in field order, throws naming the first one it cannot find, and otherwise builds the binding.
 * It shares nine fields with ItemChatroomTypeGiftBinding; the tenth here is ivGamePic.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.GoodUserIdView;
import com.pelviza.live.blinddate.widget.view.HeadViewLayer;
import com.pelviza.live.blinddate.widget.view.LevelView;

/**
 * Binds R.layout.item_chatroom_type_game: its FrameLayout root and the views its users look up.
 */
public final class ItemChatroomTypeGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The view under R.id.goodUserView must be a GoodUserIdView. bind assigns to that type and
   * throws ClassCastException otherwise.
   */
  @NonNull
  public final GoodUserIdView goodUserView;

  /**
   * Must be a HeadViewLayer, the same type ItemChatroomTypeEitUBinding and
   * ItemChatroomTypeGiftBinding bind under this id.
   */
  @NonNull
  public final HeadViewLayer headViewLayer;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * The one child this binding has that neither ItemChatroomTypeEitUBinding nor
   * ItemChatroomTypeGiftBinding declares.
   */
  @NonNull
  public final ImageView ivGamePic;

  @NonNull
  public final ImageView ivGuardIcon;

  /**
   * LevelView is the app's own view class. bind requires it under R.id.levelView.
   */
  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LinearLayout llGuardContainer;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvToGuardName;

  /**
   * Positional parameters with several same-typed runs: two LinearLayouts, two ImageViews and
   * three trailing TextViews. Swapping within a run compiles and silently swaps fields.
   */
  public ItemChatroomTypeGameBinding(@NonNull FrameLayout rootView,
      @NonNull GoodUserIdView goodUserView, @NonNull HeadViewLayer headViewLayer,
      @NonNull LinearLayout itemContainer, @NonNull ImageView ivGamePic,
      @NonNull ImageView ivGuardIcon, @NonNull LevelView levelView,
      @NonNull LinearLayout llGuardContainer, @NonNull TextView tvLabel,
      @NonNull TextView tvNickName, @NonNull TextView tvToGuardName) {
    this.rootView = rootView;
    this.goodUserView = goodUserView;
    this.headViewLayer = headViewLayer;
    this.itemContainer = itemContainer;
    this.ivGamePic = ivGamePic;
    this.ivGuardIcon = ivGuardIcon;
    this.levelView = levelView;
    this.llGuardContainer = llGuardContainer;
    this.tvLabel = tvLabel;
    this.tvNickName = tvNickName;
    this.tvToGuardName = tvToGuardName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomTypeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomTypeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatroom_type_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomTypeGameBinding bind(@NonNull View rootView) {
    // Each search is preceded by writing its id, so a break leaves id at the first absent child.
    int id;
    missingId: {
      id = R.id.goodUserView;
      GoodUserIdView goodUserView = rootView.findViewById(id);
      if (goodUserView == null) {
        break missingId;
      }

      id = R.id.headViewLayer;
      HeadViewLayer headViewLayer = rootView.findViewById(id);
      if (headViewLayer == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      LinearLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      // Example: if every earlier child exists but ivGamePic does not, this check breaks with id
      // equal to R.id.ivGamePic. ivGuardIcon and the ids after it are never searched.
      id = R.id.ivGamePic;
      ImageView ivGamePic = rootView.findViewById(id);
      if (ivGamePic == null) {
        break missingId;
      }

      id = R.id.ivGuardIcon;
      ImageView ivGuardIcon = rootView.findViewById(id);
      if (ivGuardIcon == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = rootView.findViewById(id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.llGuardContainer;
      LinearLayout llGuardContainer = rootView.findViewById(id);
      if (llGuardContainer == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvToGuardName;
      TextView tvToGuardName = rootView.findViewById(id);
      if (tvToGuardName == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast to FrameLayout with no id check, so another
      // root class throws ClassCastException.
      return new ItemChatroomTypeGameBinding((FrameLayout) rootView, goodUserView, headViewLayer,
          itemContainer, ivGamePic, ivGuardIcon, levelView, llGuardContainer, tvLabel, tvNickName,
          tvToGuardName);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
