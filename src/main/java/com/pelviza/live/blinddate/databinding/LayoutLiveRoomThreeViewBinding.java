/*
 * Gives typed access to the three-seat live-room layout: an owner seat, one male and one female
 * guest seat, a container for each side, and four count TextViews. inflate creates the tree from
 * R.layout.layout_live_room_three_view and passes its root to bind. bind looks up the nine
 * children in a fixed order, throwing on the first absent one, and only then calls the
 * constructor, which just stores the views.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.page.live.view.LiveSeatItemView;

/**
 * Binds R.layout.layout_live_room_three_view: its ConstraintLayout root and the views its users look up.
 */
public final class LayoutLiveRoomThreeViewBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout femaleMemberContainer;

  @NonNull
  public final ConstraintLayout maleMemberContainer;

  @NonNull
  public final TextView tvFemaleApplyCount;

  @NonNull
  public final TextView tvFemaleOnlineCount;

  @NonNull
  public final TextView tvMaleApplyCount;

  @NonNull
  public final TextView tvMaleOnlineCount;

  /**
   * The three LiveSeatItemView fields are camel case, but their ids in bind are snake case
   * (view_female_guest, view_male_guest, view_owner). Renaming either the field or the id means
   * editing that lookup by hand.
   */
  @NonNull
  public final LiveSeatItemView viewFemaleGuest;

  @NonNull
  public final LiveSeatItemView viewMaleGuest;

  @NonNull
  public final LiveSeatItemView viewOwner;

  public LayoutLiveRoomThreeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout femaleMemberContainer,
      @NonNull ConstraintLayout maleMemberContainer, @NonNull TextView tvFemaleApplyCount,
      @NonNull TextView tvFemaleOnlineCount, @NonNull TextView tvMaleApplyCount,
      @NonNull TextView tvMaleOnlineCount, @NonNull LiveSeatItemView viewFemaleGuest,
      @NonNull LiveSeatItemView viewMaleGuest, @NonNull LiveSeatItemView viewOwner) {
    this.rootView = rootView;
    this.femaleMemberContainer = femaleMemberContainer;
    this.maleMemberContainer = maleMemberContainer;
    this.tvFemaleApplyCount = tvFemaleApplyCount;
    this.tvFemaleOnlineCount = tvFemaleOnlineCount;
    this.tvMaleApplyCount = tvMaleApplyCount;
    this.tvMaleOnlineCount = tvMaleOnlineCount;
    this.viewFemaleGuest = viewFemaleGuest;
    this.viewMaleGuest = viewMaleGuest;
    this.viewOwner = viewOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutLiveRoomThreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRoomThreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false here, and the attaching is done
    // below, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_live_room_three_view, parent, false);
    // When this is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveRoomThreeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break leaves this block, id names the missing view. If
    // none is missing, the method returns from inside the block.
    missingId: {
      id = R.id.femaleMemberContainer;
      // This uses the generic findViewById, whose result type is inferred from the variable, so
      // there is no explicit cast. A view of the wrong type still fails with a ClassCastException
      // at this assignment.
      ConstraintLayout femaleMemberContainer = rootView.findViewById(id);
      if (femaleMemberContainer == null) {
        break missingId;
      }

      id = R.id.maleMemberContainer;
      ConstraintLayout maleMemberContainer = rootView.findViewById(id);
      if (maleMemberContainer == null) {
        break missingId;
      }

      id = R.id.tvFemaleApplyCount;
      TextView tvFemaleApplyCount = rootView.findViewById(id);
      if (tvFemaleApplyCount == null) {
        break missingId;
      }

      id = R.id.tvFemaleOnlineCount;
      TextView tvFemaleOnlineCount = rootView.findViewById(id);
      if (tvFemaleOnlineCount == null) {
        break missingId;
      }

      id = R.id.tvMaleApplyCount;
      TextView tvMaleApplyCount = rootView.findViewById(id);
      if (tvMaleApplyCount == null) {
        break missingId;
      }

      id = R.id.tvMaleOnlineCount;
      TextView tvMaleOnlineCount = rootView.findViewById(id);
      if (tvMaleOnlineCount == null) {
        break missingId;
      }

      id = R.id.view_female_guest;
      LiveSeatItemView viewFemaleGuest = rootView.findViewById(id);
      if (viewFemaleGuest == null) {
        break missingId;
      }

      id = R.id.view_male_guest;
      LiveSeatItemView viewMaleGuest = rootView.findViewById(id);
      if (viewMaleGuest == null) {
        break missingId;
      }

      id = R.id.view_owner;
      LiveSeatItemView viewOwner = rootView.findViewById(id);
      if (viewOwner == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found, so a root of
      // the wrong type fails after the child checks.
      return new LayoutLiveRoomThreeViewBinding((ConstraintLayout) rootView, femaleMemberContainer,
          maleMemberContainer, tvFemaleApplyCount, tvFemaleOnlineCount, tvMaleApplyCount,
          tvMaleOnlineCount, viewFemaleGuest, viewMaleGuest, viewOwner);
    }
    // The numeric id is turned into its resource name for the message. For example, a missing
    // view_owner is reported with a name ending in id/view_owner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
