/*
 * Wraps the root of R.layout.view_enter_chat_room_anim as a plain View. The inflate overloads
 * funnel into bind, which only null-checks the root and looks up no children.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.view_enter_chat_room_anim, whose only bound view is its View root.
 */
public final class ViewEnterChatRoomAnimBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewEnterChatRoomAnimBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnterChatRoomAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnterChatRoomAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_enter_chat_room_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnterChatRoomAnimBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is kept as a plain View, so any view class is accepted and this cast cannot fail.
    return new ViewEnterChatRoomAnimBinding((View) rootView);
  }
}
