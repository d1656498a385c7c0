/*
 * Gives typed, final references to the 25 child views of one dialog layout and to its
 * ConstraintLayout root. Callers either call inflate, or call bind on a tree they already hold.
 * inflate builds the tree unattached, adds it to parent when asked, and then calls bind. bind
 * resolves each id in a fixed order and throws, naming the first absent one. Only when all ids
 * resolve does it cast the root and call the constructor, which stores each reference unchanged.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.AvatarPileView;
import com.pelviza.live.blinddate.widget.view.HeadView;

public final class DialogAuctionBeginBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so only a layout with a ConstraintLayout
   * root can be bound.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerAuctionContent;

  @NonNull
  public final FrameLayout containerCenter;

  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final FrameLayout containerHead;

  @NonNull
  public final LinearLayout containerMultiHead;

  @NonNull
  public final FrameLayout containerRoot;

  @NonNull
  public final LinearLayout containerSingleHead;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView ivRose;

  @NonNull
  public final ImageView ivSuccessBg;

  @NonNull
  public final ImageView ivTitle;

  /**
   * bind casts findViewById's generic result to AvatarPileView on assignment. The layout must hold
   * that class at pileView, or bind throws ClassCastException rather than the missing view error.
   */
  @NonNull
  public final AvatarPileView pileView;

  @NonNull
  public final TextView titleDuration;

  @NonNull
  public final TextView titlePrice;

  @NonNull
  public final TextView titleRelation;

  @NonNull
  public final TextView tvAuctionFail;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRelation;

  public DialogAuctionBeginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAuctionContent, @NonNull FrameLayout containerCenter,
      @NonNull FrameLayout containerContent, @NonNull FrameLayout containerHead,
      @NonNull LinearLayout containerMultiHead, @NonNull FrameLayout containerRoot,
      @NonNull LinearLayout containerSingleHead, @NonNull HeadView headView,
      @NonNull ImageView imageRight, @NonNull ImageView imageViewLeft, @NonNull ImageView ivRose,
      @NonNull ImageView ivSuccessBg, @NonNull ImageView ivTitle, @NonNull AvatarPileView pileView,
      @NonNull TextView titleDuration, @NonNull TextView titlePrice, @NonNull TextView titleRelation,
      @NonNull TextView tvAuctionFail, @NonNull TextView tvCongratulation,
      @NonNull TextView tvDuration, @NonNull TextView tvKnow, @NonNull TextView tvNickName,
      @NonNull TextView tvOk, @NonNull TextView tvPrice, @NonNull TextView tvRelation) {
    this.rootView = rootView;
    this.containerAuctionContent = containerAuctionContent;
    this.containerCenter = containerCenter;
    this.containerContent = containerContent;
    this.containerHead = containerHead;
    this.containerMultiHead = containerMultiHead;
    this.containerRoot = containerRoot;
    this.containerSingleHead = containerSingleHead;
    this.headView = headView;
    this.imageRight = imageRight;
    this.imageViewLeft = imageViewLeft;
    this.ivRose = ivRose;
    this.ivSuccessBg = ivSuccessBg;
    this.ivTitle = ivTitle;
    this.pileView = pileView;
    this.titleDuration = titleDuration;
    this.titlePrice = titlePrice;
    this.titleRelation = titleRelation;
    this.tvAuctionFail = tvAuctionFail;
    this.tvCongratulation = tvCongratulation;
    this.tvDuration = tvDuration;
    this.tvKnow = tvKnow;
    this.tvNickName = tvNickName;
    this.tvOk = tvOk;
    this.tvPrice = tvPrice;
    this.tvRelation = tvRelation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build layout params from, so the layout_
   * attributes on the root in the layout file are ignored.
   */
  @NonNull
  public static DialogAuctionBeginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuctionBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs. Attaching,
    // when asked, happens below through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_auction_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so an attached root that lacks a child still sits inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view tree, including one built elsewhere. Ids are matched against rootView and its
   * descendants.
   */
  @NonNull
  public static DialogAuctionBeginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block and skips the return. Code after it runs only on
    // failure, and id then holds the id that was not found.
    missingId: {
      id = R.id.containerAuctionContent;
      ConstraintLayout containerAuctionContent = rootView.findViewById(id);
      if (containerAuctionContent == null) {
        break missingId;
      }

      id = R.id.containerCenter;
      FrameLayout containerCenter = rootView.findViewById(id);
      if (containerCenter == null) {
        break missingId;
      }

      id = R.id.containerContent;
      FrameLayout containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerHead;
      FrameLayout containerHead = rootView.findViewById(id);
      if (containerHead == null) {
        break missingId;
      }

      id = R.id.containerMultiHead;
      LinearLayout containerMultiHead = rootView.findViewById(id);
      if (containerMultiHead == null) {
        break missingId;
      }

      id = R.id.containerRoot;
      FrameLayout containerRoot = rootView.findViewById(id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.containerSingleHead;
      LinearLayout containerSingleHead = rootView.findViewById(id);
      if (containerSingleHead == null) {
        break missingId;
      }

      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.imageRight;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.imageViewLeft;
      ImageView imageViewLeft = rootView.findViewById(id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.ivRose;
      ImageView ivRose = rootView.findViewById(id);
      if (ivRose == null) {
        break missingId;
      }

      id = R.id.ivSuccessBg;
      ImageView ivSuccessBg = rootView.findViewById(id);
      if (ivSuccessBg == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.pileView;
      // The order rule in practice: if pileView and tvRelation were both absent, this check breaks
      // first and the message names pileView. tvRelation's absence shows only once pileView
      // exists.
      AvatarPileView pileView = rootView.findViewById(id);
      if (pileView == null) {
        break missingId;
      }

      id = R.id.titleDuration;
      TextView titleDuration = rootView.findViewById(id);
      if (titleDuration == null) {
        break missingId;
      }

      id = R.id.titlePrice;
      TextView titlePrice = rootView.findViewById(id);
      if (titlePrice == null) {
        break missingId;
      }

      id = R.id.titleRelation;
      TextView titleRelation = rootView.findViewById(id);
      if (titleRelation == null) {
        break missingId;
      }

      id = R.id.tvAuctionFail;
      TextView tvAuctionFail = rootView.findViewById(id);
      if (tvAuctionFail == null) {
        break missingId;
      }

      id = R.id.tvCongratulation;
      TextView tvCongratulation = rootView.findViewById(id);
      if (tvCongratulation == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView tvRelation = rootView.findViewById(id);
      if (tvRelation == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. The cast throws ClassCastException here if the
      // root is not a ConstraintLayout.
      return new DialogAuctionBeginBinding((ConstraintLayout) rootView, containerAuctionContent,
          containerCenter, containerContent, containerHead, containerMultiHead, containerRoot,
          containerSingleHead, headView, imageRight, imageViewLeft, ivRose, ivSuccessBg, ivTitle,
          pileView, titleDuration, titlePrice, titleRelation, tvAuctionFail, tvCongratulation,
          tvDuration, tvKnow, tvNickName, tvOk, tvPrice, tvRelation);
    }
    // getResourceName yields a package:type/entry name for the failed id. It throws
    // Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is carried in the exception message, so a caller that catches it can tell which
    // view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
