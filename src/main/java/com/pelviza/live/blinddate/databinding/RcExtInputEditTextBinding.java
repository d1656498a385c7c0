/*
 * Wraps the LinearLayout root of rc_ext_input_edit_text and binds no children, so getRoot is its
 * only view accessor.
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
 * {@link  LinearLayout} 对应的数据绑定实现。
 */
public final class RcExtInputEditTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RcExtInputEditTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtInputEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stays outside any view
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInputEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_input_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtInputEditTextBinding bind(@NonNull View rootView) {
    // rootView is checked before the cast because casting null succeeds; a non-null root that is
    // not a LinearLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RcExtInputEditTextBinding((LinearLayout) rootView);
  }
}
