/*
 * Wraps an inflated sing-mode live-room layout so callers reach each of its views through a typed
 * final field instead of repeated id lookups. inflate builds the tree from
 * R.layout.layout_live_room_sing_view and hands its root to bind. bind finds each required child
 * by id, casts it and passes all of them, with the root, to the constructor, which only stores
 * them. bind returns a binding only after every lookup has succeeded; the first absent id ends it
 * with a NullPointerException naming that id. getRoot returns the same FrameLayout that bind
 * received.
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
import com.pelviza.live.blinddate.page.live.view.LiveSingNineSeatItemView;
import com.pelviza.live.blinddate.page.live.view.LiveSingSeatItemView;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Holds the views of one inflated copy of the layout. It keeps references only and has no state or
 * listeners of its own, so a fresh inflate gives a separate binding over separate views.
 */
public final class LayoutLiveRoomSingViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. bind searches the children below it, and getRoot
   * returns it, so callers add this view to a parent when they did not attach it during inflate.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HeadView angelHeadView9;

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
   * A ConstraintLayout Group, which applies a visibility change to all the views it references at
   * once. Which views those are is set in the layout resource, not here.
   */
  @NonNull
  public final Group groupAngel9;

  /**
   * guest1 to guest6, together with viewOwner, are the seven LiveSingSeatItemView fields. The
   * nine0 to nine8 fields are LiveSingNineSeatItemView instead, so code that walks the seats has
   * to treat the two groups as different types.
   */
  @NonNull
  public final LiveSingSeatItemView guest1;

  @NonNull
  public final LiveSingSeatItemView guest2;

  @NonNull
  public final LiveSingSeatItemView guest3;

  @NonNull
  public final LiveSingSeatItemView guest4;

  @NonNull
  public final LiveSingSeatItemView guest5;

  @NonNull
  public final LiveSingSeatItemView guest6;

  @NonNull
  public final ImageView imageViewRank;

  @NonNull
  public final ImageView imageViewRank9;

  @NonNull
  public final ImageView ivAnimVoice;

  @NonNull
  public final ImageView ivAnimVoice9;

  @NonNull
  public final ImageView ivHotRecArrow;

  @NonNull
  public final ImageView ivHotRecArrow9;

  @NonNull
  public final ImageView ivSingRank;

  @NonNull
  public final ImageView ivSingRank9;

  @NonNull
  public final ImageView ivUpgrade;

  @NonNull
  public final ImageView ivUpgrade9;

  /**
   * liveRoomNineView and liveRoomSevenView are both plain LinearLayouts. Nothing here ties either
   * of them to the seat fields; the nesting of views comes entirely from the layout resource.
   */
  @NonNull
  public final LinearLayout liveRoomNineView;

  @NonNull
  public final LinearLayout liveRoomSevenView;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The nine LiveSingNineSeatItemView fields run from nine0 to nine8, counting from zero. The
   * guest fields run from guest1 to guest6, counting from one, so an index that works for one
   * series is off by one for the other.
   */
  @NonNull
  public final LiveSingNineSeatItemView nine0;

  @NonNull
  public final LiveSingNineSeatItemView nine1;

  @NonNull
  public final LiveSingNineSeatItemView nine2;

  @NonNull
  public final LiveSingNineSeatItemView nine3;

  @NonNull
  public final LiveSingNineSeatItemView nine4;

  @NonNull
  public final LiveSingNineSeatItemView nine5;

  @NonNull
  public final LiveSingNineSeatItemView nine6;

  @NonNull
  public final LiveSingNineSeatItemView nine7;

  @NonNull
  public final LiveSingNineSeatItemView nine8;

  /**
   * Many views come in pairs, such as onlineRecycler and onlineRecycler9, where the second name
   * adds a trailing 9. Both members of each pair are required by bind, so removing either one from
   * the layout makes bind throw.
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

  @NonNull
  public final TextView tvOverTakePrice;

  @NonNull
  public final TextView tvOverTakePrice9;

  /**
   * Unlike the three-seat binding, this field's resource id is R.id.viewOwner, in camel case,
   * which matches the field name.
   */
  @NonNull
  public final LiveSingSeatItemView viewOwner;

  public LayoutLiveRoomSingViewBinding(@NonNull FrameLayout rootView,
      @NonNull HeadView angelHeadView9, @NonNull ConstraintLayout clAngelRank9,
      @NonNull ImageView clAngleRule, @NonNull ImageView clAngleRule9,
      @NonNull FrameLayout containerHotRecRank, @NonNull FrameLayout containerHotRecRank9,
      @NonNull Group groupAngel9, @NonNull LiveSingSeatItemView guest1,
      @NonNull LiveSingSeatItemView guest2, @NonNull LiveSingSeatItemView guest3,
      @NonNull LiveSingSeatItemView guest4, @NonNull LiveSingSeatItemView guest5,
      @NonNull LiveSingSeatItemView guest6, @NonNull ImageView imageViewRank,
      @NonNull ImageView imageViewRank9, @NonNull ImageView ivAnimVoice,
      @NonNull ImageView ivAnimVoice9, @NonNull ImageView ivHotRecArrow,
      @NonNull ImageView ivHotRecArrow9, @NonNull ImageView ivSingRank,
      @NonNull ImageView ivSingRank9, @NonNull ImageView ivUpgrade, @NonNull ImageView ivUpgrade9,
      @NonNull LinearLayout liveRoomNineView, @NonNull LinearLayout liveRoomSevenView,
      @NonNull LinearLayout llTop, @NonNull LiveSingNineSeatItemView nine0,
      @NonNull LiveSingNineSeatItemView nine1, @NonNull LiveSingNineSeatItemView nine2,
      @NonNull LiveSingNineSeatItemView nine3, @NonNull LiveSingNineSeatItemView nine4,
      @NonNull LiveSingNineSeatItemView nine5, @NonNull LiveSingNineSeatItemView nine6,
      @NonNull LiveSingNineSeatItemView nine7, @NonNull LiveSingNineSeatItemView nine8,
      @NonNull RecyclerView onlineRecycler, @NonNull RecyclerView onlineRecycler9,
      @NonNull TextView tvAngelName9, @NonNull TextView tvAngelRank9, @NonNull TextView tvHotRank,
      @NonNull TextView tvHotRank9, @NonNull TextView tvNoAngelRank9, @NonNull TextView tvOnlineMore,
      @NonNull TextView tvOnlineMore9, @NonNull TextView tvOverTakePrice,
      @NonNull TextView tvOverTakePrice9, @NonNull LiveSingSeatItemView viewOwner) {
    this.rootView = rootView;
    this.angelHeadView9 = angelHeadView9;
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
    this.imageViewRank = imageViewRank;
    this.imageViewRank9 = imageViewRank9;
    this.ivAnimVoice = ivAnimVoice;
    this.ivAnimVoice9 = ivAnimVoice9;
    this.ivHotRecArrow = ivHotRecArrow;
    this.ivHotRecArrow9 = ivHotRecArrow9;
    this.ivSingRank = ivSingRank;
    this.ivSingRank9 = ivSingRank9;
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
    this.tvOverTakePrice = tvOverTakePrice;
    this.tvOverTakePrice9 = tvOverTakePrice9;
    this.viewOwner = viewOwner;
  }

  /**
   * Returns the root held since construction, typed as FrameLayout rather than View, so callers
   * get FrameLayout methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Callers have to pass all three arguments because this class offers no one-argument overload.
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutLiveRoomSingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build the root's
    // layout params from parent without adding the root to it. The attach step is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_live_room_sing_view, parent, false);
    // When attachToParent is true, the fully built root is added as parent's last child before
    // bind runs. A null parent at this point throws a NullPointerException from the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then checks that every required child exists, so a layout that has lost one fails right
    // after inflation, not later at first use.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one made by inflate. The root itself
   * must be a FrameLayout; any other type throws a ClassCastException in the final cast.
   */
  @NonNull
  public static LayoutLiveRoomSingViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // The labelled block holds every lookup. A successful pass returns from inside the block, so
    // code after the block runs only after some break, with id still set to the id that failed.
    missingId: {
      // id is set before each lookup so that a break leaves it holding exactly the missing one.
      // For example, if guest1 and guest2 are found but guest3 is not, bind breaks with id equal
      // to R.id.guest3 and never looks up guest4 or anything after it.
      id = R.id.angelHeadView9;
      // findViewById searches the root and all of its descendants and returns null when nothing
      // has the id. The explicit cast throws a ClassCastException, not the missing-view exception,
      // when the view exists but has another type.
      HeadView angelHeadView9 = (HeadView) rootView.findViewById(id);
      if (angelHeadView9 == null) {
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
      // The Group is looked up like any other view, so the layout must give it this id even though
      // it draws nothing on its own.
      Group groupAngel9 = (Group) rootView.findViewById(id);
      if (groupAngel9 == null) {
        break missingId;
      }

      id = R.id.guest1;
      LiveSingSeatItemView guest1 = (LiveSingSeatItemView) rootView.findViewById(id);
      if (guest1 == null) {
        break missingId;
      }

      id = R.id.guest2;
      LiveSingSeatItemView guest2 = (LiveSingSeatItemView) rootView.findViewById(id);
      if (guest2 == null) {
        break missingId;
      }

      id = R.id.guest3;
      LiveSingSeatItemView guest3 = (LiveSingSeatItemView) rootView.findViewById(id);
      if (guest3 == null) {
        break missingId;
      }

      id = R.id.guest4;
      LiveSingSeatItemView guest4 = (LiveSingSeatItemView) rootView.findViewById(id);
      if (guest4 == null) {
        break missingId;
      }

      id = R.id.guest5;
      LiveSingSeatItemView guest5 = (LiveSingSeatItemView) rootView.findViewById(id);
      if (guest5 == null) {
        break missingId;
      }

      id = R.id.guest6;
      LiveSingSeatItemView guest6 = (LiveSingSeatItemView) rootView.findViewById(id);
      if (guest6 == null) {
        break missingId;
      }

      id = R.id.imageViewRank;
      ImageView imageViewRank = (ImageView) rootView.findViewById(id);
      if (imageViewRank == null) {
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

      id = R.id.ivSingRank;
      ImageView ivSingRank = (ImageView) rootView.findViewById(id);
      if (ivSingRank == null) {
        break missingId;
      }

      id = R.id.ivSingRank9;
      ImageView ivSingRank9 = (ImageView) rootView.findViewById(id);
      if (ivSingRank9 == null) {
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

      // The nine nine-seat views are checked in order from nine0 to nine8. If several are absent,
      // only the first gap in this order is reported.
      id = R.id.nine0;
      LiveSingNineSeatItemView nine0 = (LiveSingNineSeatItemView) rootView.findViewById(id);
      if (nine0 == null) {
        break missingId;
      }

      id = R.id.nine1;
      LiveSingNineSeatItemView nine1 = (LiveSingNineSeatItemView) rootView.findViewById(id);
      if (nine1 == null) {
        break missingId;
      }

      id = R.id.nine2;
      LiveSingNineSeatItemView nine2 = (LiveSingNineSeatItemView) rootView.findViewById(id);
      if (nine2 == null) {
        break missingId;
      }

      id = R.id.nine3;
      LiveSingNineSeatItemView nine3 = (LiveSingNineSeatItemView) rootView.findViewById(id);
      if (nine3 == null) {
        break missingId;
      }

      id = R.id.nine4;
      LiveSingNineSeatItemView nine4 = (LiveSingNineSeatItemView) rootView.findViewById(id);
      if (nine4 == null) {
        break missingId;
      }

      id = R.id.nine5;
      LiveSingNineSeatItemView nine5 = (LiveSingNineSeatItemView) rootView.findViewById(id);
      if (nine5 == null) {
        break missingId;
      }

      id = R.id.nine6;
      LiveSingNineSeatItemView nine6 = (LiveSingNineSeatItemView) rootView.findViewById(id);
      if (nine6 == null) {
        break missingId;
      }

      id = R.id.nine7;
      LiveSingNineSeatItemView nine7 = (LiveSingNineSeatItemView) rootView.findViewById(id);
      if (nine7 == null) {
        break missingId;
      }

      id = R.id.nine8;
      LiveSingNineSeatItemView nine8 = (LiveSingNineSeatItemView) rootView.findViewById(id);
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

      id = R.id.tvOverTakePrice;
      TextView tvOverTakePrice = (TextView) rootView.findViewById(id);
      if (tvOverTakePrice == null) {
        break missingId;
      }

      id = R.id.tvOverTakePrice9;
      TextView tvOverTakePrice9 = (TextView) rootView.findViewById(id);
      if (tvOverTakePrice9 == null) {
        break missingId;
      }

      id = R.id.viewOwner;
      LiveSingSeatItemView viewOwner = (LiveSingSeatItemView) rootView.findViewById(id);
      if (viewOwner == null) {
        break missingId;
      }

      // This point is reached only once all 48 lookups have returned non-null. The root is cast
      // here, after the children, so a root of the wrong type surfaces only when every child was
      // found.
      return new LayoutLiveRoomSingViewBinding((FrameLayout) rootView, angelHeadView9,
          clAngelRank9, clAngleRule, clAngleRule9, containerHotRecRank, containerHotRecRank9,
          groupAngel9, guest1, guest2, guest3, guest4, guest5, guest6, imageViewRank,
          imageViewRank9, ivAnimVoice, ivAnimVoice9, ivHotRecArrow, ivHotRecArrow9, ivSingRank,
          ivSingRank9, ivUpgrade, ivUpgrade9, liveRoomNineView, liveRoomSevenView, llTop, nine0,
          nine1, nine2, nine3, nine4, nine5, nine6, nine7, nine8, onlineRecycler, onlineRecycler9,
          tvAngelName9, tvAngelRank9, tvHotRank, tvHotRank9, tvNoAngelRank9, tvOnlineMore,
          tvOnlineMore9, tvOverTakePrice, tvOverTakePrice9, viewOwner);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message names the view, for example ending in id/guest3, instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, because the @NonNull return
    // leaves callers no case for a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
