/*
 * Binds the views of R.layout.activity_live_call, whose root must be a FrameLayout, into one
 * object of final fields. Callers either use inflate, which creates the hierarchy and hands it to
 * bind, or pass an already inflated root straight to bind. bind looks up every child id in a fixed
 * order and builds the binding only when each lookup succeeds. The first absent id stops the walk
 * and is reported by resource name in a NullPointerException. The root itself is stored twice, as
 * rootFrame and rootContainer, and getRoot returns it.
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
import com.pelviza.live.blinddate.page.live.component.GiftSeriesView;
import com.pelviza.live.blinddate.page.live.component.seriesview.GiftQuickSendView;
import com.pelviza.live.blinddate.widget.SlidingLayout;
import com.pelviza.live.blinddate.widget.slideview.SlideQuickView;
import com.pelviza.live.blinddate.widget.view.AnimView;
import com.pelviza.live.blinddate.widget.view.HeadView;

public final class ActivityLiveCallBinding implements ViewBinding {
  /**
   * The layout root. bind passes the same cast rootView for this and for rootContainer, so both
   * fields hold one FrameLayout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final AnimView animView;

  @NonNull
  public final FrameLayout bigVideoContainer;

  @NonNull
  public final ConstraintLayout contentLayer;

  @NonNull
  public final FrameLayout flUnRead;

  @NonNull
  public final GiftSeriesView giftSeriesView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout llBottomSwitch;

  @NonNull
  public final LinearLayout llCameraSwitch;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final ConstraintLayout llMessage;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final FrameLayout miniVideoContainer;

  @NonNull
  public final FrameLayout pagContainer;

  @NonNull
  public final GiftQuickSendView quickSendContainer;

  /**
   * Not looked up by id: bind fills it from the root view itself, so it is the same object as
   * rootFrame.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final SlideQuickView slideQuickView;

  @NonNull
  public final SlidingLayout slidingView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View swapView;

  @NonNull
  public final TextView tvErrorState;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSexAge;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  public ActivityLiveCallBinding(@NonNull FrameLayout rootFrame, @NonNull AnimView animView,
      @NonNull FrameLayout bigVideoContainer, @NonNull ConstraintLayout contentLayer,
      @NonNull FrameLayout flUnRead, @NonNull GiftSeriesView giftSeriesView,
      @NonNull HeadView headView, @NonNull ImageView imageMessage, @NonNull ImageView ivClose,
      @NonNull ImageView ivConnect, @NonNull ImageView ivMic, @NonNull ImageView ivReport,
      @NonNull ImageView ivVideoCover, @NonNull LinearLayout llBottomSwitch,
      @NonNull LinearLayout llCameraSwitch, @NonNull LinearLayout llGift,
      @NonNull ConstraintLayout llMessage, @NonNull LinearLayout llMic,
      @NonNull FrameLayout miniVideoContainer, @NonNull FrameLayout pagContainer,
      @NonNull GiftQuickSendView quickSendContainer, @NonNull FrameLayout rootContainer,
      @NonNull SlideQuickView slideQuickView, @NonNull SlidingLayout slidingView,
      @NonNull View swapView, @NonNull TextView tvErrorState, @NonNull TextView tvNickName,
      @NonNull TextView tvNotice, @NonNull TextView tvPrice, @NonNull TextView tvSexAge,
      @NonNull TextView tvTime, @NonNull TextView tvUnread) {
    this.rootFrame = rootFrame;
    this.animView = animView;
    this.bigVideoContainer = bigVideoContainer;
    this.contentLayer = contentLayer;
    this.flUnRead = flUnRead;
    this.giftSeriesView = giftSeriesView;
    this.headView = headView;
    this.imageMessage = imageMessage;
    this.ivClose = ivClose;
    this.ivConnect = ivConnect;
    this.ivMic = ivMic;
    this.ivReport = ivReport;
    this.ivVideoCover = ivVideoCover;
    this.llBottomSwitch = llBottomSwitch;
    this.llCameraSwitch = llCameraSwitch;
    this.llGift = llGift;
    this.llMessage = llMessage;
    this.llMic = llMic;
    this.miniVideoContainer = miniVideoContainer;
    this.pagContainer = pagContainer;
    this.quickSendContainer = quickSendContainer;
    this.rootContainer = rootContainer;
    this.slideQuickView = slideQuickView;
    this.slidingView = slidingView;
    this.swapView = swapView;
    this.tvErrorState = tvErrorState;
    this.tvNickName = tvNickName;
    this.tvNotice = tvNotice;
    this.tvPrice = tvPrice;
    this.tvSexAge = tvSexAge;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  /**
   * Returns the root FrameLayout, the same object as rootContainer; every other field was found by
   * searching under it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static ActivityLiveCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so a given parent only supplies layout params and attachment
    // is done by hand below. The returned view is therefore the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_live_call, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds these ids, not only on one from inflate. A root that
   * is not a FrameLayout throws ClassCastException at the rootContainer cast, once the lookups
   * before it have succeeded.
   */
  @NonNull
  public static ActivityLiveCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping the
    // constructor, and id still holds the id that failed. For example, if tvPrice is absent, the
    // lookups through tvNotice succeed, id becomes R.id.tvPrice, the null check breaks, and the
    // message names tvPrice.
    missingId: {
      id = R.id.animView;
      AnimView animView = rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.bigVideoContainer;
      FrameLayout bigVideoContainer = rootView.findViewById(id);
      if (bigVideoContainer == null) {
        break missingId;
      }

      id = R.id.contentLayer;
      ConstraintLayout contentLayer = rootView.findViewById(id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.flUnRead;
      FrameLayout flUnRead = rootView.findViewById(id);
      if (flUnRead == null) {
        break missingId;
      }

      id = R.id.giftSeriesView;
      GiftSeriesView giftSeriesView = rootView.findViewById(id);
      if (giftSeriesView == null) {
        break missingId;
      }

      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.imageMessage;
      ImageView imageMessage = rootView.findViewById(id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConnect;
      ImageView ivConnect = rootView.findViewById(id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = rootView.findViewById(id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.llBottomSwitch;
      LinearLayout llBottomSwitch = rootView.findViewById(id);
      if (llBottomSwitch == null) {
        break missingId;
      }

      id = R.id.llCameraSwitch;
      LinearLayout llCameraSwitch = rootView.findViewById(id);
      if (llCameraSwitch == null) {
        break missingId;
      }

      id = R.id.llGift;
      LinearLayout llGift = rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.llMessage;
      ConstraintLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llMic;
      LinearLayout llMic = rootView.findViewById(id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.miniVideoContainer;
      FrameLayout miniVideoContainer = rootView.findViewById(id);
      if (miniVideoContainer == null) {
        break missingId;
      }

      id = R.id.pagContainer;
      FrameLayout pagContainer = rootView.findViewById(id);
      if (pagContainer == null) {
        break missingId;
      }

      id = R.id.quickSendContainer;
      GiftQuickSendView quickSendContainer = rootView.findViewById(id);
      if (quickSendContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched, in the middle of the lookup order. A root of
      // another type therefore fails here, before the lookups from slideQuickView onward run.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.slideQuickView;
      SlideQuickView slideQuickView = rootView.findViewById(id);
      if (slideQuickView == null) {
        break missingId;
      }

      id = R.id.slidingView;
      SlidingLayout slidingView = rootView.findViewById(id);
      if (slidingView == null) {
        break missingId;
      }

      id = R.id.swapView;
      View swapView = rootView.findViewById(id);
      if (swapView == null) {
        break missingId;
      }

      id = R.id.tvErrorState;
      TextView tvErrorState = rootView.findViewById(id);
      if (tvErrorState == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSexAge;
      TextView tvSexAge = rootView.findViewById(id);
      if (tvSexAge == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for rootFrame, so
      // the first argument and the rootContainer argument are the same object.
      return new ActivityLiveCallBinding((FrameLayout) rootView, animView, bigVideoContainer,
          contentLayer, flUnRead, giftSeriesView, headView, imageMessage, ivClose, ivConnect, ivMic,
          ivReport, ivVideoCover, llBottomSwitch, llCameraSwitch, llGift, llMessage, llMic,
          miniVideoContainer, pagContainer, quickSendContainer, rootContainer, slideQuickView,
          slidingView, swapView, tvErrorState, tvNickName, tvNotice, tvPrice, tvSexAge, tvTime,
          tvUnread);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message points at
    // the exact layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type as a null
    // dereference, but with the missing id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
