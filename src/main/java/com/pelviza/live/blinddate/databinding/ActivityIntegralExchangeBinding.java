/*
 * Binds the integral exchange layout, whose root is a SwipeRefreshLayout exposed both as root and
 * as rootRefresh, along with a ConstraintLayout clTop, a RecyclerView and three TextViews. Either
 * inflate overload builds the tree and passes it to bind, which finds the other views by id. A
 * missing view ends bind with a NullPointerException naming the first id not found, so every field
 * of a built instance is set.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/** A view binding for {@link com.pelviza.live.R.layout#activity_integral_exchange}. */
public final class ActivityIntegralExchangeBinding implements ViewBinding {

  /**
   * Same object as rootRefresh; neither is found by id, both come from casting the view passed to
   * bind.
   */
  @NonNull public final SwipeRefreshLayout root;

  @NonNull public final ConstraintLayout clTop;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SwipeRefreshLayout rootRefresh;

  @NonNull public final TextView textIntegralMore;

  @NonNull public final TextView textView;

  @NonNull public final TextView tvTotalCount;

  /**
   * Expects the root twice, as root and as rootRefresh; bind passes one object for both.
   */
  public ActivityIntegralExchangeBinding(
      @NonNull SwipeRefreshLayout root,
      @NonNull ConstraintLayout clTop,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout rootRefresh,
      @NonNull TextView textIntegralMore,
      @NonNull TextView textView,
      @NonNull TextView tvTotalCount) {
    this.root = root;
    this.clTop = clTop;
    this.recyclerView = recyclerView;
    this.rootRefresh = rootRefresh;
    this.textIntegralMore = textIntegralMore;
    this.textView = textView;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root, then attaches only
    // on request. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_integral_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run clTop, recyclerView, textIntegralMore, textView, tvTotalCount; the first null
    // breaks out, so the earliest missing view is the one reported.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root that is not a SwipeRefreshLayout
      // throws ClassCastException here after clTop and recyclerView are found, before the text
      // views are checked.
      SwipeRefreshLayout rootRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textIntegralMore;
      TextView textIntegralMore = rootView.findViewById(id);
      if (textIntegralMore == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // rootView is cast again and passed as both root and rootRefresh, so the two fields always
      // refer to the same view.
      return new ActivityIntegralExchangeBinding((SwipeRefreshLayout) rootView, clTop, recyclerView,
          rootRefresh, textIntegralMore, textView, tvTotalCount);
    }
    // id holds the last id assigned before the break; for example, R.id.tvTotalCount when only
    // that view is absent. The root cast assigns no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
