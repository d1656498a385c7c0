/*
 * Binds the activity_edit_nickname layout to typed, final view fields on a ConstraintLayout root.
 * The inflate overloads build the tree and pass its root to bind. bind resolves five children in
 * order and throws a NullPointerException naming the first missing id.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityEditNicknameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etNickname;

  /**
   * Typed as a plain View, so any view type under this id binds. Only its absence fails. The same
   * holds for viewLine.
   */
  @NonNull
  public final View inputLine;

  /**
   * Found under id textNickname. counterText comes from tvCounter.
   */
  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final View viewLine;

  /**
   * Assigns the references unchecked. bind is the path that ensures they were all found.
   */
  public ActivityEditNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNickname, @NonNull View inputLine, @NonNull TextView nicknameText,
      @NonNull TextView counterText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.inputLine = inputLine;
    this.nicknameText = nicknameText;
    this.counterText = counterText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException. Otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.etNickname;
      // Lookups stop at the first null, so only the earliest missing view in this order is
      // reported.
      EditText etNickname = rootView.findViewById(R.id.etNickname);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.inputLine;
      View inputLine = rootView.findViewById(R.id.inputLine);
      if (inputLine == null) {
        break missingId;
      }

      id = R.id.textNickname;
      TextView nicknameText = rootView.findViewById(R.id.textNickname);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView counterText = rootView.findViewById(R.id.tvCounter);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(R.id.viewLine);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Another root type throws ClassCastException.
      return new ActivityEditNicknameBinding((ConstraintLayout) rootView, etNickname, inputLine,
          nicknameText, counterText, viewLine);
    }
    // For example, if etNickname and inputLine exist but textNickname does not, id is
    // R.id.textNickname and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
