/*
 * Binds ktv_change_gift_for_play_song to its LinearLayout root and eight children: a BarView, a
 * FrameLayout, two ImageViews, a RecyclerView, a SwipeRefreshLayout and two TextViews. bind looks
 * them up in constructor order and throws on the first absent ID. The constructor then copies
 * ivGift, swipeRefresh and tvCurrentPrice into three alias fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.base.toolbar.BarView;

/**
 * Each alias is a copy of a bound reference made once in the constructor. ivGiftIcon,
 * swipeRefreshLayout and tvGiftPrice are therefore the same objects as ivGift, swipeRefresh and
 * tvCurrentPrice.
 */
public final class KtvChangeGiftForPlaySongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final FrameLayout containerDes;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvGiftName;

  // Names the code reads for views bound above; each refers to the same view.
  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Refers to the tvCurrentPrice view, not to a separate price view.
   */
  @NonNull
  public final TextView tvGiftPrice;

  public KtvChangeGiftForPlaySongBinding(@NonNull LinearLayout rootView, @NonNull BarView barView,
      @NonNull FrameLayout containerDes, @NonNull ImageView ivConfirm, @NonNull ImageView ivGift,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.barView = barView;
    this.containerDes = containerDes;
    this.ivConfirm = ivConfirm;
    this.ivGift = ivGift;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvGiftName = tvGiftName;
    // The copies are made after the originals are assigned, so they pick up the bound views. All
    // fields are final, so the pairs never diverge.
    this.ivGiftIcon = this.ivGift;
    this.swipeRefreshLayout = this.swipeRefresh;
    this.tvGiftPrice = this.tvCurrentPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvChangeGiftForPlaySongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvChangeGiftForPlaySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ktv_change_gift_for_play_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvChangeGiftForPlaySongBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order is barView, containerDes, ivConfirm, ivGift, recyclerView, swipeRefresh,
      // tvCurrentPrice, tvGiftName, matching the constructor. The first null decides the reported
      // ID.
      id = R.id.barView;
      // The result is cast to BarView, so a different view type under this ID throws
      // ClassCastException instead of the missing-view error.
      BarView barView = rootView.findViewById(id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.containerDes;
      FrameLayout containerDes = rootView.findViewById(id);
      if (containerDes == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = rootView.findViewById(id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      // Reached only with all eight children found; the root must be a LinearLayout for the cast
      // to succeed.
      return new KtvChangeGiftForPlaySongBinding((LinearLayout) rootView, barView, containerDes,
          ivConfirm, ivGift, recyclerView, swipeRefresh, tvCurrentPrice, tvGiftName);
    }
    // When recyclerView is the first absent child, this yields a name of the form
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
