/*
 * Gives typed references for the activity_preview_beauty layout: a RelativeLayout root, the
 * BeautyHelper view and the localPreviewContainer frame. Callers get an instance from inflate,
 * which inflates the layout and optionally attaches it, or from bind on an existing root. bind
 * checks beautyHelper first and then localPreviewContainer, and throws a NullPointerException
 * naming the first id missing.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.helper.beauty.BeautyHelper;

public final class ActivityPreviewBeautyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * BeautyHelper is a View subtype, since bind obtains it from findViewById. The field holds that
   * view as it sits in the layout.
   */
  @NonNull
  public final BeautyHelper beautyHelper;

  @NonNull
  public final FrameLayout localPreviewContainer;

  public ActivityPreviewBeautyBinding(@NonNull RelativeLayout rootView,
      @NonNull BeautyHelper beautyHelper, @NonNull FrameLayout localPreviewContainer) {
    this.rootView = rootView;
    this.beautyHelper = beautyHelper;
    this.localPreviewContainer = localPreviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attachment, if requested, is the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBeautyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.beautyHelper;
      BeautyHelper beautyHelper = rootView.findViewById(id);
      if (beautyHelper == null) {
        break missingId;
      }

      id = R.id.localPreviewContainer;
      FrameLayout localPreviewContainer = rootView.findViewById(id);
      if (localPreviewContainer == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPreviewBeautyBinding((RelativeLayout) rootView, beautyHelper,
          localPreviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
