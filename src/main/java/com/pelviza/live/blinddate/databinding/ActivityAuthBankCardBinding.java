/*
 * Binds the bank-card layout: a ScrollView root with two EditTexts, an ImageView and three
 * TextViews, kept as final fields. bind resolves the six children in field order and builds the
 * binding only when all are found; inflate reaches bind after creating the tree. Two of the fields
 * have names that differ from their ids, so error messages for those name the id, not the field.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityAuthBankCardBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText etBankCard;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final ImageView ivDelBankCard;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final TextView nameText;

  public ActivityAuthBankCardBinding(@NonNull ScrollView rootView, @NonNull EditText etBankCard,
      @NonNull EditText etBankName, @NonNull ImageView ivDelBankCard, @NonNull TextView tvCommit,
      @NonNull TextView idCardText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.etBankCard = etBankCard;
    this.etBankName = etBankName;
    this.ivDelBankCard = ivDelBankCard;
    this.tvCommit = tvCommit;
    this.idCardText = idCardText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching, which gives it the parent's
    // layout parameters. addView attaches it only when attachToParent is true, and that case needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBankCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in declaration order. With etBankCard present and both etBankName and tvName
      // missing, the break happens at etBankName and the message names etBankName.
      id = R.id.etBankCard;
      EditText etBankCard = rootView.findViewById(id);
      if (etBankCard == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.ivDelBankCard;
      ImageView ivDelBankCard = rootView.findViewById(id);
      if (ivDelBankCard == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // This id keeps its mixed case, tvIDCard. The lookup must use the same spelling as the
      // layout. The field is named idCardText, so a missing-view error names tvIDCard.
      id = R.id.tvIDCard;
      TextView idCardText = rootView.findViewById(id);
      if (idCardText == null) {
        break missingId;
      }

      // The field is named nameText but the id is tvName, so a missing-view error names tvName.
      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast; a root of another type throws
      // ClassCastException after all six lookups have succeeded.
      return new ActivityAuthBankCardBinding((ScrollView) rootView, etBankCard, etBankName,
          ivDelBankCard, tvCommit, idCardText, nameText);
    }
    // getResourceName needs id to be a defined resource, which holds here because every value
    // assigned to id comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
