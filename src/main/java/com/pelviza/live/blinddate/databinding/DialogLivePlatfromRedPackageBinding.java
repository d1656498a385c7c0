/*
 * Gives typed, final references to the root FrameLayout and the named child views of
 * R.layout.dialog_live_platfrom_red_package. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by id in a fixed order and hands them all to the
 * constructor in one positional call. If any lookup returns null, bind stops at that id and throws
 * a NullPointerException that names its resource, so no binding is ever built with a view absent.
 * After that the caller only reads the public fields; nothing here changes a view's text, image or
 * visibility.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Every field is final and is assigned once in the constructor, so one instance always refers to
 * exactly one inflated tree; inflating again yields a new binding rather than updating this one.
 */
public final class DialogLivePlatfromRedPackageBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to FrameLayout; getRoot returns it, and it is the
   * view a caller attaches to its container.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerCountDown;

  @NonNull
  public final FrameLayout containerCover;

  @NonNull
  public final LinearLayout containerFrom;

  @NonNull
  public final ConstraintLayout containerGrabResultGift;

  @NonNull
  public final LinearLayout containerGrabResultRose;

  @NonNull
  public final LinearLayout containerListDetail;

  @NonNull
  public final FrameLayout containerOpened;

  @NonNull
  public final LinearLayout grabGiftResult;

  /**
   * headView and headViewSmall share the HeadView type, and bind tells them apart only by
   * R.id.headView and R.id.headViewSmall. If those two ids were swapped in the layout, the fields
   * would swap too, with no error.
   */
  @NonNull
  public final HeadView headView;

  @NonNull
  public final HeadView headViewSmall;

  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final ImageView ivGrab;

  /**
   * This class sets no adapter on recyclerGrab or recyclerViewGift, so a caller must supply one
   * before either list can show items.
   */
  @NonNull
  public final RecyclerView recyclerGrab;

  @NonNull
  public final RecyclerView recyclerViewGift;

  /**
   * textTimeDes1 and textTimeDes2 are the same type and differ only by id, so the matching order
   * of ids in bind and of constructor parameters is what keeps each field on its own view.
   */
  @NonNull
  public final TextView textTimeDes1;

  @NonNull
  public final TextView textTimeDes2;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvEnterAnimDesc;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvLate;

  @NonNull
  public final TextView tvNickNameSmall;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRedNickName;

  @NonNull
  public final TextView tvRoseGrabCount;

  @NonNull
  public final TextView tvRosePrice;

  @NonNull
  public final TextView tvRosePriceUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToDesc;

  /**
   * The constructor does no null or type check of its own; the guarantee that no field is null
   * comes from bind. Because many parameters share the TextView type, a swapped argument in a
   * direct call still compiles and silently binds the wrong view.
   */
  public DialogLivePlatfromRedPackageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerCountDown, @NonNull FrameLayout containerCover,
      @NonNull LinearLayout containerFrom, @NonNull ConstraintLayout containerGrabResultGift,
      @NonNull LinearLayout containerGrabResultRose, @NonNull LinearLayout containerListDetail,
      @NonNull FrameLayout containerOpened, @NonNull LinearLayout grabGiftResult,
      @NonNull HeadView headView, @NonNull HeadView headViewSmall, @NonNull ImageView ivGiftPic,
      @NonNull ImageView ivGrab, @NonNull RecyclerView recyclerGrab,
      @NonNull RecyclerView recyclerViewGift, @NonNull TextView textTimeDes1,
      @NonNull TextView textTimeDes2, @NonNull TextView tvClose, @NonNull TextView tvCount,
      @NonNull TextView tvDetail, @NonNull TextView tvDismiss, @NonNull TextView tvEnterAnimDesc,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice, @NonNull TextView tvLate,
      @NonNull TextView tvNickNameSmall, @NonNull TextView tvPrice, @NonNull TextView tvRedNickName,
      @NonNull TextView tvRoseGrabCount, @NonNull TextView tvRosePrice,
      @NonNull TextView tvRosePriceUnit, @NonNull TextView tvTime, @NonNull TextView tvToDesc) {
    this.rootView = rootView;
    this.containerCountDown = containerCountDown;
    this.containerCover = containerCover;
    this.containerFrom = containerFrom;
    this.containerGrabResultGift = containerGrabResultGift;
    this.containerGrabResultRose = containerGrabResultRose;
    this.containerListDetail = containerListDetail;
    this.containerOpened = containerOpened;
    this.grabGiftResult = grabGiftResult;
    this.headView = headView;
    this.headViewSmall = headViewSmall;
    this.ivGiftPic = ivGiftPic;
    this.ivGrab = ivGrab;
    this.recyclerGrab = recyclerGrab;
    this.recyclerViewGift = recyclerViewGift;
    this.textTimeDes1 = textTimeDes1;
    this.textTimeDes2 = textTimeDes2;
    this.tvClose = tvClose;
    this.tvCount = tvCount;
    this.tvDetail = tvDetail;
    this.tvDismiss = tvDismiss;
    this.tvEnterAnimDesc = tvEnterAnimDesc;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvLate = tvLate;
    this.tvNickNameSmall = tvNickNameSmall;
    this.tvPrice = tvPrice;
    this.tvRedNickName = tvRedNickName;
    this.tvRoseGrabCount = tvRoseGrabCount;
    this.tvRosePrice = tvRosePrice;
    this.tvRosePriceUnit = tvRosePriceUnit;
    this.tvTime = tvTime;
    this.tvToDesc = tvToDesc;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to build LayoutParams from, so the
   * caller's container decides the root's size when it is attached.
   */
  @NonNull
  public static DialogLivePlatfromRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePlatfromRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies LayoutParams for the
    // root, and because nothing is attached, inflate returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_live_platfrom_red_package, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // with false, parent is never modified.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is absent and bind throws, the root has
    // already been added to parent and stays there.
    return bind(root);
  }

  /**
   * Accepts any already inflated root, not only one from inflate, as long as it is a FrameLayout
   * whose subtree holds every id looked up below.
   */
  @NonNull
  public static DialogLivePlatfromRedPackageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return and landing on the
    // throw after it. Only the first absent id in this order is reported: if both tvClose and
    // tvTime are absent, the message names tvClose, and tvTime is never checked.
    missingId: {
      id = R.id.containerCountDown;
      // findViewById searches rootView and all its descendants. Its result is assigned to a
      // LinearLayout, so a view that has this id but is of another class throws ClassCastException
      // here instead of the missing-view error.
      LinearLayout containerCountDown = rootView.findViewById(id);
      if (containerCountDown == null) {
        break missingId;
      }

      id = R.id.containerCover;
      FrameLayout containerCover = rootView.findViewById(id);
      if (containerCover == null) {
        break missingId;
      }

      id = R.id.containerFrom;
      LinearLayout containerFrom = rootView.findViewById(id);
      if (containerFrom == null) {
        break missingId;
      }

      id = R.id.containerGrabResultGift;
      ConstraintLayout containerGrabResultGift = rootView.findViewById(id);
      if (containerGrabResultGift == null) {
        break missingId;
      }

      id = R.id.containerGrabResultRose;
      LinearLayout containerGrabResultRose = rootView.findViewById(id);
      if (containerGrabResultRose == null) {
        break missingId;
      }

      id = R.id.containerListDetail;
      LinearLayout containerListDetail = rootView.findViewById(id);
      if (containerListDetail == null) {
        break missingId;
      }

      id = R.id.containerOpened;
      FrameLayout containerOpened = rootView.findViewById(id);
      if (containerOpened == null) {
        break missingId;
      }

      id = R.id.grabGiftResult;
      LinearLayout grabGiftResult = rootView.findViewById(id);
      if (grabGiftResult == null) {
        break missingId;
      }

      id = R.id.headView;
      // The layout must put this id on a HeadView or a subclass of it; any other view class with
      // the id fails at this assignment.
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.headViewSmall;
      HeadView headViewSmall = rootView.findViewById(id);
      if (headViewSmall == null) {
        break missingId;
      }

      id = R.id.ivGiftPic;
      ImageView ivGiftPic = rootView.findViewById(id);
      if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.ivGrab;
      ImageView ivGrab = rootView.findViewById(id);
      if (ivGrab == null) {
        break missingId;
      }

      id = R.id.recyclerGrab;
      // This id must be on a RecyclerView from the same androidx library; a view of any other
      // class with this id fails the assignment.
      RecyclerView recyclerGrab = rootView.findViewById(id);
      if (recyclerGrab == null) {
        break missingId;
      }

      id = R.id.recyclerViewGift;
      RecyclerView recyclerViewGift = rootView.findViewById(id);
      if (recyclerViewGift == null) {
        break missingId;
      }

      id = R.id.textTimeDes1;
      TextView textTimeDes1 = rootView.findViewById(id);
      if (textTimeDes1 == null) {
        break missingId;
      }

      id = R.id.textTimeDes2;
      TextView textTimeDes2 = rootView.findViewById(id);
      if (textTimeDes2 == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = rootView.findViewById(id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvEnterAnimDesc;
      TextView tvEnterAnimDesc = rootView.findViewById(id);
      if (tvEnterAnimDesc == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftPrice;
      TextView tvGiftPrice = rootView.findViewById(id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tvLate;
      TextView tvLate = rootView.findViewById(id);
      if (tvLate == null) {
        break missingId;
      }

      id = R.id.tvNickNameSmall;
      TextView tvNickNameSmall = rootView.findViewById(id);
      if (tvNickNameSmall == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRedNickName;
      TextView tvRedNickName = rootView.findViewById(id);
      if (tvRedNickName == null) {
        break missingId;
      }

      id = R.id.tvRoseGrabCount;
      TextView tvRoseGrabCount = rootView.findViewById(id);
      if (tvRoseGrabCount == null) {
        break missingId;
      }

      id = R.id.tvRosePrice;
      TextView tvRosePrice = rootView.findViewById(id);
      if (tvRosePrice == null) {
        break missingId;
      }

      id = R.id.tvRosePriceUnit;
      TextView tvRosePriceUnit = rootView.findViewById(id);
      if (tvRosePriceUnit == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the final lookup, and control reaches the constructor call only after it and every
      // earlier lookup have succeeded.
      id = R.id.tvToDesc;
      TextView tvToDesc = rootView.findViewById(id);
      if (tvToDesc == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every child has been found, so a root of the wrong
      // type throws ClassCastException rather than the missing-view message. The arguments must
      // stay in the constructor's parameter order.
      return new DialogLivePlatfromRedPackageBinding((FrameLayout) rootView, containerCountDown,
          containerCover, containerFrom, containerGrabResultGift, containerGrabResultRose,
          containerListDetail, containerOpened, grabGiftResult, headView, headViewSmall, ivGiftPic,
          ivGrab, recyclerGrab, recyclerViewGift, textTimeDes1, textTimeDes2, tvClose, tvCount,
          tvDetail, tvDismiss, tvEnterAnimDesc, tvGiftName, tvGiftPrice, tvLate, tvNickNameSmall,
          tvPrice, tvRedNickName, tvRoseGrabCount, tvRosePrice, tvRosePriceUnit, tvTime, tvToDesc);
    }
    // This is reached only through a break, with id holding the first absent view's id.
    // getResourceName returns its full package:type/entry name, so the message shows the XML id
    // and not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, which is unchecked: callers need no try block, and
    // a handler for other exception types will not stop it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
