/*
 * Gives typed access to the join-group dialog's root ConstraintLayout and its child views, either
 * by inflating dialog_join_owner_group or by binding a root that already exists. bind walks the
 * ids in a fixed order inside a labelled block and keeps the current id, so the first null lookup
 * can be reported by resource name. The constructor is called only when all lookups succeed, and
 * it stores each view in a final field.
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
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Binds R.layout.dialog_join_owner_group: the root ConstraintLayout and the 10 views that the live
 * room's join-group dialog looks up by id. Every one of them is required, so bind throws when the
 * layout lacks any of them.
 */
public final class DialogJoinOwnerGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final LinearLayout llSexAge;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvJoinGroup;

    @NonNull
    public final TextView tvUserName;

    /**
     * There are three ImageView and five TextView parameters, so the order that bind passes them
     * in must match this list, because a swap would compile without error.
     */
    public DialogJoinOwnerGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull HeadView headView, @NonNull ImageView ivClose, @NonNull ImageView ivLabel,
            @NonNull ImageView ivSex, @NonNull LinearLayout llSexAge, @NonNull TextView tvAge,
            @NonNull TextView tvCity, @NonNull TextView tvHeight, @NonNull TextView tvJoinGroup,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.headView = headView;
        this.ivClose = ivClose;
        this.ivLabel = ivLabel;
        this.ivSex = ivSex;
        this.llSexAge = llSexAge;
        this.tvAge = tvAge;
        this.tvCity = tvCity;
        this.tvHeight = tvHeight;
        this.tvJoinGroup = tvJoinGroup;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJoinOwnerGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not resolved against a parent
        // during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJoinOwnerGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.dialog_join_owner_group, parent, false);
        if (attachToParent) {
            // The view is added after inflating with false, so the returned binding wraps the
            // inflated root rather than the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There is no explicit null check: a null rootView throws NullPointerException at the first
     * findViewById call.
     */
    @NonNull
    public static DialogJoinOwnerGroupBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.headView;
            // findViewById matches the root or any descendant, and the assignment casts the
            // result, so a view of the wrong type under this id throws ClassCastException rather
            // than breaking out.
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLabel;
            ImageView ivLabel = rootView.findViewById(id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.ivSex;
            ImageView ivSex = rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.llSexAge;
            // llSexAge is looked up as a LinearLayout; a view of another layout type under this id
            // makes the cast fail.
            LinearLayout llSexAge = rootView.findViewById(id);
            if (llSexAge == null) {
                break missingId;
            }

            id = R.id.tvAge;
            TextView tvAge = rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tvCity;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tvHeight;
            TextView tvHeight = rootView.findViewById(id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tvJoinGroup;
            TextView tvJoinGroup = rootView.findViewById(id);
            if (tvJoinGroup == null) {
                break missingId;
            }

            // This lookup comes last, so if both headView and tvUserName are missing the message
            // names headView.
            id = R.id.tvUserName;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new DialogJoinOwnerGroupBinding((ConstraintLayout) rootView, headView, ivClose,
                    ivLabel, ivSex, llSexAge, tvAge, tvCity, tvHeight, tvJoinGroup, tvUserName);
        }
        // getResourceName turns the missing id into a name of the form package:id/entry, and
        // throws Resources.NotFoundException if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
