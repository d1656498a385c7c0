/*
 * Binds the activity_setting layout: a LinearLayout root with fourteen LinearLayout rows, three
 * SwitchCompat toggles, seven TextViews and one ImageView. Either inflate method inflates the
 * layout and hands its root to bind. bind resolves twenty-five ids in declaration order and
 * returns the filled object only when every id is found; the first miss ends the search and
 * throws, naming that id. Callers read the public final fields afterwards, and nothing reassigns
 * them after construction.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivVersionArrow;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountSafe;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCallPrice;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llGuard;

  @NonNull
  public final LinearLayout llMoneySafe;

  @NonNull
  public final LinearLayout llPlatformRule;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llPrivacySwitch;

  @NonNull
  public final LinearLayout llUserProtocol;

  @NonNull
  public final SwitchCompat switchCall;

  @NonNull
  public final SwitchCompat switchChat;

  @NonNull
  public final SwitchCompat switchGuard;

  @NonNull
  public final TextView textCall;

  @NonNull
  public final TextView textChat;

  @NonNull
  public final TextView textGuard;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOneToOnePrice;

  @NonNull
  public final TextView tvVersion;

  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVersionArrow, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAccountSafe, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llBlack, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llCallPrice, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llGuard,
      @NonNull LinearLayout llMoneySafe, @NonNull LinearLayout llPlatformRule,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llPrivacySwitch,
      @NonNull LinearLayout llUserProtocol, @NonNull SwitchCompat switchCall,
      @NonNull SwitchCompat switchChat, @NonNull SwitchCompat switchGuard,
      @NonNull TextView textCall, @NonNull TextView textChat, @NonNull TextView textGuard,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvLogout,
      @NonNull TextView tvOneToOnePrice, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivVersionArrow = ivVersionArrow;
    this.llAboutUs = llAboutUs;
    this.llAccountSafe = llAccountSafe;
    this.llAudio = llAudio;
    this.llBlack = llBlack;
    this.llCall = llCall;
    this.llCallPrice = llCallPrice;
    this.llChat = llChat;
    this.llCheckUpdate = llCheckUpdate;
    this.llGuard = llGuard;
    this.llMoneySafe = llMoneySafe;
    this.llPlatformRule = llPlatformRule;
    this.llPrivacy = llPrivacy;
    this.llPrivacySwitch = llPrivacySwitch;
    this.llUserProtocol = llUserProtocol;
    this.switchCall = switchCall;
    this.switchChat = switchChat;
    this.switchGuard = switchGuard;
    this.textCall = textCall;
    this.textChat = textChat;
    this.textGuard = textGuard;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLogout = tvLogout;
    this.tvOneToOnePrice = tvOneToOnePrice;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root instead of parent, and
    // bind can cast that root to LinearLayout. Attaching is done afterwards with addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The lookup order decides which id the error reports. For example, if tvLogout and llBlack
    // were both absent, the message would name llBlack, the fifth lookup, and tvLogout, the
    // twenty-third, would never be reached.
    missingId: {
      id = R.id.ivVersionArrow;
      ImageView ivVersionArrow = rootView.findViewById(id);
      if (ivVersionArrow == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llAccountSafe;
      LinearLayout llAccountSafe = rootView.findViewById(id);
      if (llAccountSafe == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.llBlack;
      LinearLayout llBlack = rootView.findViewById(id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llCallPrice;
      LinearLayout llCallPrice = rootView.findViewById(id);
      if (llCallPrice == null) {
        break missingId;
      }

      id = R.id.llChat;
      LinearLayout llChat = rootView.findViewById(id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.llCheckUpdate;
      LinearLayout llCheckUpdate = rootView.findViewById(id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.llGuard;
      LinearLayout llGuard = rootView.findViewById(id);
      if (llGuard == null) {
        break missingId;
      }

      id = R.id.llMoneySafe;
      LinearLayout llMoneySafe = rootView.findViewById(id);
      if (llMoneySafe == null) {
        break missingId;
      }

      id = R.id.llPlatformRule;
      LinearLayout llPlatformRule = rootView.findViewById(id);
      if (llPlatformRule == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llPrivacySwitch;
      LinearLayout llPrivacySwitch = rootView.findViewById(id);
      if (llPrivacySwitch == null) {
        break missingId;
      }

      id = R.id.llUserProtocol;
      LinearLayout llUserProtocol = rootView.findViewById(id);
      if (llUserProtocol == null) {
        break missingId;
      }

      // findViewById casts to whatever type the variable declares. If the layout gave one of these
      // ids to a view that is not a SwitchCompat, this line would throw ClassCastException rather
      // than take the missing-id path.
      id = R.id.switchCall;
      SwitchCompat switchCall = rootView.findViewById(id);
      if (switchCall == null) {
        break missingId;
      }

      id = R.id.switchChat;
      SwitchCompat switchChat = rootView.findViewById(id);
      if (switchChat == null) {
        break missingId;
      }

      id = R.id.switchGuard;
      SwitchCompat switchGuard = rootView.findViewById(id);
      if (switchGuard == null) {
        break missingId;
      }

      id = R.id.textCall;
      TextView textCall = rootView.findViewById(id);
      if (textCall == null) {
        break missingId;
      }

      id = R.id.textChat;
      TextView textChat = rootView.findViewById(id);
      if (textChat == null) {
        break missingId;
      }

      id = R.id.textGuard;
      TextView textGuard = rootView.findViewById(id);
      if (textGuard == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = rootView.findViewById(id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvOneToOnePrice;
      TextView tvOneToOnePrice = rootView.findViewById(id);
      if (tvOneToOnePrice == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twenty-five lookups succeed. A root of
      // another type fails here with ClassCastException, not with the missing-view message.
      return new ActivitySettingBinding((LinearLayout) rootView, ivVersionArrow, llAboutUs,
          llAccountSafe, llAudio, llBlack, llCall, llCallPrice, llChat, llCheckUpdate, llGuard,
          llMoneySafe, llPlatformRule, llPrivacy, llPrivacySwitch, llUserProtocol, switchCall,
          switchChat, switchGuard, textCall, textChat, textGuard, tvCurrentVersion, tvLogout,
          tvOneToOnePrice, tvVersion);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
