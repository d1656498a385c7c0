/*
 * Gives typed access to the views of a layout whose root is a SquareConstraintLayout. Only bind is
 * offered, so callers inflate the layout themselves and pass its root in. bind requires seven
 * children in a fixed order and throws on the first one missing. The constructor then copies six
 * of them into second fields under other names, so each pair refers to one view.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.SquareConstraintLayout;
import com.pelviza.live.blinddate.widget.view.SquareImageView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * There are no inflate methods; an instance comes from bind on an already inflated root, or from
 * the constructor.
 */
public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  public final SquareConstraintLayout rootLayout;

  @NonNull
  public final SVGAImageView animator;

  @NonNull
  public final SquareImageView avatar;

  /**
   * The only bound child without a second alias field.
   */
  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView roomType;

  // Names the code reads for views bound above; each refers to the same view.
  @NonNull
  public final SVGAImageView ivAnimator;

  @NonNull
  public final SquareImageView ivAvatar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRoomType;

  /**
   * Stores the primaries first and then copies six of them into aliases. All fields stay final, so
   * a pair can never drift apart.
   */
  public ItemSearchBinding(@NonNull SquareConstraintLayout rootLayout,
      @NonNull SVGAImageView animator, @NonNull SquareImageView avatar,
      @NonNull ImageView bottomShadow, @NonNull TextView age, @NonNull TextView city,
      @NonNull TextView nickName, @NonNull TextView roomType) {
    this.rootLayout = rootLayout;
    this.animator = animator;
    this.avatar = avatar;
    this.bottomShadow = bottomShadow;
    this.age = age;
    this.city = city;
    this.nickName = nickName;
    this.roomType = roomType;
    this.ivAnimator = this.animator;
    this.ivAvatar = this.avatar;
    this.tvAge = this.age;
    this.tvCity = this.city;
    this.tvNickname = this.nickName;
    this.tvRoomType = this.roomType;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child view can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing the error names the
      // earliest one.
      id = R.id.ivAnimator;
      SVGAImageView animator = (SVGAImageView) rootView.findViewById(id);
      if (animator == null) {
        break missingId;
      }

      // The avatar is found under the id iv_avatar_female_guest, not under an id matching its
      // field names, so that id must stay in the layout for bind to succeed.
      id = R.id.iv_avatar_female_guest;
      SquareImageView avatar = (SquareImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivBottomShadow;
      ImageView bottomShadow = (ImageView) rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView age = (TextView) rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView city = (TextView) rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      // The id is tvNickName while the alias field is tvNickname with a lowercase n; both nickName
      // and tvNickname point at the view found here.
      id = R.id.tvNickName;
      TextView nickName = (TextView) rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tvRoomType;
      TextView roomType = (TextView) rootView.findViewById(id);
      if (roomType == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a SquareConstraintLayout fails only after
      // all seven children were found.
      return new ItemSearchBinding((SquareConstraintLayout) rootView, animator, avatar, bottomShadow,
          age, city, nickName, roomType);
    }
    // For example, a missing tvRoomType leaves id at R.id.tvRoomType, and the message ends with
    // id/tvRoomType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
