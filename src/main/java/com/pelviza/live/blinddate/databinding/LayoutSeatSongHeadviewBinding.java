/*
 * Holds typed references to a head view and two text views inside a root view that was inflated
 * elsewhere, and exposes each text view under two field names. Only bind builds an instance: it
 * looks up the three child IDs in order and throws with the resource name of the first ID it
 * cannot find.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * {@link View} 对应的数据绑定实现。
 */
public final class LayoutSeatSongHeadviewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView songCountText;

  // Names the code reads for views bound above; each refers to the same view.
  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSongCount;

  public LayoutSeatSongHeadviewBinding(@NonNull View rootView, @NonNull HeadView headView,
      @NonNull TextView positionText, @NonNull TextView songCountText) {
    this.rootView = rootView;
    this.headView = headView;
    this.positionText = positionText;
    this.songCountText = songCountText;
    // Each alias is copied from its primary field, so tvPosition and positionText are the same
    // TextView object, and a change made through either name shows on one view.
    this.tvPosition = this.positionText;
    this.tvSongCount = this.songCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeatSongHeadviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headView;
      HeadView headView = rootView.findViewById(R.id.headView);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView positionText = rootView.findViewById(R.id.tvPosition);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.tvSongCount;
      TextView songCountText = rootView.findViewById(R.id.tvSongCount);
      if (songCountText == null) {
        break missingId;
      }

      return new LayoutSeatSongHeadviewBinding((View) rootView, headView, positionText, songCountText);
    }
    // Reached only through a break, so id still holds the last ID tried; for example, if
    // tvPosition is missing, the message names that ID and tvSongCount is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
