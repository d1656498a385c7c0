/*
 * Binds item_visit_user_home to its ConstraintLayout root and five children: a CityView, a
 * HeadViewLayer, a SexAgeView and two TextViews. inflate builds the tree and optionally attaches
 * it, then bind looks the children up in declaration order and fails on the first missing one.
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
import com.pelviza.live.blinddate.widget.view.CityView;
import com.pelviza.live.blinddate.widget.view.HeadViewLayer;
import com.pelviza.live.blinddate.widget.view.SexAgeView;

/**
 * Binds R.layout.item_visit_user_home: its ConstraintLayout root and the views its users look up.
 */
public final class ItemVisitUserHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CityView cityView;

  /**
   * Typed as HeadViewLayer although named headView; bind requires the view with ID headView to be
   * a HeadViewLayer.
   */
  @NonNull
  public final HeadViewLayer headView;

  @NonNull
  public final SexAgeView sexAgeContainer;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  public ItemVisitUserHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CityView cityView,
      @NonNull HeadViewLayer headView, @NonNull SexAgeView sexAgeContainer,
      @NonNull TextView tvNickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cityView = cityView;
    this.headView = headView;
    this.sexAgeContainer = sexAgeContainer;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, never to the inflater.
    View root = inflater.inflate(R.layout.item_visit_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitUserHomeBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.cityView;
      CityView cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.headView;
      // The result is cast to HeadViewLayer, so a view of another type under this ID fails with
      // ClassCastException rather than the missing-view error.
      HeadViewLayer headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.sexAgeContainer;
      SexAgeView sexAgeContainer = rootView.findViewById(id);
      if (sexAgeContainer == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root must be a ConstraintLayout.
      return new ItemVisitUserHomeBinding((ConstraintLayout) rootView, cityView, headView,
          sexAgeContainer, tvNickName, tvTime);
    }
    // getResourceName maps the failing ID to a name of the form package:id/tvTime when tvTime is
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
