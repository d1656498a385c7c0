/*
 * Binds the ID-card authentication layout to typed references for its views. Callers either
 * inflate the layout through inflate, which hands the new root to bind, or pass an already
 * inflated root straight to bind. bind looks up each required child by ID in a fixed order and
 * builds the binding only when every lookup succeeds, so a finished instance never holds a null
 * view. The instance holds no other state.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Immutable holder of the views found by bind; every field is assigned once in the constructor and
 * never changes.
 */
public final class ActivityAuthIdCardBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FrameLayout containerBack;

  @NonNull
  public final FrameLayout containerFront;

  @NonNull
  public final EditText etIDCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackDel;

  @NonNull
  public final ImageView ivDelIdNo;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivFrontDel;

  @NonNull
  public final LinearLayout llIDImageContainer;

  @NonNull
  public final LinearLayout llIDImageDesc;

  @NonNull
  public final TextView tvBackLayer;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvFrontLayer;

  /**
   * Stores the references without checking them; bind is the path that ensures each one is
   * non-null before calling this.
   */
  public ActivityAuthIdCardBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout containerBack, @NonNull FrameLayout containerFront,
      @NonNull EditText etIDCard, @NonNull EditText etName, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackDel, @NonNull ImageView ivDelIdNo, @NonNull ImageView ivFront,
      @NonNull ImageView ivFrontDel, @NonNull LinearLayout llIDImageContainer,
      @NonNull LinearLayout llIDImageDesc, @NonNull TextView tvBackLayer,
      @NonNull TextView tvCommit, @NonNull TextView tvFrontLayer) {
    this.rootView = rootView;
    this.containerBack = containerBack;
    this.containerFront = containerFront;
    this.etIDCard = etIDCard;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivBackDel = ivBackDel;
    this.ivDelIdNo = ivDelIdNo;
    this.ivFront = ivFront;
    this.ivFrontDel = ivFrontDel;
    this.llIDImageContainer = llIDImageContainer;
    this.llIDImageDesc = llIDImageDesc;
    this.tvBackLayer = tvBackLayer;
    this.tvCommit = tvCommit;
    this.tvFrontLayer = tvFrontLayer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * hierarchy, for example by passing it to setContentView.
   */
  @NonNull
  public static ActivityAuthIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent is used only for layout parameters; attaching is
    // done separately below when requested.
    View root = inflater.inflate(R.layout.activity_auth_id_card, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child view by ID under the given root and throws if any is absent, rather than
   * returning a partly filled binding.
   */
  @NonNull
  public static ActivityAuthIdCardBinding bind(@NonNull View rootView) {
    // id always holds the most recent ID looked up, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, so
    // control reaches the error path below only on a missing view.
    missingId: {
      id = R.id.containerBack;
      FrameLayout containerBack = (FrameLayout) rootView.findViewById(id);
      if (containerBack == null) {
        break missingId;
      }

      id = R.id.containerFront;
      FrameLayout containerFront = (FrameLayout) rootView.findViewById(id);
      if (containerFront == null) {
        break missingId;
      }

      id = R.id.etIDCard;
      EditText etIDCard = (EditText) rootView.findViewById(id);
      if (etIDCard == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackDel;
      ImageView ivBackDel = (ImageView) rootView.findViewById(id);
      if (ivBackDel == null) {
        break missingId;
      }

      id = R.id.ivDelIdNo;
      ImageView ivDelIdNo = (ImageView) rootView.findViewById(id);
      if (ivDelIdNo == null) {
        break missingId;
      }

      id = R.id.ivFront;
      ImageView ivFront = (ImageView) rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.ivFrontDel;
      ImageView ivFrontDel = (ImageView) rootView.findViewById(id);
      if (ivFrontDel == null) {
        break missingId;
      }

      id = R.id.llIDImageContainer;
      LinearLayout llIDImageContainer = (LinearLayout) rootView.findViewById(id);
      if (llIDImageContainer == null) {
        break missingId;
      }

      id = R.id.llIDImageDesc;
      LinearLayout llIDImageDesc = (LinearLayout) rootView.findViewById(id);
      if (llIDImageDesc == null) {
        break missingId;
      }

      id = R.id.tvBackLayer;
      TextView tvBackLayer = (TextView) rootView.findViewById(id);
      if (tvBackLayer == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvFrontLayer;
      TextView tvFrontLayer = (TextView) rootView.findViewById(id);
      if (tvFrontLayer == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the cast fails with ClassCastException if the
      // root is not a ScrollView.
      return new ActivityAuthIdCardBinding((ScrollView) rootView, containerBack, containerFront,
          etIDCard, etName, ivBack, ivBackDel, ivDelIdNo, ivFront, ivFrontDel, llIDImageContainer,
          llIDImageDesc, tvBackLayer, tvCommit, tvFrontLayer);
    }
    // Turns the numeric ID into its resource name so the message names the missing view, for
    // example an ID missing for ivFront yields a name ending in ivFront.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
