/*
 * Binds the live-room seat panel layout, resolving 45 child views under a FrameLayout root into
 * public final fields. Two parallel sets are held at once: seven LiveAngelSeatItemView seats,
 * guest1 to guest6 plus viewOwner, with unsuffixed controls, and nine LiveAngelSeatNineItemView
 * seats, nine0 to nine8, with controls whose names end in 9. inflate delegates to bind, which
 * fetches every view in a fixed order and throws naming the first absent id, so a returned binding
 * never holds a null field. Nothing here shows or hides either set; that is left to callers.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.page.live.view.LiveAngelSeatItemView;
import com.pelviza.live.blinddate.page.live.view.LiveAngelSeatNineItemView;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Every field is final and assigned once in the constructor, so the binding keeps strong
 * references to the whole view tree for as long as the binding itself is referenced.
 */
public final class LayoutLiveRoomAngelViewBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind casts the angelHeadView9 lookup to HeadView, so the element with that id must be a
   * HeadView or a subclass of it.
   */
  @NonNull
  public final HeadView angelHeadView9;

  @NonNull
  public final ImageView clAngelRank;

  /**
   * Unlike clAngelRank, which is an ImageView, clAngelRank9 is a ConstraintLayout; code handling
   * both must not assume they share a type.
   */
  @NonNull
  public final ConstraintLayout clAngelRank9;

  @NonNull
  public final ImageView clAngleRule;

  @NonNull
  public final ImageView clAngleRule9;

  @NonNull
  public final FrameLayout containerHotRecRank;

  @NonNull
  public final FrameLayout containerHotRecRank9;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to each view it
   * references.
   */
  @NonNull
  public final Group groupAngel9;

  /**
   * guest1 to guest6 and viewOwner are the seven LiveAngelSeatItemView fields; guest numbering
   * starts at 1, while the nine-seat fields start at nine0.
   */
  @NonNull
  public final LiveAngelSeatItemView guest1;

  @NonNull
  public final LiveAngelSeatItemView guest2;

  @NonNull
  public final LiveAngelSeatItemView guest3;

  @NonNull
  public final LiveAngelSeatItemView guest4;

  @NonNull
  public final LiveAngelSeatItemView guest5;

  @NonNull
  public final LiveAngelSeatItemView guest6;

  @NonNull
  public final ImageView imageViewRank9;

  @NonNull
  public final ImageView ivAnimVoice;

  @NonNull
  public final ImageView ivAnimVoice9;

  @NonNull
  public final ImageView ivGoldRank;

  @NonNull
  public final ImageView ivGoldRank9;

  @NonNull
  public final ImageView ivHotRecArrow;

  @NonNull
  public final ImageView ivHotRecArrow9;

  @NonNull
  public final ImageView ivUpgrade;

  @NonNull
  public final ImageView ivUpgrade9;

  /**
   * liveRoomNineView and liveRoomSevenView are both resolved on every bind, so both must exist in
   * the layout regardless of which one callers make visible.
   */
  @NonNull
  public final LinearLayout liveRoomNineView;

  @NonNull
  public final LinearLayout liveRoomSevenView;

  @NonNull
  public final LinearLayout llTop;

  /**
   * nine0 to nine8 are separate fields rather than an array, so code that iterates over them has
   * to list each one.
   */
  @NonNull
  public final LiveAngelSeatNineItemView nine0;

  @NonNull
  public final LiveAngelSeatNineItemView nine1;

  @NonNull
  public final LiveAngelSeatNineItemView nine2;

  @NonNull
  public final LiveAngelSeatNineItemView nine3;

  @NonNull
  public final LiveAngelSeatNineItemView nine4;

  @NonNull
  public final LiveAngelSeatNineItemView nine5;

  @NonNull
  public final LiveAngelSeatNineItemView nine6;

  @NonNull
  public final LiveAngelSeatNineItemView nine7;

  @NonNull
  public final LiveAngelSeatNineItemView nine8;

  /**
   * No adapter or layout manager is set on either RecyclerView here, so callers must attach both
   * before any items can be laid out.
   */
  @NonNull
  public final RecyclerView onlineRecycler;

  @NonNull
  public final RecyclerView onlineRecycler9;

  @NonNull
  public final TextView tvAngelName9;

  @NonNull
  public final TextView tvAngelRank9;

  @NonNull
  public final TextView tvHotRank;

  @NonNull
  public final TextView tvHotRank9;

  @NonNull
  public final TextView tvNoAngelRank9;

  @NonNull
  public final TextView tvOnlineMore;

  @NonNull
  public final TextView tvOnlineMore9;

  /**
   * Looked up through R.id.view_owner; the field name differs from the id name, so searching the
   * layout for viewOwner will not find it.
   */
  @NonNull
  public final LiveAngelSeatItemView viewOwner;

  /**
   * Assigns its 46 arguments positionally with no checks, so a new view must be added at the same
   * position here, in the fields, and in the call at the end of bind.
   */
  public LayoutLiveRoomAngelViewBinding(@NonNull FrameLayout rootView,
      @NonNull HeadView angelHeadView9, @NonNull ImageView clAngelRank,
      @NonNull ConstraintLayout clAngelRank9, @NonNull ImageView clAngleRule,
      @NonNull ImageView clAngleRule9, @NonNull FrameLayout containerHotRecRank,
      @NonNull FrameLayout containerHotRecRank9, @NonNull Group groupAngel9,
      @NonNull LiveAngelSeatItemView guest1, @NonNull LiveAngelSeatItemView guest2,
      @NonNull LiveAngelSeatItemView guest3, @NonNull LiveAngelSeatItemView guest4,
      @NonNull LiveAngelSeatItemView guest5, @NonNull LiveAngelSeatItemView guest6,
      @NonNull ImageView imageViewRank9, @NonNull ImageView ivAnimVoice,
      @NonNull ImageView ivAnimVoice9, @NonNull ImageView ivGoldRank,
      @NonNull ImageView ivGoldRank9, @NonNull ImageView ivHotRecArrow,
      @NonNull ImageView ivHotRecArrow9, @NonNull ImageView ivUpgrade,
      @NonNull ImageView ivUpgrade9, @NonNull LinearLayout liveRoomNineView,
      @NonNull LinearLayout liveRoomSevenView, @NonNull LinearLayout llTop,
      @NonNull LiveAngelSeatNineItemView nine0, @NonNull LiveAngelSeatNineItemView nine1,
      @NonNull LiveAngelSeatNineItemView nine2, @NonNull LiveAngelSeatNineItemView nine3,
      @NonNull LiveAngelSeatNineItemView nine4, @NonNull LiveAngelSeatNineItemView nine5,
      @NonNull LiveAngelSeatNineItemView nine6, @NonNull LiveAngelSeatNineItemView nine7,
      @NonNull LiveAngelSeatNineItemView nine8, @NonNull RecyclerView onlineRecycler,
      @NonNull RecyclerView onlineRecycler9, @NonNull TextView tvAngelName9,
      @NonNull TextView tvAngelRank9, @NonNull TextView tvHotRank,
      @NonNull TextView tvHotRank9, @NonNull TextView tvNoAngelRank9,
      @NonNull TextView tvOnlineMore, @NonNull TextView tvOnlineMore9,
      @NonNull LiveAngelSeatItemView viewOwner) {
    // Fields are set in the same order as the lookups in bind, which keeps the three lists
    // comparable when adding a view.
    this.rootView = rootView;
    this.angelHeadView9 = angelHeadView9;
    this.clAngelRank = clAngelRank;
    this.clAngelRank9 = clAngelRank9;
    this.clAngleRule = clAngleRule;
    this.clAngleRule9 = clAngleRule9;
    this.containerHotRecRank = containerHotRecRank;
    this.containerHotRecRank9 = containerHotRecRank9;
    this.groupAngel9 = groupAngel9;
    this.guest1 = guest1;
    this.guest2 = guest2;
    this.guest3 = guest3;
    this.guest4 = guest4;
    this.guest5 = guest5;
    this.guest6 = guest6;
    this.imageViewRank9 = imageViewRank9;
    this.ivAnimVoice = ivAnimVoice;
    this.ivAnimVoice9 = ivAnimVoice9;
    this.ivGoldRank = ivGoldRank;
    this.ivGoldRank9 = ivGoldRank9;
    this.ivHotRecArrow = ivHotRecArrow;
    this.ivHotRecArrow9 = ivHotRecArrow9;
    this.ivUpgrade = ivUpgrade;
    this.ivUpgrade9 = ivUpgrade9;
    this.liveRoomNineView = liveRoomNineView;
    this.liveRoomSevenView = liveRoomSevenView;
    this.llTop = llTop;
    this.nine0 = nine0;
    this.nine1 = nine1;
    this.nine2 = nine2;
    this.nine3 = nine3;
    this.nine4 = nine4;
    this.nine5 = nine5;
    this.nine6 = nine6;
    this.nine7 = nine7;
    this.nine8 = nine8;
    this.onlineRecycler = onlineRecycler;
    this.onlineRecycler9 = onlineRecycler9;
    this.tvAngelName9 = tvAngelName9;
    this.tvAngelRank9 = tvAngelRank9;
    this.tvHotRank = tvHotRank;
    this.tvHotRank9 = tvHotRank9;
    this.tvNoAngelRank9 = tvNoAngelRank9;
    this.tvOnlineMore = tvOnlineMore;
    this.tvOnlineMore9 = tvOnlineMore9;
    this.viewOwner = viewOwner;
  }

  /**
   * Returns the FrameLayout that bind received, which is the view to hand to whatever hosts this
   * layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate is declared here; passing null with false yields a detached
   * root that has no parent layout params.
   */
  @NonNull
  public static LayoutLiveRoomAngelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not the parent, and that
    // root is what bind expects.
    View root = inflater.inflate(R.layout.layout_live_room_angel_view, parent, false);
    // When attaching, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so each id only needs to appear
   * somewhere in that subtree, not as a direct child.
   */
  @NonNull
  public static LayoutLiveRoomAngelViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null; for example, if every view through guest5 resolves but
    // guest6 does not, control leaves the block with id equal to R.id.guest6 and the later lookups
    // never run.
    missingId: {
      id = R.id.angelHeadView9;
      // The explicit casts throw ClassCastException when a view with this id exists but has
      // another class, a failure separate from the missing-view exception below.
      HeadView angelHeadView9 = (HeadView) rootView.findViewById(id);
      if (angelHeadView9 == null) {
        break missingId;
      }

      id = R.id.clAngelRank;
      ImageView clAngelRank = (ImageView) rootView.findViewById(id);
      if (clAngelRank == null) {
        break missingId;
      }

      id = R.id.clAngelRank9;
      ConstraintLayout clAngelRank9 = (ConstraintLayout) rootView.findViewById(id);
      if (clAngelRank9 == null) {
        break missingId;
      }

      id = R.id.clAngleRule;
      ImageView clAngleRule = (ImageView) rootView.findViewById(id);
      if (clAngleRule == null) {
        break missingId;
      }

      id = R.id.clAngleRule9;
      ImageView clAngleRule9 = (ImageView) rootView.findViewById(id);
      if (clAngleRule9 == null) {
        break missingId;
      }

      id = R.id.containerHotRecRank;
      FrameLayout containerHotRecRank = (FrameLayout) rootView.findViewById(id);
      if (containerHotRecRank == null) {
        break missingId;
      }

      id = R.id.containerHotRecRank9;
      FrameLayout containerHotRecRank9 = (FrameLayout) rootView.findViewById(id);
      if (containerHotRecRank9 == null) {
        break missingId;
      }

      id = R.id.groupAngel9;
      Group groupAngel9 = (Group) rootView.findViewById(id);
      if (groupAngel9 == null) {
        break missingId;
      }

      id = R.id.guest1;
      // Each guest seat uses the same cast to LiveAngelSeatItemView, so all six ids plus
      // view_owner must refer to elements of that class.
      LiveAngelSeatItemView guest1 = (LiveAngelSeatItemView) rootView.findViewById(id);
      if (guest1 == null) {
        break missingId;
      }

      id = R.id.guest2;
      LiveAngelSeatItemView guest2 = (LiveAngelSeatItemView) rootView.findViewById(id);
      if (guest2 == null) {
        break missingId;
      }

      id = R.id.guest3;
      LiveAngelSeatItemView guest3 = (LiveAngelSeatItemView) rootView.findViewById(id);
      if (guest3 == null) {
        break missingId;
      }

      id = R.id.guest4;
      LiveAngelSeatItemView guest4 = (LiveAngelSeatItemView) rootView.findViewById(id);
      if (guest4 == null) {
        break missingId;
      }

      id = R.id.guest5;
      LiveAngelSeatItemView guest5 = (LiveAngelSeatItemView) rootView.findViewById(id);
      if (guest5 == null) {
        break missingId;
      }

      id = R.id.guest6;
      LiveAngelSeatItemView guest6 = (LiveAngelSeatItemView) rootView.findViewById(id);
      if (guest6 == null) {
        break missingId;
      }

      id = R.id.imageViewRank9;
      ImageView imageViewRank9 = (ImageView) rootView.findViewById(id);
      if (imageViewRank9 == null) {
        break missingId;
      }

      id = R.id.ivAnimVoice;
      ImageView ivAnimVoice = (ImageView) rootView.findViewById(id);
      if (ivAnimVoice == null) {
        break missingId;
      }

      id = R.id.ivAnimVoice9;
      ImageView ivAnimVoice9 = (ImageView) rootView.findViewById(id);
      if (ivAnimVoice9 == null) {
        break missingId;
      }

      id = R.id.ivGoldRank;
      ImageView ivGoldRank = (ImageView) rootView.findViewById(id);
      if (ivGoldRank == null) {
        break missingId;
      }

      id = R.id.ivGoldRank9;
      ImageView ivGoldRank9 = (ImageView) rootView.findViewById(id);
      if (ivGoldRank9 == null) {
        break missingId;
      }

      id = R.id.ivHotRecArrow;
      ImageView ivHotRecArrow = (ImageView) rootView.findViewById(id);
      if (ivHotRecArrow == null) {
        break missingId;
      }

      id = R.id.ivHotRecArrow9;
      ImageView ivHotRecArrow9 = (ImageView) rootView.findViewById(id);
      if (ivHotRecArrow9 == null) {
        break missingId;
      }

      id = R.id.ivUpgrade;
      ImageView ivUpgrade = (ImageView) rootView.findViewById(id);
      if (ivUpgrade == null) {
        break missingId;
      }

      id = R.id.ivUpgrade9;
      ImageView ivUpgrade9 = (ImageView) rootView.findViewById(id);
      if (ivUpgrade9 == null) {
        break missingId;
      }

      id = R.id.liveRoomNineView;
      LinearLayout liveRoomNineView = (LinearLayout) rootView.findViewById(id);
      if (liveRoomNineView == null) {
        break missingId;
      }

      id = R.id.liveRoomSevenView;
      LinearLayout liveRoomSevenView = (LinearLayout) rootView.findViewById(id);
      if (liveRoomSevenView == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.nine0;
      // The nine-seat views are fetched in index order nine0 to nine8, so when several are absent
      // the lowest-numbered one is reported.
      LiveAngelSeatNineItemView nine0 = (LiveAngelSeatNineItemView) rootView.findViewById(id);
      if (nine0 == null) {
        break missingId;
      }

      id = R.id.nine1;
      LiveAngelSeatNineItemView nine1 = (LiveAngelSeatNineItemView) rootView.findViewById(id);
      if (nine1 == null) {
        break missingId;
      }

      id = R.id.nine2;
      LiveAngelSeatNineItemView nine2 = (LiveAngelSeatNineItemView) rootView.findViewById(id);
      if (nine2 == null) {
        break missingId;
      }

      id = R.id.nine3;
      LiveAngelSeatNineItemView nine3 = (LiveAngelSeatNineItemView) rootView.findViewById(id);
      if (nine3 == null) {
        break missingId;
      }

      id = R.id.nine4;
      LiveAngelSeatNineItemView nine4 = (LiveAngelSeatNineItemView) rootView.findViewById(id);
      if (nine4 == null) {
        break missingId;
      }

      id = R.id.nine5;
      LiveAngelSeatNineItemView nine5 = (LiveAngelSeatNineItemView) rootView.findViewById(id);
      if (nine5 == null) {
        break missingId;
      }

      id = R.id.nine6;
      LiveAngelSeatNineItemView nine6 = (LiveAngelSeatNineItemView) rootView.findViewById(id);
      if (nine6 == null) {
        break missingId;
      }

      id = R.id.nine7;
      LiveAngelSeatNineItemView nine7 = (LiveAngelSeatNineItemView) rootView.findViewById(id);
      if (nine7 == null) {
        break missingId;
      }

      id = R.id.nine8;
      LiveAngelSeatNineItemView nine8 = (LiveAngelSeatNineItemView) rootView.findViewById(id);
      if (nine8 == null) {
        break missingId;
      }

      id = R.id.onlineRecycler;
      RecyclerView onlineRecycler = (RecyclerView) rootView.findViewById(id);
      if (onlineRecycler == null) {
        break missingId;
      }

      id = R.id.onlineRecycler9;
      RecyclerView onlineRecycler9 = (RecyclerView) rootView.findViewById(id);
      if (onlineRecycler9 == null) {
        break missingId;
      }

      id = R.id.tvAngelName9;
      TextView tvAngelName9 = (TextView) rootView.findViewById(id);
      if (tvAngelName9 == null) {
        break missingId;
      }

      id = R.id.tvAngelRank9;
      TextView tvAngelRank9 = (TextView) rootView.findViewById(id);
      if (tvAngelRank9 == null) {
        break missingId;
      }

      id = R.id.tvHotRank;
      TextView tvHotRank = (TextView) rootView.findViewById(id);
      if (tvHotRank == null) {
        break missingId;
      }

      id = R.id.tvHotRank9;
      TextView tvHotRank9 = (TextView) rootView.findViewById(id);
      if (tvHotRank9 == null) {
        break missingId;
      }

      id = R.id.tvNoAngelRank9;
      TextView tvNoAngelRank9 = (TextView) rootView.findViewById(id);
      if (tvNoAngelRank9 == null) {
        break missingId;
      }

      id = R.id.tvOnlineMore;
      TextView tvOnlineMore = (TextView) rootView.findViewById(id);
      if (tvOnlineMore == null) {
        break missingId;
      }

      id = R.id.tvOnlineMore9;
      TextView tvOnlineMore9 = (TextView) rootView.findViewById(id);
      if (tvOnlineMore9 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call below means all 45 child views were
      // found.
      id = R.id.view_owner;
      LiveAngelSeatItemView viewOwner = (LiveAngelSeatItemView) rootView.findViewById(id);
      if (viewOwner == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; many neighbours
      // share a type, so a swap would still compile and bind the wrong views.
      return new LayoutLiveRoomAngelViewBinding((FrameLayout) rootView, angelHeadView9, clAngelRank,
          clAngelRank9, clAngleRule, clAngleRule9, containerHotRecRank, containerHotRecRank9,
          groupAngel9, guest1, guest2, guest3, guest4, guest5, guest6, imageViewRank9, ivAnimVoice,
          ivAnimVoice9, ivGoldRank, ivGoldRank9, ivHotRecArrow, ivHotRecArrow9, ivUpgrade,
          ivUpgrade9, liveRoomNineView, liveRoomSevenView, llTop, nine0, nine1, nine2, nine3, nine4,
          nine5, nine6, nine7, nine8, onlineRecycler, onlineRecycler9, tvAngelName9, tvAngelRank9,
          tvHotRank, tvHotRank9, tvNoAngelRank9, tvOnlineMore, tvOnlineMore9, viewOwner);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need not catch it and a layout
    // mismatch surfaces at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
