/*
 * Holds typed references to the root LinearLayout of R.layout.dialog_choose_song and to nine views
 * inside it, among them a search EditText, a RecyclerView, a ViewPager and a MagicIndicator.
 * inflate builds the tree and hands it to bind, and bind can also wrap a tree inflated elsewhere.
 * bind looks each child up by id in declaration order and stops at the first miss, so a layout
 * missing several views reports only the earliest one; for example, etSearch is reported before
 * viewPager. An instance returned by bind has every field set.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator;

public final class DialogChooseSongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerPop;

  @NonNull
  public final FrameLayout containerSearchResult;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout flEmpty;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager viewPager;

  public DialogChooseSongBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerPop, @NonNull FrameLayout containerSearchResult,
      @NonNull EditText etSearch, @NonNull LinearLayout flEmpty,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageView ivFinish,
      @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.containerPop = containerPop;
    this.containerSearchResult = containerSearchResult;
    this.etSearch = etSearch;
    this.flEmpty = flEmpty;
    this.magicIndicator = magicIndicator;
    this.ivFinish = ivFinish;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSongBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so attachment depends only on attachToParent below.
    // With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_choose_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.containerPop;
      LinearLayout containerPop = rootView.findViewById(id);
      if (containerPop == null) {
        break missingId;
      }

      id = R.id.containerSearchResult;
      FrameLayout containerSearchResult = rootView.findViewById(id);
      if (containerSearchResult == null) {
        break missingId;
      }

      // findViewById returns whatever type the local expects. A view with this id that is not an
      // EditText therefore fails with ClassCastException here, not with the missing-view error.
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flEmpty;
      LinearLayout flEmpty = rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      // The field is named magicIndicator but the id is indicatorView, so a missing-view error
      // names indicatorView.
      id = R.id.indicatorView;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root itself must be a LinearLayout or
      // this cast throws ClassCastException.
      return new DialogChooseSongBinding((LinearLayout) rootView, containerPop,
          containerSearchResult, etSearch, flEmpty, magicIndicator, ivFinish, ivSearch, recyclerView,
          viewPager);
    }
    // getResourceName turns the id kept from the failed lookup into its full resource name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
