/*
 * Exposes the layout_beauty_helper layout as a LinearLayout root, six AppCompatSeekBar controls, a
 * SwitchCompat and eight text views. The inflate overloads inflate the layout and pass the root to
 * bind, which resolves all fifteen children by id in a fixed order. bind then hands them to the
 * constructor, or stops at the first absent id and throws a NullPointerException naming it.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.layout_beauty_helper: its LinearLayout root and the views its users look up.
 */
public final class LayoutBeautyHelperBinding implements ViewBinding {
  /**
   * The LinearLayout root from getRoot; bind casts to this type, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * First of six fields typed AppCompatSeekBar; since they share a type, only their position in
   * the constructor call keeps each one on its own field.
   */
  @NonNull
  public final AppCompatSeekBar seekBlurFace;

  @NonNull
  public final AppCompatSeekBar seekEyeEnlarge;

  @NonNull
  public final AppCompatSeekBar seekRedFace;

  @NonNull
  public final AppCompatSeekBar seekThinFace;

  @NonNull
  public final AppCompatSeekBar seekVFace;

  @NonNull
  public final AppCompatSeekBar seekWhiteFace;

  /**
   * Typed SwitchCompat; if the view at id switchCompat is another kind, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * First of eight TextView fields; like the seek bars, they are told apart only by their position
   * in the constructor call.
   */
  @NonNull
  public final TextView tvBlurFace;

  @NonNull
  public final TextView tvEyeEnlarge;

  @NonNull
  public final TextView tvRedFace;

  @NonNull
  public final TextView tvResetDefault;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvThinFace;

  @NonNull
  public final TextView tvVFace;

  @NonNull
  public final TextView tvWhiteFace;

  /**
   * Stores each argument unchanged and performs no checks; callers outside bind must supply
   * non-null views themselves. Swapping seekRedFace and seekThinFace here would compile but leave
   * each field pointing at the other's view.
   */
  public LayoutBeautyHelperBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar seekBlurFace, @NonNull AppCompatSeekBar seekEyeEnlarge,
      @NonNull AppCompatSeekBar seekRedFace, @NonNull AppCompatSeekBar seekThinFace,
      @NonNull AppCompatSeekBar seekVFace, @NonNull AppCompatSeekBar seekWhiteFace,
      @NonNull SwitchCompat switchCompat, @NonNull TextView tvBlurFace,
      @NonNull TextView tvEyeEnlarge, @NonNull TextView tvRedFace, @NonNull TextView tvResetDefault,
      @NonNull TextView tvSwitch, @NonNull TextView tvThinFace, @NonNull TextView tvVFace,
      @NonNull TextView tvWhiteFace) {
    this.rootView = rootView;
    this.seekBlurFace = seekBlurFace;
    this.seekEyeEnlarge = seekEyeEnlarge;
    this.seekRedFace = seekRedFace;
    this.seekThinFace = seekThinFace;
    this.seekVFace = seekVFace;
    this.seekWhiteFace = seekWhiteFace;
    this.switchCompat = switchCompat;
    this.tvBlurFace = tvBlurFace;
    this.tvEyeEnlarge = tvEyeEnlarge;
    this.tvRedFace = tvRedFace;
    this.tvResetDefault = tvResetDefault;
    this.tvSwitch = tvSwitch;
    this.tvThinFace = tvThinFace;
    this.tvVFace = tvVFace;
    this.tvWhiteFace = tvWhiteFace;
  }

  /**
   * Narrows the ViewBinding return type so callers receive the LinearLayout directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static LayoutBeautyHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind gets the layout root; adding it by hand requires parent to
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutBeautyHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_beauty_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautyHelperBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after an early break it holds the id that was not found.
    int id;
    missingId: {
      // Order decides the report: with seekRedFace and tvVFace both missing, the two seek bars
      // before seekRedFace succeed, its check breaks, and tvVFace is never examined.
      id = R.id.seekBlurFace;
      AppCompatSeekBar seekBlurFace = rootView.findViewById(id);
      if (seekBlurFace == null) {
        break missingId;
      }

      id = R.id.seekEyeEnlarge;
      AppCompatSeekBar seekEyeEnlarge = rootView.findViewById(id);
      if (seekEyeEnlarge == null) {
        break missingId;
      }

      id = R.id.seekRedFace;
      AppCompatSeekBar seekRedFace = rootView.findViewById(id);
      if (seekRedFace == null) {
        break missingId;
      }

      id = R.id.seekThinFace;
      AppCompatSeekBar seekThinFace = rootView.findViewById(id);
      if (seekThinFace == null) {
        break missingId;
      }

      id = R.id.seekVFace;
      AppCompatSeekBar seekVFace = rootView.findViewById(id);
      if (seekVFace == null) {
        break missingId;
      }

      id = R.id.seekWhiteFace;
      AppCompatSeekBar seekWhiteFace = rootView.findViewById(id);
      if (seekWhiteFace == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = rootView.findViewById(id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tvBlurFace;
      TextView tvBlurFace = rootView.findViewById(id);
      if (tvBlurFace == null) {
        break missingId;
      }

      id = R.id.tvEyeEnlarge;
      TextView tvEyeEnlarge = rootView.findViewById(id);
      if (tvEyeEnlarge == null) {
        break missingId;
      }

      id = R.id.tvRedFace;
      TextView tvRedFace = rootView.findViewById(id);
      if (tvRedFace == null) {
        break missingId;
      }

      id = R.id.tvResetDefault;
      TextView tvResetDefault = rootView.findViewById(id);
      if (tvResetDefault == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tvThinFace;
      TextView tvThinFace = rootView.findViewById(id);
      if (tvThinFace == null) {
        break missingId;
      }

      id = R.id.tvVFace;
      TextView tvVFace = rootView.findViewById(id);
      if (tvVFace == null) {
        break missingId;
      }

      id = R.id.tvWhiteFace;
      TextView tvWhiteFace = rootView.findViewById(id);
      if (tvWhiteFace == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed.
      return new LayoutBeautyHelperBinding((LinearLayout) rootView, seekBlurFace, seekEyeEnlarge,
          seekRedFace, seekThinFace, seekVFace, seekWhiteFace, switchCompat, tvBlurFace,
          tvEyeEnlarge, tvRedFace, tvResetDefault, tvSwitch, tvThinFace, tvVFace, tvWhiteFace);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
