/*
 * Gives typed access to R.layout.dialog_select_pk_member: a LinearLayout root holding an
 * OrderSeatPkPanel and two TextViews. inflate creates the tree and always routes it through bind.
 * bind looks up the three children in order and throws on the first one missing.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.OrderSeatPkPanel;

public final class DialogSelectPkMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OrderSeatPkPanel seatPkPanel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  public DialogSelectPkMemberBinding(@NonNull LinearLayout rootView,
      @NonNull OrderSeatPkPanel seatPkPanel, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.seatPkPanel = seatPkPanel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPkMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPkMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below attaches the tree and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_pk_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPkMemberBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = R.id.seatPkPanel;
      // The assignment fixes the lookup type. A view with this id that is not an OrderSeatPkPanel
      // throws ClassCastException here rather than breaking out.
      OrderSeatPkPanel seatPkPanel = rootView.findViewById(id);
      if (seatPkPanel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after seatPkPanel, tvOk and tvTitle were all found. The cast throws if the
      // root is not a LinearLayout.
      return new DialogSelectPkMemberBinding((LinearLayout) rootView, seatPkPanel, tvOk, tvTitle);
    }
    // id holds whichever of the three ids failed first, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
