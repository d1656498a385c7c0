/*
 * Wraps R.layout.activity_main: a LinearLayout root with two FrameLayout containers, a
 * message-count TextView and five tab TextViews. It also holds a nested
 * LayoutFloatingRecommendLivingViewBinding for the view with id floatingRecView. bind looks up
 * each id in order and hands the floatingRecView view to that nested class's bind. It builds the
 * binding only after all nine lookups succeed; a missing id ends the search with a
 * NullPointerException naming it.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Holds a binding object rather than a view. bind builds it from the view with id
   * floatingRecView.
   */
  @NonNull
  public final LayoutFloatingRecommendLivingViewBinding floatingRecommend;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView tvMsgCnt;

  @NonNull
  public final TextView tvTabBlind;

  @NonNull
  public final TextView tvTabMessage;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final TextView tvTabNear;

  @NonNull
  public final TextView tvTabWallet;

  public ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer,
      @NonNull LayoutFloatingRecommendLivingViewBinding floatingRecommend,
      @NonNull FrameLayout messageContainer, @NonNull TextView tvMsgCnt,
      @NonNull TextView tvTabBlind, @NonNull TextView tvTabMessage, @NonNull TextView tvTabMine,
      @NonNull TextView tvTabNear, @NonNull TextView tvTabWallet) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.floatingRecommend = floatingRecommend;
    this.messageContainer = messageContainer;
    this.tvMsgCnt = tvMsgCnt;
    this.tvTabBlind = tvTabBlind;
    this.tvTabMessage = tvTabMessage;
    this.tvTabMine = tvTabMine;
    this.tvTabNear = tvTabNear;
    this.tvTabWallet = tvTabWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only a source of layout params during inflation. The addView below does the
    // attaching and requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is content_container while the field is contentContainer, so a missing-view message
      // names content_container.
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.floatingRecView;
      // Fetched as a plain View because it is passed to the nested binding rather than stored.
      View floatingRecView = rootView.findViewById(id);
      if (floatingRecView == null) {
        break missingId;
      }
      // The nested bind runs before message_container is looked up, so any exception it throws
      // comes ahead of the checks below. Such a failure is not reported through the missingId path
      // here.
      LayoutFloatingRecommendLivingViewBinding floatingRecommend = LayoutFloatingRecommendLivingViewBinding.bind(floatingRecView);

      id = R.id.message_container;
      FrameLayout messageContainer = rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.tvMsgCnt;
      TextView tvMsgCnt = rootView.findViewById(id);
      if (tvMsgCnt == null) {
        break missingId;
      }

      id = R.id.tvTabBlind;
      TextView tvTabBlind = rootView.findViewById(id);
      if (tvTabBlind == null) {
        break missingId;
      }

      id = R.id.tvTabMessage;
      TextView tvTabMessage = rootView.findViewById(id);
      if (tvTabMessage == null) {
        break missingId;
      }

      id = R.id.tvTabMine;
      TextView tvTabMine = rootView.findViewById(id);
      if (tvTabMine == null) {
        break missingId;
      }

      id = R.id.tvTabNear;
      TextView tvTabNear = rootView.findViewById(id);
      if (tvTabNear == null) {
        break missingId;
      }

      id = R.id.tvTabWallet;
      TextView tvTabWallet = rootView.findViewById(id);
      if (tvTabWallet == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, contentContainer, floatingRecommend,
          messageContainer, tvMsgCnt, tvTabBlind, tvTabMessage, tvTabMine, tvTabNear, tvTabWallet);
    }
    // Example: if tvTabMine is absent, id is R.id.tvTabMine. tvTabNear and tvTabWallet are never
    // searched, and the message names tvTabMine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
