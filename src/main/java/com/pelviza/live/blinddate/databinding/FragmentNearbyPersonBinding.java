/*
 * Binds the R.layout.fragment_nearby_person tree: a LinearLayout root holding a FrameLayout, a
 * plain View, a RecyclerView and a SmartRefreshLayout. inflate creates the tree and delegates to
 * bind. bind resolves the four children in order and stops at the first one it cannot find, so a
 * binding is only ever returned with all fields set.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNearbyPersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flError;

  @NonNull
  public final View holerview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentNearbyPersonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flError, @NonNull View holerview, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flError = flError;
    this.holerview = holerview;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; with attachToParent true it must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_nearby_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyPersonBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that lookup, which skips the constructor and
    // falls through to the throw.
    missingId: {
      id = R.id.fl_error;
      FrameLayout flError = (FrameLayout) rootView.findViewById(id);
      if (flError == null) {
        break missingId;
      }

      id = R.id.holerview;
      // holerview is typed as View, so any kind of view with this id is accepted without a cast.
      View holerview = rootView.findViewById(id);
      if (holerview == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, while a missing
      // child fails below with NullPointerException.
      return new FragmentNearbyPersonBinding((LinearLayout) rootView, flError, holerview,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the first missing id, for example the name of
    // R.id.refresh_layout if only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
