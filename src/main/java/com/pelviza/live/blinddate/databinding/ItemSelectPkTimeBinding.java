/*
 * Wraps item_select_pk_time, whose root is a single TextView. bind checks and casts the root once
 * and then passes it twice, so rootText and tvTime are the same view.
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
 * Binds R.layout.item_select_pk_time, whose only bound view is its TextView root.
 */
public final class ItemSelectPkTimeBinding implements ViewBinding {
  @NonNull
  public final TextView rootText;

  @NonNull
  public final TextView tvTime;

  public ItemSelectPkTimeBinding(@NonNull TextView rootText, @NonNull TextView tvTime) {
    this.rootText = rootText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemSelectPkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the text view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_pk_time, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPkTimeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root fails here with a NullPointerException
    // named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // tvTime is the root itself rather than a child lookup; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvTime = (TextView) rootView;
    return new ItemSelectPkTimeBinding((TextView) rootView, tvTime);
  }
}
