/*
 * Gives typed references to the views of the activity_report layout, whose root is a
 * NestedScrollView. inflate inflates the layout, adds it to a parent only when asked, and passes
 * the root to bind; bind can also be called on a root inflated elsewhere. bind looks up the eleven
 * children by id in a fixed order and throws a NullPointerException naming the first one missing,
 * so a built binding has every field set. recyclerView and recyclerViewCate are two separate
 * RecyclerViews, each with its own id and field.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * getRoot returns this NestedScrollView. The views inside it are reached through the other
   * fields.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etTarget;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCate;

  @NonNull
  public final TextView textDesTitle;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCustomerNo;

  @NonNull
  public final TextView tvInputCount;

  /**
   * Stores the views without checks. Same-typed arguments, such as the two EditTexts, the three
   * LinearLayouts or the two RecyclerViews, compile even when swapped, so keep the order matching
   * the call in bind.
   */
  public ActivityReportBinding(@NonNull NestedScrollView rootView, @NonNull EditText etInput,
      @NonNull EditText etTarget, @NonNull LinearLayout llInput, @NonNull LinearLayout llTarget,
      @NonNull LinearLayout llWx, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewCate, @NonNull TextView textDesTitle,
      @NonNull TextView tvCommit, @NonNull TextView tvCustomerNo, @NonNull TextView tvInputCount) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etTarget = etTarget;
    this.llInput = llInput;
    this.llTarget = llTarget;
    this.llWx = llWx;
    this.recyclerView = recyclerView;
    this.recyclerViewCate = recyclerViewCate;
    this.textDesTitle = textDesTitle;
    this.tvCommit = tvCommit;
    this.tvCustomerNo = tvCustomerNo;
    this.tvInputCount = tvInputCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached by the addView call below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etTarget;
      EditText etTarget = rootView.findViewById(id);
      if (etTarget == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llTarget;
      LinearLayout llTarget = rootView.findViewById(id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.llWx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // recyclerViewCate is checked after recyclerView, so if both are missing the message names
      // recyclerView.
      id = R.id.recyclerViewCate;
      RecyclerView recyclerViewCate = rootView.findViewById(id);
      if (recyclerViewCate == null) {
        break missingId;
      }

      id = R.id.textDesTitle;
      TextView textDesTitle = rootView.findViewById(id);
      if (textDesTitle == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvCustomerNo;
      TextView tvCustomerNo = rootView.findViewById(id);
      if (tvCustomerNo == null) {
        break missingId;
      }

      id = R.id.tvInputCount;
      TextView tvInputCount = rootView.findViewById(id);
      if (tvInputCount == null) {
        break missingId;
      }

      // All lookups passed, so only the cast can fail now: a root that is not a NestedScrollView
      // throws ClassCastException.
      return new ActivityReportBinding((NestedScrollView) rootView, etInput, etTarget, llInput,
          llTarget, llWx, recyclerView, recyclerViewCate, textDesTitle, tvCommit, tvCustomerNo,
          tvInputCount);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
