package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.dialog_decorate_set_default. The root ConstraintLayout is the only view it holds:
 * no child is looked up by id.
 */
public final class DialogDecorateSetDefaultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public DialogDecorateSetDefaultBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogDecorateSetDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDecorateSetDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.dialog_decorate_set_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDecorateSetDefaultBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a ConstraintLayout, or this cast throws.
        return new DialogDecorateSetDefaultBinding((ConstraintLayout) rootView);
    }
}
