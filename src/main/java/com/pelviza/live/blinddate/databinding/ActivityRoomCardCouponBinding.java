/*
 * Wraps the activity_room_card_coupon layout: a FrameLayout root holding a SmartRefreshLayout, a
 * WrapRecyclerView, a LinearLayout bound as llError and two TextViews. inflate creates the layout
 * and passes it to bind, which resolves the five children by id in field order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRoomCardCouponBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDayTask;

  @NonNull
  public final TextView tvOk;

  public ActivityRoomCardCouponBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llError, @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvDayTask,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.llError = llError;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDayTask = tvDayTask;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomCardCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomCardCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately, so bind always gets the layout's
    // own root; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_room_card_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomCardCouponBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it still identifies the missing view; for
    // instance a layout lacking refreshLayout fails at that third step even though llError and
    // recyclerView resolved.
    missingId: {
      id = R.id.llError;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDayTask;
      TextView tvDayTask = rootView.findViewById(id);
      if (tvDayTask == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a FrameLayout.
      return new ActivityRoomCardCouponBinding((FrameLayout) rootView, llError, recyclerView,
          refreshLayout, tvDayTask, tvOk);
    }
    // The readable resource name, not the raw integer, is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
