/*
 * Holds typed, final references to the root ConstraintLayout of R.layout.dialog_multi_pk_result
 * and its named children, which are arranged as matching left and right pairs plus a
 * PKProgressBar. The inflate overloads build the tree and pass its root to bind. bind finds every
 * child in a fixed order and either builds the binding in one positional constructor call or
 * throws a NullPointerException naming the first id it cannot find. The binding only exposes
 * views; it sets no data on the progress bar, the avatar piles or the result images.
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
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.AvatarPileView;
import com.pelviza.live.blinddate.widget.view.PKProgressBar;

public final class DialogMultiPkResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerResultLeft;

  @NonNull
  public final FrameLayout containerResultRight;

  @NonNull
  public final ConstraintLayout containerTeam;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final ImageView imageViewPK;

  @NonNull
  public final ImageView ivResultLeft;

  @NonNull
  public final ImageView ivResultRight;

  /**
   * pileViewLeft and pileViewRight share the custom AvatarPileView type, so only their ids keep
   * the sides apart; swapping the ids in XML would swap the two sides here without any error.
   */
  @NonNull
  public final AvatarPileView pileViewLeft;

  @NonNull
  public final AvatarPileView pileViewRight;

  /**
   * pkpb must be declared in the layout as a PKProgressBar or a subclass of it; bind rejects any
   * other class with this id through a ClassCastException.
   */
  @NonNull
  public final PKProgressBar pkpb;

  @NonNull
  public final TextView tvOk;

  /**
   * The constructor does no checks, so the guarantee that no field is null comes from bind.
   * Because the left and right parameters have identical types, swapping a pair of arguments
   * compiles and silently mirrors the result.
   */
  public DialogMultiPkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerResultLeft, @NonNull FrameLayout containerResultRight,
      @NonNull ConstraintLayout containerTeam, @NonNull ImageView imageTitle,
      @NonNull ImageView imageViewPK, @NonNull ImageView ivResultLeft,
      @NonNull ImageView ivResultRight, @NonNull AvatarPileView pileViewLeft,
      @NonNull AvatarPileView pileViewRight, @NonNull PKProgressBar pkpb, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.containerResultLeft = containerResultLeft;
    this.containerResultRight = containerResultRight;
    this.containerTeam = containerTeam;
    this.imageTitle = imageTitle;
    this.imageViewPK = imageViewPK;
    this.ivResultLeft = ivResultLeft;
    this.ivResultRight = ivResultRight;
    this.pileViewLeft = pileViewLeft;
    this.pileViewRight = pileViewRight;
    this.pkpb = pkpb;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DialogMultiPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root and not the parent, and that
    // root is what bind needs. A parent, if given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_multi_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiPkResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The lookup searches the whole subtree under rootView. A view with this id that is not a
      // FrameLayout throws ClassCastException here instead of the missing-view error.
      id = R.id.containerResultLeft;
      FrameLayout containerResultLeft = rootView.findViewById(id);
      if (containerResultLeft == null) {
        break missingId;
      }

      id = R.id.containerResultRight;
      FrameLayout containerResultRight = rootView.findViewById(id);
      if (containerResultRight == null) {
        break missingId;
      }

      id = R.id.containerTeam;
      ConstraintLayout containerTeam = rootView.findViewById(id);
      if (containerTeam == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      ImageView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.imageViewPK;
      ImageView imageViewPK = rootView.findViewById(id);
      if (imageViewPK == null) {
        break missingId;
      }

      id = R.id.ivResultLeft;
      ImageView ivResultLeft = rootView.findViewById(id);
      if (ivResultLeft == null) {
        break missingId;
      }

      id = R.id.ivResultRight;
      ImageView ivResultRight = rootView.findViewById(id);
      if (ivResultRight == null) {
        break missingId;
      }

      // The left pile is looked up before the right one, so if both are absent, the message names
      // pileViewLeft.
      id = R.id.pileViewLeft;
      AvatarPileView pileViewLeft = rootView.findViewById(id);
      if (pileViewLeft == null) {
        break missingId;
      }

      id = R.id.pileViewRight;
      AvatarPileView pileViewRight = rootView.findViewById(id);
      if (pileViewRight == null) {
        break missingId;
      }

      // This is the only custom progress widget in the layout, and an absent R.id.pkpb stops bind
      // before tvOk is looked up.
      id = R.id.pkpb;
      PKProgressBar pkpb = rootView.findViewById(id);
      if (pkpb == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child has been found, so a root of the
      // wrong type throws ClassCastException and not the missing-view error.
      return new DialogMultiPkResultBinding((ConstraintLayout) rootView, containerResultLeft,
          containerResultRight, containerTeam, imageTitle, imageViewPK, ivResultLeft, ivResultRight,
          pileViewLeft, pileViewRight, pkpb, tvOk);
    }
    // This line is reached only through a break, with id holding the first absent view.
    // getResourceName yields its package:type/entry name for the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
