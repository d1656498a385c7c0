/*
 * Binds the ktv_dialog_sing_option_setting layout: a LinearLayout root and three FrameLayout
 * containers found by ID under it. inflate creates the tree and passes it to bind, which checks
 * the three IDs in turn. bind either returns a binding with all four references set or throws a
 * NullPointerException naming the first container that is missing.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class KtvDialogSingOptionSettingBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerGiftSetting;

  @NonNull
  public final FrameLayout containerOverTakeSetting;

  @NonNull
  public final FrameLayout containerPositionSetting;

  /**
   * Keeps the four references as passed; only bind verifies they are non-null before calling here.
   */
  public KtvDialogSingOptionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerGiftSetting,
      @NonNull FrameLayout containerOverTakeSetting,
      @NonNull FrameLayout containerPositionSetting) {
    this.rootView = rootView;
    this.containerGiftSetting = containerGiftSetting;
    this.containerOverTakeSetting = containerOverTakeSetting;
    this.containerPositionSetting = containerPositionSetting;
  }

  /**
   * Returns the root passed to the constructor, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvDialogSingOptionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvDialogSingOptionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the view returned is the layout's LinearLayout
    // root and not the parent, as the cast in bind needs. Passing attachToParent as true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.ktv_dialog_sing_option_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvDialogSingOptionSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id already set to that container's ID, so the error path
    // knows which one was absent; containerGiftSetting is checked first.
    missingId: {
      id = R.id.containerGiftSetting;
      FrameLayout containerGiftSetting = rootView.findViewById(id);
      if (containerGiftSetting == null) {
        break missingId;
      }

      id = R.id.containerOverTakeSetting;
      FrameLayout containerOverTakeSetting = rootView.findViewById(id);
      if (containerOverTakeSetting == null) {
        break missingId;
      }

      id = R.id.containerPositionSetting;
      FrameLayout containerPositionSetting = rootView.findViewById(id);
      if (containerPositionSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new KtvDialogSingOptionSettingBinding((LinearLayout) rootView, containerGiftSetting,
          containerOverTakeSetting, containerPositionSetting);
    }
    // getResourceName turns the int ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
