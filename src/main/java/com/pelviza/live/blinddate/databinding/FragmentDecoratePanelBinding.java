/*
 * Wraps R.layout.fragment_decorate_panel: a root LinearLayout plus a MagicIndicator, a TextView
 * and a ViewPager, each found by id. inflate builds the tree without attaching it, adds it to
 * parent when asked, and hands it to bind. bind either returns a binding holding all three views
 * or throws, naming the first id it could not find.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator;

public final class FragmentDecoratePanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final TextView tvDecorateCenter;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fills the fields as given and checks nothing, so bind is the path that rejects missing views.
   */
  public FragmentDecoratePanelBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicatorView, @NonNull TextView tvDecorateCenter,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.tvDecorateCenter = tvDecorateCenter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecoratePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_decorate_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecoratePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicatorView;
      MagicIndicator indicatorView = (MagicIndicator) rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      // If indicatorView was found but this view is absent, the break leaves id at
      // R.id.tvDecorateCenter and viewPager is never looked up.
      id = R.id.tvDecorateCenter;
      TextView tvDecorateCenter = (TextView) rootView.findViewById(id);
      if (tvDecorateCenter == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, not the
      // missing-view error.
      return new FragmentDecoratePanelBinding((LinearLayout) rootView, indicatorView,
          tvDecorateCenter, viewPager);
    }
    // Only a break reaches this point, and id still names the failed lookup. That id becomes its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
