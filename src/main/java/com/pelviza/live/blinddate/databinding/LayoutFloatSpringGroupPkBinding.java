/*
 * Binds a floating PK panel whose root is a SpringGroupPkFloatingView. The panel holds a
 * Guideline, three LinearLayout containers, two HeadViews, a hide icon, a PKProgressBar and five
 * TextViews. bind checks centerVerticalLine first and takes the root as floatingView. It then
 * resolves twelve lfsgp_-prefixed ids in a fixed order and throws a NullPointerException naming
 * the first missing one. The root object ends up in four fields: root, floatingView, floatRootView
 * and twoRoomPkView.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.blinddate.widget.view.PKProgressBar;
import com.pelviza.live.blinddate.widget.view.SpringGroupPkFloatingView;

public final class LayoutFloatSpringGroupPkBinding implements ViewBinding {
    @NonNull
    public final SpringGroupPkFloatingView root;

    /**
     * A ConstraintLayout positioning helper rather than visible content. It is still required, and
     * if it is absent bind stops before any other lookup.
     */
    @NonNull
    public final Guideline centerVerticalLine;

    /**
     * The root itself; bind never looks this up by id.
     */
    @NonNull
    public final SpringGroupPkFloatingView floatingView;

    /**
     * The three containers, pking, time and waiting, are bound side by side. This class sets no
     * visibility on them, so callers decide which one shows.
     */
    @NonNull
    public final LinearLayout pkingContainer;

    @NonNull
    public final LinearLayout timeContainer;

    @NonNull
    public final LinearLayout waitingContainer;

    @NonNull
    public final HeadView headView;

    /**
     * Bound from lfsgp_headViewOther; the constructor parameter is named headViewOther.
     */
    @NonNull
    public final HeadView otherHeadView;

    @NonNull
    public final ImageView hideIcon;

    /**
     * The id and the constructor parameter spell it pkProgressbar with a lower-case b, but this
     * field uses pkProgressBar.
     */
    @NonNull
    public final PKProgressBar pkProgressBar;

    @NonNull
    public final TextView cancelPkText;

    @NonNull
    public final TextView nickNameText;

    @NonNull
    public final TextView otherNickNameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView waitNextPkText;

    // Names the code reads for views bound above; each refers to the same view.
    @NonNull
    public final SpringGroupPkFloatingView floatRootView;

    @NonNull
    public final SpringGroupPkFloatingView twoRoomPkView;

    /**
     * Several of the fifteen parameters share a type: two SpringGroupPkFloatingViews, three
     * LinearLayouts, two HeadViews and five TextViews. Because they are assigned by position, the
     * order must match the call in bind exactly, or views would be bound silently to the wrong
     * fields.
     */
    public LayoutFloatSpringGroupPkBinding(@NonNull SpringGroupPkFloatingView rootView,
                                           @NonNull Guideline centerVerticalLine,
                                           @NonNull SpringGroupPkFloatingView floatingView,
                                           @NonNull LinearLayout containerPking,
                                           @NonNull LinearLayout containerTime,
                                           @NonNull LinearLayout containerWaiting, @NonNull HeadView headView,
                                           @NonNull HeadView headViewOther, @NonNull ImageView ivHide,
                                           @NonNull PKProgressBar pkProgressbar, @NonNull TextView tvCancelPk,
                                           @NonNull TextView tvNickName, @NonNull TextView tvOtherNickName,
                                           @NonNull TextView tvTime, @NonNull TextView tvWaitNextPk) {
        this.root = rootView;
        this.centerVerticalLine = centerVerticalLine;
        this.floatingView = floatingView;
        this.pkingContainer = containerPking;
        this.timeContainer = containerTime;
        this.waitingContainer = containerWaiting;
        this.headView = headView;
        this.otherHeadView = headViewOther;
        this.hideIcon = ivHide;
        this.pkProgressBar = pkProgressbar;
        this.cancelPkText = tvCancelPk;
        this.nickNameText = tvNickName;
        this.otherNickNameText = tvOtherNickName;
        this.timeText = tvTime;
        this.waitNextPkText = tvWaitNextPk;
        // Both aliases read floatingView, which bind sets to the root. So when the binding is
        // built through bind, root, floatingView, floatRootView and twoRoomPkView are one object.
        this.floatRootView = this.floatingView;
        this.twoRoomPkView = this.floatingView;
    }

    @Override
    @NonNull
    public SpringGroupPkFloatingView getRoot() {
        return root;
    }

    @NonNull
    public static LayoutFloatSpringGroupPkBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup. When a lookup returns null, control leaves the
        // labeled block with id still naming that view.
        int id;
        missingId:
        {
            id = R.id.centerVerticalLine;
            Guideline centerVerticalLine = rootView.findViewById(id);
            if (centerVerticalLine != null) {
                // The root is cast here, after only the guideline check. A wrong root type
                // therefore throws ClassCastException before the twelve container and child
                // lookups run.
                SpringGroupPkFloatingView floatingView = (SpringGroupPkFloatingView) rootView;
                // Every id after the guideline carries the lfsgp_ prefix, while the field names
                // drop it.
                id = R.id.lfsgp_containerPking;
                LinearLayout containerPking = rootView.findViewById(id);
                if (containerPking != null) {
                    id = R.id.lfsgp_containerTime;
                    LinearLayout containerTime = rootView.findViewById(id);
                    if (containerTime != null) {
                        id = R.id.lfsgp_containerWaiting;
                        LinearLayout containerWaiting = rootView.findViewById(id);
                        if (containerWaiting != null) {
                            id = R.id.lfsgp_headView;
                            HeadView headView = rootView.findViewById(id);
                            if (headView != null) {
                                id = R.id.lfsgp_headViewOther;
                                HeadView headViewOther = rootView.findViewById(id);
                                if (headViewOther != null) {
                                    id = R.id.lfsgp_ivHide;
                                    ImageView ivHide = rootView.findViewById(id);
                                    if (ivHide != null) {
                                        id = R.id.lfsgp_pkProgressbar;
                                        PKProgressBar pkProgressbar = rootView.findViewById(id);
                                        if (pkProgressbar != null) {
                                            id = R.id.lfsgp_tvCancelPk;
                                            TextView tvCancelPk = rootView.findViewById(id);
                                            if (tvCancelPk != null) {
                                                id = R.id.lfsgp_tvNickName;
                                                TextView tvNickName = rootView.findViewById(id);
                                                if (tvNickName != null) {
                                                    id = R.id.lfsgp_tvOtherNickName;
                                                    TextView tvOtherNickName = rootView.findViewById(id);
                                                    if (tvOtherNickName != null) {
                                                        id = R.id.lfsgp_tvTime;
                                                        TextView tvTime = rootView.findViewById(id);
                                                        if (tvTime != null) {
                                                            id = R.id.lfsgp_tvWaitNextPk;
                                                            TextView tvWaitNextPk = rootView.findViewById(id);
                                                            if (tvWaitNextPk != null) {
                                                                // The innermost point, reached only after all
                                                                // thirteen lookups succeed. The root is cast a
                                                                // second time for the root argument.
                                                                return new LayoutFloatSpringGroupPkBinding(
                                                                        (SpringGroupPkFloatingView) rootView,
                                                                        centerVerticalLine, floatingView, containerPking,
                                                                        containerTime, containerWaiting, headView,
                                                                        headViewOther, ivHide, pkProgressbar,
                                                                        tvCancelPk, tvNickName, tvOtherNickName,
                                                                        tvTime, tvWaitNextPk);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With thirteen required ids, the message is the only sign of which one is absent. For
        // example, a miss at lfsgp_tvTime reports that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
