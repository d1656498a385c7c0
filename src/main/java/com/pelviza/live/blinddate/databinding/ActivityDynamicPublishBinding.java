/*
 * Binds the activity_dynamic_publish layout to typed, final view fields. The inflate overloads
 * build the tree with a LinearLayout root and hand it to bind. bind resolves eight children in a
 * fixed order and throws a NullPointerException naming the first missing id. Callers then read the
 * views through the fields and getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityDynamicPublishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under id etInput. The other renamed fields are backIcon (ivBack), commitIcon (ivCommit),
   * locationIcon (ivLocation), locationContainer (llLocation), titleText (title) and locationText
   * (tvLocation).
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView commitIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView locationText;

  /**
   * Assigns the references unchecked. Only bind ensures that they come from one inflated tree.
   */
  public ActivityDynamicPublishBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputEdit, @NonNull ImageView backIcon, @NonNull ImageView commitIcon,
      @NonNull ImageView locationIcon, @NonNull LinearLayout locationContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView locationText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.backIcon = backIcon;
    this.commitIcon = commitIcon;
    this.locationIcon = locationIcon;
    this.locationContainer = locationContainer;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand, which needs a
    // non-null parent. When a parent is given without attaching, it only supplies layout params.
    View root = inflater.inflate(R.layout.activity_dynamic_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicPublishBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.etInput;
      // Each lookup sets id before the null check, so at a break id names the view that failed. A
      // view of the wrong type under an id throws ClassCastException instead.
      EditText inputEdit = rootView.findViewById(R.id.etInput);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = rootView.findViewById(R.id.ivBack);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ivCommit;
      ImageView commitIcon = rootView.findViewById(R.id.ivCommit);
      if (commitIcon == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView locationIcon = rootView.findViewById(R.id.ivLocation);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout locationContainer = rootView.findViewById(R.id.llLocation);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(R.id.title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView locationText = rootView.findViewById(R.id.tvLocation);
      if (locationText == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout. Another root type throws ClassCastException
      // after all children were found.
      return new ActivityDynamicPublishBinding((LinearLayout) rootView, inputEdit, backIcon,
          commitIcon, locationIcon, locationContainer, recyclerView, titleText, locationText);
    }
    // For example, if etInput, ivBack and ivCommit exist but ivLocation does not, the break leaves
    // id at R.id.ivLocation and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
