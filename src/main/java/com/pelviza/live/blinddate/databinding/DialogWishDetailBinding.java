/*
 * Inflates or wraps R.layout.dialog_wish_detail and keeps typed references to its FrameLayout root
 * and sixteen views found by id, among them three WishItemView rows, a RecyclerView, an EditText
 * and several option TextViews. Callers either use inflate, which builds the view tree and passes
 * it to bind, or call bind on a tree they already have. bind resolves every id before it
 * constructs the object, so an instance exists only when all sixteen lookups returned a view and
 * every cast succeeded. The fields are final and set once in the constructor, and the binding
 * keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.WishItemView;

/**
 * The fields are non-null only because bind checks each lookup. Code that calls the public
 * constructor directly must pass non-null views itself, because nothing here checks them.
 */
public final class DialogWishDetailBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to FrameLayout. getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerDetail;

  @NonNull
  public final LinearLayout containerGift;

  @NonNull
  public final EditText etOptionMore;

  /**
   * item1, item2 and item3 are three separate WishItemView instances found under distinct ids.
   * They are not held in an array, so code that handles them in turn must name each one.
   */
  @NonNull
  public final WishItemView item1;

  @NonNull
  public final WishItemView item2;

  @NonNull
  public final WishItemView item3;

  @NonNull
  public final ImageView ivWishCreate;

  @NonNull
  public final ImageView ivWishEdit;

  @NonNull
  public final RecyclerView recyclerWish;

  @NonNull
  public final TextView textWishDesc;

  @NonNull
  public final TextView tvOptionFive;

  @NonNull
  public final TextView tvOptionOne;

  @NonNull
  public final TextView tvOptionTen;

  @NonNull
  public final TextView tvSelectConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWishEditDesc;

  /**
   * Stores the given references as they are, without checks. The argument order must match the
   * call in bind. Many parameters share a type (seven TextViews, three WishItemViews), so swapped
   * arguments would still compile.
   */
  public DialogWishDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerDetail, @NonNull LinearLayout containerGift,
      @NonNull EditText etOptionMore, @NonNull WishItemView item1, @NonNull WishItemView item2,
      @NonNull WishItemView item3, @NonNull ImageView ivWishCreate, @NonNull ImageView ivWishEdit,
      @NonNull RecyclerView recyclerWish, @NonNull TextView textWishDesc,
      @NonNull TextView tvOptionFive, @NonNull TextView tvOptionOne, @NonNull TextView tvOptionTen,
      @NonNull TextView tvSelectConfirm, @NonNull TextView tvTitle,
      @NonNull TextView tvWishEditDesc) {
    this.rootView = rootView;
    this.containerDetail = containerDetail;
    this.containerGift = containerGift;
    this.etOptionMore = etOptionMore;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.ivWishCreate = ivWishCreate;
    this.ivWishEdit = ivWishEdit;
    this.recyclerWish = recyclerWish;
    this.textWishDesc = textWishDesc;
    this.tvOptionFive = tvOptionFive;
    this.tvOptionOne = tvOptionOne;
    this.tvOptionTen = tvOptionTen;
    this.tvSelectConfirm = tvSelectConfirm;
    this.tvTitle = tvTitle;
    this.tvWishEditDesc = tvWishEditDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached. The caller adds it wherever it is needed.
   */
  @NonNull
  public static DialogWishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand below. The root
    // therefore gets parent's layout params in both cases. When attachToParent is true, a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogWishDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this labelled block at the first null, so only that first missing
    // view is reported, in the order checked here. Example: if item2 is absent, containerDetail
    // through item1 are found, id is set to R.id.item2, the break skips the return, and the
    // message names item2.
    missingId: {
      id = R.id.containerDetail;
      // The cast runs before the null check. A view that exists under this id but is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout containerDetail = (LinearLayout) rootView.findViewById(id);
      if (containerDetail == null) {
        break missingId;
      }

      id = R.id.containerGift;
      LinearLayout containerGift = (LinearLayout) rootView.findViewById(id);
      if (containerGift == null) {
        break missingId;
      }

      id = R.id.etOptionMore;
      EditText etOptionMore = (EditText) rootView.findViewById(id);
      if (etOptionMore == null) {
        break missingId;
      }

      id = R.id.item1;
      WishItemView item1 = (WishItemView) rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      WishItemView item2 = (WishItemView) rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      WishItemView item3 = (WishItemView) rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.ivWishCreate;
      ImageView ivWishCreate = (ImageView) rootView.findViewById(id);
      if (ivWishCreate == null) {
        break missingId;
      }

      id = R.id.ivWishEdit;
      ImageView ivWishEdit = (ImageView) rootView.findViewById(id);
      if (ivWishEdit == null) {
        break missingId;
      }

      id = R.id.recyclerWish;
      RecyclerView recyclerWish = (RecyclerView) rootView.findViewById(id);
      if (recyclerWish == null) {
        break missingId;
      }

      id = R.id.textWishDesc;
      TextView textWishDesc = (TextView) rootView.findViewById(id);
      if (textWishDesc == null) {
        break missingId;
      }

      id = R.id.tvOptionFive;
      TextView tvOptionFive = (TextView) rootView.findViewById(id);
      if (tvOptionFive == null) {
        break missingId;
      }

      id = R.id.tvOptionOne;
      TextView tvOptionOne = (TextView) rootView.findViewById(id);
      if (tvOptionOne == null) {
        break missingId;
      }

      id = R.id.tvOptionTen;
      TextView tvOptionTen = (TextView) rootView.findViewById(id);
      if (tvOptionTen == null) {
        break missingId;
      }

      id = R.id.tvSelectConfirm;
      TextView tvSelectConfirm = (TextView) rootView.findViewById(id);
      if (tvSelectConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWishEditDesc;
      TextView tvWishEditDesc = (TextView) rootView.findViewById(id);
      if (tvWishEditDesc == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups have succeeded. A root of any
      // other type fails with ClassCastException at this point.
      return new DialogWishDetailBinding((FrameLayout) rootView, containerDetail, containerGift,
          etOptionMore, item1, item2, item3, ivWishCreate, ivWishEdit, recyclerWish, textWishDesc,
          tvOptionFive, tvOptionOne, tvOptionTen, tvSelectConfirm, tvTitle, tvWishEditDesc);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
