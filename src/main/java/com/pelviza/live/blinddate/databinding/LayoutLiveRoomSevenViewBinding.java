/*
 * Wraps the layout_live_room_seven_view tree in typed fields: a FrameLayout root, thirty-two child
 * views found by id, and one alias. The children include two sets of six guest seats, one of
 * LiveSevenSeatItemView and one of LiveSoundSeatItemView, plus an owner seat, an online list, hot
 * rank views and a switch. Only the three-argument inflate exists, so callers always pass a parent
 * argument and an attach flag. It inflates, optionally attaches, then calls bind, which checks
 * every child in a fixed order and throws for the first one missing.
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
import com.pelviza.live.blinddate.page.live.view.LiveSevenSeatItemView;
import com.pelviza.live.blinddate.page.live.view.LiveSoundSeatItemView;
import com.pelviza.live.blinddate.widget.switchbutton.SwitchButton;

public final class LayoutLiveRoomSevenViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Bound from R.id.clAngleRule, not from an id named angleRule. The clAngleRule field below is
   * the same object under the id's own name.
   */
  @NonNull
  public final ImageView angleRule;

  @NonNull
  public final ConstraintLayout containerGuestSoundSeat;

  @NonNull
  public final LinearLayout containerGuestVideoSeat;

  @NonNull
  public final FrameLayout containerHotRecRank;

  @NonNull
  public final LinearLayout containerOnline;

  /**
   * guest1 to guest6 together with viewOwner make up the seven LiveSevenSeatItemView fields.
   * soundGuest1 to soundGuest6 are a separate set of LiveSoundSeatItemView fields.
   */
  @NonNull
  public final LiveSevenSeatItemView guest1;

  @NonNull
  public final LiveSevenSeatItemView guest2;

  @NonNull
  public final LiveSevenSeatItemView guest3;

  @NonNull
  public final LiveSevenSeatItemView guest4;

  @NonNull
  public final LiveSevenSeatItemView guest5;

  @NonNull
  public final LiveSevenSeatItemView guest6;

  @NonNull
  public final ImageView imageViewRank;

  @NonNull
  public final ImageView ivAnimAngelVoice;

  @NonNull
  public final ImageView ivAnimFriendVoice;

  @NonNull
  public final ImageView ivExitGame;

  @NonNull
  public final ImageView ivHotRank;

  @NonNull
  public final ImageView ivHotRecArrow;

  @NonNull
  public final ImageView ivUpgrade;

  @NonNull
  public final LinearLayout liveRoomSevenView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView onlineRecycler;

  @NonNull
  public final LiveSoundSeatItemView soundGuest1;

  @NonNull
  public final LiveSoundSeatItemView soundGuest2;

  @NonNull
  public final LiveSoundSeatItemView soundGuest3;

  @NonNull
  public final LiveSoundSeatItemView soundGuest4;

  @NonNull
  public final LiveSoundSeatItemView soundGuest5;

  @NonNull
  public final LiveSoundSeatItemView soundGuest6;

  @NonNull
  public final SwitchButton switchAgree;

  @NonNull
  public final TextView tvHotRank;

  @NonNull
  public final TextView tvOnlineCnt;

  /**
   * Found with R.id.view_owner. Resource ids are shared across an app's layouts, and the dating
   * layout binds the same id as a LiveDatingSeatItemView; only the cast differs, and each lookup
   * searches only its own tree.
   */
  @NonNull
  public final LiveSevenSeatItemView viewOwner;

  // Names the code reads for views bound above; each refers to the same view.
  @NonNull
  public final ImageView clAngleRule;

  public LayoutLiveRoomSevenViewBinding(@NonNull FrameLayout rootFrame,
      @NonNull ImageView angleRule, @NonNull ConstraintLayout containerGuestSoundSeat,
      @NonNull LinearLayout containerGuestVideoSeat, @NonNull FrameLayout containerHotRecRank,
      @NonNull LinearLayout containerOnline, @NonNull LiveSevenSeatItemView guest1,
      @NonNull LiveSevenSeatItemView guest2, @NonNull LiveSevenSeatItemView guest3,
      @NonNull LiveSevenSeatItemView guest4, @NonNull LiveSevenSeatItemView guest5,
      @NonNull LiveSevenSeatItemView guest6, @NonNull ImageView imageViewRank,
      @NonNull ImageView ivAnimAngelVoice, @NonNull ImageView ivAnimFriendVoice,
      @NonNull ImageView ivExitGame, @NonNull ImageView ivHotRank,
      @NonNull ImageView ivHotRecArrow, @NonNull ImageView ivUpgrade,
      @NonNull LinearLayout liveRoomSevenView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull RecyclerView onlineRecycler,
      @NonNull LiveSoundSeatItemView soundGuest1, @NonNull LiveSoundSeatItemView soundGuest2,
      @NonNull LiveSoundSeatItemView soundGuest3, @NonNull LiveSoundSeatItemView soundGuest4,
      @NonNull LiveSoundSeatItemView soundGuest5, @NonNull LiveSoundSeatItemView soundGuest6,
      @NonNull SwitchButton switchAgree, @NonNull TextView tvHotRank,
      @NonNull TextView tvOnlineCnt, @NonNull LiveSevenSeatItemView viewOwner) {
    this.rootFrame = rootFrame;
    this.angleRule = angleRule;
    this.containerGuestSoundSeat = containerGuestSoundSeat;
    this.containerGuestVideoSeat = containerGuestVideoSeat;
    this.containerHotRecRank = containerHotRecRank;
    this.containerOnline = containerOnline;
    this.guest1 = guest1;
    this.guest2 = guest2;
    this.guest3 = guest3;
    this.guest4 = guest4;
    this.guest5 = guest5;
    this.guest6 = guest6;
    this.imageViewRank = imageViewRank;
    this.ivAnimAngelVoice = ivAnimAngelVoice;
    this.ivAnimFriendVoice = ivAnimFriendVoice;
    this.ivExitGame = ivExitGame;
    this.ivHotRank = ivHotRank;
    this.ivHotRecArrow = ivHotRecArrow;
    this.ivUpgrade = ivUpgrade;
    this.liveRoomSevenView = liveRoomSevenView;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.onlineRecycler = onlineRecycler;
    this.soundGuest1 = soundGuest1;
    this.soundGuest2 = soundGuest2;
    this.soundGuest3 = soundGuest3;
    this.soundGuest4 = soundGuest4;
    this.soundGuest5 = soundGuest5;
    this.soundGuest6 = soundGuest6;
    this.switchAgree = switchAgree;
    this.tvHotRank = tvHotRank;
    this.tvOnlineCnt = tvOnlineCnt;
    this.viewOwner = viewOwner;
    // Assigned after angleRule so that it copies the stored view rather than null. Both names must
    // keep pointing at one ImageView.
    this.clAngleRule = this.angleRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static LayoutLiveRoomSevenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. A false
    // attach flag keeps the inflater from adding the root, because attaching is handled below.
    View root = inflater.inflate(R.layout.layout_live_room_seven_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws while the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLiveRoomSevenViewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id of the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.clAngleRule;
      // Lookups run in the same order as the constructor parameters, and each one leaves the block
      // with break on null. The explicit cast throws ClassCastException when a view with this id
      // has another type.
      ImageView angleRule = (ImageView) rootView.findViewById(id);
      if (angleRule == null) {
        break missingId;
      }

      id = R.id.containerGuestSoundSeat;
      ConstraintLayout containerGuestSoundSeat = (ConstraintLayout) rootView.findViewById(id);
      if (containerGuestSoundSeat == null) {
        break missingId;
      }

      id = R.id.containerGuestVideoSeat;
      LinearLayout containerGuestVideoSeat = (LinearLayout) rootView.findViewById(id);
      if (containerGuestVideoSeat == null) {
        break missingId;
      }

      id = R.id.containerHotRecRank;
      FrameLayout containerHotRecRank = (FrameLayout) rootView.findViewById(id);
      if (containerHotRecRank == null) {
        break missingId;
      }

      id = R.id.containerOnline;
      LinearLayout containerOnline = (LinearLayout) rootView.findViewById(id);
      if (containerOnline == null) {
        break missingId;
      }

      // For instance, if guest3 is absent, guest1 and guest2 are found and the block breaks at
      // R.id.guest3. No later view, such as the sound seats or the switch, is checked.
      id = R.id.guest1;
      LiveSevenSeatItemView guest1 = (LiveSevenSeatItemView) rootView.findViewById(id);
      if (guest1 == null) {
        break missingId;
      }

      id = R.id.guest2;
      LiveSevenSeatItemView guest2 = (LiveSevenSeatItemView) rootView.findViewById(id);
      if (guest2 == null) {
        break missingId;
      }

      id = R.id.guest3;
      LiveSevenSeatItemView guest3 = (LiveSevenSeatItemView) rootView.findViewById(id);
      if (guest3 == null) {
        break missingId;
      }

      id = R.id.guest4;
      LiveSevenSeatItemView guest4 = (LiveSevenSeatItemView) rootView.findViewById(id);
      if (guest4 == null) {
        break missingId;
      }

      id = R.id.guest5;
      LiveSevenSeatItemView guest5 = (LiveSevenSeatItemView) rootView.findViewById(id);
      if (guest5 == null) {
        break missingId;
      }

      id = R.id.guest6;
      LiveSevenSeatItemView guest6 = (LiveSevenSeatItemView) rootView.findViewById(id);
      if (guest6 == null) {
        break missingId;
      }

      id = R.id.imageViewRank;
      ImageView imageViewRank = (ImageView) rootView.findViewById(id);
      if (imageViewRank == null) {
        break missingId;
      }

      id = R.id.ivAnimAngelVoice;
      ImageView ivAnimAngelVoice = (ImageView) rootView.findViewById(id);
      if (ivAnimAngelVoice == null) {
        break missingId;
      }

      id = R.id.ivAnimFriendVoice;
      ImageView ivAnimFriendVoice = (ImageView) rootView.findViewById(id);
      if (ivAnimFriendVoice == null) {
        break missingId;
      }

      id = R.id.ivExitGame;
      ImageView ivExitGame = (ImageView) rootView.findViewById(id);
      if (ivExitGame == null) {
        break missingId;
      }

      id = R.id.ivHotRank;
      ImageView ivHotRank = (ImageView) rootView.findViewById(id);
      if (ivHotRank == null) {
        break missingId;
      }

      id = R.id.ivHotRecArrow;
      ImageView ivHotRecArrow = (ImageView) rootView.findViewById(id);
      if (ivHotRecArrow == null) {
        break missingId;
      }

      id = R.id.ivUpgrade;
      ImageView ivUpgrade = (ImageView) rootView.findViewById(id);
      if (ivUpgrade == null) {
        break missingId;
      }

      // When bind succeeds this view is never the root. The root is cast to FrameLayout, and a
      // FrameLayout found under this id would fail this LinearLayout cast.
      id = R.id.liveRoomSevenView;
      LinearLayout liveRoomSevenView = (LinearLayout) rootView.findViewById(id);
      if (liveRoomSevenView == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.onlineRecycler;
      RecyclerView onlineRecycler = (RecyclerView) rootView.findViewById(id);
      if (onlineRecycler == null) {
        break missingId;
      }

      // The sound seats use ids soundGuest1 to soundGuest6, separate from guest1 to guest6, so
      // both seat sets must exist in the layout at once for bind to succeed.
      id = R.id.soundGuest1;
      LiveSoundSeatItemView soundGuest1 = (LiveSoundSeatItemView) rootView.findViewById(id);
      if (soundGuest1 == null) {
        break missingId;
      }

      id = R.id.soundGuest2;
      LiveSoundSeatItemView soundGuest2 = (LiveSoundSeatItemView) rootView.findViewById(id);
      if (soundGuest2 == null) {
        break missingId;
      }

      id = R.id.soundGuest3;
      LiveSoundSeatItemView soundGuest3 = (LiveSoundSeatItemView) rootView.findViewById(id);
      if (soundGuest3 == null) {
        break missingId;
      }

      id = R.id.soundGuest4;
      LiveSoundSeatItemView soundGuest4 = (LiveSoundSeatItemView) rootView.findViewById(id);
      if (soundGuest4 == null) {
        break missingId;
      }

      id = R.id.soundGuest5;
      LiveSoundSeatItemView soundGuest5 = (LiveSoundSeatItemView) rootView.findViewById(id);
      if (soundGuest5 == null) {
        break missingId;
      }

      id = R.id.soundGuest6;
      LiveSoundSeatItemView soundGuest6 = (LiveSoundSeatItemView) rootView.findViewById(id);
      if (soundGuest6 == null) {
        break missingId;
      }

      // bind only finds the switch; it sets no listener and no checked state, leaving that to
      // whoever holds the binding.
      id = R.id.switchAgree;
      SwitchButton switchAgree = (SwitchButton) rootView.findViewById(id);
      if (switchAgree == null) {
        break missingId;
      }

      id = R.id.tvHotRank;
      TextView tvHotRank = (TextView) rootView.findViewById(id);
      if (tvHotRank == null) {
        break missingId;
      }

      id = R.id.tvOnlineCnt;
      TextView tvOnlineCnt = (TextView) rootView.findViewById(id);
      if (tvOnlineCnt == null) {
        break missingId;
      }

      id = R.id.view_owner;
      LiveSevenSeatItemView viewOwner = (LiveSevenSeatItemView) rootView.findViewById(id);
      if (viewOwner == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The root is cast to
      // FrameLayout last, so a root of another type throws ClassCastException after every child
      // was found.
      return new LayoutLiveRoomSevenViewBinding((FrameLayout) rootView, angleRule,
          containerGuestSoundSeat, containerGuestVideoSeat, containerHotRecRank, containerOnline,
          guest1, guest2, guest3, guest4, guest5, guest6, imageViewRank, ivAnimAngelVoice,
          ivAnimFriendVoice, ivExitGame, ivHotRank, ivHotRecArrow, ivUpgrade, liveRoomSevenView,
          llBottom, llTop, onlineRecycler, soundGuest1, soundGuest2, soundGuest3, soundGuest4,
          soundGuest5, soundGuest6, switchAgree, tvHotRank, tvOnlineCnt, viewOwner);
    }
    // id holds the first missing id, and getResourceName gives its full name for the message. The
    // failure is reported as a NullPointerException, matching the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
