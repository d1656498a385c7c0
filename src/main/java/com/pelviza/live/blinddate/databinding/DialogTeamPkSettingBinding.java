/*
 * Connects the dialog_team_pk_setting layout to typed fields for a LinearLayout root and eighteen
 * child views. These include containers, an EditText, a HeadView, a MagicIndicator, two
 * AvatarPileViews, two ImageViews and five TextViews. inflate builds the tree, attaches it only on
 * request, and passes the root to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only when all eighteen are present. Otherwise it throws, naming the first
 * absent id. Callers afterwards read the final public fields directly.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.AutoNewLineLayout;
import com.pelviza.live.blinddate.widget.UnspecifiedWidthLineLayout;
import com.pelviza.live.blinddate.widget.view.AvatarPileView;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator;

/**
 * Every field is final and set only by the constructor, so the references held by one binding
 * never change.
 */
public final class DialogTeamPkSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as AutoNewLineLayout. bind assigns findViewById's result to this type, so an element
   * with this id of another class fails with ClassCastException during bind.
   */
  @NonNull
  public final AutoNewLineLayout containerAuctionDuration;

  @NonNull
  public final LinearLayout containerAuctionPage;

  @NonNull
  public final UnspecifiedWidthLineLayout containerAuctionRelation;

  @NonNull
  public final LinearLayout containerMembers;

  @NonNull
  public final LinearLayout containerPKPage;

  @NonNull
  public final AutoNewLineLayout containerPkTime;

  /**
   * The layout element with id etAuctionPrice must be an EditText or a subclass, for the same cast
   * reason.
   */
  @NonNull
  public final EditText etAuctionPrice;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final ImageView ivCopyRelation;

  @NonNull
  public final ImageView ivEditAuctionUser;

  /**
   * pileViewBlue and pileViewRed share the AvatarPileView type but have separate ids. Each is
   * looked up on its own, and either one can be the view reported missing.
   */
  @NonNull
  public final AvatarPileView pileViewBlue;

  @NonNull
  public final AvatarPileView pileViewRed;

  @NonNull
  public final TextView textPkMemberTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPkDesc;

  @NonNull
  public final TextView tvStartAuction;

  @NonNull
  public final TextView tvStartPk;

  /**
   * The nineteen parameters are positional and follow the field order. Several share a type: five
   * TextViews, three LinearLayouts, two AutoNewLineLayouts, two ImageViews and two
   * AvatarPileViews. Swapping same-typed arguments compiles but binds the wrong views.
   */
  public DialogTeamPkSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AutoNewLineLayout containerAuctionDuration,
      @NonNull LinearLayout containerAuctionPage,
      @NonNull UnspecifiedWidthLineLayout containerAuctionRelation,
      @NonNull LinearLayout containerMembers, @NonNull LinearLayout containerPKPage,
      @NonNull AutoNewLineLayout containerPkTime, @NonNull EditText etAuctionPrice,
      @NonNull HeadView headView, @NonNull MagicIndicator indicatorView,
      @NonNull ImageView ivCopyRelation, @NonNull ImageView ivEditAuctionUser,
      @NonNull AvatarPileView pileViewBlue, @NonNull AvatarPileView pileViewRed,
      @NonNull TextView textPkMemberTitle, @NonNull TextView tvNickName,
      @NonNull TextView tvPkDesc, @NonNull TextView tvStartAuction,
      @NonNull TextView tvStartPk) {
    this.rootView = rootView;
    this.containerAuctionDuration = containerAuctionDuration;
    this.containerAuctionPage = containerAuctionPage;
    this.containerAuctionRelation = containerAuctionRelation;
    this.containerMembers = containerMembers;
    this.containerPKPage = containerPKPage;
    this.containerPkTime = containerPkTime;
    this.etAuctionPrice = etAuctionPrice;
    this.headView = headView;
    this.indicatorView = indicatorView;
    this.ivCopyRelation = ivCopyRelation;
    this.ivEditAuctionUser = ivEditAuctionUser;
    this.pileViewBlue = pileViewBlue;
    this.pileViewRed = pileViewRed;
    this.textPkMemberTitle = textPkMemberTitle;
    this.tvNickName = tvNickName;
    this.tvPkDesc = tvPkDesc;
    this.tvStartAuction = tvStartAuction;
    this.tvStartPk = tvStartPk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamPkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamPkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top LinearLayout rather than the parent, which is
    // the view bind must receive. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_team_pk_setting, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamPkSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order here fixes the error message. For example, if both containerMembers and
      // tvStartPk are absent, the break at containerMembers fires fourth, so only containerMembers
      // is reported.
      id = R.id.containerAuctionDuration;
      AutoNewLineLayout containerAuctionDuration = rootView.findViewById(id);
      if (containerAuctionDuration == null) {
        break missingId;
      }

      id = R.id.containerAuctionPage;
      LinearLayout containerAuctionPage = rootView.findViewById(id);
      if (containerAuctionPage == null) {
        break missingId;
      }

      id = R.id.containerAuctionRelation;
      UnspecifiedWidthLineLayout containerAuctionRelation = rootView.findViewById(id);
      if (containerAuctionRelation == null) {
        break missingId;
      }

      id = R.id.containerMembers;
      LinearLayout containerMembers = rootView.findViewById(id);
      if (containerMembers == null) {
        break missingId;
      }

      id = R.id.containerPKPage;
      LinearLayout containerPKPage = rootView.findViewById(id);
      if (containerPKPage == null) {
        break missingId;
      }

      id = R.id.containerPkTime;
      AutoNewLineLayout containerPkTime = rootView.findViewById(id);
      if (containerPkTime == null) {
        break missingId;
      }

      id = R.id.etAuctionPrice;
      EditText etAuctionPrice = rootView.findViewById(id);
      if (etAuctionPrice == null) {
        break missingId;
      }

      id = R.id.headView;
      // findViewById returns the first view with this id in the tree below rootView. With a
      // duplicate id, the other copy is never bound.
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      MagicIndicator indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivCopyRelation;
      ImageView ivCopyRelation = rootView.findViewById(id);
      if (ivCopyRelation == null) {
        break missingId;
      }

      id = R.id.ivEditAuctionUser;
      ImageView ivEditAuctionUser = rootView.findViewById(id);
      if (ivEditAuctionUser == null) {
        break missingId;
      }

      id = R.id.pileViewBlue;
      AvatarPileView pileViewBlue = rootView.findViewById(id);
      if (pileViewBlue == null) {
        break missingId;
      }

      id = R.id.pileViewRed;
      AvatarPileView pileViewRed = rootView.findViewById(id);
      if (pileViewRed == null) {
        break missingId;
      }

      id = R.id.textPkMemberTitle;
      TextView textPkMemberTitle = rootView.findViewById(id);
      if (textPkMemberTitle == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPkDesc;
      TextView tvPkDesc = rootView.findViewById(id);
      if (tvPkDesc == null) {
        break missingId;
      }

      id = R.id.tvStartAuction;
      TextView tvStartAuction = rootView.findViewById(id);
      if (tvStartAuction == null) {
        break missingId;
      }

      id = R.id.tvStartPk;
      TextView tvStartPk = rootView.findViewById(id);
      if (tvStartPk == null) {
        break missingId;
      }

      // The argument list must match the constructor's parameter order exactly. The cast throws
      // ClassCastException when the root is not a LinearLayout.
      return new DialogTeamPkSettingBinding((LinearLayout) rootView, containerAuctionDuration,
          containerAuctionPage, containerAuctionRelation, containerMembers, containerPKPage,
          containerPkTime, etAuctionPrice, headView, indicatorView, ivCopyRelation,
          ivEditAuctionUser, pileViewBlue, pileViewRed, textPkMemberTitle, tvNickName, tvPkDesc,
          tvStartAuction, tvStartPk);
    }
    // Reached only after a break, so id is the last id assigned. getResourceName converts it to
    // the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
