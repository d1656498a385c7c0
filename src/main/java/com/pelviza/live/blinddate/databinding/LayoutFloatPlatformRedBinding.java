/*
 * Binds a layout whose root is itself a RedFloatingView, exposing a FrameLayout cover container, a
 * HeadView, a cover ImageView and two TextViews. bind looks each child up by id and throws a
 * NullPointerException naming the first id that is absent; otherwise it builds the binding. The
 * root object is stored three times: as root, as floatingView and as the alias floatRootView.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.blinddate.widget.view.RedFloatingView;

public final class LayoutFloatPlatformRedBinding implements ViewBinding {
    @NonNull
    public final RedFloatingView root;

    @NonNull
    public final FrameLayout coverContainer;

    @NonNull
    public final RedFloatingView floatingView;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timeText;

    // Names the code reads for views bound above; each refers to the same view.
    @NonNull
    public final RedFloatingView floatRootView;

    /**
     * bind passes the same object for rootView and floatingView; a caller using this constructor
     * directly could pass two different views.
     */
    public LayoutFloatPlatformRedBinding(@NonNull RedFloatingView rootView,
                                         @NonNull FrameLayout containerCover,
                                         @NonNull RedFloatingView floatingView, @NonNull HeadView headView,
                                         @NonNull ImageView ivCover, @NonNull TextView tvCount,
                                         @NonNull TextView tvTime) {
        this.root = rootView;
        this.coverContainer = containerCover;
        this.floatingView = floatingView;
        this.headView = headView;
        this.coverImage = ivCover;
        this.countText = tvCount;
        this.timeText = tvTime;
        // When built through bind this also equals root, because bind passes the root for both of
        // the first two arguments.
        this.floatRootView = this.floatingView;
    }

    @Override
    @NonNull
    public RedFloatingView getRoot() {
        return root;
    }

    @NonNull
    public static LayoutFloatPlatformRedBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.containerCover;
            FrameLayout containerCover = rootView.findViewById(id);
            if (containerCover != null) {
                // No lookup here: floatingView is the root itself. It is cast once containerCover
                // is found, so a root of another type fails with ClassCastException before the
                // remaining ids are checked.
                RedFloatingView floatingView = (RedFloatingView) rootView;
                id = R.id.headView;
                HeadView headView = rootView.findViewById(id);
                if (headView != null) {
                    id = R.id.ivCover;
                    ImageView ivCover = rootView.findViewById(id);
                    if (ivCover != null) {
                        id = R.id.tvCount;
                        TextView tvCount = rootView.findViewById(id);
                        if (tvCount != null) {
                            id = R.id.tvTime;
                            TextView tvTime = rootView.findViewById(id);
                            if (tvTime != null) {
                                return new LayoutFloatPlatformRedBinding((RedFloatingView) rootView, containerCover,
                                        floatingView, headView, ivCover, tvCount, tvTime);
                            }
                        }
                    }
                }
            }
        }
        // id holds whichever lookup failed. For example, it is R.id.ivCover when headView was
        // found but ivCover was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
