/*
 * Gathers the LinearLayout root and 17 children of R.layout.item_blind_list_seven_square into
 * final fields. The children are six numbered HeadViews, an owner HeadView, a HeadViewLayer, two
 * ImageViews, a LinearLayout and six TextViews. inflate creates the layout and hands the root to
 * bind. bind looks each child up in field order, throws naming the first absent id, and otherwise
 * passes all 18 views to the constructor. Nothing is computed or cached beyond these references.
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
import com.pelviza.live.blinddate.widget.view.HeadViewLayer;

/**
 * Binds R.layout.item_blind_list_seven_square: its LinearLayout root and the views its users look up.
 */
public final class ItemBlindListSevenSquareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout bound separately from the tvLiveRoomStatusCn TextView. bind requires both to be
   * present.
   */
  @NonNull
  public final LinearLayout containerLiveRoomStatusCn;

  /**
   * head1 to head6 are six separate fields with separate ids, not a list. Adding a seventh needs a
   * field, a constructor parameter, an assignment and a lookup in bind.
   */
  @NonNull
  public final HeadView head1;

  @NonNull
  public final HeadView head2;

  @NonNull
  public final HeadView head3;

  @NonNull
  public final HeadView head4;

  @NonNull
  public final HeadView head5;

  @NonNull
  public final HeadView head6;

  /**
   * Typed HeadViewLayer, a different class from the HeadView type of head1 to head6 and
   * ownerHeadView. bind assigns the view under R.id.headView to HeadViewLayer, so the layout must
   * put that class there.
   */
  @NonNull
  public final HeadViewLayer headView;

  /**
   * Found under the snake_case id iv_avatar_female_guest, while the other children use camel-case
   * ids.
   */
  @NonNull
  public final ImageView ivAvatarFemaleGuest;

  @NonNull
  public final ImageView ivRoomTag;

  @NonNull
  public final HeadView ownerHeadView;

  @NonNull
  public final TextView tvLiveRoomStatusCn;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOwnerNick;

  @NonNull
  public final TextView tvPkType;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvWatchNum;

  /**
   * Takes 18 positional parameters with long runs of one type: six HeadViews first, six TextViews
   * last. Any reordering within a run compiles and silently swaps which view each field names.
   */
  public ItemBlindListSevenSquareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLiveRoomStatusCn, @NonNull HeadView head1,
      @NonNull HeadView head2, @NonNull HeadView head3, @NonNull HeadView head4,
      @NonNull HeadView head5, @NonNull HeadView head6, @NonNull HeadViewLayer headView,
      @NonNull ImageView ivAvatarFemaleGuest, @NonNull ImageView ivRoomTag,
      @NonNull HeadView ownerHeadView, @NonNull TextView tvLiveRoomStatusCn,
      @NonNull TextView tvNickName, @NonNull TextView tvOwnerNick, @NonNull TextView tvPkType,
      @NonNull TextView tvRoomType, @NonNull TextView tvWatchNum) {
    this.rootView = rootView;
    this.containerLiveRoomStatusCn = containerLiveRoomStatusCn;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.head4 = head4;
    this.head5 = head5;
    this.head6 = head6;
    this.headView = headView;
    this.ivAvatarFemaleGuest = ivAvatarFemaleGuest;
    this.ivRoomTag = ivRoomTag;
    this.ownerHeadView = ownerHeadView;
    this.tvLiveRoomStatusCn = tvLiveRoomStatusCn;
    this.tvNickName = tvNickName;
    this.tvOwnerNick = tvOwnerNick;
    this.tvPkType = tvPkType;
    this.tvRoomType = tvRoomType;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlindListSevenSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindListSevenSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout root. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_blind_list_seven_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindListSevenSquareBinding bind(@NonNull View rootView) {
    // id is written before every search, so after a break it holds the id of the first absent
    // child.
    int id;
    missingId: {
      id = R.id.containerLiveRoomStatusCn;
      LinearLayout containerLiveRoomStatusCn = rootView.findViewById(id);
      if (containerLiveRoomStatusCn == null) {
        break missingId;
      }

      id = R.id.head1;
      HeadView head1 = rootView.findViewById(id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head2;
      HeadView head2 = rootView.findViewById(id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head3;
      HeadView head3 = rootView.findViewById(id);
      if (head3 == null) {
        break missingId;
      }

      // Example: if head1 to head3 exist but head4 does not, this check breaks with id equal to
      // R.id.head4. head5, head6 and every later id are never searched.
      id = R.id.head4;
      HeadView head4 = rootView.findViewById(id);
      if (head4 == null) {
        break missingId;
      }

      id = R.id.head5;
      HeadView head5 = rootView.findViewById(id);
      if (head5 == null) {
        break missingId;
      }

      id = R.id.head6;
      HeadView head6 = rootView.findViewById(id);
      if (head6 == null) {
        break missingId;
      }

      id = R.id.headView;
      HeadViewLayer headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_avatar_female_guest;
      ImageView ivAvatarFemaleGuest = rootView.findViewById(id);
      if (ivAvatarFemaleGuest == null) {
        break missingId;
      }

      id = R.id.ivRoomTag;
      ImageView ivRoomTag = rootView.findViewById(id);
      if (ivRoomTag == null) {
        break missingId;
      }

      id = R.id.ownerHeadView;
      HeadView ownerHeadView = rootView.findViewById(id);
      if (ownerHeadView == null) {
        break missingId;
      }

      id = R.id.tvLiveRoomStatusCn;
      TextView tvLiveRoomStatusCn = rootView.findViewById(id);
      if (tvLiveRoomStatusCn == null) {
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

      id = R.id.tvPkType;
      TextView tvPkType = rootView.findViewById(id);
      if (tvPkType == null) {
        break missingId;
      }

      id = R.id.tvRoomType;
      TextView tvRoomType = rootView.findViewById(id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tvWatchNum;
      TextView tvWatchNum = rootView.findViewById(id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeed. The root is cast to LinearLayout with no id
      // check, so another root class throws ClassCastException.
      return new ItemBlindListSevenSquareBinding((LinearLayout) rootView, containerLiveRoomStatusCn,
          head1, head2, head3, head4, head5, head6, headView, ivAvatarFemaleGuest, ivRoomTag,
          ownerHeadView, tvLiveRoomStatusCn, tvNickName, tvOwnerNick, tvPkType, tvRoomType,
          tvWatchNum);
    }
    // getResourceName maps the failing id to a package:type/entry name, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
