/*
 * Binds a floating card whose root is a MoveFloatingView holding a HeadView and two TextViews.
 * bind resolves floatHeadView, floatTvDes and floatTvTitle in that order and takes the root itself
 * as floatingView. It throws a NullPointerException naming the first id it cannot find.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.blinddate.widget.view.MoveFloatingView;

public final class LayoutFloatingRecommendLivingViewBinding implements ViewBinding {
    @NonNull
    public final MoveFloatingView root;

    @NonNull
    public final HeadView headView;

    /**
     * This is the root again, not a child: root and floatingView are the same object when built by
     * bind.
     */
    @NonNull
    public final MoveFloatingView floatingView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    public LayoutFloatingRecommendLivingViewBinding(@NonNull MoveFloatingView rootView,
                                                    @NonNull HeadView floatHeadView,
                                                    @NonNull MoveFloatingView floatingView,
                                                    @NonNull TextView floatTvDes,
                                                    @NonNull TextView floatTvTitle) {
        this.root = rootView;
        this.headView = floatHeadView;
        this.floatingView = floatingView;
        this.descText = floatTvDes;
        this.titleText = floatTvTitle;
    }

    @Override
    @NonNull
    public MoveFloatingView getRoot() {
        return root;
    }

    @NonNull
    public static LayoutFloatingRecommendLivingViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.floatHeadView;
            HeadView floatHeadView = rootView.findViewById(id);
            if (floatHeadView != null) {
                // Cast once floatHeadView is found. A root of any other type fails here with
                // ClassCastException before the text lookups.
                MoveFloatingView floatingView = (MoveFloatingView) rootView;
                id = R.id.floatTvDes;
                TextView floatTvDes = rootView.findViewById(id);
                if (floatTvDes != null) {
                    id = R.id.floatTvTitle;
                    TextView floatTvTitle = rootView.findViewById(id);
                    if (floatTvTitle != null) {
                        return new LayoutFloatingRecommendLivingViewBinding((MoveFloatingView) rootView, floatHeadView,
                                floatingView, floatTvDes, floatTvTitle);
                    }
                }
            }
            // The throw sits inside the labeled block, and every failed check falls through to it
            // with id still naming the view not found. For example, it reports floatTvDes when
            // only the head view exists.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
