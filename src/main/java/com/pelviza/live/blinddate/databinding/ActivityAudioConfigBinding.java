/*
 * Binds the audio-config layout, a LinearLayout root holding a SwitchButton and a TextView, as
 * final fields. Inflation and binding both go through bind, which checks switchAudio first and
 * textGuardTitle second, so when both are absent the error names switchAudio.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.switchbutton.SwitchButton;

public final class ActivityAudioConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchAudio;

  @NonNull
  public final TextView textGuardTitle;

  public ActivityAudioConfigBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton switchAudio, @NonNull TextView textGuardTitle) {
    this.rootView = rootView;
    this.switchAudio = switchAudio;
    this.textGuardTitle = textGuardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from any container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioConfigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.switchAudio;
      // SwitchButton comes from com.pelviza.live.blinddate.widget.switchbutton. findViewById's
      // generic return casts to it, so a view of another class under switchAudio throws
      // ClassCastException rather than breaking out.
      SwitchButton switchAudio = rootView.findViewById(id);
      if (switchAudio == null) {
        break missingId;
      }

      id = R.id.textGuardTitle;
      TextView textGuardTitle = rootView.findViewById(id);
      if (textGuardTitle == null) {
        break missingId;
      }

      return new ActivityAudioConfigBinding((LinearLayout) rootView, switchAudio, textGuardTitle);
    }
    // getResourceName turns the numeric id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
