/*
 * Gives typed access to four TextViews in an already inflated ConstraintLayout. Only bind is
 * provided, so callers must inflate the view tree or take it from elsewhere first. bind looks up
 * the four ids in order and throws on the first absent one; otherwise it casts the root and stores
 * everything through the constructor.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Holds references only. Because there is no inflate here, the binding's lifetime is tied to
 * whichever tree was passed to bind.
 */
public final class LayoutPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRead;

  public LayoutPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAnd,
      @NonNull TextView tvPrivacy, @NonNull TextView tvProtocol, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.tvAnd = tvAnd;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // The method returns from inside this block; only a break on a null lookup falls through to
    // the throw below.
    missingId: {
      id = R.id.tvAnd;
      // The explicit cast throws a ClassCastException if the view with this id is not a TextView.
      TextView tvAnd = (TextView) rootView.findViewById(id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = (TextView) rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = (TextView) rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four TextViews are found.
      return new LayoutPrivacyBinding((ConstraintLayout) rootView, tvAnd, tvPrivacy, tvProtocol,
          tvRead);
    }
    // The message gives the resource name of the id that failed. For example, a missing tvRead is
    // reported with a name ending in id/tvRead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
