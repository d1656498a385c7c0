/*
 * Wraps the layout_live_room_dating_bottom_view tree and binds only its LinearLayout root, looking
 * up no children. The inflate overloads create the tree and pass it to bind, which rejects a null
 * root and casts it.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.layout_live_room_dating_bottom_view, whose only bound view is its LinearLayout root.
 */
public final class LayoutLiveRoomDatingBottomViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public LayoutLiveRoomDatingBottomViewBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutLiveRoomDatingBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRoomDatingBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_room_dating_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveRoomDatingBottomViewBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, since no child lookup exists that would otherwise fail. The
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutLiveRoomDatingBottomViewBinding((LinearLayout) rootView);
  }
}
