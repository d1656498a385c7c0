/*
 * Gives typed access to the views of the activity_live_recharge layout, whose root is a
 * LinearLayout. inflate creates the tree and passes its root to bind. bind finds the eleven
 * required children by id in field order, casts each to its field type and builds the binding. A
 * lookup that returns null stops bind at once and throws a NullPointerException naming that id, so
 * no binding exists with a null field.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityLiveRechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageRose;

  /**
   * bind looks up rbAlipay and rbWx from the root directly, so where they sit in the tree, inside
   * rgPayContainer or not, makes no difference to the lookup.
   */
  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWx;

  @NonNull
  public final RecyclerView rechargeRecyclerView;

  @NonNull
  public final RadioGroup rgPayContainer;

  /**
   * Typed TextView, so bind needs the view under R.id.rvRoseCount to be a TextView or subclass, or
   * its cast throws.
   */
  @NonNull
  public final TextView rvRoseCount;

  /**
   * This is the AndroidX SwipeRefreshLayout, not the SmartRefreshLayout used in the gift-rank and
   * group-member bindings; the cast in bind requires this class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textPayType;

  @NonNull
  public final TextView textRose;

  @NonNull
  public final TextView tvPay;

  /**
   * Plain View, so bind stores it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores references as given; bind calls it only once all eleven lookups have returned non-null.
   */
  public ActivityLiveRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRose, @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWx,
      @NonNull RecyclerView rechargeRecyclerView, @NonNull RadioGroup rgPayContainer,
      @NonNull TextView rvRoseCount, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textPayType, @NonNull TextView textRose, @NonNull TextView tvPay,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageRose = imageRose;
    this.rbAlipay = rbAlipay;
    this.rbWx = rbWx;
    this.rechargeRecyclerView = rechargeRecyclerView;
    this.rgPayContainer = rgPayContainer;
    this.rvRoseCount = rvRoseCount;
    this.swipeRefresh = swipeRefresh;
    this.textPayType = textPayType;
    this.textRose = textRose;
    this.tvPay = tvPay;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root comes back rather than parent. parent, when
    // given, only supplies layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout. The casts come before the null checks, so a view
   * with the right id but the wrong class throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public static ActivityLiveRechargeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The only way past this block is a break, which leaves id naming the failed lookup. Example:
    // with no swipeRefresh in the layout, the first six lookups succeed, then the seventh breaks
    // with id = R.id.swipeRefresh.
    missingId: {
      id = R.id.imageRose;
      ImageView imageRose = (ImageView) rootView.findViewById(id);
      if (imageRose == null) {
        break missingId;
      }

      id = R.id.rbAlipay;
      RadioButton rbAlipay = (RadioButton) rootView.findViewById(id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rbWx;
      RadioButton rbWx = (RadioButton) rootView.findViewById(id);
      if (rbWx == null) {
        break missingId;
      }

      id = R.id.rechargeRecyclerView;
      RecyclerView rechargeRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (rechargeRecyclerView == null) {
        break missingId;
      }

      id = R.id.rgPayContainer;
      RadioGroup rgPayContainer = (RadioGroup) rootView.findViewById(id);
      if (rgPayContainer == null) {
        break missingId;
      }

      id = R.id.rvRoseCount;
      TextView rvRoseCount = (TextView) rootView.findViewById(id);
      if (rvRoseCount == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textPayType;
      TextView textPayType = (TextView) rootView.findViewById(id);
      if (textPayType == null) {
        break missingId;
      }

      id = R.id.textRose;
      TextView textRose = (TextView) rootView.findViewById(id);
      if (textRose == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // No cast, since viewLine is typed View.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after every child is found.
      return new ActivityLiveRechargeBinding((LinearLayout) rootView, imageRose, rbAlipay, rbWx,
          rechargeRecyclerView, rgPayContainer, rvRoseCount, swipeRefresh, textPayType, textRose,
          tvPay, viewLine);
    }
    // Turns the int id into its resource name so the message names the missing view; only the
    // first one found missing is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
