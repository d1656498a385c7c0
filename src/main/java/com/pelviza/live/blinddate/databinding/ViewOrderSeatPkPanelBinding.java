/*
 * Wraps R.layout.view_order_seat_pk_panel in typed fields. inflate inflates the layout and hands
 * its root to bind. bind looks up nine child views by id: containerPos1 to containerPos8, then
 * ownerContainer. It wraps each view it finds in its own ItemSelectPkMemberBinding. The first id
 * that is not found stops the lookup, and bind throws a NullPointerException naming that id
 * instead of returning a partial binding.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.view_order_seat_pk_panel: its LinearLayout root and the views its users look up.
 */
public final class ViewOrderSeatPkPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * One field per numbered container, containerPos1 to containerPos8; each holds the nested
   * binding that bind built from the view with the same id.
   */
  @NonNull
  public final ItemSelectPkMemberBinding containerPos1;

  @NonNull
  public final ItemSelectPkMemberBinding containerPos2;

  @NonNull
  public final ItemSelectPkMemberBinding containerPos3;

  @NonNull
  public final ItemSelectPkMemberBinding containerPos4;

  @NonNull
  public final ItemSelectPkMemberBinding containerPos5;

  @NonNull
  public final ItemSelectPkMemberBinding containerPos6;

  @NonNull
  public final ItemSelectPkMemberBinding containerPos7;

  @NonNull
  public final ItemSelectPkMemberBinding containerPos8;

  /**
   * Bound from R.id.ownerContainer, the last id bind looks up.
   */
  @NonNull
  public final ItemSelectPkMemberBinding ownerContainer;

  /**
   * Only stores its arguments and checks nothing; bind is the path that finds the views and fails
   * on a missing one.
   */
  public ViewOrderSeatPkPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSelectPkMemberBinding containerPos1,
      @NonNull ItemSelectPkMemberBinding containerPos2,
      @NonNull ItemSelectPkMemberBinding containerPos3,
      @NonNull ItemSelectPkMemberBinding containerPos4,
      @NonNull ItemSelectPkMemberBinding containerPos5,
      @NonNull ItemSelectPkMemberBinding containerPos6,
      @NonNull ItemSelectPkMemberBinding containerPos7,
      @NonNull ItemSelectPkMemberBinding containerPos8,
      @NonNull ItemSelectPkMemberBinding ownerContainer) {
    this.rootView = rootView;
    this.containerPos1 = containerPos1;
    this.containerPos2 = containerPos2;
    this.containerPos3 = containerPos3;
    this.containerPos4 = containerPos4;
    this.containerPos5 = containerPos5;
    this.containerPos6 = containerPos6;
    this.containerPos7 = containerPos7;
    this.containerPos8 = containerPos8;
    this.ownerContainer = ownerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params, and the root
   * comes back unattached.
   */
  @NonNull
  public static ViewOrderSeatPkPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderSeatPkPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return the parent, not the layout
    // root that bind needs; the parent only supplies layout params. Passing attachToParent true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_order_seat_pk_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderSeatPkPanelBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    // Every failed lookup breaks out of this block to the throw below; reaching the return means
    // all nine views were found.
    missingId: {
      id = R.id.containerPos1;
      View containerPos1 = rootView.findViewById(id);
      if (containerPos1 == null) {
        break missingId;
      }
      // Each nested binding is built right after its view is found, so a later missing id throws
      // away the bindings already made.
      ItemSelectPkMemberBinding binding_containerPos1 = ItemSelectPkMemberBinding.bind(containerPos1);

      id = R.id.containerPos2;
      View containerPos2 = rootView.findViewById(id);
      if (containerPos2 == null) {
        break missingId;
      }
      ItemSelectPkMemberBinding binding_containerPos2 = ItemSelectPkMemberBinding.bind(containerPos2);

      id = R.id.containerPos3;
      View containerPos3 = rootView.findViewById(id);
      if (containerPos3 == null) {
        break missingId;
      }
      ItemSelectPkMemberBinding binding_containerPos3 = ItemSelectPkMemberBinding.bind(containerPos3);

      id = R.id.containerPos4;
      View containerPos4 = rootView.findViewById(id);
      if (containerPos4 == null) {
        break missingId;
      }
      ItemSelectPkMemberBinding binding_containerPos4 = ItemSelectPkMemberBinding.bind(containerPos4);

      id = R.id.containerPos5;
      View containerPos5 = rootView.findViewById(id);
      if (containerPos5 == null) {
        break missingId;
      }
      ItemSelectPkMemberBinding binding_containerPos5 = ItemSelectPkMemberBinding.bind(containerPos5);

      id = R.id.containerPos6;
      View containerPos6 = rootView.findViewById(id);
      if (containerPos6 == null) {
        break missingId;
      }
      ItemSelectPkMemberBinding binding_containerPos6 = ItemSelectPkMemberBinding.bind(containerPos6);

      id = R.id.containerPos7;
      View containerPos7 = rootView.findViewById(id);
      if (containerPos7 == null) {
        break missingId;
      }
      ItemSelectPkMemberBinding binding_containerPos7 = ItemSelectPkMemberBinding.bind(containerPos7);

      id = R.id.containerPos8;
      View containerPos8 = rootView.findViewById(id);
      if (containerPos8 == null) {
        break missingId;
      }
      ItemSelectPkMemberBinding binding_containerPos8 = ItemSelectPkMemberBinding.bind(containerPos8);

      id = R.id.ownerContainer;
      View ownerContainer = rootView.findViewById(id);
      if (ownerContainer == null) {
        break missingId;
      }
      ItemSelectPkMemberBinding binding_ownerContainer = ItemSelectPkMemberBinding.bind(ownerContainer);

      // The root must be a LinearLayout; any other type fails this cast with a ClassCastException.
      return new ViewOrderSeatPkPanelBinding((LinearLayout) rootView, binding_containerPos1,
          binding_containerPos2, binding_containerPos3, binding_containerPos4,
          binding_containerPos5, binding_containerPos6, binding_containerPos7,
          binding_containerPos8, binding_ownerContainer);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if
    // containerPos3 is missing, positions 1 and 2 bind, id is left at R.id.containerPos3, and the
    // message ends in id/containerPos3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
