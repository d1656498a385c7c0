/*
 * Binds the activity_dynamic_detail layout to typed, final view fields so callers skip repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * eight child views, stops at the first one that is absent, and wraps the views it found together
 * with the root. getRoot returns the FrameLayout root.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerComment;

  @NonNull
  public final ConstraintLayout containerCommentBottom;

  /**
   * Found under id etCommit. Other fields here also differ from their ids: scrollLayer is
   * layerView, commentButton is textCommentBtn, and commitText is tvCommit.
   */
  @NonNull
  public final EditText commitEdit;

  @NonNull
  public final ScrollView scrollLayer;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView commentButton;

  @NonNull
  public final TextView commitText;

  /**
   * Stores the references without checking them. Only bind guarantees that every argument was
   * found in the same tree.
   */
  public ActivityDynamicDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerComment,
      @NonNull ConstraintLayout containerCommentBottom, @NonNull EditText commitEdit,
      @NonNull ScrollView scrollLayer, @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView commentButton,
      @NonNull TextView commitText) {
    this.rootView = rootView;
    this.containerComment = containerComment;
    this.containerCommentBottom = containerCommentBottom;
    this.commitEdit = commitEdit;
    this.scrollLayer = scrollLayer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.commentButton = commentButton;
    this.commitText = commitText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent is still passed so it can supply layout params
    // for the root, and attaching is done by hand below. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.containerComment;
      // Lookups run in a fixed order and stop at the first null, so when several views are absent
      // only the first in this sequence is reported. A view found under an id but of another type
      // fails the assignment with ClassCastException.
      ConstraintLayout containerComment = rootView.findViewById(R.id.containerComment);
      if (containerComment == null) {
        break missingId;
      }

      id = R.id.containerCommentBottom;
      ConstraintLayout containerCommentBottom = rootView.findViewById(R.id.containerCommentBottom);
      if (containerCommentBottom == null) {
        break missingId;
      }

      id = R.id.etCommit;
      EditText commitEdit = rootView.findViewById(R.id.etCommit);
      if (commitEdit == null) {
        break missingId;
      }

      id = R.id.layerView;
      ScrollView scrollLayer = rootView.findViewById(R.id.layerView);
      if (scrollLayer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textCommentBtn;
      TextView commentButton = rootView.findViewById(R.id.textCommentBtn);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView commitText = rootView.findViewById(R.id.tvCommit);
      if (commitText == null) {
        break missingId;
      }

      // The root itself is cast, so bind requires a FrameLayout root. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivityDynamicDetailBinding((FrameLayout) rootView, containerComment,
          containerCommentBottom, commitEdit, scrollLayer, recyclerView, refreshLayout,
          commentButton, commitText);
    }
    // Reached only through a break, with id holding the last id assigned. For example, if
    // containerComment and containerCommentBottom exist but etCommit does not, id is R.id.etCommit
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
