/*
 * Connects the invite-share layout to typed fields: four ImageViews and the SwipeRefreshLayout
 * root. inflate builds the tree and passes its root to bind, which looks up the images in order
 * and throws, naming the first one missing. Otherwise bind builds the binding with rootView and
 * refreshLayout set to the same root object.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/** ViewBinding wrapper for activity_invite_share. */
public final class ActivityInviteShareBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView tvSharePoster;

  @NonNull
  public final ImageView tvShareWx;

  public ActivityInviteShareBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView image, @NonNull ImageView ivPoster, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ImageView tvSharePoster, @NonNull ImageView tvShareWx) {
    this.rootView = rootView;
    this.image = image;
    this.ivPoster = ivPoster;
    this.refreshLayout = refreshLayout;
    this.tvSharePoster = tvSharePoster;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root. Attaching is manual and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteShareBinding bind(@NonNull View rootView) {
    // id names the view being checked, so a break after the tvSharePoster lookup fails produces a
    // message naming tvSharePoster.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      // refreshLayout is taken from the root by cast, and id is not updated. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here, after image and ivPoster were found but
      // before the share images are checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvSharePoster;
      ImageView tvSharePoster = rootView.findViewById(id);
      if (tvSharePoster == null) {
        break missingId;
      }

      id = R.id.tvShareWx;
      ImageView tvShareWx = rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      return new ActivityInviteShareBinding((SwipeRefreshLayout) rootView, image, ivPoster,
          refreshLayout, tvSharePoster, tvShareWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
