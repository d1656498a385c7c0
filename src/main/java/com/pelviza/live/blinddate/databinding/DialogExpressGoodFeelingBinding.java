/*
 * Binds the dialog_express_good_feeling layout to its ConstraintLayout root and fifteen child
 * views. inflate builds the tree, bind finds each child by id in field order and passes them to
 * the constructor, and the finished binding exposes them as final fields. Lookup either fills
 * every field or stops with a NullPointerException naming the first absent id, so no half-built
 * binding escapes. Each field name matches its layout id exactly.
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
 * Binds R.layout.dialog_express_good_feeling: the root ConstraintLayout and the 15 views that the
 * live room's good-feeling dialog looks up by id. Every one of them is required, so bind throws
 * when the layout lacks any of them.
 */
public final class DialogExpressGoodFeelingBinding implements ViewBinding {
    /**
     * Set from the view handed to bind rather than found by id; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout goodOptionContainer;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final LinearLayout heartBeatContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGoodOptionIcon;

    @NonNull
    public final ImageView ivHeadBeatIcon;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final LinearLayout llSexAge;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvGoodOptionCount;

    @NonNull
    public final TextView tvHeartBeatCount;

    @NonNull
    public final TextView tvHeartBeatName;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvUserName;

    /**
     * Stores the sixteen views as given, with no checks, so direct callers get none of the
     * guarantees bind gives. Several parameters share a type (seven TextViews, four ImageViews,
     * three LinearLayouts), so two swapped arguments of one type still compile.
     */
    public DialogExpressGoodFeelingBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout goodOptionContainer, @NonNull HeadView headView,
            @NonNull LinearLayout heartBeatContainer, @NonNull ImageView ivClose,
            @NonNull ImageView ivGoodOptionIcon, @NonNull ImageView ivHeadBeatIcon,
            @NonNull ImageView ivSex, @NonNull LinearLayout llSexAge, @NonNull TextView tvAge,
            @NonNull TextView tvCity, @NonNull TextView tvGoodOptionCount,
            @NonNull TextView tvHeartBeatCount, @NonNull TextView tvHeartBeatName,
            @NonNull TextView tvHeight, @NonNull TextView tvUserName) {
        this.root = root;
        this.goodOptionContainer = goodOptionContainer;
        this.headView = headView;
        this.heartBeatContainer = heartBeatContainer;
        this.ivClose = ivClose;
        this.ivGoodOptionIcon = ivGoodOptionIcon;
        this.ivHeadBeatIcon = ivHeadBeatIcon;
        this.ivSex = ivSex;
        this.llSexAge = llSexAge;
        this.tvAge = tvAge;
        this.tvCity = tvCity;
        this.tvGoodOptionCount = tvGoodOptionCount;
        this.tvHeartBeatCount = tvHeartBeatCount;
        this.tvHeartBeatName = tvHeartBeatName;
        this.tvHeight = tvHeight;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the ConstraintLayout passed to the constructor, the view a caller shows or attaches.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, the root's layout_ attributes produce no LayoutParams. A container that
     * later adds it without params applies its own defaults.
     */
    @NonNull
    public static DialogExpressGoodFeelingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExpressGoodFeelingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.dialog_express_good_feeling, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView. Otherwise
        // the root is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding right after inflating makes a layout that lacks any of the fifteen views fail
        // here, at inflate time.
        return bind(root);
    }

    @NonNull
    public static DialogExpressGoodFeelingBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the error.
        int id;
        // A break leaves id holding the id of the view just found missing. Leaving the block that
        // way is the failure path, and the success path returns from inside it.
        missingId: {
            id = R.id.goodOptionContainer;
            // findViewById searches rootView and its descendants and returns a type inferred from
            // the variable. A view of another class under this id throws ClassCastException
            // instead of the missing-view error.
            LinearLayout goodOptionContainer = rootView.findViewById(id);
            if (goodOptionContainer == null) {
                break missingId;
            }

            id = R.id.headView;
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.heartBeatContainer;
            LinearLayout heartBeatContainer = rootView.findViewById(id);
            if (heartBeatContainer == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivGoodOptionIcon;
            ImageView ivGoodOptionIcon = rootView.findViewById(id);
            if (ivGoodOptionIcon == null) {
                break missingId;
            }

            id = R.id.ivHeadBeatIcon;
            ImageView ivHeadBeatIcon = rootView.findViewById(id);
            if (ivHeadBeatIcon == null) {
                break missingId;
            }

            id = R.id.ivSex;
            ImageView ivSex = rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.llSexAge;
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

            id = R.id.tvGoodOptionCount;
            TextView tvGoodOptionCount = rootView.findViewById(id);
            if (tvGoodOptionCount == null) {
                break missingId;
            }

            id = R.id.tvHeartBeatCount;
            TextView tvHeartBeatCount = rootView.findViewById(id);
            if (tvHeartBeatCount == null) {
                break missingId;
            }

            id = R.id.tvHeartBeatName;
            TextView tvHeartBeatName = rootView.findViewById(id);
            if (tvHeartBeatName == null) {
                break missingId;
            }

            id = R.id.tvHeight;
            TextView tvHeight = rootView.findViewById(id);
            if (tvHeight == null) {
                break missingId;
            }

            // Only the first absent view in this order is reported. For example, with both ivSex
            // and tvUserName missing, the message names ivSex and tvUserName is never looked up.
            id = R.id.tvUserName;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new DialogExpressGoodFeelingBinding((ConstraintLayout) rootView,
                    goodOptionContainer, headView, heartBeatContainer, ivClose, ivGoodOptionIcon,
                    ivHeadBeatIcon, ivSex, llSexAge, tvAge, tvCity, tvGoodOptionCount,
                    tvHeartBeatCount, tvHeartBeatName, tvHeight, tvUserName);
        }
        // getResourceName returns the package:type/entry form, so a missing tvCity is reported
        // with a name ending in id/tvCity.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
