/*
 * Gives typed references to the thirteen views of the activity_recharge layout: a FrameLayout root
 * and twelve children. A caller gets an instance from inflate, or from bind on a root it already
 * has. inflate inflates the layout, attaches it by hand only when asked, and passes the root to
 * bind. bind looks up the twelve children by id in a fixed order and throws a NullPointerException
 * naming the first id not found, so a binding exists only when every child was found. The fields
 * are final and set once in the constructor.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This field is bound from the id imageRose, not roseImage. Layout lookups and missing-view
   * messages therefore use imageRose.
   */
  @NonNull
  public final ImageView roseImage;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWx;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgPayContainer;

  /**
   * swipeRefresh is a child found by id, not the root; the root stays the FrameLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textProtocol;

  @NonNull
  public final TextView textRechargeType;

  @NonNull
  public final TextView textRoseUnit;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeProtocol;

  @NonNull
  public final TextView tvTotalRose;

  /**
   * Assigns the views without checks. bind is what guarantees they are non-null and come from one
   * tree.
   */
  public ActivityRechargeBinding(@NonNull FrameLayout rootView, @NonNull ImageView roseImage,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWx,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgPayContainer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textProtocol,
      @NonNull TextView textRechargeType, @NonNull TextView textRoseUnit,
      @NonNull TextView tvRecharge, @NonNull TextView tvRechargeProtocol,
      @NonNull TextView tvTotalRose) {
    this.rootView = rootView;
    this.roseImage = roseImage;
    this.rbAlipay = rbAlipay;
    this.rbWx = rbWx;
    this.recyclerView = recyclerView;
    this.rgPayContainer = rgPayContainer;
    this.swipeRefresh = swipeRefresh;
    this.textProtocol = textProtocol;
    this.textRechargeType = textRechargeType;
    this.textRoseUnit = textRoseUnit;
    this.tvRecharge = tvRecharge;
    this.tvRechargeProtocol = tvRechargeProtocol;
    this.tvTotalRose = tvTotalRose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. If attachToParent is true, the root is added by the
    // addView call below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This is the first lookup. If the image is absent, the message names imageRose even when
      // later views are missing too.
      id = R.id.imageRose;
      ImageView roseImage = rootView.findViewById(id);
      if (roseImage == null) {
        break missingId;
      }

      id = R.id.rbAlipay;
      RadioButton rbAlipay = rootView.findViewById(id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rbWx;
      RadioButton rbWx = rootView.findViewById(id);
      if (rbWx == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rgPayContainer;
      // rbAlipay and rbWx are looked up from the root, not from inside rgPayContainer. They are
      // found anywhere in the tree under rootView.
      RadioGroup rgPayContainer = rootView.findViewById(id);
      if (rgPayContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textProtocol;
      TextView textProtocol = rootView.findViewById(id);
      if (textProtocol == null) {
        break missingId;
      }

      id = R.id.textRechargeType;
      TextView textRechargeType = rootView.findViewById(id);
      if (textRechargeType == null) {
        break missingId;
      }

      id = R.id.textRoseUnit;
      TextView textRoseUnit = rootView.findViewById(id);
      if (textRoseUnit == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvRechargeProtocol;
      TextView tvRechargeProtocol = rootView.findViewById(id);
      if (tvRechargeProtocol == null) {
        break missingId;
      }

      id = R.id.tvTotalRose;
      TextView tvTotalRose = rootView.findViewById(id);
      if (tvTotalRose == null) {
        break missingId;
      }

      // Reached only after all twelve children were found. The cast still requires the root to be
      // a FrameLayout.
      return new ActivityRechargeBinding((FrameLayout) rootView, roseImage, rbAlipay, rbWx,
          recyclerView, rgPayContainer, swipeRefresh, textProtocol, textRechargeType, textRoseUnit,
          tvRecharge, tvRechargeProtocol, tvTotalRose);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
