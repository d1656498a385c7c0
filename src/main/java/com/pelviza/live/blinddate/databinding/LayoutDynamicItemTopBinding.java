/*
 * Binds a ConstraintLayout root holding a HeadView, three ImageViews, a LinearLayout container and
 * three TextViews. bind looks up each child by id in a fixed order and builds the binding only
 * when every lookup succeeds. The first miss becomes a NullPointerException naming that id. The
 * constructor fills the primary fields and then a second set of alias fields, so seven of the
 * children can be reached under two names; onlineContainer has only one.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * 动态列表 top 区域
 */

public final class LayoutDynamicItemTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final ImageView livingTypeIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final ImageView onlineDotIcon;

    @NonNull
    public final LinearLayout onlineContainer;

    @NonNull
    public final TextView nickNameText;

    @NonNull
    public final TextView onlineText;

    @NonNull
    public final TextView timeText;

    // Names the code reads for views bound above; each refers to the same view.
    @NonNull
    public final HeadView avatarView;

    @NonNull
    public final ImageView ivLivingType;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivOnlineDot;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView publishTimeText;

    @NonNull
    public final TextView tvOnline;

    /**
     * Three TextViews are passed by position, so the argument order here must match the call in
     * bind. A swapped pair would still compile and bind the wrong texts.
     */
    public LayoutDynamicItemTopBinding(@NonNull ConstraintLayout rootView, @NonNull HeadView headView,
                                       @NonNull ImageView livingTypeIcon, @NonNull ImageView moreIcon,
                                       @NonNull ImageView onlineDotIcon,
                                       @NonNull LinearLayout onlineContainer, @NonNull TextView tvNickName,
                                       @NonNull TextView tvOnline, @NonNull TextView tvTime) {
        this.root = rootView;
        this.headView = headView;
        this.livingTypeIcon = livingTypeIcon;
        this.moreIcon = moreIcon;
        this.onlineDotIcon = onlineDotIcon;
        this.onlineContainer = onlineContainer;
        this.nickNameText = tvNickName;
        this.onlineText = tvOnline;
        this.timeText = tvTime;
        // Each alias reads a primary field, so these lines have to stay after the assignments
        // above.
        this.avatarView = this.headView;
        this.ivLivingType = this.livingTypeIcon;
        this.ivMore = this.moreIcon;
        this.ivOnlineDot = this.onlineDotIcon;
        this.nicknameText = this.nickNameText;
        this.publishTimeText = this.timeText;
        // The parameter tvOnline shadows this field inside the constructor, which is why both
        // sides are written through this.
        this.tvOnline = this.onlineText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutDynamicItemTopBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so when a lookup returns null it still holds exactly the
        // id that was missing.
        int id;
        // A null at any depth skips the remaining ifs and falls out of this block to the throw
        // below.
        missingId:
        {
            id = R.id.headView;
            HeadView headView = rootView.findViewById(id);
            if (headView != null) {
                id = R.id.ivLivingType;
                ImageView livingTypeIcon = rootView.findViewById(id);
                if (livingTypeIcon != null) {
                    id = R.id.ivMore;
                    ImageView moreIcon = rootView.findViewById(id);
                    if (moreIcon != null) {
                        id = R.id.ivOnlineDot;
                        ImageView onlineDotIcon = rootView.findViewById(id);
                        if (onlineDotIcon != null) {
                            id = R.id.onLineContainer;
                            LinearLayout onlineContainer = rootView.findViewById(id);
                            if (onlineContainer != null) {
                                id = R.id.tvNickName;
                                TextView nickName = rootView.findViewById(id);
                                if (nickName != null) {
                                    id = R.id.tvOnline;
                                    TextView online = rootView.findViewById(id);
                                    if (online != null) {
                                        id = R.id.tvTime;
                                        TextView time = rootView.findViewById(id);
                                        if (time != null) {
                                            // Runs only after all eight lookups pass. The
                                            // unchecked cast throws ClassCastException if the root
                                            // is not a ConstraintLayout.
                                            return new LayoutDynamicItemTopBinding((ConstraintLayout) rootView, headView,
                                                    livingTypeIcon, moreIcon, onlineDotIcon,
                                                    onlineContainer, nickName, online, time);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id. For example, a miss on
        // R.id.tvTime yields a message ending in id/tvTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
