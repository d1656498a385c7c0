/*
 * Gives typed access to the five child views of an item_platform_red_detail row: a HeadView, an
 * ImageView and three TextViews. inflate builds the layout unattached, adds it to parent on
 * request, and passes the root to bind. bind requires every child and stops at the first one
 * missing, naming it in a NullPointerException.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Binds R.layout.item_platform_red_detail: its ConstraintLayout root and the views its users look up.
 */
public final class ItemPlatformRedDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Assigns the views as given without checks; bind is what guarantees none is null.
   */
  public ItemPlatformRedDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull HeadView headView, @NonNull ImageView ivPic, @NonNull TextView tvCount,
      @NonNull TextView tvNickName, @NonNull TextView tvPrice) {
    this.rootLayout = rootLayout;
    this.headView = headView;
    this.ivPic = ivPic;
    this.tvCount = tvCount;
    this.tvNickName = tvNickName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPlatformRedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformRedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_platform_red_detail, parent, false);
    // parent must be non-null when this branch runs, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformRedDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run headView, ivPic, tvCount, tvNickName, tvPrice; a null at any step breaks out
    // with id still naming that step.
    missingId: {
      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast then throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemPlatformRedDetailBinding((ConstraintLayout) rootView, headView, ivPic, tvCount,
          tvNickName, tvPrice);
    }
    // For example, a missing tvPrice leaves id at R.id.tvPrice, and the message ends with
    // id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
