/*
 * Holds direct references to the sixteen named views of the group detail layout and to its
 * FrameLayout root, so callers never call findViewById themselves. An instance comes from either
 * inflate overload, which inflates the layout and passes the new tree to bind, or from calling
 * bind on a tree inflated elsewhere. bind looks up each view by id and stops with a
 * NullPointerException naming the first id it cannot find, so every field of a built instance is
 * non-null. The constructor only stores the references it is given and does no lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.base.toolbar.BarView;

/** A view binding for {@link com.pelviza.live.R.layout#activity_group_detail}. */
public final class ActivityGroupDetailBinding implements ViewBinding {

  /**
   * The outermost view of the tree. bind fills it by casting the view it was given, not by looking
   * up an id, and getRoot returns it.
   */
  @NonNull public final FrameLayout root;

  @NonNull public final ConstraintLayout containerMembers;

  @NonNull public final BarView homeBarView;

  @NonNull public final ImageView ivGroupCover;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final SwipeRefreshLayout swipeRefresh;

  @NonNull public final TextView textGroupDes;

  @NonNull public final TextView textGroupMemberTitle;

  @NonNull public final TextView tvGroupDes;

  @NonNull public final TextView tvGroupId;

  @NonNull public final TextView tvGroupMemberCount;

  @NonNull public final TextView tvGroupName;

  @NonNull public final TextView tvJoin;

  @NonNull public final TextView tvManage;

  @NonNull public final TextView tvMore;

  @NonNull public final View viewLine;

  /**
   * Stores the given views as they are, without checking them; bind is the path that ensures they
   * are non-null and come from one tree.
   */
  public ActivityGroupDetailBinding(
      @NonNull FrameLayout root,
      @NonNull ConstraintLayout containerMembers,
      @NonNull BarView homeBarView,
      @NonNull ImageView ivGroupCover,
      @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textGroupDes,
      @NonNull TextView textGroupMemberTitle,
      @NonNull TextView tvGroupDes,
      @NonNull TextView tvGroupId,
      @NonNull TextView tvGroupMemberCount,
      @NonNull TextView tvGroupName,
      @NonNull TextView tvJoin,
      @NonNull TextView tvManage,
      @NonNull TextView tvMore,
      @NonNull View viewLine) {
    this.root = root;
    this.containerMembers = containerMembers;
    this.homeBarView = homeBarView;
    this.ivGroupCover = ivGroupCover;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.textGroupDes = textGroupDes;
    this.textGroupMemberTitle = textGroupMemberTitle;
    this.tvGroupDes = tvGroupDes;
    this.tvGroupId = tvGroupId;
    this.tvGroupMemberCount = tvGroupMemberCount;
    this.tvGroupName = tvGroupName;
    this.tvJoin = tvJoin;
    this.tvManage = tvManage;
    this.tvMore = tvMore;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so the tree is inflated detached and root-level layout attributes that
   * need a parent to be resolved are not applied.
   */
  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using attachToRoot false lets the inflater build layout params
    // that suit the parent without attaching. Attaching is then done explicitly below, so bind
    // always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, for the message below.
    int id;
    // Lookups run in a fixed order and break out at the first null, so only one missing view is
    // reported. For example, if both tvJoin and tvMore are absent, the message names tvJoin.
    missingId: {
      id = R.id.containerMembers;
      ConstraintLayout containerMembers = rootView.findViewById(id);
      if (containerMembers == null) {
        break missingId;
      }

      id = R.id.homeBarView;
      BarView homeBarView = rootView.findViewById(id);
      if (homeBarView == null) {
        break missingId;
      }

      id = R.id.ivGroupCover;
      ImageView ivGroupCover = rootView.findViewById(id);
      if (ivGroupCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textGroupDes;
      TextView textGroupDes = rootView.findViewById(id);
      if (textGroupDes == null) {
        break missingId;
      }

      id = R.id.textGroupMemberTitle;
      TextView textGroupMemberTitle = rootView.findViewById(id);
      if (textGroupMemberTitle == null) {
        break missingId;
      }

      id = R.id.tvGroupDes;
      TextView tvGroupDes = rootView.findViewById(id);
      if (tvGroupDes == null) {
        break missingId;
      }

      id = R.id.tvGroupId;
      TextView tvGroupId = rootView.findViewById(id);
      if (tvGroupId == null) {
        break missingId;
      }

      id = R.id.tvGroupMemberCount;
      TextView tvGroupMemberCount = rootView.findViewById(id);
      if (tvGroupMemberCount == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = rootView.findViewById(id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityGroupDetailBinding((FrameLayout) rootView, containerMembers, homeBarView,
          ivGroupCover, recyclerView, scrollView, swipeRefresh, textGroupDes, textGroupMemberTitle,
          tvGroupDes, tvGroupId, tvGroupMemberCount, tvGroupName, tvJoin, tvManage, tvMore,
          viewLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
