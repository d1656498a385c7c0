/*
 * Wraps the item_room_type_options layout, whose whole content is one TextView root, as a binding
 * with no other fields. inflate creates it unattached and optionally adds it to parent. bind only
 * checks and casts the root.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_room_type_options, whose only bound view is its TextView root.
 */
public final class ItemRoomTypeOptionsBinding implements ViewBinding {
  @NonNull
  public final TextView rootText;

  public ItemRoomTypeOptionsBinding(@NonNull TextView rootText) {
    this.rootText = rootText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemRoomTypeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the text view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomTypeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_type_options, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomTypeOptionsBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException named rootView, because @NonNull is not
    // enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another class throws ClassCastException here.
    return new ItemRoomTypeOptionsBinding((TextView) rootView);
  }
}
