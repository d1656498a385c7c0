/*
 * Gives typed access to the views of the R.layout.fragment_near layout: a LinearLayout root and
 * six child views found by id. inflate builds the view tree and passes its root to bind. bind
 * looks the children up in a fixed order and either returns a binding with every field filled or
 * throws. The fields are final, so each instance stays tied to the one view tree it was bound to.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator;

public final class FragmentNearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final ImageView ivDynamicMessage;

  @NonNull
  public final View nearTopBar;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvNearbyFilter;

  @NonNull
  public final ViewPager viewPager;

  public FragmentNearBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicatorView,
      @NonNull ImageView ivDynamicMessage, @NonNull View nearTopBar,
      @NonNull RelativeLayout rlTopBar, @NonNull TextView tvNearbyFilter,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.ivDynamicMessage = ivDynamicMessage;
    this.nearTopBar = nearTopBar;
    this.rlTopBar = rlTopBar;
    this.tvNearbyFilter = tvNearbyFilter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; the addView below
    // does the attaching, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block leaves behind
    // the id of the first view that could not be found.
    missingId: {
      id = R.id.indicatorView;
      MagicIndicator indicatorView = (MagicIndicator) rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivDynamicMessage;
      ImageView ivDynamicMessage = (ImageView) rootView.findViewById(id);
      if (ivDynamicMessage == null) {
        break missingId;
      }

      id = R.id.nearTopBar;
      // nearTopBar is kept as a plain View, so this lookup has no cast and any view type satisfies
      // it.
      View nearTopBar = rootView.findViewById(id);
      if (nearTopBar == null) {
        break missingId;
      }

      id = R.id.rlTopBar;
      RelativeLayout rlTopBar = (RelativeLayout) rootView.findViewById(id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.tvNearbyFilter;
      TextView tvNearbyFilter = (TextView) rootView.findViewById(id);
      if (tvNearbyFilter == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-id error.
      return new FragmentNearBinding((LinearLayout) rootView, indicatorView, ivDynamicMessage,
          nearTopBar, rlTopBar, tvNearbyFilter, viewPager);
    }
    // This line is reached only through a break, and it turns the numeric id into its resource
    // name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
