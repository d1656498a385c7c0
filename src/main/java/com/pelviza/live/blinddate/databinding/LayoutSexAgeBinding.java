/*
 * Binds the layout_sex_age layout, whose root is a LinearLayout, to an image view, a text view and
 * the root itself. inflate creates the layout and hands its root to bind, which looks up ivSex and
 * then tvAge and throws naming the first ID it cannot find.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * {@link  LinearLayout} 对应的数据绑定实现。
 */
public final class LayoutSexAgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout sexAgeContainer;

  @NonNull
  public final TextView tvAge;

  public LayoutSexAgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSex,
      @NonNull LinearLayout sexAgeContainer, @NonNull TextView tvAge) {
    this.rootView = rootView;
    this.ivSex = ivSex;
    this.sexAgeContainer = sexAgeContainer;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSexAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSexAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sex_age, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSexAgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      // The container is not looked up: it is the root view cast to LinearLayout, so
      // sexAgeContainer and rootView always refer to the same object. A root of another type
      // throws ClassCastException here, before tvAge is checked.
      LinearLayout sexAgeContainer = (LinearLayout) rootView;

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      return new LayoutSexAgeBinding((LinearLayout) rootView, ivSex, sexAgeContainer, tvAge);
    }
    // Only a failed lookup reaches this point, with id holding the ID of that lookup, for example
    // R.id.tvAge when ivSex was found but tvAge was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
