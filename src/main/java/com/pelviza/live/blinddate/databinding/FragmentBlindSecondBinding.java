/*
 * Binds R.layout.fragment_blind_second, a ConstraintLayout root with five required children: a
 * FrameLayout, a MagicIndicator, a search ImageView, a second ConstraintLayout and a ViewPager.
 * inflate builds the tree and calls bind. bind looks up each id, throws with the first missing
 * one's name, and then constructs the binding. There is no one-argument inflate, so callers always
 * pass a parent and an attach flag.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator;

public final class FragmentBlindSecondBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under an id whose name differs from this field's name; see bind.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Has the same type as the root but is found by id, so it is a separate view unless the root
   * itself carries this id.
   */
  @NonNull
  public final ConstraintLayout searchRoot;

  @NonNull
  public final ViewPager viewPager;

  public FragmentBlindSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull MagicIndicator indicatorView,
      @NonNull ImageView ivSearch, @NonNull ConstraintLayout searchRoot,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.indicatorView = indicatorView;
    this.ivSearch = ivSearch;
    this.searchRoot = searchRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlindSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView below is called on it.
    View root = inflater.inflate(R.layout.fragment_blind_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlindSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id here does not match the field name flContainer. A change to this id in the layout
      // has to be followed here, and the missing-view message names this id, not flContainer.
      id = R.id.fl;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      MagicIndicator indicatorView = (MagicIndicator) rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchRoot;
      ConstraintLayout searchRoot = (ConstraintLayout) rootView.findViewById(id);
      if (searchRoot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentBlindSecondBinding((ConstraintLayout) rootView, flContainer, indicatorView,
          ivSearch, searchRoot, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
