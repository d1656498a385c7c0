/*
 * Binds the hot room layout: a FrameLayout root with a BarView, the LinearLayout llError, a
 * WrapRecyclerView and a SmartRefreshLayout. Either inflate overload builds the tree and hands it
 * to bind. bind finds the four views by id in a fixed order and throws a NullPointerException
 * naming the first one missing, so a built instance has no null field.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.base.toolbar.BarView;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A view binding for {@link com.pelviza.live.R.layout#activity_hot_room}. */
public final class ActivityHotRoomBinding implements ViewBinding {

  @NonNull public final FrameLayout root;

  @NonNull public final BarView barView;

  @NonNull public final LinearLayout llError;

  @NonNull public final WrapRecyclerView recyclerView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  public ActivityHotRoomBinding(
      @NonNull FrameLayout root,
      @NonNull BarView barView,
      @NonNull LinearLayout llError,
      @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.barView = barView;
    this.llError = llError;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHotRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches explicitly afterward, so bind always gets the layout's root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_hot_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotRoomBinding bind(@NonNull View rootView) {
    int id;
    // barView is checked first and refreshLayout last; only the first missing view is named.
    missingId: {
      id = R.id.barView;
      BarView barView = rootView.findViewById(id);
      if (barView == null) {
        break missingId;
      }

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

      // The refreshLayout field is looked up under the id refresh_layout, not refreshLayout, so
      // the layout must declare refresh_layout. A view declared under refreshLayout would make
      // this lookup return null and bind throw.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose outermost view is not a FrameLayout throws
      // ClassCastException after all four lookups succeed.
      return new ActivityHotRoomBinding((FrameLayout) rootView, barView, llError, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
