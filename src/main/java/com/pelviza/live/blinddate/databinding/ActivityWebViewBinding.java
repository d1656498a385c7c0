/*
 * Binds the web-view activity layout under a LinearLayout root. It holds a RelativeLayout bar
 * root, a LinearLayout container bar, left and right image and text pairs, a title TextView, a
 * plain View named line, and a FrameLayout named webViewContainer. Callers inflate through one of
 * the two inflate methods or call bind on an existing view. bind checks nine ids in a fixed order
 * and builds the binding only when every lookup succeeds. The binding keeps no state other than
 * these final references.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout barRootLayout;

  @NonNull
  public final LinearLayout containerBar;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftText;

  /**
   * line is typed as a plain View, so any view class with that id passes the lookup, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout webViewContainer;

  public ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout barRootLayout, @NonNull LinearLayout containerBar,
      @NonNull ImageView leftImage, @NonNull TextView leftText, @NonNull View line,
      @NonNull ImageView rightImage, @NonNull TextView rightText, @NonNull TextView title,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.barRootLayout = barRootLayout;
    this.containerBar = containerBar;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.line = line;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.title = title;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The returned root then has no parent and
    // still needs to be placed, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the new root itself. When
    // attachToParent is true the root is added by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The layout ids use underscores (bar_root_layout, left_image) while the fields use camel
      // case. The mapping from each id to its field is written out here, so renaming an id in the
      // layout means changing its lookup too.
      id = R.id.bar_root_layout;
      RelativeLayout barRootLayout = rootView.findViewById(id);
      if (barRootLayout == null) {
        break missingId;
      }

      id = R.id.containerBar;
      LinearLayout containerBar = rootView.findViewById(id);
      if (containerBar == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this lookup can fail only when no view carries the id,
      // never because of a class mismatch.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another class throws
      // ClassCastException here even when all nine views were found.
      return new ActivityWebViewBinding((LinearLayout) rootView, barRootLayout, containerBar,
          leftImage, leftText, line, rightImage, rightText, title, webViewContainer);
    }
    // This line is reached only by a break. For example, if right_text is absent, the six lookups
    // before it succeed, id is left at R.id.right_text, and the message names that entry. Views
    // after it, such as title, are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
