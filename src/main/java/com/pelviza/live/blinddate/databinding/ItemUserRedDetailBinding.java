/*
 * Binds item_user_red_detail to its ConstraintLayout root, a HeadView and two TextViews. bind
 * fetches the three children by ID in that order. On the first null, it throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Binds R.layout.item_user_red_detail: its ConstraintLayout root and the views its users look up.
 */
public final class ItemUserRedDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPrice;

  public ItemUserRedDetailBinding(@NonNull ConstraintLayout rootView, @NonNull HeadView headView,
      @NonNull TextView tvNickName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.headView = headView;
    this.tvNickName = tvNickName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. attachToParent is honoured by addView below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_user_red_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRedDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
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

      // Reached only when headView, tvNickName and tvPrice were all found; the cast requires a
      // ConstraintLayout root.
      return new ItemUserRedDetailBinding((ConstraintLayout) rootView, headView, tvNickName,
          tvPrice);
    }
    // For a missing tvPrice view this yields a name of the form package:id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
