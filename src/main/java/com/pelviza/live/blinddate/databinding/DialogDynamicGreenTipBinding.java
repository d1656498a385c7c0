package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.dialog_dynamic_green_tip: the root LinearLayout and the 4 views that
 * ChatConversationFragment's text warning looks up by id. Every one of them is required, so bind
 * throws when the layout lacks any of them.
 */
public final class DialogDynamicGreenTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llIgnore;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    public DialogDynamicGreenTipBinding(@NonNull LinearLayout root, @NonNull ImageView ivArrow,
            @NonNull LinearLayout llIgnore, @NonNull TextView tvConfirm,
            @NonNull TextView tvContent) {
        this.root = root;
        this.ivArrow = ivArrow;
        this.llIgnore = llIgnore;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogDynamicGreenTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDynamicGreenTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.dialog_dynamic_green_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDynamicGreenTipBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.llIgnore;
            LinearLayout llIgnore = rootView.findViewById(id);
            if (llIgnore == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new DialogDynamicGreenTipBinding((LinearLayout) rootView, ivArrow, llIgnore,
                    tvConfirm, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
