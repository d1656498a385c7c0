/*
 * Connects the invite-friends layout, rooted at a FrameLayout, to typed fields for its images,
 * code row, uid text, flipper and pager. inflate builds the tree and passes its root to bind,
 * which looks up the seven children in a fixed order. bind then either builds the binding or
 * throws on the first child that is missing.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelviza.live.R;

/** ViewBinding wrapper for activity_invite_friends. */
public final class ActivityInviteFriendsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final ImageView ivShareImg;

  @NonNull
  public final ImageView ivShareMini;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView uidText;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ViewPager pager;

  public ActivityInviteFriendsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDesc,
      @NonNull ImageView ivShareImg, @NonNull ImageView ivShareMini,
      @NonNull LinearLayout llCode, @NonNull TextView uidText, @NonNull ViewFlipper viewFlipper,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.ivDesc = ivDesc;
    this.ivShareImg = ivShareImg;
    this.ivShareMini = ivShareMini;
    this.llCode = llCode;
    this.uidText = uidText;
    this.viewFlipper = viewFlipper;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params. attachToRoot stays
    // false so the layout's root, not the parent, is returned, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // id tracks the id being looked up, so the message below can name the first missing view. If
    // ivShareMini and viewFlipper are both absent, the search stops at ivShareMini and viewFlipper
    // is never checked.
    int id;
    missingId: {
      id = R.id.ivDesc;
      ImageView ivDesc = rootView.findViewById(id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.ivShareImg;
      ImageView ivShareImg = rootView.findViewById(id);
      if (ivShareImg == null) {
        break missingId;
      }

      id = R.id.ivShareMini;
      ImageView ivShareMini = rootView.findViewById(id);
      if (ivShareMini == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      // The field is named uidText but the id is tvUid, so a missing-view error names tvUid.
      id = R.id.tvUid;
      TextView uidText = rootView.findViewById(id);
      if (uidText == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The field is named pager but the id is viewPager, so a missing-view error names viewPager.
      id = R.id.viewPager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException after every lookup has passed.
      return new ActivityInviteFriendsBinding((FrameLayout) rootView, ivDesc, ivShareImg,
          ivShareMini, llCode, uidText, viewFlipper, pager);
    }
    // This is reached only through a break. getResourceName turns the stored id into a full name
    // ending in id/ plus the entry, such as id/tvUid for the uid text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
