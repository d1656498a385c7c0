/*
 * Binds a SquareConstraintLayout root holding eight ImageViews and one plain View, pressMaskView.
 * The ImageViews are the head image, four corner images, ivMysticHeadMine, a stroke view and a sub
 * view. inflate builds the tree from R.layout.layout_head_view. bind then checks nine ids in a
 * fixed order and throws a NullPointerException naming the first one missing.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.SquareConstraintLayout;

/**
 * Binds R.layout.layout_head_view: its SquareConstraintLayout root and the views its users look up.
 */
public final class LayoutHeadViewBinding implements ViewBinding {
  @NonNull
  public final SquareConstraintLayout root;

  @NonNull
  public final ImageView ivHeadView;

  @NonNull
  public final ImageView ivLeftBottom;

  @NonNull
  public final ImageView ivLeftTop;

  @NonNull
  public final ImageView ivMysticHeadMine;

  @NonNull
  public final ImageView ivRightBottom;

  @NonNull
  public final ImageView ivRightTop;

  @NonNull
  public final ImageView ivStrokeView;

  @NonNull
  public final ImageView ivSubView;

  /**
   * Typed as a plain View, so only View methods are available without a cast; bind requires it all
   * the same.
   */
  @NonNull
  public final View pressMaskView;

  /**
   * Eight of the parameters are ImageViews, so the call in bind must keep this exact order. A
   * swapped pair would compile and bind the wrong images.
   */
  public LayoutHeadViewBinding(@NonNull SquareConstraintLayout root, @NonNull ImageView ivHeadView,
      @NonNull ImageView ivLeftBottom, @NonNull ImageView ivLeftTop,
      @NonNull ImageView ivMysticHeadMine, @NonNull ImageView ivRightBottom,
      @NonNull ImageView ivRightTop, @NonNull ImageView ivStrokeView, @NonNull ImageView ivSubView,
      @NonNull View pressMaskView) {
    this.root = root;
    this.ivHeadView = ivHeadView;
    this.ivLeftBottom = ivLeftBottom;
    this.ivLeftTop = ivLeftTop;
    this.ivMysticHeadMine = ivMysticHeadMine;
    this.ivRightBottom = ivRightBottom;
    this.ivRightTop = ivRightTop;
    this.ivStrokeView = ivStrokeView;
    this.ivSubView = ivSubView;
    this.pressMaskView = pressMaskView;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attaching is asked
    // for, it is the single addView below.
    View root = inflater.inflate(R.layout.layout_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of the labeled block on null and leaves id on that lookup. The code
    // after the block therefore runs only for a missing view.
    missingId: {
      id = R.id.iv_head_view;
      ImageView ivHeadView = rootView.findViewById(id);
      if (ivHeadView == null) {
        break missingId;
      }

      id = R.id.iv_left_bottom;
      ImageView ivLeftBottom = rootView.findViewById(id);
      if (ivLeftBottom == null) {
        break missingId;
      }

      id = R.id.iv_left_top;
      ImageView ivLeftTop = rootView.findViewById(id);
      if (ivLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_mystic_head_mine;
      ImageView ivMysticHeadMine = rootView.findViewById(id);
      if (ivMysticHeadMine == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom;
      ImageView ivRightBottom = rootView.findViewById(id);
      if (ivRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_right_top;
      ImageView ivRightTop = rootView.findViewById(id);
      if (ivRightTop == null) {
        break missingId;
      }

      id = R.id.iv_stroke_view;
      ImageView ivStrokeView = rootView.findViewById(id);
      if (ivStrokeView == null) {
        break missingId;
      }

      id = R.id.iv_sub_view;
      ImageView ivSubView = rootView.findViewById(id);
      if (ivSubView == null) {
        break missingId;
      }

      id = R.id.press_mask_view;
      View pressMaskView = rootView.findViewById(id);
      if (pressMaskView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a SquareConstraintLayout.
      return new LayoutHeadViewBinding((SquareConstraintLayout) rootView, ivHeadView, ivLeftBottom,
          ivLeftTop, ivMysticHeadMine, ivRightBottom, ivRightTop, ivStrokeView, ivSubView,
          pressMaskView);
    }
    // getResourceName gives the package:type/entry name. For example, a miss on iv_stroke_view
    // yields a message ending in id/iv_stroke_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
