/*
 * Wraps the activity_setting_switch layout. inflate builds the view tree, may add it to a parent,
 * and hands the root to bind. bind finds one ConstraintLayout, six SwitchButtons and six TextViews
 * by id and stores them in final fields. An instance therefore holds non-null references to all
 * thirteen children plus the LinearLayout root. If any id is absent from the tree, no instance is
 * made and a NullPointerException names that id.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.switchbutton.SwitchButton;

/**
 * Holds view references only and adds no behaviour of its own, so callers set listeners and values
 * directly on the fields.
 */
public final class ActivitySettingSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLevelSwitch;

  /**
   * The six SwitchButton fields share one type, so only the ids used in bind keep them apart. If
   * two ids are swapped in the layout, bind still succeeds but attaches each field to the other
   * switch.
   */
  @NonNull
  public final SwitchButton switchBroadcasts;

  @NonNull
  public final SwitchButton switchCall;

  @NonNull
  public final SwitchButton switchChat;

  @NonNull
  public final SwitchButton switchGuard;

  @NonNull
  public final SwitchButton switchLevel;

  @NonNull
  public final SwitchButton switchRec;

  @NonNull
  public final TextView textCallTitle;

  @NonNull
  public final TextView textChatTitle;

  @NonNull
  public final TextView textGuardTitle;

  @NonNull
  public final TextView textRecTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvOnlineBoard;

  /**
   * Stores the views without any checks. bind makes sure each one was found before calling this.
   */
  public ActivitySettingSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLevelSwitch, @NonNull SwitchButton switchBroadcasts,
      @NonNull SwitchButton switchCall, @NonNull SwitchButton switchChat,
      @NonNull SwitchButton switchGuard, @NonNull SwitchButton switchLevel,
      @NonNull SwitchButton switchRec, @NonNull TextView textCallTitle,
      @NonNull TextView textChatTitle, @NonNull TextView textGuardTitle,
      @NonNull TextView textRecTitle, @NonNull TextView tvLevel,
      @NonNull TextView tvOnlineBoard) {
    this.rootView = rootView;
    this.clLevelSwitch = clLevelSwitch;
    this.switchBroadcasts = switchBroadcasts;
    this.switchCall = switchCall;
    this.switchChat = switchChat;
    this.switchGuard = switchGuard;
    this.switchLevel = switchLevel;
    this.switchRec = switchRec;
    this.textCallTitle = textCallTitle;
    this.textChatTitle = textChatTitle;
    this.textGuardTitle = textGuardTitle;
    this.textRecTitle = textRecTitle;
    this.tvLevel = tvLevel;
    this.tvOnlineBoard = tvOnlineBoard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root, so the
    // root's layout attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is done by hand below. That way the returned
    // view is the inflated root rather than the parent, while a given parent still supplies
    // LayoutParams of the right type.
    View root = inflater.inflate(R.layout.activity_setting_switch, parent, false);
    // If attachToParent is true and parent is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws when the root is already in the
    // parent, and the root stays there.
    return bind(root);
  }

  /**
   * Looks up each child from rootView downward in field order. The first null result leaves the
   * labeled block, so only that first missing id is reported even if later ones are missing too. A
   * view whose id matches but whose class does not fails with ClassCastException on assignment
   * instead.
   */
  @NonNull
  public static ActivitySettingSwitchBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Every successful path returns from inside the block. Reaching the code after it means a
    // lookup failed, and id still holds that failing id.
    missingId: {
      id = R.id.cl_level_switch;
      ConstraintLayout clLevelSwitch = rootView.findViewById(id);
      if (clLevelSwitch == null) {
        break missingId;
      }

      id = R.id.switchBroadcasts;
      SwitchButton switchBroadcasts = rootView.findViewById(id);
      if (switchBroadcasts == null) {
        break missingId;
      }

      id = R.id.switchCall;
      SwitchButton switchCall = rootView.findViewById(id);
      if (switchCall == null) {
        break missingId;
      }

      id = R.id.switchChat;
      SwitchButton switchChat = rootView.findViewById(id);
      if (switchChat == null) {
        break missingId;
      }

      id = R.id.switchGuard;
      SwitchButton switchGuard = rootView.findViewById(id);
      if (switchGuard == null) {
        break missingId;
      }

      id = R.id.switchLevel;
      SwitchButton switchLevel = rootView.findViewById(id);
      if (switchLevel == null) {
        break missingId;
      }

      id = R.id.switchRec;
      SwitchButton switchRec = rootView.findViewById(id);
      if (switchRec == null) {
        break missingId;
      }

      id = R.id.textCallTitle;
      TextView textCallTitle = rootView.findViewById(id);
      if (textCallTitle == null) {
        break missingId;
      }

      id = R.id.textChatTitle;
      TextView textChatTitle = rootView.findViewById(id);
      if (textChatTitle == null) {
        break missingId;
      }

      id = R.id.textGuardTitle;
      TextView textGuardTitle = rootView.findViewById(id);
      if (textGuardTitle == null) {
        break missingId;
      }

      id = R.id.textRecTitle;
      TextView textRecTitle = rootView.findViewById(id);
      if (textRecTitle == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvOnlineBoard;
      TextView tvOnlineBoard = rootView.findViewById(id);
      if (tvOnlineBoard == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException even
      // after all thirteen children were found.
      return new ActivitySettingSwitchBinding((LinearLayout) rootView, clLevelSwitch,
          switchBroadcasts, switchCall, switchChat, switchGuard, switchLevel, switchRec,
          textCallTitle, textChatTitle, textGuardTitle, textRecTitle, tvLevel, tvOnlineBoard);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
