/*
 * Binds the activity_edit_sex layout to typed, final view fields on a LinearLayout root. Both
 * inflate overloads build the tree and hand its root to bind. bind looks up seventeen children in
 * id-name order and stops at the first one absent, throwing a NullPointerException that names it.
 * Otherwise it passes them all, positionally, to the constructor. Callers read views through the
 * fields and show the layout through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Typed views of activity_edit_sex, all non-null once bind returns. Several field names differ
 * from their ids, for example ivFemale becomes femaleIcon and textSelectDes becomes
 * selectDescText.
 */
public final class ActivityEditSexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three LinearLayout children are ageContainer, eduContainer and nickContainer. Each is
   * paired with a TextView (ageText, eduText, nickNameText) found separately.
   */
  @NonNull
  public final LinearLayout ageContainer;

  @NonNull
  public final LinearLayout eduContainer;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final ImageView femaleTextIcon;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final ImageView maleTextIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final LinearLayout nickContainer;

  /**
   * The two sex containers are ConstraintLayouts, unlike the root and the other containers. A view
   * of another type under these ids fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout sexFemaleContainer;

  @NonNull
  public final ConstraintLayout sexMaleContainer;

  @NonNull
  public final TextView selectDescText;

  @NonNull
  public final TextView selectTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView eduText;

  @NonNull
  public final TextView nickNameText;

  /**
   * Takes eighteen arguments, including seven TextViews and five ImageViews in a row. Swapping two
   * arguments of the same type still compiles but stores the wrong view in a field, so the order
   * here must match the call in bind.
   */
  public ActivityEditSexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ageContainer, @NonNull LinearLayout eduContainer,
      @NonNull ImageView femaleIcon, @NonNull ImageView femaleTextIcon,
      @NonNull ImageView maleIcon, @NonNull ImageView maleTextIcon, @NonNull ImageView nextIcon,
      @NonNull LinearLayout nickContainer, @NonNull ConstraintLayout sexFemaleContainer,
      @NonNull ConstraintLayout sexMaleContainer, @NonNull TextView selectDescText,
      @NonNull TextView selectTitleText, @NonNull TextView titleText, @NonNull TextView ageText,
      @NonNull TextView tvConfirm, @NonNull TextView eduText, @NonNull TextView nickNameText) {
    this.rootView = rootView;
    this.ageContainer = ageContainer;
    this.eduContainer = eduContainer;
    this.femaleIcon = femaleIcon;
    this.femaleTextIcon = femaleTextIcon;
    this.maleIcon = maleIcon;
    this.maleTextIcon = maleTextIcon;
    this.nextIcon = nextIcon;
    this.nickContainer = nickContainer;
    this.sexFemaleContainer = sexFemaleContainer;
    this.sexMaleContainer = sexMaleContainer;
    this.selectDescText = selectDescText;
    this.selectTitleText = selectTitleText;
    this.titleText = titleText;
    this.ageText = ageText;
    this.tvConfirm = tvConfirm;
    this.eduText = eduText;
    this.nickNameText = nickNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added by hand, so attachToParent true needs a
    // non-null parent. Without attaching, parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.ageContainer;
      // Each step sets id before its null check, so at any break id holds the view that failed.
      // Views later in the sequence are never looked up.
      LinearLayout ageContainer = rootView.findViewById(R.id.ageContainer);
      if (ageContainer == null) {
        break missingId;
      }

      id = R.id.eduContainer;
      LinearLayout eduContainer = rootView.findViewById(R.id.eduContainer);
      if (eduContainer == null) {
        break missingId;
      }

      id = R.id.ivFemale;
      ImageView femaleIcon = rootView.findViewById(R.id.ivFemale);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.ivFemaleText;
      ImageView femaleTextIcon = rootView.findViewById(R.id.ivFemaleText);
      if (femaleTextIcon == null) {
        break missingId;
      }

      id = R.id.ivMale;
      ImageView maleIcon = rootView.findViewById(R.id.ivMale);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.ivMaleText;
      ImageView maleTextIcon = rootView.findViewById(R.id.ivMaleText);
      if (maleTextIcon == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView nextIcon = rootView.findViewById(R.id.ivNext);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.nickContainer;
      LinearLayout nickContainer = rootView.findViewById(R.id.nickContainer);
      if (nickContainer == null) {
        break missingId;
      }

      id = R.id.sexFemaleContainer;
      ConstraintLayout sexFemaleContainer = rootView.findViewById(R.id.sexFemaleContainer);
      if (sexFemaleContainer == null) {
        break missingId;
      }

      id = R.id.sexMaleContainer;
      ConstraintLayout sexMaleContainer = rootView.findViewById(R.id.sexMaleContainer);
      if (sexMaleContainer == null) {
        break missingId;
      }

      id = R.id.textSelectDes;
      TextView selectDescText = rootView.findViewById(R.id.textSelectDes);
      if (selectDescText == null) {
        break missingId;
      }

      id = R.id.textSelectTitle;
      TextView selectTitleText = rootView.findViewById(R.id.textSelectTitle);
      if (selectTitleText == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView titleText = rootView.findViewById(R.id.textTitle);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView ageText = rootView.findViewById(R.id.tvAge);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEdu;
      TextView eduText = rootView.findViewById(R.id.tvEdu);
      if (eduText == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView nickNameText = rootView.findViewById(R.id.tvNickName);
      if (nickNameText == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. The root cast
      // requires a LinearLayout and throws ClassCastException for any other root.
      return new ActivityEditSexBinding((LinearLayout) rootView, ageContainer, eduContainer,
          femaleIcon, femaleTextIcon, maleIcon, maleTextIcon, nextIcon, nickContainer,
          sexFemaleContainer, sexMaleContainer, selectDescText, selectTitleText, titleText, ageText,
          tvConfirm, eduText, nickNameText);
    }
    // For example, if ageContainer, eduContainer and ivFemale exist but ivFemaleText does not, the
    // break leaves id at R.id.ivFemaleText. getResourceName turns it into the resource name in the
    // message, and ivMale and the rest are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
