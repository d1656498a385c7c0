/*
 * Holds typed references to the views of the activity_volc_auth layout: two EditText fields, an
 * ImageView and a TextView under a LinearLayout root. Both inflate methods end in bind. bind looks
 * up the four ids in a fixed order and either builds the binding with all of them or throws on the
 * first one that is missing, so a returned binding never has a null field.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityVolcAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etIDCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivDelIdNo;

  @NonNull
  public final TextView tvCommit;

  public ActivityVolcAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText etIDCard,
      @NonNull EditText etName, @NonNull ImageView ivDelIdNo, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etIDCard = etIDCard;
    this.etName = etName;
    this.ivDelIdNo = ivDelIdNo;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolcAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolcAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because inflate would then
    // return the parent instead of the new root. The root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_volc_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolcAuthBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order and the first null breaks out. If both etIDCard and etName are
      // absent, the exception names etIDCard, and etName is never checked.
      id = R.id.etIDCard;
      EditText etIDCard = rootView.findViewById(id);
      if (etIDCard == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivDelIdNo;
      ImageView ivDelIdNo = rootView.findViewById(id);
      if (ivDelIdNo == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // This line is reached only once all four lookups are non-null. The root is cast to
      // LinearLayout, so a layout whose root is another class throws ClassCastException here, not
      // the missing-view error.
      return new ActivityVolcAuthBinding((LinearLayout) rootView, etIDCard, etName, ivDelIdNo,
          tvCommit);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the same name used in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
