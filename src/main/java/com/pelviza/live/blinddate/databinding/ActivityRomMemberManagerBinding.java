/*
 * Wraps the views of the activity_rom_member_manager layout, whose root is a FrameLayout, as final
 * fields so callers avoid repeated lookups. Both inflate overloads end in bind, which resolves
 * nine child views by id and builds the object only when every one is found. A missing id stops
 * binding with a NullPointerException naming that id, so renaming or deleting one of these views
 * in the layout fails here rather than at first use.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator;

public final class ActivityRomMemberManagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to all the views it references, so
   * it shows or hides that whole set with one call.
   */
  @NonNull
  public final Group groupSureAll;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBatchInvite;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  public ActivityRomMemberManagerBinding(@NonNull FrameLayout rootView,
      @NonNull Group groupSureAll, @NonNull MagicIndicator indicatorView,
      @NonNull ImageView ivClose, @NonNull TextView tvAll, @NonNull TextView tvBatchInvite,
      @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.groupSureAll = groupSureAll;
    this.indicatorView = indicatorView;
    this.ivClose = ivClose;
    this.tvAll = tvAll;
    this.tvBatchInvite = tvBatchInvite;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRomMemberManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRomMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done separately with addView, which keeps root pointing at the inflated layout itself.
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_rom_member_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRomMemberManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found; lookups run in field order, so if several are missing the first in that order is
    // reported.
    missingId: {
      id = R.id.groupSureAll;
      Group groupSureAll = rootView.findViewById(id);
      if (groupSureAll == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      MagicIndicator indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvBatchInvite;
      TextView tvBatchInvite = rootView.findViewById(id);
      if (tvBatchInvite == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new ActivityRomMemberManagerBinding((FrameLayout) rootView, groupSureAll, indicatorView,
          ivClose, tvAll, tvBatchInvite, tvOk, tvTitle, viewLine, viewPager);
    }
    // getResourceName gives the id's readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
