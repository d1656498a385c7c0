/*
 * Binds R.layout.activity_blind_signature, a ConstraintLayout screen with a tip block, a
 * container, a text input, an icon, a count label and a divider view. Callers can inflate the
 * layout through one of the two inflate overloads or pass an existing root to bind. Either path
 * reaches the constructor only after all six children are found. Every field is final and non-null
 * once the binding is built.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityBlindSignatureBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout clTip;

  @NonNull public final ConstraintLayout container;

  @NonNull public final EditText etContent;

  @NonNull public final ImageView ivIcon;

  @NonNull public final TextView tvCount;

  /**
   * Declared as plain View, so the lookup accepts any widget type that carries the viewLine id.
   */
  @NonNull public final View viewLine;

  public ActivityBlindSignatureBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip,
      @NonNull ConstraintLayout container,
      @NonNull EditText etContent,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvCount,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.container = container;
    this.etContent = etContent;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlindSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blind_signature, parent, false);
    // attachToParent true needs a non-null parent. The root is added after inflation, not by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindSignatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clTip;
      ConstraintLayout clTip = rootView.findViewById(id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // The icon field is filled from the id iv, so the layout must keep that id even though the
      // field is called ivIcon.
      id = R.id.iv;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityBlindSignatureBinding((ConstraintLayout) rootView, clTip, container,
          etContent, ivIcon, tvCount, viewLine);
    }
    // Reached only through a break. At that point id names the child whose lookup returned null,
    // and that name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
