/*
 * Wraps R.layout.dialog_zodia_guess_state, a FrameLayout root with seven required children: two
 * containers, a HeadView, two ImageViews and two nickname TextViews. inflate builds the tree and
 * hands it to bind, and bind can also be called on its own with an existing tree. bind looks each
 * id up in turn and builds the binding only when all seven are found. Otherwise it throws with the
 * resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

public final class DialogZodiaGuessStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerGameGuessResult;

  @NonNull
  public final ConstraintLayout containerGameStart;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivPic;

  /**
   * title is an ImageView, not a TextView, so text cannot be set through this field.
   */
  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvResultNickname;

  /**
   * Stores the arguments without checks. ivPic and title share a type, and so do tvNickName and
   * tvResultNickname, so swapped arguments would still compile.
   */
  public DialogZodiaGuessStateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerGameGuessResult,
      @NonNull ConstraintLayout containerGameStart, @NonNull HeadView headView,
      @NonNull ImageView ivPic, @NonNull ImageView title, @NonNull TextView tvNickName,
      @NonNull TextView tvResultNickname) {
    this.rootView = rootView;
    this.containerGameGuessResult = containerGameGuessResult;
    this.containerGameStart = containerGameStart;
    this.headView = headView;
    this.ivPic = ivPic;
    this.title = title;
    this.tvNickName = tvNickName;
    this.tvResultNickname = tvResultNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZodiaGuessStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZodiaGuessStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the if below does that. With attachToParent true, parent must
    // therefore be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_zodia_guess_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZodiaGuessStateBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out and leaves id set to that view's id for the error message.
    // Views after it are not looked up.
    missingId: {
      id = R.id.containerGameGuessResult;
      LinearLayout containerGameGuessResult = (LinearLayout) rootView.findViewById(id);
      if (containerGameGuessResult == null) {
        break missingId;
      }

      id = R.id.containerGameStart;
      ConstraintLayout containerGameStart = (ConstraintLayout) rootView.findViewById(id);
      if (containerGameStart == null) {
        break missingId;
      }

      id = R.id.headView;
      // The cast throws ClassCastException if the view under this id is not a HeadView or a
      // subclass of it.
      HeadView headView = (HeadView) rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = (ImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = (ImageView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvResultNickname;
      TextView tvResultNickname = (TextView) rootView.findViewById(id);
      if (tvResultNickname == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout is only detected once every
      // child has been found.
      return new DialogZodiaGuessStateBinding((FrameLayout) rootView, containerGameGuessResult,
          containerGameStart, headView, ivPic, title, tvNickName, tvResultNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
