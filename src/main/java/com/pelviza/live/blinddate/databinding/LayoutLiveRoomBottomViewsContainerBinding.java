/*
 * Holds typed references to the bottom bar views of a view tree that is already inflated. It is
 * built only through bind, which takes the root and looks up ten child views by resource id. The
 * root itself serves as both rootLayout and bottomContainer. The constructor copies three of the
 * bound views into six extra fields, so acting on a view through any of its names affects the same
 * object. There is no inflate method here, so callers must inflate the layout before calling bind.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.zhpan.bannerview.BannerViewPager;

public final class LayoutLiveRoomBottomViewsContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BannerViewPager bottomBanner;

  @NonNull
  public final FrameLayout flUnRead;

  @NonNull
  public final ImageView ivCloseLive;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ShapeableImageView ivPk;

  @NonNull
  public final ImageView ivPrivateChat;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSquare;

  /**
   * Receives the same object as rootLayout, because bind passes the root view for both parameters.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvUnread;

  // Names the code reads for views bound above; each refers to the same view.
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout flUnreadBubble;

  @NonNull
  public final FrameLayout flUnreadMessage;

  @NonNull
  public final LinearLayout guideView;

  @NonNull
  public final TextView tvUnreadCount;

  public LayoutLiveRoomBottomViewsContainerBinding(@NonNull LinearLayout rootLayout,
      @NonNull BannerViewPager bottomBanner, @NonNull FrameLayout flUnRead,
      @NonNull ImageView ivCloseLive, @NonNull ImageView ivGift, @NonNull ShapeableImageView ivPk,
      @NonNull ImageView ivPrivateChat, @NonNull ImageView ivShare, @NonNull ImageView ivSquare,
      @NonNull LinearLayout bottomContainer, @NonNull TextView tvChat, @NonNull TextView tvUnread) {
    this.rootLayout = rootLayout;
    this.bottomBanner = bottomBanner;
    this.flUnRead = flUnRead;
    this.ivCloseLive = ivCloseLive;
    this.ivGift = ivGift;
    this.ivPk = ivPk;
    this.ivPrivateChat = ivPrivateChat;
    this.ivShare = ivShare;
    this.ivSquare = ivSquare;
    this.bottomContainer = bottomContainer;
    this.tvChat = tvChat;
    this.tvUnread = tvUnread;
    // Each alias reads a field already assigned above. Reading a blank final through this before
    // its own assignment is legal Java and would store null, so these lines must stay last.
    this.bottomLayout = this.bottomContainer;
    this.contentView = this.bottomContainer;
    this.flUnreadBubble = this.flUnRead;
    this.flUnreadMessage = this.flUnRead;
    this.guideView = this.bottomContainer;
    this.tvUnreadCount = this.tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutLiveRoomBottomViewsContainerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null; the code after the block turns that id into a resource name.
    int id;
    missingId: {
      id = R.id.bottomBanner;
      // Each lookup searches rootView and its descendants. The explicit cast throws
      // ClassCastException if a view with this id has another type.
      BannerViewPager bottomBanner = (BannerViewPager) rootView.findViewById(id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.flUnRead;
      FrameLayout flUnRead = (FrameLayout) rootView.findViewById(id);
      if (flUnRead == null) {
        break missingId;
      }

      id = R.id.ivCloseLive;
      ImageView ivCloseLive = (ImageView) rootView.findViewById(id);
      if (ivCloseLive == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_pk;
      ShapeableImageView ivPk = (ShapeableImageView) rootView.findViewById(id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.iv_private_chat;
      ImageView ivPrivateChat = (ImageView) rootView.findViewById(id);
      if (ivPrivateChat == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSquare;
      ImageView ivSquare = (ImageView) rootView.findViewById(id);
      if (ivSquare == null) {
        break missingId;
      }

      // No lookup is made here because the container is the root itself. This cast throws
      // ClassCastException when the root is not a LinearLayout, and that happens before tvChat and
      // tvUnread are checked.
      LinearLayout bottomContainer = (LinearLayout) rootView;

      id = R.id.tv_chat;
      TextView tvChat = (TextView) rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = (TextView) rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root is cast again here to fill
      // rootLayout.
      return new LayoutLiveRoomBottomViewsContainerBinding((LinearLayout) rootView, bottomBanner,
          flUnRead, ivCloseLive, ivGift, ivPk, ivPrivateChat, ivShare, ivSquare, bottomContainer,
          tvChat, tvUnread);
    }
    // For example, if ivGift is absent, id still holds R.id.ivGift here, and the message ends with
    // its full resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
