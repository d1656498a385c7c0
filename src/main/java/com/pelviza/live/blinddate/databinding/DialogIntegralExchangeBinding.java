package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.dialog_integral_exchange: the root LinearLayoutCompat and the 4 views that
 * IntegralExchangeActivity's result dialog looks up by id. Every one of them is required, so bind
 * throws when the layout lacks any of them.
 */
public final class DialogIntegralExchangeBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final TextView tvFailDesc;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvResult;

    public DialogIntegralExchangeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView ivResult, @NonNull TextView tvFailDesc, @NonNull TextView tvOk,
            @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.ivResult = ivResult;
        this.tvFailDesc = tvFailDesc;
        this.tvOk = tvOk;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.dialog_integral_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIntegralExchangeBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.ivResult;
            ImageView ivResult = rootView.findViewById(id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.tvFailDesc;
            TextView tvFailDesc = rootView.findViewById(id);
            if (tvFailDesc == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvResult;
            TextView tvResult = rootView.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws.
            return new DialogIntegralExchangeBinding((LinearLayoutCompat) rootView, ivResult,
                    tvFailDesc, tvOk, tvResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
