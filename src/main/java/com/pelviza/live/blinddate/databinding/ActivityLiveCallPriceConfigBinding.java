/*
 * Binds the views of R.layout.activity_live_call_price_config, a LinearLayout root holding a
 * BooheeRuler and two TextViews. Callers either inflate the layout here or bind an existing root.
 * bind finds the three children in order and throws a NullPointerException naming the first absent
 * id.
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
import com.pelviza.live.blinddate.widget.ruler.BooheeRuler;

public final class ActivityLiveCallPriceConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BooheeRuler ruleView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView priceText;

  /**
   * Keeps the references as given, with no checks; instances from bind always hold non-null views.
   */
  public ActivityLiveCallPriceConfigBinding(@NonNull LinearLayout rootLayout,
      @NonNull BooheeRuler ruleView, @NonNull TextView tvCommit, @NonNull TextView priceText) {
    this.rootLayout = rootLayout;
    this.ruleView = ruleView;
    this.tvCommit = tvCommit;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLiveCallPriceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCallPriceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Passing true for attachToParent needs
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_live_call_price_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCallPriceConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ruleView;
      BooheeRuler ruleView = rootView.findViewById(id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // The field is named priceText but the id is tvPrice, so a missing-view error names tvPrice.
      id = R.id.tvPrice;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast needs a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ActivityLiveCallPriceConfigBinding((LinearLayout) rootView, ruleView, tvCommit,
          priceText);
    }
    // id still holds the lookup that failed, so with tvCommit absent the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
