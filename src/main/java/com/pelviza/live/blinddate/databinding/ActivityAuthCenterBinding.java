/*
 * Binds the auth-center layout: a ScrollView root with eighteen required children, six
 * LinearLayouts, three ImageViews and nine TextViews, held as final fields. bind looks them up one
 * by one in field order, and the first absent id ends the lookup with a NullPointerException that
 * names it. Only when all eighteen are found does bind call the constructor. Both inflate
 * overloads create the tree and hand its root to bind, so inflating and binding an existing view
 * fail in the same way.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityAuthCenterBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout alipayAuthContainer;

  @NonNull
  public final LinearLayout bankCardContainer;

  @NonNull
  public final TextView idCardAuthResult;

  @NonNull
  public final LinearLayout idCardBindContainer;

  @NonNull
  public final ImageView ivMobileMore;

  @NonNull
  public final ImageView ivRealNameMore;

  @NonNull
  public final ImageView ivWxMore;

  @NonNull
  public final LinearLayout liveAuthContainer;

  @NonNull
  public final LinearLayout mobileAuthContainer;

  @NonNull
  public final TextView alipayAuthResult;

  @NonNull
  public final TextView bankCardResult;

  @NonNull
  public final TextView tvChangeAlipay;

  @NonNull
  public final TextView tvChangeBank;

  @NonNull
  public final TextView mobileAuthResult;

  @NonNull
  public final TextView personAuthResult;

  @NonNull
  public final TextView tvPhoneIssue;

  @NonNull
  public final TextView weChatAuthResult;

  @NonNull
  public final LinearLayout wxAuthContainer;

  public ActivityAuthCenterBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout alipayAuthContainer, @NonNull LinearLayout bankCardContainer,
      @NonNull TextView idCardAuthResult, @NonNull LinearLayout idCardBindContainer,
      @NonNull ImageView ivMobileMore, @NonNull ImageView ivRealNameMore,
      @NonNull ImageView ivWxMore, @NonNull LinearLayout liveAuthContainer,
      @NonNull LinearLayout mobileAuthContainer, @NonNull TextView alipayAuthResult,
      @NonNull TextView bankCardResult, @NonNull TextView tvChangeAlipay,
      @NonNull TextView tvChangeBank, @NonNull TextView mobileAuthResult,
      @NonNull TextView personAuthResult, @NonNull TextView tvPhoneIssue,
      @NonNull TextView weChatAuthResult, @NonNull LinearLayout wxAuthContainer) {
    // Stores the references as given. The fields are final, so a binding keeps these views for its
    // lifetime, and a new tree needs a fresh bind.
    this.rootView = rootView;
    this.alipayAuthContainer = alipayAuthContainer;
    this.bankCardContainer = bankCardContainer;
    this.idCardAuthResult = idCardAuthResult;
    this.idCardBindContainer = idCardBindContainer;
    this.ivMobileMore = ivMobileMore;
    this.ivRealNameMore = ivRealNameMore;
    this.ivWxMore = ivWxMore;
    this.liveAuthContainer = liveAuthContainer;
    this.mobileAuthContainer = mobileAuthContainer;
    this.alipayAuthResult = alipayAuthResult;
    this.bankCardResult = bankCardResult;
    this.tvChangeAlipay = tvChangeAlipay;
    this.tvChangeBank = tvChangeBank;
    this.mobileAuthResult = mobileAuthResult;
    this.personAuthResult = personAuthResult;
    this.tvPhoneIssue = tvPhoneIssue;
    this.weChatAuthResult = weChatAuthResult;
    this.wxAuthContainer = wxAuthContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: null parent and no attach, so the root starts without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching. The parent lends layout parameters, and
    // addView attaches the root only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the failing id behind. For example, if the
      // first nine lookups succeed and tvAlipayAuthResult is missing, id is
      // R.id.tvAlipayAuthResult and the error names it, even if later views are also missing.
      id = R.id.alipayAuthContainer;
      LinearLayout alipayAuthContainer = rootView.findViewById(id);
      if (alipayAuthContainer == null) {
        break missingId;
      }

      id = R.id.bankCardContainer;
      LinearLayout bankCardContainer = rootView.findViewById(id);
      if (bankCardContainer == null) {
        break missingId;
      }

      id = R.id.idCardAuthResult;
      TextView idCardAuthResult = rootView.findViewById(id);
      if (idCardAuthResult == null) {
        break missingId;
      }

      id = R.id.idCardBindContainer;
      LinearLayout idCardBindContainer = rootView.findViewById(id);
      if (idCardBindContainer == null) {
        break missingId;
      }

      // ImageView lookups such as this one accept any ImageView subclass. A view with this id that
      // is not an ImageView throws ClassCastException instead of reaching the break.
      id = R.id.ivMobileMore;
      ImageView ivMobileMore = rootView.findViewById(id);
      if (ivMobileMore == null) {
        break missingId;
      }

      id = R.id.ivRealNameMore;
      ImageView ivRealNameMore = rootView.findViewById(id);
      if (ivRealNameMore == null) {
        break missingId;
      }

      id = R.id.ivWxMore;
      ImageView ivWxMore = rootView.findViewById(id);
      if (ivWxMore == null) {
        break missingId;
      }

      id = R.id.liveAuthContainer;
      LinearLayout liveAuthContainer = rootView.findViewById(id);
      if (liveAuthContainer == null) {
        break missingId;
      }

      id = R.id.mobileAuthContainer;
      LinearLayout mobileAuthContainer = rootView.findViewById(id);
      if (mobileAuthContainer == null) {
        break missingId;
      }

      // The field is named alipayAuthResult but the id is tvAlipayAuthResult, so a missing-view
      // error names tvAlipayAuthResult.
      id = R.id.tvAlipayAuthResult;
      TextView alipayAuthResult = rootView.findViewById(id);
      if (alipayAuthResult == null) {
        break missingId;
      }

      // The field is named bankCardResult but the id is tvBankCardResult, so a missing-view error
      // names tvBankCardResult.
      id = R.id.tvBankCardResult;
      TextView bankCardResult = rootView.findViewById(id);
      if (bankCardResult == null) {
        break missingId;
      }

      // tvChangeAlipay and tvChangeBank keep matching field and id names, unlike the result
      // TextViews around them, so their errors name the field as written.
      id = R.id.tvChangeAlipay;
      TextView tvChangeAlipay = rootView.findViewById(id);
      if (tvChangeAlipay == null) {
        break missingId;
      }

      id = R.id.tvChangeBank;
      TextView tvChangeBank = rootView.findViewById(id);
      if (tvChangeBank == null) {
        break missingId;
      }

      // The field is named mobileAuthResult but the id is tvMobileAuthResult, so a missing-view
      // error names tvMobileAuthResult.
      id = R.id.tvMobileAuthResult;
      TextView mobileAuthResult = rootView.findViewById(id);
      if (mobileAuthResult == null) {
        break missingId;
      }

      // The field is named personAuthResult but the id is tvPersonAuthResult, so a missing-view
      // error names tvPersonAuthResult.
      id = R.id.tvPersonAuthResult;
      TextView personAuthResult = rootView.findViewById(id);
      if (personAuthResult == null) {
        break missingId;
      }

      id = R.id.tvPhoneIssue;
      TextView tvPhoneIssue = rootView.findViewById(id);
      if (tvPhoneIssue == null) {
        break missingId;
      }

      // The field is named weChatAuthResult but the id is tvWeChatAuthResult, so a missing-view
      // error names tvWeChatAuthResult.
      id = R.id.tvWeChatAuthResult;
      TextView weChatAuthResult = rootView.findViewById(id);
      if (weChatAuthResult == null) {
        break missingId;
      }

      // wxAuthContainer is the last lookup; a missing id here means all seventeen before it
      // resolved.
      id = R.id.wxAuthContainer;
      LinearLayout wxAuthContainer = rootView.findViewById(id);
      if (wxAuthContainer == null) {
        break missingId;
      }

      // The ScrollView cast checks the root type only after all eighteen lookups succeed. A layout
      // with a wrong root type and a missing child therefore reports the missing child first.
      return new ActivityAuthCenterBinding((ScrollView) rootView, alipayAuthContainer,
          bankCardContainer, idCardAuthResult, idCardBindContainer, ivMobileMore, ivRealNameMore,
          ivWxMore, liveAuthContainer, mobileAuthContainer, alipayAuthResult, bankCardResult,
          tvChangeAlipay, tvChangeBank, mobileAuthResult, personAuthResult, tvPhoneIssue,
          weChatAuthResult, wxAuthContainer);
    }
    // The numeric id is converted to its full resource name, in package:type/entry form, so the
    // message is readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
