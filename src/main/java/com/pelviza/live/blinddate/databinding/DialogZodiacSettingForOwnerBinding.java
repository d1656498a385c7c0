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
 * Binds R.layout.dialog_zodiac_setting_for_owner: the root LinearLayout and the 3 views that the
 * seven-seat room's zodiac game dialog looks up by id. Every one of them is required, so bind
 * throws when the layout lacks any of them.
 */
public final class DialogZodiacSettingForOwnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuessContinue;

  @NonNull
  public final ImageView ivGuessRestart;

  @NonNull
  public final TextView tvStop;

  public DialogZodiacSettingForOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuessContinue, @NonNull ImageView ivGuessRestart,
      @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.ivGuessContinue = ivGuessContinue;
    this.ivGuessRestart = ivGuessRestart;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZodiacSettingForOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZodiacSettingForOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.dialog_zodiac_setting_for_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZodiacSettingForOwnerBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivGuessContinue;
      ImageView ivGuessContinue = rootView.findViewById(id);
      if (ivGuessContinue == null) {
        break missingId;
      }

      id = R.id.ivGuessRestart;
      ImageView ivGuessRestart = rootView.findViewById(id);
      if (ivGuessRestart == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogZodiacSettingForOwnerBinding((LinearLayout) rootView, ivGuessContinue,
          ivGuessRestart, tvStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
