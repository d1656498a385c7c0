/*
 * Holds a direct reference to each view of the edit-user-data layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated tree straight to bind. bind
 * looks up each required child by resource id in a fixed order. If a child is absent, it stops at
 * the first one and throws a NullPointerException naming that id; otherwise it hands every found
 * view to the constructor, which stores them in final fields. The root must be a ScrollView, and
 * it is exposed both through getRoot and through the scrollView field.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.FlowLayout;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the one view
 * tree it was built from; binding a different tree needs a new instance from bind or inflate.
 */
public final class ActivityEditUserDataBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot; bind stores the same object here and in scrollView.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Fields are declared in the same order as the constructor parameters and as bind's lookups.
   * Keeping these three lists aligned matters because the constructor is positional and many
   * parameters share a type: a swap would still compile but wire the wrong view to a field.
   */
  @NonNull
  public final LinearLayout basicContainer;

  @NonNull
  public final LinearLayout basicContainerSecond;

  @NonNull
  public final ConstraintLayout clBasicMoreContainer;

  @NonNull
  public final ConstraintLayout clLabelContainer;

  @NonNull
  public final RelativeLayout containerBirthday;

  @NonNull
  public final RelativeLayout containerBlindAge;

  @NonNull
  public final RelativeLayout containerBlindCity;

  @NonNull
  public final RelativeLayout containerBlindEdu;

  @NonNull
  public final RelativeLayout containerBlindHeight;

  @NonNull
  public final RelativeLayout containerBlindMonthIncome;

  @NonNull
  public final RelativeLayout containerCity;

  @NonNull
  public final RelativeLayout containerEarn;

  @NonNull
  public final RelativeLayout containerEdu;

  @NonNull
  public final RelativeLayout containerHeight;

  @NonNull
  public final RelativeLayout containerHometown;

  @NonNull
  public final RelativeLayout containerHouse;

  @NonNull
  public final RelativeLayout containerJob;

  @NonNull
  public final RelativeLayout containerMarriage;

  @NonNull
  public final RelativeLayout containerNickname;

  @NonNull
  public final RelativeLayout containerSex;

  @NonNull
  public final FlowLayout flowLabel;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivLabelMore;

  @NonNull
  public final LinearLayout llBlindContainer;

  @NonNull
  public final LinearLayout llContainerLess;

  @NonNull
  public final LinearLayout llContainerMore;

  /**
   * Same object as rootView. bind casts the root into this slot rather than searching for a child,
   * so no separate view is looked up for it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textBasicDes;

  @NonNull
  public final TextView textBlindConditionTitle;

  @NonNull
  public final TextView textLabelTitle;

  @NonNull
  public final TextView textSignatureDes;

  @NonNull
  public final TextView tvBasicTitle;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBlindAge;

  @NonNull
  public final TextView tvBlindCity;

  @NonNull
  public final TextView tvBlindEdu;

  @NonNull
  public final TextView tvBlindHeight;

  @NonNull
  public final TextView tvBlindMonthIncome;

  @NonNull
  public final TextView tvBlindSignature;

  @NonNull
  public final TextView tvBlindSignatureTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHomeTown;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMarriage;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSex;

  public ActivityEditUserDataBinding(@NonNull ScrollView rootScrollView, @NonNull LinearLayout basicContainer,
      @NonNull LinearLayout basicContainerSecond, @NonNull ConstraintLayout clBasicMoreContainer,
      @NonNull ConstraintLayout clLabelContainer, @NonNull RelativeLayout containerBirthday,
      @NonNull RelativeLayout containerBlindAge, @NonNull RelativeLayout containerBlindCity,
      @NonNull RelativeLayout containerBlindEdu, @NonNull RelativeLayout containerBlindHeight,
      @NonNull RelativeLayout containerBlindMonthIncome, @NonNull RelativeLayout containerCity,
      @NonNull RelativeLayout containerEarn, @NonNull RelativeLayout containerEdu,
      @NonNull RelativeLayout containerHeight, @NonNull RelativeLayout containerHometown,
      @NonNull RelativeLayout containerHouse, @NonNull RelativeLayout containerJob,
      @NonNull RelativeLayout containerMarriage, @NonNull RelativeLayout containerNickname,
      @NonNull RelativeLayout containerSex, @NonNull FlowLayout flowLabel, @NonNull HeadView headView,
      @NonNull ImageView ivLabelMore, @NonNull LinearLayout llBlindContainer,
      @NonNull LinearLayout llContainerLess, @NonNull LinearLayout llContainerMore,
      @NonNull ScrollView scrollView, @NonNull TextView textBasicDes,
      @NonNull TextView textBlindConditionTitle, @NonNull TextView textLabelTitle,
      @NonNull TextView textSignatureDes, @NonNull TextView tvBasicTitle, @NonNull TextView tvBirthday,
      @NonNull TextView tvBlindAge, @NonNull TextView tvBlindCity, @NonNull TextView tvBlindEdu,
      @NonNull TextView tvBlindHeight, @NonNull TextView tvBlindMonthIncome,
      @NonNull TextView tvBlindSignature, @NonNull TextView tvBlindSignatureTitle,
      @NonNull TextView tvCity, @NonNull TextView tvEarn, @NonNull TextView tvEdu,
      @NonNull TextView tvHeight, @NonNull TextView tvHomeTown, @NonNull TextView tvHouse,
      @NonNull TextView tvJob, @NonNull TextView tvMarriage, @NonNull TextView tvNickName,
      @NonNull TextView tvSex) {
    // The root parameter lands in rootView; bind passes the same ScrollView again as the
    // scrollView argument.
    this.rootView = rootScrollView;
    this.basicContainer = basicContainer;
    this.basicContainerSecond = basicContainerSecond;
    this.clBasicMoreContainer = clBasicMoreContainer;
    this.clLabelContainer = clLabelContainer;
    this.containerBirthday = containerBirthday;
    this.containerBlindAge = containerBlindAge;
    this.containerBlindCity = containerBlindCity;
    this.containerBlindEdu = containerBlindEdu;
    this.containerBlindHeight = containerBlindHeight;
    this.containerBlindMonthIncome = containerBlindMonthIncome;
    this.containerCity = containerCity;
    this.containerEarn = containerEarn;
    this.containerEdu = containerEdu;
    this.containerHeight = containerHeight;
    this.containerHometown = containerHometown;
    this.containerHouse = containerHouse;
    this.containerJob = containerJob;
    this.containerMarriage = containerMarriage;
    this.containerNickname = containerNickname;
    this.containerSex = containerSex;
    this.flowLabel = flowLabel;
    this.headView = headView;
    this.ivLabelMore = ivLabelMore;
    this.llBlindContainer = llBlindContainer;
    this.llContainerLess = llContainerLess;
    this.llContainerMore = llContainerMore;
    this.scrollView = scrollView;
    this.textBasicDes = textBasicDes;
    this.textBlindConditionTitle = textBlindConditionTitle;
    this.textLabelTitle = textLabelTitle;
    this.textSignatureDes = textSignatureDes;
    this.tvBasicTitle = tvBasicTitle;
    this.tvBirthday = tvBirthday;
    this.tvBlindAge = tvBlindAge;
    this.tvBlindCity = tvBlindCity;
    this.tvBlindEdu = tvBlindEdu;
    this.tvBlindHeight = tvBlindHeight;
    this.tvBlindMonthIncome = tvBlindMonthIncome;
    this.tvBlindSignature = tvBlindSignature;
    this.tvBlindSignatureTitle = tvBlindSignatureTitle;
    this.tvCity = tvCity;
    this.tvEarn = tvEarn;
    this.tvEdu = tvEdu;
    this.tvHeight = tvHeight;
    this.tvHomeTown = tvHomeTown;
    this.tvHouse = tvHouse;
    this.tvJob = tvJob;
    this.tvMarriage = tvMarriage;
    this.tvNickName = tvNickName;
    this.tvSex = tvSex;
  }

  /**
   * The return type is narrowed from ViewBinding's View to ScrollView, so callers can use scroll
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * For a screen that owns its whole content: delegates with no parent and no attach, so the
   * inflater has no parent to build layout params from for the returned root.
   */
  @NonNull
  public static ActivityEditUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false when parent is null, because the attach step calls
   * parent.addView. The inflater itself is never asked to attach; attaching happens here
   * afterwards, and bind always runs on the inflated root rather than on parent.
   */
  @NonNull
  public static ActivityEditUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view. For example, inflate(inflater, container, true) inflates against container, then
    // addView appends the root as container's last child.
    View root = inflater.inflate(R.layout.activity_edit_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root, so its lookups are scoped to this layout's subtree and
    // never reach sibling views inside parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not only one built by inflate. Each
   * rootView.findViewById call searches the whole subtree, so nested views are found at any depth.
   * Lookups run in field order, so if both tvCity and tvSex were absent, only tvCity's name is
   * reported. rootView must be a ScrollView, or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityEditUserDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block is left either by a break on a missing view or by the return at its end.
    // Falling out of it therefore always means id holds the id of the failed lookup, which the
    // code after the block turns into a name.
    missingId: {
      // id is reassigned before every lookup and never after it, so at a break it names exactly
      // the view that came back null.
      id = R.id.basicContainer;
      LinearLayout basicContainer = rootView.findViewById(id);
      if (basicContainer == null) {
        break missingId;
      }

      id = R.id.basicContainerSecond;
      LinearLayout basicContainerSecond = rootView.findViewById(id);
      if (basicContainerSecond == null) {
        break missingId;
      }

      id = R.id.clBasicMoreContainer;
      ConstraintLayout clBasicMoreContainer = rootView.findViewById(id);
      if (clBasicMoreContainer == null) {
        break missingId;
      }

      id = R.id.clLabelContainer;
      ConstraintLayout clLabelContainer = rootView.findViewById(id);
      if (clLabelContainer == null) {
        break missingId;
      }

      id = R.id.containerBirthday;
      RelativeLayout containerBirthday = rootView.findViewById(id);
      if (containerBirthday == null) {
        break missingId;
      }

      id = R.id.containerBlindAge;
      RelativeLayout containerBlindAge = rootView.findViewById(id);
      if (containerBlindAge == null) {
        break missingId;
      }

      id = R.id.containerBlindCity;
      RelativeLayout containerBlindCity = rootView.findViewById(id);
      if (containerBlindCity == null) {
        break missingId;
      }

      id = R.id.containerBlindEdu;
      RelativeLayout containerBlindEdu = rootView.findViewById(id);
      if (containerBlindEdu == null) {
        break missingId;
      }

      id = R.id.containerBlindHeight;
      RelativeLayout containerBlindHeight = rootView.findViewById(id);
      if (containerBlindHeight == null) {
        break missingId;
      }

      id = R.id.containerBlindMonthIncome;
      RelativeLayout containerBlindMonthIncome = rootView.findViewById(id);
      if (containerBlindMonthIncome == null) {
        break missingId;
      }

      id = R.id.containerCity;
      RelativeLayout containerCity = rootView.findViewById(id);
      if (containerCity == null) {
        break missingId;
      }

      id = R.id.containerEarn;
      RelativeLayout containerEarn = rootView.findViewById(id);
      if (containerEarn == null) {
        break missingId;
      }

      id = R.id.containerEdu;
      RelativeLayout containerEdu = rootView.findViewById(id);
      if (containerEdu == null) {
        break missingId;
      }

      id = R.id.containerHeight;
      RelativeLayout containerHeight = rootView.findViewById(id);
      if (containerHeight == null) {
        break missingId;
      }

      id = R.id.containerHometown;
      RelativeLayout containerHometown = rootView.findViewById(id);
      if (containerHometown == null) {
        break missingId;
      }

      id = R.id.containerHouse;
      RelativeLayout containerHouse = rootView.findViewById(id);
      if (containerHouse == null) {
        break missingId;
      }

      id = R.id.containerJob;
      RelativeLayout containerJob = rootView.findViewById(id);
      if (containerJob == null) {
        break missingId;
      }

      id = R.id.containerMarriage;
      RelativeLayout containerMarriage = rootView.findViewById(id);
      if (containerMarriage == null) {
        break missingId;
      }

      id = R.id.containerNickname;
      RelativeLayout containerNickname = rootView.findViewById(id);
      if (containerNickname == null) {
        break missingId;
      }

      id = R.id.containerSex;
      RelativeLayout containerSex = rootView.findViewById(id);
      if (containerSex == null) {
        break missingId;
      }

      // If a view with this id exists but is not a FlowLayout, assigning it to this typed variable
      // throws ClassCastException; only a view that is absent reaches the null check and the named
      // error.
      id = R.id.flowLabel;
      FlowLayout flowLabel = rootView.findViewById(id);
      if (flowLabel == null) {
        break missingId;
      }

      // HeadView is a project class; it gets the same typed-assignment and null check as the
      // platform views above.
      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ivLabelMore;
      ImageView ivLabelMore = rootView.findViewById(id);
      if (ivLabelMore == null) {
        break missingId;
      }

      id = R.id.llBlindContainer;
      LinearLayout llBlindContainer = rootView.findViewById(id);
      if (llBlindContainer == null) {
        break missingId;
      }

      id = R.id.llContainerLess;
      LinearLayout llContainerLess = rootView.findViewById(id);
      if (llContainerLess == null) {
        break missingId;
      }

      id = R.id.llContainerMore;
      LinearLayout llContainerMore = rootView.findViewById(id);
      if (llContainerMore == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself fills this slot. The cast cannot
      // return null, but it throws ClassCastException if the layout's root is another type. It
      // sits between llContainerMore and textBasicDes to match its position in the field and
      // parameter order.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.textBasicDes;
      TextView textBasicDes = rootView.findViewById(id);
      if (textBasicDes == null) {
        break missingId;
      }

      id = R.id.textBlindConditionTitle;
      TextView textBlindConditionTitle = rootView.findViewById(id);
      if (textBlindConditionTitle == null) {
        break missingId;
      }

      id = R.id.textLabelTitle;
      TextView textLabelTitle = rootView.findViewById(id);
      if (textLabelTitle == null) {
        break missingId;
      }

      id = R.id.textSignatureDes;
      TextView textSignatureDes = rootView.findViewById(id);
      if (textSignatureDes == null) {
        break missingId;
      }

      id = R.id.tvBasicTitle;
      TextView tvBasicTitle = rootView.findViewById(id);
      if (tvBasicTitle == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvBlindAge;
      TextView tvBlindAge = rootView.findViewById(id);
      if (tvBlindAge == null) {
        break missingId;
      }

      id = R.id.tvBlindCity;
      TextView tvBlindCity = rootView.findViewById(id);
      if (tvBlindCity == null) {
        break missingId;
      }

      id = R.id.tvBlindEdu;
      TextView tvBlindEdu = rootView.findViewById(id);
      if (tvBlindEdu == null) {
        break missingId;
      }

      id = R.id.tvBlindHeight;
      TextView tvBlindHeight = rootView.findViewById(id);
      if (tvBlindHeight == null) {
        break missingId;
      }

      id = R.id.tvBlindMonthIncome;
      TextView tvBlindMonthIncome = rootView.findViewById(id);
      if (tvBlindMonthIncome == null) {
        break missingId;
      }

      id = R.id.tvBlindSignature;
      TextView tvBlindSignature = rootView.findViewById(id);
      if (tvBlindSignature == null) {
        break missingId;
      }

      id = R.id.tvBlindSignatureTitle;
      TextView tvBlindSignatureTitle = rootView.findViewById(id);
      if (tvBlindSignatureTitle == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvEarn;
      TextView tvEarn = rootView.findViewById(id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tvEdu;
      TextView tvEdu = rootView.findViewById(id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHomeTown;
      TextView tvHomeTown = rootView.findViewById(id);
      if (tvHomeTown == null) {
        break missingId;
      }

      id = R.id.tvHouse;
      TextView tvHouse = rootView.findViewById(id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvMarriage;
      TextView tvMarriage = rootView.findViewById(id);
      if (tvMarriage == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds can every local below be non-null.
      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the first argument,
      // so rootView and scrollView end up referring to the same object.
      return new ActivityEditUserDataBinding((ScrollView) rootView, basicContainer,
          basicContainerSecond, clBasicMoreContainer, clLabelContainer, containerBirthday,
          containerBlindAge, containerBlindCity, containerBlindEdu, containerBlindHeight,
          containerBlindMonthIncome, containerCity, containerEarn, containerEdu, containerHeight,
          containerHometown, containerHouse, containerJob, containerMarriage, containerNickname,
          containerSex, flowLabel, headView, ivLabelMore, llBlindContainer, llContainerLess,
          llContainerMore, scrollView, textBasicDes, textBlindConditionTitle, textLabelTitle,
          textSignatureDes, tvBasicTitle, tvBirthday, tvBlindAge, tvBlindCity, tvBlindEdu,
          tvBlindHeight, tvBlindMonthIncome, tvBlindSignature, tvBlindSignatureTitle, tvCity, tvEarn,
          tvEdu, tvHeight, tvHomeTown, tvHouse, tvJob, tvMarriage, tvNickName, tvSex);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message identifies the view; a missing tvSex gives a name ending in id/tvSex.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
