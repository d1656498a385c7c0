/*
 * Gives typed access to the six views with IDs in the ktv_dialog_position_option_setting layout
 * and to its root, which must be a LinearLayout. inflate builds the tree, optionally adds it to a
 * parent, then passes it to bind. bind finds each view below the root and either returns a fully
 * set binding or throws a NullPointerException naming the first absent ID.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.base.toolbar.BarView;

public final class KtvDialogPositionOptionSettingBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNextSingDesc;

  @NonNull
  public final TextView tvPositionDesc;

  /**
   * Keeps the given references unchanged with no null check; bind is the route that confirms each
   * one exists before calling here.
   */
  public KtvDialogPositionOptionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull BarView barView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvConfirm,
      @NonNull TextView tvNextSingDesc, @NonNull TextView tvPositionDesc) {
    this.rootView = rootView;
    this.barView = barView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvConfirm = tvConfirm;
    this.tvNextSingDesc = tvNextSingDesc;
    this.tvPositionDesc = tvPositionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to build layout
   * params from at this point.
   */
  @NonNull
  public static KtvDialogPositionOptionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvDialogPositionOptionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the returned view is the layout's own
    // LinearLayout, which is what bind casts to. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.ktv_dialog_position_option_setting, parent, false);
    // A null parent together with attachToParent set to true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvDialogPositionOptionSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. A null result breaks to the
    // error path with id still naming that view, so a layout lacking both tvConfirm and
    // tvPositionDesc reports tvConfirm.
    missingId: {
      id = R.id.barView;
      BarView barView = rootView.findViewById(id);
      if (barView == null) {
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

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvNextSingDesc;
      TextView tvNextSingDesc = rootView.findViewById(id);
      if (tvNextSingDesc == null) {
        break missingId;
      }

      id = R.id.tvPositionDesc;
      TextView tvPositionDesc = rootView.findViewById(id);
      if (tvPositionDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new KtvDialogPositionOptionSettingBinding((LinearLayout) rootView, barView,
          recyclerView, swipeRefresh, tvConfirm, tvNextSingDesc, tvPositionDesc);
    }
    // Converts the int ID back to its resource name, so the message says which view the layout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
