/*
 * Wraps R.layout.fragment_gift_list: a root FrameLayout holding a LinearLayout flEmpty and a
 * RecyclerView, both found by id. inflate builds the tree, adds it to parent when asked, and calls
 * bind. bind returns a binding only if both views exist, and otherwise throws naming the first
 * missing id.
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

public final class FragmentGiftListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout flEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views without checking them, while bind rejects missing ones.
   */
  public FragmentGiftListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flEmpty,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only sets layout params. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flEmpty is checked first. If it is missing, id stays R.id.flEmpty and the message names
      // it, even if recyclerView is absent too.
      id = R.id.flEmpty;
      LinearLayout flEmpty = (LinearLayout) rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentGiftListBinding((FrameLayout) rootView, flEmpty, recyclerView);
    }
    // getResourceName turns the failed id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
