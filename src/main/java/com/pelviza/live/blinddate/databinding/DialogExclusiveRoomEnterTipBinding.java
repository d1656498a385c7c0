package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.dialog_exclusive_room_enter_tip: the root ConstraintLayout and the 2 views that
 * the exclusive room entry dialog looks up by id. Every one of them is required, so bind throws
 * when the layout lacks any of them.
 */
public final class DialogExclusiveRoomEnterTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvPayContent;

    public DialogExclusiveRoomEnterTipBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvOk, @NonNull TextView tvPayContent) {
        this.root = root;
        this.tvOk = tvOk;
        this.tvPayContent = tvPayContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogExclusiveRoomEnterTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExclusiveRoomEnterTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.dialog_exclusive_room_enter_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExclusiveRoomEnterTipBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.tvOk;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvPayContent;
            TextView tvPayContent = rootView.findViewById(id);
            if (tvPayContent == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new DialogExclusiveRoomEnterTipBinding((ConstraintLayout) rootView, tvOk,
                    tvPayContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
