/*
 * Binds layout_sing_room_calc_viewstub to typed fields: its ConstraintLayout root, an inner
 * calcContainer, a head view, an exit image and five text views. Instances come either from
 * inflate, which inflates without attaching, adds the root to a parent if asked and calls bind, or
 * from bind on a root inflated elsewhere. bind resolves each ID in a fixed order and throws on the
 * first one it cannot find, so a returned binding has every field non-null.
 */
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
 * {@link  ConstraintLayout} 对应的数据绑定实现。
 */
public final class LayoutSingRoomCalcViewstubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calcContainer;

  @NonNull
  public final HeadView headViewCalc;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView tvCalcTime;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvNameCalc;

  @NonNull
  public final TextView tvShareCalc;

  @NonNull
  public final TextView tvWatcher;

  public LayoutSingRoomCalcViewstubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calcContainer, @NonNull HeadView headViewCalc,
      @NonNull ImageView ivExit, @NonNull TextView tvCalcTime, @NonNull TextView tvIncome,
      @NonNull TextView tvNameCalc, @NonNull TextView tvShareCalc, @NonNull TextView tvWatcher) {
    this.rootView = rootView;
    this.calcContainer = calcContainer;
    this.headViewCalc = headViewCalc;
    this.ivExit = ivExit;
    this.tvCalcTime = tvCalcTime;
    this.tvIncome = tvIncome;
    this.tvNameCalc = tvNameCalc;
    this.tvShareCalc = tvShareCalc;
    this.tvWatcher = tvWatcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingRoomCalcViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller receives a detached root and
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingRoomCalcViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of the parent, which bind relies
    // on; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_sing_room_calc_viewstub, parent, false);
    // Adding happens only on request, and a null parent with attachToParent true throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingRoomCalcViewstubBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID being searched, which lets the code after the
    // labelled block report the view that failed.
    int id;
    missingId: {
      id = R.id.calcContainer;
      ConstraintLayout calcContainer = rootView.findViewById(id);
      if (calcContainer == null) {
        break missingId;
      }

      id = R.id.headViewCalc;
      HeadView headViewCalc = rootView.findViewById(id);
      if (headViewCalc == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.tvCalcTime;
      TextView tvCalcTime = rootView.findViewById(id);
      if (tvCalcTime == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvNameCalc;
      TextView tvNameCalc = rootView.findViewById(id);
      if (tvNameCalc == null) {
        break missingId;
      }

      id = R.id.tvShareCalc;
      TextView tvShareCalc = rootView.findViewById(id);
      if (tvShareCalc == null) {
        break missingId;
      }

      id = R.id.tvWatcher;
      TextView tvWatcher = rootView.findViewById(id);
      if (tvWatcher == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child has been found.
      return new LayoutSingRoomCalcViewstubBinding((ConstraintLayout) rootView, calcContainer,
          headViewCalc, ivExit, tvCalcTime, tvIncome, tvNameCalc, tvShareCalc, tvWatcher);
    }
    // Reached only by break. For example, when calcContainer is absent the first check fails, id
    // is R.id.calcContainer, and the thrown message names it without any other ID being searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
