/*
 * Binds an item_live_seat_sound_view seat cell. Its root is a SquareConstraintLayout holding a
 * volume frame, a head-view layer, a status icon, a GIF volume indicator and an index label.
 * inflate inflates the layout without attaching, adds it to parent if asked, and hands it to bind,
 * which looks up the five children in order and throws with the name of the first missing id.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadViewLayer;
import com.pelviza.live.blinddate.widget.view.SquareConstraintLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Offers only the three-argument inflate; there is no overload that omits the parent.
 */
public final class ItemLiveSeatSoundViewBinding implements ViewBinding {
  @NonNull
  public final SquareConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVolume;

  @NonNull
  public final HeadViewLayer headViewLayer;

  @NonNull
  public final ImageView ivSeatStatus;

  /**
   * A GifImageView from the android-gif-drawable library, so it can show animated GIF drawables.
   */
  @NonNull
  public final GifImageView ivSeatVolume;

  @NonNull
  public final TextView tvSeatIndex;

  public ItemLiveSeatSoundViewBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull FrameLayout flVolume, @NonNull HeadViewLayer headViewLayer,
      @NonNull ImageView ivSeatStatus, @NonNull GifImageView ivSeatVolume,
      @NonNull TextView tvSeatIndex) {
    this.rootView = rootView;
    this.flVolume = flVolume;
    this.headViewLayer = headViewLayer;
    this.ivSeatStatus = ivSeatStatus;
    this.ivSeatVolume = ivSeatVolume;
    this.tvSeatIndex = tvSeatIndex;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSeatSoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the cell root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_live_seat_sound_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSeatSoundViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // Order of checks: flVolume, headViewLayer, status icon, ivSeatVolume, tvSeatIndex; the
      // first null ends the block.
      id = R.id.flVolume;
      FrameLayout flVolume = rootView.findViewById(id);
      if (flVolume == null) {
        break missingId;
      }

      id = R.id.headViewLayer;
      HeadViewLayer headViewLayer = rootView.findViewById(id);
      if (headViewLayer == null) {
        break missingId;
      }

      // This id is snake_case while the field is camelCase, so a missing status icon is reported
      // as iv_seat_status, not ivSeatStatus.
      id = R.id.iv_seat_status;
      ImageView ivSeatStatus = rootView.findViewById(id);
      if (ivSeatStatus == null) {
        break missingId;
      }

      id = R.id.ivSeatVolume;
      GifImageView ivSeatVolume = rootView.findViewById(id);
      if (ivSeatVolume == null) {
        break missingId;
      }

      id = R.id.tvSeatIndex;
      TextView tvSeatIndex = rootView.findViewById(id);
      if (tvSeatIndex == null) {
        break missingId;
      }

      // The root is cast to SquareConstraintLayout only after all five lookups pass, so a root of
      // another type fails here with ClassCastException.
      return new ItemLiveSeatSoundViewBinding((SquareConstraintLayout) rootView, flVolume,
          headViewLayer, ivSeatStatus, ivSeatVolume, tvSeatIndex);
    }
    // getResourceName turns the failing id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
