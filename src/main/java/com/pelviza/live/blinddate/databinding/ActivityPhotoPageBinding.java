/*
 * Gives typed references to the views of the activity_photo_page layout, built by inflate or by
 * calling bind on an existing root. bind looks up back, number and pager by id and throws a
 * NullPointerException naming the first one it cannot find. container is not looked up; it is the
 * root FrameLayout itself.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.PhotoZoomViewPager;

public final class ActivityPhotoPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView number;

  @NonNull
  public final PhotoZoomViewPager pager;

  /**
   * The container argument is expected to be the same FrameLayout as rootView, as bind passes it.
   */
  public ActivityPhotoPageBinding(@NonNull FrameLayout rootView, @NonNull View back,
      @NonNull FrameLayout container, @NonNull TextView number,
      @NonNull PhotoZoomViewPager pager) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.number = number;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching never happens inside the inflater. It happens only through the addView call below
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_photo_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      View back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // No lookup is needed: container is the root, so container and rootView refer to one view
      // object.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.pager;
      // The view with this id must be a PhotoZoomViewPager or a subclass; otherwise the assignment
      // throws ClassCastException.
      PhotoZoomViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityPhotoPageBinding((FrameLayout) rootView, back, container, number, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
