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
 * Binds R.layout.dialog_next_free_living_after_stop_live. The root LinearLayout is the only view it
 * holds: no child is looked up by id.
 */
public final class DialogNextFreeLivingAfterStopLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogNextFreeLivingAfterStopLiveBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNextFreeLivingAfterStopLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNextFreeLivingAfterStopLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.dialog_next_free_living_after_stop_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNextFreeLivingAfterStopLiveBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a LinearLayout, or this cast throws.
    return new DialogNextFreeLivingAfterStopLiveBinding((LinearLayout) rootView);
  }
}
