/*
 * Binds the activity_search layout: a ConstraintLayout root holding an EditText, a HeadView,
 * several image, text and layout views, a Guideline and a nested layout. Both inflate methods
 * inflate the layout and pass its root to bind. bind resolves sixteen ids in a fixed order and
 * returns the object only if every one is present. The nested layoutSearch view is not kept as a
 * raw View; it is wrapped in its own ItemSearchBinding, so views inside that part of the tree are
 * reached through a second binding object.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline baseLine;

  @NonNull
  public final LinearLayout dataInfoContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Holds a binding object rather than a View. It is built by ItemSearchBinding.bind from the view
   * found under R.id.layoutSearch.
   */
  @NonNull
  public final ItemSearchBinding layoutSearch;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llQuickContainer;

  @NonNull
  public final LinearLayout llsearch;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuickInput;

  /**
   * Takes seventeen references by position. Several share a type (three ConstraintLayouts counting
   * the root, three LinearLayouts, four TextViews), so swapping two of them still compiles but
   * stores the wrong view in a field.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline baseLine,
      @NonNull LinearLayout dataInfoContainer, @NonNull EditText etSearch,
      @NonNull HeadView headView, @NonNull ConstraintLayout itemView, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull ItemSearchBinding layoutSearch,
      @NonNull ConstraintLayout llContent, @NonNull LinearLayout llQuickContainer,
      @NonNull LinearLayout llsearch, @NonNull RelativeLayout rlEmpty, @NonNull TextView tvBack,
      @NonNull TextView tvCancel, @NonNull TextView tvName, @NonNull TextView tvQuickInput) {
    this.rootView = rootView;
    this.baseLine = baseLine;
    this.dataInfoContainer = dataInfoContainer;
    this.etSearch = etSearch;
    this.headView = headView;
    this.itemView = itemView;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.llContent = llContent;
    this.llQuickContainer = llQuickContainer;
    this.llsearch = llsearch;
    this.rlEmpty = rlEmpty;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvQuickInput = tvQuickInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind later casts.
    // parent only provides layout params here, and it must be non-null if attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, if both ivClear and
    // tvName were absent, the exception would name only ivClear, because ivClear is checked sixth
    // and tvName fifteenth.
    missingId: {
      id = R.id.baseLine;
      Guideline baseLine = rootView.findViewById(id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.dataInfoContainer;
      LinearLayout dataInfoContainer = rootView.findViewById(id);
      if (dataInfoContainer == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // The field is named headView but the id is headview, so a missing-view error names headview.
      id = R.id.headview;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.itemView;
      ConstraintLayout itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      // Fetched as a plain View because only the nested binding needs it. Any exception thrown
      // inside ItemSearchBinding.bind leaves this method directly instead of going through the
      // missing-id message below.
      View layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }
      ItemSearchBinding binding_layoutSearch = ItemSearchBinding.bind(layoutSearch);

      id = R.id.llContent;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llQuickContainer;
      LinearLayout llQuickContainer = rootView.findViewById(id);
      if (llQuickContainer == null) {
        break missingId;
      }

      id = R.id.llsearch;
      LinearLayout llsearch = rootView.findViewById(id);
      if (llsearch == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuickInput;
      TextView tvQuickInput = rootView.findViewById(id);
      if (tvQuickInput == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all sixteen lookups pass. A root of
      // another type therefore fails with ClassCastException rather than the missing-view error.
      return new ActivitySearchBinding((ConstraintLayout) rootView, baseLine, dataInfoContainer,
          etSearch, headView, itemView, ivClear, ivSearch, binding_layoutSearch, llContent,
          llQuickContainer, llsearch, rlEmpty, tvBack, tvCancel, tvName, tvQuickInput);
    }
    // Resources.getResourceName returns the id in package:type/entry form, so the message
    // identifies the absent view by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
