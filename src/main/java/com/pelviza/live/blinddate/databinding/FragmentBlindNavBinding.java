/*
 * Binds R.layout.fragment_blind_nav, a FrameLayout root holding a plain View named holderTitleBar,
 * a MagicIndicator, a ViewPager, a RelativeLayout top bar, start-live views and an ImageView. bind
 * looks up seven child ids and exposes the root twice, as rootView and as rootFrame. Only the
 * three-argument inflate exists. A missing id throws with that id's resource name, and a view of
 * the wrong type throws ClassCastException from the casts.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentBlindNavBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a plain View, so the layout may put any view class under this id without breaking the
   * binding.
   */
  @NonNull
  public final View holderTitleBar;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final ImageView ivFloatRedView;

  @NonNull
  public final LinearLayout llStartLive;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * This is the same object as rootView; both fields refer to the one FrameLayout root.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView tvStartLive;

  @NonNull
  public final ViewPager viewPager;

  public FragmentBlindNavBinding(@NonNull FrameLayout rootView, @NonNull View holderTitleBar,
      @NonNull MagicIndicator indicatorView, @NonNull ImageView ivFloatRedView,
      @NonNull LinearLayout llStartLive, @NonNull RelativeLayout rlTopBar,
      @NonNull FrameLayout rootFrame, @NonNull TextView tvStartLive, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.holderTitleBar = holderTitleBar;
    this.indicatorView = indicatorView;
    this.ivFloatRedView = ivFloatRedView;
    this.llStartLive = llStartLive;
    this.rlTopBar = rlTopBar;
    this.rootFrame = rootFrame;
    this.tvStartLive = tvStartLive;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlindNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the attach is done by the addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_blind_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlindNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.holderTitleBar;
      // There is no cast here, so only absence can make this step fail.
      View holderTitleBar = rootView.findViewById(id);
      if (holderTitleBar == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      MagicIndicator indicatorView = (MagicIndicator) rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivFloatRedView;
      ImageView ivFloatRedView = (ImageView) rootView.findViewById(id);
      if (ivFloatRedView == null) {
        break missingId;
      }

      id = R.id.llStartLive;
      LinearLayout llStartLive = (LinearLayout) rootView.findViewById(id);
      if (llStartLive == null) {
        break missingId;
      }

      id = R.id.rlTopBar;
      RelativeLayout rlTopBar = (RelativeLayout) rootView.findViewById(id);
      if (rlTopBar == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a separate field.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // The root cast above runs before this lookup. A root that is not a FrameLayout therefore
      // throws ClassCastException before tvStartLive and viewPager are checked.
      id = R.id.tvStartLive;
      TextView tvStartLive = (TextView) rootView.findViewById(id);
      if (tvStartLive == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here. This succeeds because the earlier rootFrame cast already
      // proved the type.
      return new FragmentBlindNavBinding((FrameLayout) rootView, holderTitleBar, indicatorView,
          ivFloatRedView, llStartLive, rlTopBar, rootFrame, tvStartLive, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
