/*
 * Wraps a layout whose only bound view is its LinearLayoutCompat root, built from
 * R.layout.layout_room_rec_drawer_popup. inflate creates the tree and calls bind, which rejects
 * null and casts, so the binding gives typed access to that root alone.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.layout_room_rec_drawer_popup, whose only bound view is its LinearLayoutCompat root.
 */
public final class LayoutRoomRecDrawerPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LayoutRoomRecDrawerPopupBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomRecDrawerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomRecDrawerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_rec_drawer_popup, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomRecDrawerPopupBinding bind(@NonNull View rootView) {
    // An explicit null check, because the @NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast needs the root to be a LinearLayoutCompat; a plain LinearLayout root would throw a
    // ClassCastException.
    return new LayoutRoomRecDrawerPopupBinding((LinearLayoutCompat) rootView);
  }
}
