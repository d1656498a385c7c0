/*
 * Gives typed access to the views of the activity_live_config layout, so callers use fields
 * instead of repeated id lookups. A binding comes either from inflate, which builds the view tree
 * and hands its root to bind, or from bind called directly on a tree that already exists. bind
 * finds each required child by id under the root and casts it to its declared type. It then passes
 * them all, with the root, to the constructor. The first id that finds nothing stops the lookups
 * and throws a NullPointerException naming that id, so a binding is never built with a null field.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.FlowLayout;

/**
 * Holds no state beyond its final view fields, which are set once in the constructor and never
 * reassigned.
 */
public final class ActivityLiveConfigBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to FrameLayout, so a root of any
   * other type throws ClassCastException there.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout buyContainer;

  @NonNull
  public final ConstraintLayout containerDuration;

  @NonNull
  public final ConstraintLayout containerSeat;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final EditText etRoomWelcome;

  /**
   * FlowLayout is the project's own widget class. bind casts the view found under this id to it,
   * so the layout must use that class or a subclass.
   */
  @NonNull
  public final FlowLayout flRoomType;

  @NonNull
  public final ImageView ivExclusiveDesc;

  @NonNull
  public final ImageView ivNine;

  @NonNull
  public final ImageView ivSeven;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llExpire;

  @NonNull
  public final LinearLayout llOptionContainer;

  /**
   * Typed as plain View, like sevenStroke, so bind stores whatever view has this id without a
   * cast.
   */
  @NonNull
  public final View nineStroke;

  @NonNull
  public final View sevenStroke;

  @NonNull
  public final TextView textBuyTitle;

  @NonNull
  public final TextView textExpireTitle;

  @NonNull
  public final TextView textRoomName;

  @NonNull
  public final TextView textRoomType;

  @NonNull
  public final TextView textRoomWelcomeTitle;

  @NonNull
  public final TextView textSeatTitle;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvCreateRoom;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvExpireTitle;

  @NonNull
  public final TextView tvFreeCardMore;

  public ActivityLiveConfigBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout buyContainer, @NonNull ConstraintLayout containerDuration,
      @NonNull ConstraintLayout containerSeat, @NonNull EditText etRoomName,
      @NonNull EditText etRoomWelcome, @NonNull FlowLayout flRoomType,
      @NonNull ImageView ivExclusiveDesc, @NonNull ImageView ivNine, @NonNull ImageView ivSeven,
      @NonNull ImageView ivTop, @NonNull LinearLayout llExpire,
      @NonNull LinearLayout llOptionContainer, @NonNull View nineStroke, @NonNull View sevenStroke,
      @NonNull TextView textBuyTitle, @NonNull TextView textExpireTitle,
      @NonNull TextView textRoomName, @NonNull TextView textRoomType,
      @NonNull TextView textRoomWelcomeTitle, @NonNull TextView textSeatTitle,
      @NonNull TextView tvBeauty, @NonNull TextView tvCreateRoom, @NonNull TextView tvExpireTime,
      @NonNull TextView tvExpireTitle, @NonNull TextView tvFreeCardMore) {
    this.rootView = rootView;
    this.buyContainer = buyContainer;
    this.containerDuration = containerDuration;
    this.containerSeat = containerSeat;
    this.etRoomName = etRoomName;
    this.etRoomWelcome = etRoomWelcome;
    this.flRoomType = flRoomType;
    this.ivExclusiveDesc = ivExclusiveDesc;
    this.ivNine = ivNine;
    this.ivSeven = ivSeven;
    this.ivTop = ivTop;
    this.llExpire = llExpire;
    this.llOptionContainer = llOptionContainer;
    this.nineStroke = nineStroke;
    this.sevenStroke = sevenStroke;
    this.textBuyTitle = textBuyTitle;
    this.textExpireTitle = textExpireTitle;
    this.textRoomName = textRoomName;
    this.textRoomType = textRoomType;
    this.textRoomWelcomeTitle = textRoomWelcomeTitle;
    this.textSeatTitle = textSeatTitle;
    this.tvBeauty = tvBeauty;
    this.tvCreateRoom = tvCreateRoom;
    this.tvExpireTime = tvExpireTime;
    this.tvExpireTitle = tvExpireTitle;
    this.tvFreeCardMore = tvFreeCardMore;
  }

  /**
   * Returns the FrameLayout type rather than plain View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent until
   * something adds it to one.
   */
  @NonNull
  public static ActivityLiveConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand below makes inflate return the layout's own root
    // rather than parent, which bind needs. A non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_live_config, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing the exception comes with
    // the root already inside parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere. Each lookup is a
   * findViewById search of rootView and its descendants, and the lookups run in the order the
   * fields are declared.
   */
  @NonNull
  public static ActivityLiveConfigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The block can only be left by a break, which leaves id set to the lookup that failed, or by
    // the return at its end. So the code after it runs only for a missing view.
    missingId: {
      id = R.id.buyContainer;
      // The cast runs before the null check. A view that exists under this id but has another type
      // throws ClassCastException, not the missing-view error, while a null passes the cast and is
      // caught below.
      ConstraintLayout buyContainer = (ConstraintLayout) rootView.findViewById(id);
      if (buyContainer == null) {
        break missingId;
      }

      id = R.id.containerDuration;
      ConstraintLayout containerDuration = (ConstraintLayout) rootView.findViewById(id);
      if (containerDuration == null) {
        break missingId;
      }

      id = R.id.containerSeat;
      ConstraintLayout containerSeat = (ConstraintLayout) rootView.findViewById(id);
      if (containerSeat == null) {
        break missingId;
      }

      // Example: if the layout lacks etRoomName, the lookups of buyContainer, containerDuration
      // and containerSeat succeed. This fourth lookup then breaks with id = R.id.etRoomName, and
      // no later id is searched.
      id = R.id.etRoomName;
      EditText etRoomName = (EditText) rootView.findViewById(id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.etRoomWelcome;
      EditText etRoomWelcome = (EditText) rootView.findViewById(id);
      if (etRoomWelcome == null) {
        break missingId;
      }

      id = R.id.flRoomType;
      FlowLayout flRoomType = (FlowLayout) rootView.findViewById(id);
      if (flRoomType == null) {
        break missingId;
      }

      id = R.id.ivExclusiveDesc;
      ImageView ivExclusiveDesc = (ImageView) rootView.findViewById(id);
      if (ivExclusiveDesc == null) {
        break missingId;
      }

      id = R.id.ivNine;
      ImageView ivNine = (ImageView) rootView.findViewById(id);
      if (ivNine == null) {
        break missingId;
      }

      id = R.id.ivSeven;
      ImageView ivSeven = (ImageView) rootView.findViewById(id);
      if (ivSeven == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llExpire;
      LinearLayout llExpire = (LinearLayout) rootView.findViewById(id);
      if (llExpire == null) {
        break missingId;
      }

      id = R.id.llOptionContainer;
      LinearLayout llOptionContainer = (LinearLayout) rootView.findViewById(id);
      if (llOptionContainer == null) {
        break missingId;
      }

      id = R.id.nineStroke;
      // No cast, since the field is typed View.
      View nineStroke = rootView.findViewById(id);
      if (nineStroke == null) {
        break missingId;
      }

      id = R.id.sevenStroke;
      View sevenStroke = rootView.findViewById(id);
      if (sevenStroke == null) {
        break missingId;
      }

      id = R.id.textBuyTitle;
      TextView textBuyTitle = (TextView) rootView.findViewById(id);
      if (textBuyTitle == null) {
        break missingId;
      }

      id = R.id.textExpireTitle;
      TextView textExpireTitle = (TextView) rootView.findViewById(id);
      if (textExpireTitle == null) {
        break missingId;
      }

      id = R.id.textRoomName;
      TextView textRoomName = (TextView) rootView.findViewById(id);
      if (textRoomName == null) {
        break missingId;
      }

      id = R.id.textRoomType;
      TextView textRoomType = (TextView) rootView.findViewById(id);
      if (textRoomType == null) {
        break missingId;
      }

      id = R.id.textRoomWelcomeTitle;
      TextView textRoomWelcomeTitle = (TextView) rootView.findViewById(id);
      if (textRoomWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.textSeatTitle;
      TextView textSeatTitle = (TextView) rootView.findViewById(id);
      if (textSeatTitle == null) {
        break missingId;
      }

      id = R.id.tvBeauty;
      TextView tvBeauty = (TextView) rootView.findViewById(id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tvCreateRoom;
      TextView tvCreateRoom = (TextView) rootView.findViewById(id);
      if (tvCreateRoom == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView tvExpireTime = (TextView) rootView.findViewById(id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvExpireTitle;
      TextView tvExpireTitle = (TextView) rootView.findViewById(id);
      if (tvExpireTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeCardMore;
      TextView tvFreeCardMore = (TextView) rootView.findViewById(id);
      if (tvFreeCardMore == null) {
        break missingId;
      }

      // The root is cast only after all 25 children have been found, so a wrong root type surfaces
      // as ClassCastException only in a tree that has every child.
      return new ActivityLiveConfigBinding((FrameLayout) rootView, buyContainer, containerDuration,
          containerSeat, etRoomName, etRoomWelcome, flRoomType, ivExclusiveDesc, ivNine, ivSeven,
          ivTop, llExpire, llOptionContainer, nineStroke, sevenStroke, textBuyTitle, textExpireTitle,
          textRoomName, textRoomType, textRoomWelcomeTitle, textSeatTitle, tvBeauty, tvCreateRoom,
          tvExpireTime, tvExpireTitle, tvFreeCardMore);
    }
    // getResourceName turns the numeric id into its full resource name. In the etRoomName example
    // the message ends in id/etRoomName rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; later ids are never looked up, so a layout missing
    // several views needs several runs to show them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
