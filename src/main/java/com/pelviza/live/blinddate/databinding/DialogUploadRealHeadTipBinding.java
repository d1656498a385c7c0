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
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Binds R.layout.dialog_upload_real_head_tip: the root ConstraintLayout and the 4 views that
 * MineFragment's real-avatar tip looks up by id. Every one of them is required, so bind throws when
 * the layout lacks any of them.
 */
public final class DialogUploadRealHeadTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final HeadView leftHeadView;

  @NonNull
  public final HeadView rightHeadView;

  @NonNull
  public final TextView tvUploadHead;

  public DialogUploadRealHeadTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull HeadView leftHeadView, @NonNull HeadView rightHeadView,
      @NonNull TextView tvUploadHead) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.leftHeadView = leftHeadView;
    this.rightHeadView = rightHeadView;
    this.tvUploadHead = tvUploadHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadRealHeadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadRealHeadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.dialog_upload_real_head_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadRealHeadTipBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.leftHeadView;
      HeadView leftHeadView = rootView.findViewById(id);
      if (leftHeadView == null) {
        break missingId;
      }

      id = R.id.rightHeadView;
      HeadView rightHeadView = rootView.findViewById(id);
      if (rightHeadView == null) {
        break missingId;
      }

      id = R.id.tvUploadHead;
      TextView tvUploadHead = rootView.findViewById(id);
      if (tvUploadHead == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogUploadRealHeadTipBinding((ConstraintLayout) rootView, ivClose, leftHeadView,
          rightHeadView, tvUploadHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
