/*
 * Binds the ktv_dialog_send_song_gift layout, holding typed references to its LinearLayout root
 * and to eleven views found by ID beneath it. inflate creates the tree and passes it to bind; bind
 * may also be called on a tree built elsewhere. bind either returns a binding with every field set
 * or throws naming the first ID it could not find. Code that uses the fields therefore never sees
 * a partly bound layout.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.OrderSeatPanel;

public final class KtvDialogSendSongGiftBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout barRootLayout;

  @NonNull
  public final LinearLayout containerSongList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final OrderSeatPanel seatPanelView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvNumber;

  public KtvDialogSendSongGiftBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout barRootLayout, @NonNull LinearLayout containerSongList,
      @NonNull ImageView ivBack, @NonNull ImageView ivGiftPic, @NonNull ImageView ivSend,
      @NonNull OrderSeatPanel seatPanelView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView title, @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.barRootLayout = barRootLayout;
    this.containerSongList = containerSongList;
    this.ivBack = ivBack;
    this.ivGiftPic = ivGiftPic;
    this.ivSend = ivSend;
    this.seatPanelView = seatPanelView;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvNumber = tvNumber;
  }

  /**
   * Returns the root passed to the constructor, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into layout params until
   * the view is added somewhere.
   */
  @NonNull
  public static KtvDialogSendSongGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvDialogSendSongGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent. That root is what bind casts to LinearLayout, and a given parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.ktv_dialog_send_song_gift, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvDialogSendSongGiftBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was absent.
    int id;
    // Any null lookup breaks out of this block past the return, to the error path. Checks follow
    // field order, so the earliest missing ID is reported: with ivSend and tvNumber both absent,
    // the message names ivSend.
    missingId: {
      // The layout ID uses underscores while the field is camel case. Renaming the ID in the
      // layout means updating this R.id reference as well.
      id = R.id.bar_root_layout;
      RelativeLayout barRootLayout = rootView.findViewById(id);
      if (barRootLayout == null) {
        break missingId;
      }

      id = R.id.containerSongList;
      LinearLayout containerSongList = rootView.findViewById(id);
      if (containerSongList == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGiftPic;
      ImageView ivGiftPic = rootView.findViewById(id);
      if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.seatPanelView;
      OrderSeatPanel seatPanelView = rootView.findViewById(id);
      if (seatPanelView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftPrice;
      TextView tvGiftPrice = rootView.findViewById(id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a LinearLayout, even when
      // all eleven lookups succeeded.
      return new KtvDialogSendSongGiftBinding((LinearLayout) rootView, barRootLayout,
          containerSongList, ivBack, ivGiftPic, ivSend, seatPanelView, swipeRefresh, title,
          tvGiftName, tvGiftPrice, tvNumber);
    }
    // Runs only after a break. getResourceName maps the int ID to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
