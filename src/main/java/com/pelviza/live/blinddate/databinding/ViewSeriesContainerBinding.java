/*
 * Gives typed access to six child views of R.layout.view_series_container: one CounterStrokeView,
 * three GiftQuickSendItemView items, an image and a text. inflate inflates the layout and passes
 * its root to bind. bind looks up counterStrokeView, itemFirst, itemSecond, itemThird, ivGift and
 * tvMultiplier in that order. The first id not found stops the lookup, and bind throws a
 * NullPointerException naming it; otherwise all six views go to the constructor, which only stores
 * them.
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
import com.pelviza.live.blinddate.page.live.component.seriesview.CounterStrokeView;
import com.pelviza.live.blinddate.page.live.component.seriesview.GiftQuickSendItemView;

/**
 * Binds R.layout.view_series_container: its ConstraintLayout root and the views its users look up.
 */
public final class ViewSeriesContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CounterStrokeView counterStrokeView;

  /**
   * Three separate views found by the ids itemFirst, itemSecond and itemThird; for each id,
   * findViewById returns the first match in the root's subtree.
   */
  @NonNull
  public final GiftQuickSendItemView itemFirst;

  @NonNull
  public final GiftQuickSendItemView itemSecond;

  @NonNull
  public final GiftQuickSendItemView itemThird;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvMultiplier;

  public ViewSeriesContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CounterStrokeView counterStrokeView, @NonNull GiftQuickSendItemView itemFirst,
      @NonNull GiftQuickSendItemView itemSecond, @NonNull GiftQuickSendItemView itemThird,
      @NonNull ImageView ivGift, @NonNull TextView tvMultiplier) {
    this.rootView = rootView;
    this.counterStrokeView = counterStrokeView;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.ivGift = ivGift;
    this.tvMultiplier = tvMultiplier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeriesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeriesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_series_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeriesContainerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still set to the failed lookup, skipping the
    // constructor.
    missingId: {
      id = R.id.counterStrokeView;
      // findViewById is cast to the declared type on assignment, so a view with this id but
      // another class fails with a ClassCastException rather than the missing-id error.
      CounterStrokeView counterStrokeView = rootView.findViewById(id);
      if (counterStrokeView == null) {
        break missingId;
      }

      id = R.id.itemFirst;
      GiftQuickSendItemView itemFirst = rootView.findViewById(id);
      if (itemFirst == null) {
        break missingId;
      }

      id = R.id.itemSecond;
      GiftQuickSendItemView itemSecond = rootView.findViewById(id);
      if (itemSecond == null) {
        break missingId;
      }

      id = R.id.itemThird;
      GiftQuickSendItemView itemThird = rootView.findViewById(id);
      if (itemThird == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvMultiplier;
      TextView tvMultiplier = rootView.findViewById(id);
      if (tvMultiplier == null) {
        break missingId;
      }

      return new ViewSeriesContainerBinding((ConstraintLayout) rootView, counterStrokeView,
          itemFirst, itemSecond, itemThird, ivGift, tvMultiplier);
    }
    // If only tvMultiplier is missing, five lookups succeed, id ends at R.id.tvMultiplier, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
