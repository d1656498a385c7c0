/*
 * Gives typed field access to the views of the activity_live_gift_rank layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind finds the eight required
 * children by id in field order, casts each one and builds the binding. If any id finds nothing,
 * bind stops at that id and throws a NullPointerException naming it.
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
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLiveGiftRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed LinearLayout, the same type as the root; bind casts the view found under R.id.flError to
   * it.
   */
  @NonNull
  public final LinearLayout flError;

  @NonNull
  public final ImageView imageRose;

  @NonNull
  public final ImageView ivBack;

  /**
   * WrapRecyclerView comes from the project's common widget package and SmartRefreshLayout from an
   * outside library. The casts in bind need the layout to use these classes or subclasses of them.
   */
  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textRoseTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTotalRose;

  /**
   * Stores references as given with no null check; bind calls it only once all eight lookups are
   * non-null.
   */
  public ActivityLiveGiftRankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flError, @NonNull ImageView imageRose, @NonNull ImageView ivBack,
      @NonNull WrapRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textRoseTitle, @NonNull TextView tvNickName, @NonNull TextView tvTotalRose) {
    this.rootView = rootView;
    this.flError = flError;
    this.imageRose = imageRose;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textRoseTitle = textRoseTitle;
    this.tvNickName = tvNickName;
    this.tvTotalRose = tvTotalRose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveGiftRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back rather than parent. A parent, if
    // given, only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_gift_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found with the wrong class throws ClassCastException at its cast; a missing one falls
   * through to the resource-name error.
   */
  @NonNull
  public static ActivityLiveGiftRankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Left only by a break, which leaves id naming the failing lookup, or by the return. Example:
    // a layout without refreshLayout passes flError, imageRose, ivBack and recyclerView, then
    // breaks with id = R.id.refreshLayout.
    missingId: {
      id = R.id.flError;
      LinearLayout flError = (LinearLayout) rootView.findViewById(id);
      if (flError == null) {
        break missingId;
      }

      id = R.id.imageRose;
      ImageView imageRose = (ImageView) rootView.findViewById(id);
      if (imageRose == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = (WrapRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textRoseTitle;
      TextView textRoseTitle = (TextView) rootView.findViewById(id);
      if (textRoseTitle == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTotalRose;
      TextView tvTotalRose = (TextView) rootView.findViewById(id);
      if (tvTotalRose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after every child has been found.
      return new ActivityLiveGiftRankBinding((LinearLayout) rootView, flError, imageRose, ivBack,
          recyclerView, refreshLayout, textRoseTitle, tvNickName, tvTotalRose);
    }
    // Converts the numeric id to its resource name, so the message names the view's id instead of
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
