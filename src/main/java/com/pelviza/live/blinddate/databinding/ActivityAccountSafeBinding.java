/*
 * Binds the account-safe layout: a LinearLayout root and one required child LinearLayout,
 * logoutContainer, held as final fields. Inflating and binding share one path, with bind doing the
 * single lookup and throwing when logoutContainer is absent.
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

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout logoutContainer;

  public ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout logoutContainer) {
    this.rootView = rootView;
    this.logoutContainer = logoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.logoutContainer;
      LinearLayout logoutContainer = rootView.findViewById(id);
      if (logoutContainer == null) {
        break missingId;
      }

      // Both the root and logoutContainer must be LinearLayouts. The root is cast here, and the
      // child is cast through findViewById's generic return, so a view of another type under that
      // id throws ClassCastException.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, logoutContainer);
    }
    // The message carries the full resource name, in package:type/entry form, not the bare number
    // held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
