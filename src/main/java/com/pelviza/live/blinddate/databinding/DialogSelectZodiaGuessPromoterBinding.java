/*
 * Gives typed access to R.layout.dialog_select_zodia_guess_promoter: a ConstraintLayout root
 * holding two ImageViews and a RecyclerView. inflate builds the tree, optionally adds it to a
 * parent and passes it to bind. bind looks up the three children in order and throws on the first
 * one missing.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class DialogSelectZodiaGuessPromoterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as ImageView, so the lookup for R.id.title throws ClassCastException if the layout
   * gives that id to another widget type.
   */
  @NonNull
  public final ImageView title;

  public DialogSelectZodiaGuessPromoterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivConfirm, @NonNull RecyclerView recyclerView, @NonNull ImageView title) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectZodiaGuessPromoterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectZodiaGuessPromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, the inflater never attaches the tree. The addView below does it, and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_zodia_guess_promoter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectZodiaGuessPromoterBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivConfirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when ivConfirm, recyclerView and title were all found. The cast throws if the
      // root is not a ConstraintLayout.
      return new DialogSelectZodiaGuessPromoterBinding((ConstraintLayout) rootView, ivConfirm,
          recyclerView, title);
    }
    // id holds the first id whose lookup returned null, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
