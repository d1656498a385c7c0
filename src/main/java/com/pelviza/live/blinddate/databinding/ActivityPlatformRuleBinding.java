/*
 * Holds the activity_platform_rule layout's root LinearLayout and its two LinearLayout children,
 * llRule1 and llRule2. inflate inflates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks up llRule1 and then llRule2, and throws a NullPointerException naming
 * the first id it cannot find.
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

public final class ActivityPlatformRuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRule1;

  @NonNull
  public final LinearLayout llRule2;

  public ActivityPlatformRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRule1, @NonNull LinearLayout llRule2) {
    this.rootView = rootView;
    this.llRule1 = llRule1;
    this.llRule2 = llRule2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params. The root is added to it by hand below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_platform_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.llRule1;
      LinearLayout llRule1 = rootView.findViewById(id);
      if (llRule1 == null) {
        break missingId;
      }

      id = R.id.llRule2;
      LinearLayout llRule2 = rootView.findViewById(id);
      if (llRule2 == null) {
        break missingId;
      }

      // Both children were found, so only this cast can still fail: a root that is not a
      // LinearLayout throws ClassCastException.
      return new ActivityPlatformRuleBinding((LinearLayout) rootView, llRule1, llRule2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
