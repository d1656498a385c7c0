/*
 * Binds activity_dynamic_interactive_message to typed fields, and the layout's root is itself the
 * refresh layout. inflate builds the tree and passes its root to bind. bind requires flEmpty and
 * recyclerView to exist and reports the first one missing.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDynamicInteractiveMessageBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout flEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, because bind takes the root for this field instead of looking it up.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityDynamicInteractiveMessageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout flEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens by hand, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dynamic_interactive_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicInteractiveMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.flEmpty;
      LinearLayout flEmpty = rootView.findViewById(R.id.flEmpty);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout gets no lookup or null check. A root of any other type throws
      // ClassCastException here rather than the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new ActivityDynamicInteractiveMessageBinding((SmartRefreshLayout) rootView,
          flEmpty, recyclerView, refreshLayout);
    }
    // If flEmpty is missing, id is R.id.flEmpty and recyclerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
