/*
 * Gives typed access to the views of one item_nearby_person row. Both inflate overloads end in
 * bind: the one-argument form passes no parent and no attach, and the three-argument form inflates
 * unattached and adds the root to parent when asked. bind requires eight children by id and stops
 * at the first one absent. Only after all eight are found does it cast the root and build the
 * binding.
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
import com.pelviza.live.blinddate.widget.view.CityView;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.blinddate.widget.view.SexAgeView;

/**
 * Binds R.layout.item_nearby_person: its ConstraintLayout root and the views its users look up.
 */
public final class ItemNearbyPersonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CityView cityView;

  @NonNull
  public final HeadView itemHeadView;

  @NonNull
  public final ImageView ivLivingType;

  @NonNull
  public final ImageView ivOnlineDot;

  @NonNull
  public final SexAgeView sexAgeContainer;

  @NonNull
  public final TextView tvBlindSignature;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOnline;

  /**
   * Stores the views as given without checks; bind is the path that guarantees each one is
   * non-null.
   */
  public ItemNearbyPersonBinding(@NonNull ConstraintLayout rootLayout, @NonNull CityView cityView,
      @NonNull HeadView itemHeadView, @NonNull ImageView ivLivingType,
      @NonNull ImageView ivOnlineDot, @NonNull SexAgeView sexAgeContainer,
      @NonNull TextView tvBlindSignature, @NonNull TextView tvNickName,
      @NonNull TextView tvOnline) {
    this.rootLayout = rootLayout;
    this.cityView = cityView;
    this.itemHeadView = itemHeadView;
    this.ivLivingType = ivLivingType;
    this.ivOnlineDot = ivOnlineDot;
    this.sexAgeContainer = sexAgeContainer;
    this.tvBlindSignature = tvBlindSignature;
    this.tvNickName = tvNickName;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent, LayoutInflater has no container to build the root's layout params from.
   * The root's XML layout attributes are not turned into params until a container adds the row.
   */
  @NonNull
  public static ItemNearbyPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the row's own root rather than parent; any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_nearby_person, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyPersonBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and skips the return; id then still holds the id that
    // failed.
    missingId: {
      id = R.id.cityView;
      // The generic findViewById infers CityView from the assignment. A view of another class
      // under this id therefore throws ClassCastException here instead of returning null.
      CityView cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.itemHeadView;
      HeadView itemHeadView = rootView.findViewById(id);
      if (itemHeadView == null) {
        break missingId;
      }

      id = R.id.ivLivingType;
      ImageView ivLivingType = rootView.findViewById(id);
      if (ivLivingType == null) {
        break missingId;
      }

      id = R.id.ivOnlineDot;
      ImageView ivOnlineDot = rootView.findViewById(id);
      if (ivOnlineDot == null) {
        break missingId;
      }

      id = R.id.sexAgeContainer;
      SexAgeView sexAgeContainer = rootView.findViewById(id);
      if (sexAgeContainer == null) {
        break missingId;
      }

      id = R.id.tvBlindSignature;
      TextView tvBlindSignature = rootView.findViewById(id);
      if (tvBlindSignature == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a missing child is reported before a root of the
      // wrong type would be.
      return new ItemNearbyPersonBinding((ConstraintLayout) rootView, cityView, itemHeadView,
          ivLivingType, ivOnlineDot, sexAgeContainer, tvBlindSignature, tvNickName, tvOnline);
    }
    // For example, with tvOnline absent, id stays at R.id.tvOnline and the message ends with
    // id/tvOnline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
