/*
 * Binds the ktv_dialog_sing_room_overtake_setting layout: a FrameLayout root plus five views found
 * by ID, including a price input field and a confirm image. inflate creates the tree and passes it
 * to bind; bind can also be used on an existing tree. bind returns a binding only when every ID is
 * found, and otherwise throws naming the first absent one.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.base.toolbar.BarView;

public final class KtvDialogSingRoomOvertakeSettingBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BarView barView;

  /**
   * An EditText, so its content is read as text; any conversion of the price into a number happens
   * in callers.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvOverTakeDes;

  /**
   * Stores the six references unchanged; bind is the path that confirms each exists before calling
   * here.
   */
  public KtvDialogSingRoomOvertakeSettingBinding(@NonNull FrameLayout rootView,
      @NonNull BarView barView, @NonNull EditText etPrice, @NonNull ImageView ivConfirm,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvOverTakeDes) {
    this.rootView = rootView;
    this.barView = barView;
    this.etPrice = etPrice;
    this.ivConfirm = ivConfirm;
    this.swipeRefresh = swipeRefresh;
    this.tvOverTakeDes = tvOverTakeDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params at
   * this point.
   */
  @NonNull
  public static KtvDialogSingRoomOvertakeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvDialogSingRoomOvertakeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root and not the parent,
    // which the cast in bind depends on; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.ktv_dialog_sing_room_overtake_setting, parent, false);
    // A null parent with attachToParent set to true causes addView to throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvDialogSingRoomOvertakeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is updated before each, so a break reports the earliest
    // missing view. For example, with etPrice and tvOverTakeDes both absent, the error names
    // etPrice.
    missingId: {
      id = R.id.barView;
      BarView barView = rootView.findViewById(id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvOverTakeDes;
      TextView tvOverTakeDes = rootView.findViewById(id);
      if (tvOverTakeDes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new KtvDialogSingRoomOvertakeSettingBinding((FrameLayout) rootView, barView, etPrice,
          ivConfirm, swipeRefresh, tvOverTakeDes);
    }
    // Reached only after a break; the int ID is turned into its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
