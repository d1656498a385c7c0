/*
 * Holds typed references to the twenty views with IDs in the ktv_dialog_play_songs_list layout,
 * plus its ConstraintLayout root, so callers do not have to look each view up again. There are two
 * ways to get an instance. One is inflate, which builds the view tree and passes it to bind. The
 * other is calling bind directly on a tree built elsewhere. bind finds each child under the root
 * and hands them all to the constructor. Every field is final and set once, so a binding stays
 * tied to the one tree it was made from. A tree that lacks any of the IDs makes bind throw, so no
 * partly filled binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.base.toolbar.BarView;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.blinddate.widget.view.OrderSeatPanel;

/**
 * Implements ViewBinding so that generic code can reach the layout root through getRoot without
 * knowing this concrete type.
 */
public final class KtvDialogPlaySongsListBinding implements ViewBinding {

  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so the layout's
   * outermost element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final LinearLayout containerBoss;

  @NonNull
  public final LinearLayout containerOwnerPanel;

  @NonNull
  public final ConstraintLayout containerSinging;

  @NonNull
  public final HeadView headViewBoss;

  @NonNull
  public final HeadView headViewSinging;

  @NonNull
  public final ImageView ivAddEmptySongForGuest;

  @NonNull
  public final ImageView ivAddEmptySongForSelf;

  @NonNull
  public final ImageView ivEarlyStop;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivSendSongGiftPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OrderSeatPanel seatPanelView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickNameBoss;

  @NonNull
  public final TextView tvReadyEmpty;

  @NonNull
  public final TextView tvReadyTitle;

  @NonNull
  public final TextView tvSingingEmpty;

  @NonNull
  public final TextView tvSongName;

  public KtvDialogPlaySongsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarView barView, @NonNull LinearLayout containerBoss,
      @NonNull LinearLayout containerOwnerPanel, @NonNull ConstraintLayout containerSinging,
      @NonNull HeadView headViewBoss, @NonNull HeadView headViewSinging,
      @NonNull ImageView ivAddEmptySongForGuest, @NonNull ImageView ivAddEmptySongForSelf,
      @NonNull ImageView ivEarlyStop, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivSendSongGiftPage, @NonNull RecyclerView recyclerView,
      @NonNull OrderSeatPanel seatPanelView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvNickName, @NonNull TextView tvNickNameBoss,
      @NonNull TextView tvReadyEmpty, @NonNull TextView tvReadyTitle,
      @NonNull TextView tvSingingEmpty, @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.barView = barView;
    this.containerBoss = containerBoss;
    this.containerOwnerPanel = containerOwnerPanel;
    this.containerSinging = containerSinging;
    this.headViewBoss = headViewBoss;
    this.headViewSinging = headViewSinging;
    this.ivAddEmptySongForGuest = ivAddEmptySongForGuest;
    this.ivAddEmptySongForSelf = ivAddEmptySongForSelf;
    this.ivEarlyStop = ivEarlyStop;
    this.ivIndicator = ivIndicator;
    this.ivSendSongGiftPage = ivSendSongGiftPage;
    this.recyclerView = recyclerView;
    this.seatPanelView = seatPanelView;
    this.swipeRefresh = swipeRefresh;
    this.tvNickName = tvNickName;
    this.tvNickNameBoss = tvNickNameBoss;
    this.tvReadyEmpty = tvReadyEmpty;
    this.tvReadyTitle = tvReadyTitle;
    this.tvSingingEmpty = tvSingingEmpty;
    this.tvSongName = tvSongName;
  }

  /**
   * Returns the same root stored at construction, already typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes therefore get no parent to turn them
   * into layout params until the view is added somewhere later.
   */
  @NonNull
  public static KtvDialogPlaySongsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvDialogPlaySongsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent still supplies
    // layout params for the root, but the returned view stays the layout's own root rather than
    // the parent, which is what bind and its cast expect.
    View root = inflater.inflate(R.layout.ktv_dialog_play_songs_list, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvDialogPlaySongsListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labelled block. The only ways out are the return at its end or a break on a null lookup, and
    // a break skips the return and lands on the error path below.
    missingId: {
      id = R.id.barView;
      // findViewById searches rootView and all its descendants, so each view may sit at any depth.
      // Checks run in this fixed order and the first failure wins. For example, if both
      // tvReadyEmpty and tvSongName were absent, the error would name tvReadyEmpty.
      BarView barView = rootView.findViewById(id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.containerBoss;
      LinearLayout containerBoss = rootView.findViewById(id);
      if (containerBoss == null) {
        break missingId;
      }

      id = R.id.containerOwnerPanel;
      LinearLayout containerOwnerPanel = rootView.findViewById(id);
      if (containerOwnerPanel == null) {
        break missingId;
      }

      id = R.id.containerSinging;
      ConstraintLayout containerSinging = rootView.findViewById(id);
      if (containerSinging == null) {
        break missingId;
      }

      id = R.id.headViewBoss;
      HeadView headViewBoss = rootView.findViewById(id);
      if (headViewBoss == null) {
        break missingId;
      }

      id = R.id.headViewSinging;
      HeadView headViewSinging = rootView.findViewById(id);
      if (headViewSinging == null) {
        break missingId;
      }

      id = R.id.ivAddEmptySongForGuest;
      ImageView ivAddEmptySongForGuest = rootView.findViewById(id);
      if (ivAddEmptySongForGuest == null) {
        break missingId;
      }

      id = R.id.ivAddEmptySongForSelf;
      ImageView ivAddEmptySongForSelf = rootView.findViewById(id);
      if (ivAddEmptySongForSelf == null) {
        break missingId;
      }

      id = R.id.ivEarlyStop;
      ImageView ivEarlyStop = rootView.findViewById(id);
      if (ivEarlyStop == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivSendSongGiftPage;
      ImageView ivSendSongGiftPage = rootView.findViewById(id);
      if (ivSendSongGiftPage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNickNameBoss;
      TextView tvNickNameBoss = rootView.findViewById(id);
      if (tvNickNameBoss == null) {
        break missingId;
      }

      id = R.id.tvReadyEmpty;
      TextView tvReadyEmpty = rootView.findViewById(id);
      if (tvReadyEmpty == null) {
        break missingId;
      }

      id = R.id.tvReadyTitle;
      TextView tvReadyTitle = rootView.findViewById(id);
      if (tvReadyTitle == null) {
        break missingId;
      }

      id = R.id.tvSingingEmpty;
      TextView tvSingingEmpty = rootView.findViewById(id);
      if (tvSingingEmpty == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView tvSongName = rootView.findViewById(id);
      if (tvSongName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast still throws ClassCastException
      // if the root itself is not a ConstraintLayout.
      return new KtvDialogPlaySongsListBinding((ConstraintLayout) rootView, barView, containerBoss,
          containerOwnerPanel, containerSinging, headViewBoss, headViewSinging,
          ivAddEmptySongForGuest, ivAddEmptySongForSelf, ivEarlyStop, ivIndicator,
          ivSendSongGiftPage, recyclerView, seatPanelView, swipeRefresh, tvNickName, tvNickNameBoss,
          tvReadyEmpty, tvReadyTitle, tvSingingEmpty, tvSongName);
    }
    // Reached only through a break. getResourceName turns the int ID back into its
    // package:type/entry name, so the message names the absent view. The String may share the
    // label's name because labels and variables live in separate name spaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
