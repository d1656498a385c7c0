/*
 * Holds typed references to the gift dialog's root ConstraintLayout and its child views, made
 * either by inflating dialog_fragment_gift or by binding a root that is already inflated. Both
 * inflate overloads end in bind. bind looks each child up by id in a fixed order inside a labelled
 * block, and the first null result breaks out so that the id's resource name becomes the exception
 * message. The constructor is reached only when every lookup succeeds, so a binding returned by
 * bind has no null field. The fields are final and set once, and the binding keeps no other state.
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
import androidx.viewpager.widget.ViewPager;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.UnspecifiedWidthLineLayout;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator;

/**
 * Binds R.layout.dialog_fragment_gift: the root ConstraintLayout and the 13 views that
 * GiftDialogFragment looks up by id. Every one of them is required, so bind throws when the layout
 * lacks any of them.
 */
public final class DialogFragmentGiftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout containerMultiUser;

    @NonNull
    public final LinearLayout containerSingleUser;

    @NonNull
    public final UnspecifiedWidthLineLayout containerUser;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final View holderView;

    @NonNull
    public final MagicIndicator indicatorView;

    @NonNull
    public final ImageView ivDecorateDesc;

    @NonNull
    public final ImageView ivLuckDouble;

    @NonNull
    public final LinearLayout rechargeContainer;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvSendGift;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Being public, it stores whatever views it is given without checking them. bind must pass its
     * arguments in parameter order, because several share a type (three LinearLayouts, two
     * ImageViews, three TextViews) and a swap would still compile but bind the wrong views.
     */
    public DialogFragmentGiftBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout containerMultiUser, @NonNull LinearLayout containerSingleUser,
            @NonNull UnspecifiedWidthLineLayout containerUser, @NonNull HeadView headView,
            @NonNull View holderView, @NonNull MagicIndicator indicatorView,
            @NonNull ImageView ivDecorateDesc, @NonNull ImageView ivLuckDouble,
            @NonNull LinearLayout rechargeContainer, @NonNull TextView tvCoin,
            @NonNull TextView tvNickName, @NonNull TextView tvSendGift,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.containerMultiUser = containerMultiUser;
        this.containerSingleUser = containerSingleUser;
        this.containerUser = containerUser;
        this.headView = headView;
        this.holderView = holderView;
        this.indicatorView = indicatorView;
        this.ivDecorateDesc = ivDecorateDesc;
        this.ivLuckDouble = ivLuckDouble;
        this.rechargeContainer = rechargeContainer;
        this.tvCoin = tvCoin;
        this.tvNickName = tvNickName;
        this.tvSendGift = tvSendGift;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes are not resolved against any
        // parent during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.dialog_fragment_gift, parent, false);
        if (attachToParent) {
            // The view is added only after inflating with false, because inflate with attach true
            // would return the parent and not the root that bind needs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind has no explicit null check, so a null rootView throws NullPointerException at the first
     * findViewById call.
     */
    @NonNull
    public static DialogFragmentGiftBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.containerMultiUser;
            // findViewById searches the root and all its descendants and returns the first match,
            // and this assignment casts it, so a view of another type under this id throws
            // ClassCastException before the null check runs.
            LinearLayout containerMultiUser = rootView.findViewById(id);
            if (containerMultiUser == null) {
                break missingId;
            }

            id = R.id.containerSingleUser;
            LinearLayout containerSingleUser = rootView.findViewById(id);
            if (containerSingleUser == null) {
                break missingId;
            }

            id = R.id.containerUser;
            UnspecifiedWidthLineLayout containerUser = rootView.findViewById(id);
            if (containerUser == null) {
                break missingId;
            }

            id = R.id.headView;
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.holderView;
            // holderView is typed as a plain View, so a view of any type with this id passes.
            View holderView = rootView.findViewById(id);
            if (holderView == null) {
                break missingId;
            }

            id = R.id.indicatorView;
            MagicIndicator indicatorView = rootView.findViewById(id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.ivDecorateDesc;
            ImageView ivDecorateDesc = rootView.findViewById(id);
            if (ivDecorateDesc == null) {
                break missingId;
            }

            id = R.id.ivLuckDouble;
            ImageView ivLuckDouble = rootView.findViewById(id);
            if (ivLuckDouble == null) {
                break missingId;
            }

            id = R.id.rechargeContainer;
            LinearLayout rechargeContainer = rootView.findViewById(id);
            if (rechargeContainer == null) {
                break missingId;
            }

            // The lookups run in declaration order, so if both tvCoin and viewPager are absent the
            // message names tvCoin.
            id = R.id.tvCoin;
            TextView tvCoin = rootView.findViewById(id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvSendGift;
            TextView tvSendGift = rootView.findViewById(id);
            if (tvSendGift == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new DialogFragmentGiftBinding((ConstraintLayout) rootView, containerMultiUser,
                    containerSingleUser, containerUser, headView, holderView, indicatorView,
                    ivDecorateDesc, ivLuckDouble, rechargeContainer, tvCoin, tvNickName, tvSendGift,
                    viewPager);
        }
        // This line is reached only through a break, when id holds the first id that was not
        // found. getResourceName returns a name of the form package:id/entry, and throws
        // Resources.NotFoundException instead if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view raises the same exception type as a null root, so callers can tell the
        // two apart only by the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
