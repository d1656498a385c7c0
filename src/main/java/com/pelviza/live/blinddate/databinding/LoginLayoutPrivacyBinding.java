/*
 * Wraps the root ConstraintLayout of login_layout_privacy without binding any child views. inflate
 * builds the layout, adds it to a parent if asked and passes the root to bind, which checks it for
 * null and casts it.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * {@link  ConstraintLayout} 对应的数据绑定实现。
 */
public final class LoginLayoutPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LoginLayoutPrivacyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_layout_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutPrivacyBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException carrying the parameter name; without it,
    // the cast would pass null through into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new LoginLayoutPrivacyBinding((ConstraintLayout) rootView);
  }
}
