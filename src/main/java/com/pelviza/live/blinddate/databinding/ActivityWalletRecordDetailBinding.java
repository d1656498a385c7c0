/*
 * Binds the activity_wallet_record_detail layout. Callers get an empty-state LinearLayout, a
 * WrapRecyclerView, a SmartRefreshLayout and a time-filter TextView under a LinearLayout root.
 * Callers either inflate the layout or pass an existing root to bind. bind resolves the four ids
 * in order and returns a binding only if all of them exist; otherwise it throws, naming the first
 * missing id. The fields are final, so the references fixed at bind time stay for the binding's
 * whole life.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWalletRecordDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout flEmpty;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTimeFilter;

  /**
   * Stores the given views as they are, with no checks of its own; the non-null annotations are
   * the only guard, so a direct caller must pass real views. bind is the path that checks them.
   */
  public ActivityWalletRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flEmpty, @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTimeFilter) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTimeFilter = tvTimeFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, but when a parent is given its layout params are still
    // worked out against that parent. Attaching waits for the explicit addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flEmpty;
      LinearLayout flEmpty = rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById returns whatever view class has this id, and the assignment casts it. If the
      // id were on a plain RecyclerView in the layout, this line would throw ClassCastException
      // rather than break out.
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout is a third-party widget; the lookup only checks that the id exists and
      // is on that class. How the refresh layout and the recycler are arranged is set by the
      // layout file, not here.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTimeFilter;
      TextView tvTimeFilter = rootView.findViewById(id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      return new ActivityWalletRecordDetailBinding((LinearLayout) rootView, flEmpty, recyclerView,
          refreshLayout, tvTimeFilter);
    }
    // This line is reached only by a break. For example, if tvTimeFilter is absent, the first
    // three lookups succeed, id is left at R.id.tvTimeFilter, and the message ends with that entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
