/*
 * Binds item_wish_detail, a LinearLayout-rooted tree, to seventeen bound fields plus seven alias
 * fields; rootView and rootLayout both hold the root. bind looks up eleven children, takes the
 * root itself as rootLayout, then looks up four more, stopping at the first absent ID. The
 * constructor fills the bound fields first. It then copies head1 to head3, ivPic, tvCompleteCnt,
 * tvPrice and tvNeedCnt into their aliases, so either name reaches the same view.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Callers can use either the bound names or the aliases. The aliases are copies of references
 * taken once in the constructor, and every field is final, so both names always point at the same
 * views.
 */
public final class ItemWishDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contaienrUser;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final FrameLayout containerHolder;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final HeadView head1;

  @NonNull
  public final HeadView head2;

  @NonNull
  public final HeadView head3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final TextView ivSend;

  /**
   * Holds the same LinearLayout as rootView; bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCompleteCnt;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvNeedCnt;

  @NonNull
  public final TextView tvPrice;

  // Names the code reads for views bound above; each refers to the same view.
  @NonNull
  public final HeadView headView1;

  @NonNull
  public final HeadView headView2;

  @NonNull
  public final HeadView headView3;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvNeedNum;

  public ItemWishDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contaienrUser,
      @NonNull ConstraintLayout containerContent, @NonNull FrameLayout containerHolder,
      @NonNull Guideline guideLine, @NonNull HeadView head1, @NonNull HeadView head2,
      @NonNull HeadView head3, @NonNull ImageView ivClose, @NonNull ImageView ivPic,
      @NonNull ImageView ivReplace, @NonNull TextView ivSend, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvCompleteCnt, @NonNull TextView tvGiftName, @NonNull TextView tvNeedCnt,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.contaienrUser = contaienrUser;
    this.containerContent = containerContent;
    this.containerHolder = containerHolder;
    this.guideLine = guideLine;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.ivReplace = ivReplace;
    this.ivSend = ivSend;
    this.rootLayout = rootLayout;
    this.tvCompleteCnt = tvCompleteCnt;
    this.tvGiftName = tvGiftName;
    this.tvNeedCnt = tvNeedCnt;
    this.tvPrice = tvPrice;
    // The aliases are set after the originals so they copy the views just assigned.
    this.headView1 = this.head1;
    this.headView2 = this.head2;
    this.headView3 = this.head3;
    this.ivGiftIcon = this.ivPic;
    this.tvCompleteNum = this.tvCompleteCnt;
    this.tvGiftPrice = this.tvPrice;
    this.tvNeedNum = this.tvNeedCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches. attachToParent is honoured only by addView below, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemWishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in the order the constructor takes its views. That order decides which ID
      // is reported when several are absent.
      id = R.id.contaienrUser;
      LinearLayout contaienrUser = rootView.findViewById(id);
      if (contaienrUser == null) {
        break missingId;
      }

      id = R.id.containerContent;
      ConstraintLayout containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerHolder;
      FrameLayout containerHolder = rootView.findViewById(id);
      if (containerHolder == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.head1;
      HeadView head1 = rootView.findViewById(id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head2;
      HeadView head2 = rootView.findViewById(id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head3;
      HeadView head3 = rootView.findViewById(id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivReplace;
      ImageView ivReplace = rootView.findViewById(id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.ivSend;
      // This ID is bound as a TextView, so the layout must declare a TextView or subclass under
      // it; any other type throws ClassCastException here.
      TextView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      // The root is cast between lookups, so a non-LinearLayout root throws ClassCastException
      // only after the first eleven children were found. If one of those is missing, the
      // NullPointerException comes first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvCompleteCnt;
      TextView tvCompleteCnt = rootView.findViewById(id);
      if (tvCompleteCnt == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvNeedCnt;
      TextView tvNeedCnt = rootView.findViewById(id);
      if (tvNeedCnt == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and the rootLayout parameters.
      return new ItemWishDetailBinding(rootLayout, contaienrUser, containerContent,
          containerHolder, guideLine, head1, head2, head3, ivClose, ivPic, ivReplace, ivSend,
          rootLayout, tvCompleteCnt, tvGiftName, tvNeedCnt, tvPrice);
    }
    // Names the ID left in id, for example package:id/tvNeedCnt when tvNeedCnt is the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
