/*
 * Gives typed access to the seven child views of an item_quick_phrase row, whose root is a
 * FrameLayout. inflate creates the layout unattached, adds it to parent on request, and passes the
 * root to bind. bind looks up each child in a fixed order and fails on the first one absent. It
 * builds the binding only when all seven exist.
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
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_quick_phrase: its FrameLayout root and the views its users look up.
 */
public final class ItemQuickPhraseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout containerImg;

  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final ImageView ivArrowFold;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvUse;

  /**
   * Takes the root first and then the children in bind's lookup order; nothing here checks for
   * null.
   */
  public ItemQuickPhraseBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout containerImg,
      @NonNull LinearLayout containerText, @NonNull ImageView ivArrowFold, @NonNull ImageView ivPic,
      @NonNull TextView tvContent, @NonNull TextView tvDownload, @NonNull TextView tvUse) {
    this.rootFrame = rootFrame;
    this.containerImg = containerImg;
    this.containerText = containerText;
    this.ivArrowFold = ivArrowFold;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvDownload = tvDownload;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ItemQuickPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row's own root comes back. The addView below attaches it when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quick_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickPhraseBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skipping the return, and id keeps the id
    // that failed.
    missingId: {
      id = R.id.containerImg;
      // The generic findViewById infers FrameLayout here and LinearLayout for containerText. A
      // view of another class under either id throws ClassCastException instead of reaching the
      // null check.
      FrameLayout containerImg = rootView.findViewById(id);
      if (containerImg == null) {
        break missingId;
      }

      id = R.id.containerText;
      LinearLayout containerText = rootView.findViewById(id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.ivArrowFold;
      ImageView ivArrowFold = rootView.findViewById(id);
      if (ivArrowFold == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only once all seven children are found. The root cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ItemQuickPhraseBinding((FrameLayout) rootView, containerImg, containerText,
          ivArrowFold, ivPic, tvContent, tvDownload, tvUse);
    }
    // For example, a missing tvUse leaves id at R.id.tvUse, so the message ends with id/tvUse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
