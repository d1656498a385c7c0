/*
 * Binds the dialog_pk_auction_detail layout, whose root is a FrameLayout, to one RecyclerView, one
 * end TextView and three numbered slots. Each slot from 1 to 3 has a FrameLayout container, a
 * ConstraintLayout container, a HeadView and two TextViews found by the ids tvNickName and
 * tvRoseCount plus the slot digit. inflate creates the tree and passes its root to bind. bind
 * looks up all 17 children in order and throws on the first absent one. Only when all are found
 * does it cast the root to FrameLayout and build the binding.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Implementing ViewBinding exposes the tree through getRoot to code that handles bindings of any
 * layout.
 */
public final class DialogPkAuctionDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerHeadView1;

  @NonNull
  public final FrameLayout containerHeadView2;

  @NonNull
  public final FrameLayout containerHeadView3;

  @NonNull
  public final ConstraintLayout containerTop1;

  @NonNull
  public final ConstraintLayout containerTop2;

  @NonNull
  public final ConstraintLayout containerTop3;

  /**
   * The digit in each field name matches the digit in the id that bind looks it up by, so
   * headView1, containerHeadView1, containerTop1, nickName1Text and roseCount1Text all come from
   * slot 1's views.
   */
  @NonNull
  public final HeadView headView1;

  @NonNull
  public final HeadView headView2;

  @NonNull
  public final HeadView headView3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView nickName1Text;

  @NonNull
  public final TextView nickName2Text;

  @NonNull
  public final TextView nickName3Text;

  @NonNull
  public final TextView roseCount1Text;

  @NonNull
  public final TextView roseCount2Text;

  @NonNull
  public final TextView roseCount3Text;

  /**
   * Arguments are positional and many share a type, so passing headView2 where headView1 belongs
   * compiles yet puts the views in the wrong slots.
   */
  public DialogPkAuctionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerHeadView1, @NonNull FrameLayout containerHeadView2,
      @NonNull FrameLayout containerHeadView3, @NonNull ConstraintLayout containerTop1,
      @NonNull ConstraintLayout containerTop2, @NonNull ConstraintLayout containerTop3,
      @NonNull HeadView headView1, @NonNull HeadView headView2, @NonNull HeadView headView3,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEnd,
      @NonNull TextView nickName1Text, @NonNull TextView nickName2Text, @NonNull TextView nickName3Text,
      @NonNull TextView roseCount1Text, @NonNull TextView roseCount2Text,
      @NonNull TextView roseCount3Text) {
    this.rootView = rootView;
    this.containerHeadView1 = containerHeadView1;
    this.containerHeadView2 = containerHeadView2;
    this.containerHeadView3 = containerHeadView3;
    this.containerTop1 = containerTop1;
    this.containerTop2 = containerTop2;
    this.containerTop3 = containerTop3;
    this.headView1 = headView1;
    this.headView2 = headView2;
    this.headView3 = headView3;
    this.recyclerView = recyclerView;
    this.tvEnd = tvEnd;
    this.nickName1Text = nickName1Text;
    this.nickName2Text = nickName2Text;
    this.nickName3Text = nickName3Text;
    this.roseCount1Text = roseCount1Text;
    this.roseCount2Text = roseCount2Text;
    this.roseCount3Text = roseCount3Text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkAuctionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes yield no LayoutParams until it
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkAuctionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below because LayoutInflater returns the parent, not the inflated
    // root, when asked to attach.
    View root = inflater.inflate(R.layout.dialog_pk_auction_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkAuctionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for errors: the three head containers are checked first, so if
      // containerHeadView1 and tvEnd are both absent, the message names containerHeadView1.
      id = R.id.containerHeadView1;
      // A null rootView throws NullPointerException on this first call.
      FrameLayout containerHeadView1 = rootView.findViewById(id);
      if (containerHeadView1 == null) {
        break missingId;
      }

      id = R.id.containerHeadView2;
      FrameLayout containerHeadView2 = rootView.findViewById(id);
      if (containerHeadView2 == null) {
        break missingId;
      }

      id = R.id.containerHeadView3;
      FrameLayout containerHeadView3 = rootView.findViewById(id);
      if (containerHeadView3 == null) {
        break missingId;
      }

      id = R.id.containerTop1;
      ConstraintLayout containerTop1 = rootView.findViewById(id);
      if (containerTop1 == null) {
        break missingId;
      }

      id = R.id.containerTop2;
      ConstraintLayout containerTop2 = rootView.findViewById(id);
      if (containerTop2 == null) {
        break missingId;
      }

      id = R.id.containerTop3;
      ConstraintLayout containerTop3 = rootView.findViewById(id);
      if (containerTop3 == null) {
        break missingId;
      }

      id = R.id.headView1;
      HeadView headView1 = rootView.findViewById(id);
      if (headView1 == null) {
        break missingId;
      }

      id = R.id.headView2;
      HeadView headView2 = rootView.findViewById(id);
      if (headView2 == null) {
        break missingId;
      }

      id = R.id.headView3;
      HeadView headView3 = rootView.findViewById(id);
      if (headView3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the view's presence is checked here; bind attaches no adapter or layout manager.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      // The field is named nickName1Text but the id is tvNickName1, so a missing-view error names
      // tvNickName1.
      id = R.id.tvNickName1;
      TextView nickName1Text = rootView.findViewById(id);
      if (nickName1Text == null) {
        break missingId;
      }

      // The field is named nickName2Text but the id is tvNickName2, so a missing-view error names
      // tvNickName2.
      id = R.id.tvNickName2;
      TextView nickName2Text = rootView.findViewById(id);
      if (nickName2Text == null) {
        break missingId;
      }

      // The field is named nickName3Text but the id is tvNickName3, so a missing-view error names
      // tvNickName3.
      id = R.id.tvNickName3;
      TextView nickName3Text = rootView.findViewById(id);
      if (nickName3Text == null) {
        break missingId;
      }

      // The field is named roseCount1Text but the id is tvRoseCount1, so a missing-view error
      // names tvRoseCount1.
      id = R.id.tvRoseCount1;
      TextView roseCount1Text = rootView.findViewById(id);
      if (roseCount1Text == null) {
        break missingId;
      }

      // The field is named roseCount2Text but the id is tvRoseCount2, so a missing-view error
      // names tvRoseCount2.
      id = R.id.tvRoseCount2;
      TextView roseCount2Text = rootView.findViewById(id);
      if (roseCount2Text == null) {
        break missingId;
      }

      // The field is named roseCount3Text but the id is tvRoseCount3, so a missing-view error
      // names tvRoseCount3.
      id = R.id.tvRoseCount3;
      TextView roseCount3Text = rootView.findViewById(id);
      if (roseCount3Text == null) {
        break missingId;
      }

      // Runs only after all 17 lookups succeed; a root that is not a FrameLayout then throws
      // ClassCastException.
      return new DialogPkAuctionDetailBinding((FrameLayout) rootView, containerHeadView1,
          containerHeadView2, containerHeadView3, containerTop1, containerTop2, containerTop3,
          headView1, headView2, headView3, recyclerView, tvEnd, nickName1Text, nickName2Text,
          nickName3Text, roseCount1Text, roseCount2Text, roseCount3Text);
    }
    // Example: if tvRoseCount2 is absent, id holds R.id.tvRoseCount2 and the message ends with its
    // resource name, not the field name roseCount2Text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that catch a lookup failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
