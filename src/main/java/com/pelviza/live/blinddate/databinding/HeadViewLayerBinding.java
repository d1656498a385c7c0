/*
 * Turns an inflated R.layout.head_view_layer into a fixed set of typed view references. The
 * one-argument inflate delegates to the three-argument one. That method inflates the layout,
 * optionally adds it to a parent and passes the root to bind. bind searches for each child by id
 * in a fixed order and builds the binding only if every lookup succeeds. The binding keeps no
 * other state, and its fields are final once constructed.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.SquareConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds R.layout.head_view_layer: the root SquareConstraintLayout and the 10 views that
 * HeadViewLayer looks up by id. Every one of them is required, so bind throws when the layout lacks
 * any of them.
 */
public final class HeadViewLayerBinding implements ViewBinding {
    /**
     * getRoot returns this view. Its declared type is the app's own SquareConstraintLayout, so
     * callers get that class's methods without casting.
     */
    @NonNull
    public final SquareConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatarStroke;

    @NonNull
    public final ImageView ivCircleStroke;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivLeftBottom;

    @NonNull
    public final ImageView ivLeftTop;

    @NonNull
    public final ImageView ivMysteryManMine;

    @NonNull
    public final ImageView ivRightBottom;

    @NonNull
    public final ImageView ivRightTop;

    /**
     * Declared as plain View, so any view class placed under R.id.pressMaskView satisfies bind.
     */
    @NonNull
    public final View pressMaskView;

    /**
     * SVGAImageView comes from the svgaplayer library. bind assigns the lookup result to this
     * type, so a different class under R.id.svgaImage throws ClassCastException instead of being
     * reported as absent.
     */
    @NonNull
    public final SVGAImageView svgaImage;

    /**
     * Copies each argument into its field unchecked and performs no lookup. A caller using it
     * directly, rather than through bind, must itself supply real views in the declared order.
     * Eight of the parameters are ImageViews, so a swap compiles silently.
     */
    public HeadViewLayerBinding(@NonNull SquareConstraintLayout rootView,
            @NonNull ImageView ivAvatarStroke, @NonNull ImageView ivCircleStroke,
            @NonNull ImageView ivHead, @NonNull ImageView ivLeftBottom,
            @NonNull ImageView ivLeftTop, @NonNull ImageView ivMysteryManMine,
            @NonNull ImageView ivRightBottom, @NonNull ImageView ivRightTop,
            @NonNull View pressMaskView, @NonNull SVGAImageView svgaImage) {
        this.rootView = rootView;
        this.ivAvatarStroke = ivAvatarStroke;
        this.ivCircleStroke = ivCircleStroke;
        this.ivHead = ivHead;
        this.ivLeftBottom = ivLeftBottom;
        this.ivLeftTop = ivLeftTop;
        this.ivMysteryManMine = ivMysteryManMine;
        this.ivRightBottom = ivRightBottom;
        this.ivRightTop = ivRightTop;
        this.pressMaskView = pressMaskView;
        this.svgaImage = svgaImage;
    }

    /**
     * Returns the stored root with its SquareConstraintLayout type, satisfying ViewBinding with a
     * narrower return type.
     */
    @Override
    @NonNull
    public SquareConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to passing a null parent and false. The root therefore gets no layout params from
     * a parent and is left detached.
     */
    @NonNull
    public static HeadViewLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadViewLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.head_view_layer, parent, false);
        // Attaching happens here, after inflation, so the inflater has already returned the new
        // view rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The generic findViewById casts its result to the local's type at assignment. A view of the
     * wrong class under an id therefore throws ClassCastException there, not the
     * NullPointerException at the end.
     */
    @NonNull
    public static HeadViewLayerBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.ivAvatarStroke;
            ImageView ivAvatarStroke = rootView.findViewById(id);
            if (ivAvatarStroke == null) {
                break missingId;
            }

            // Example: if the layout has ivAvatarStroke but lacks ivCircleStroke, this check
            // breaks with id equal to R.id.ivCircleStroke. The error names that id, and later ids
            // are never searched.
            id = R.id.ivCircleStroke;
            ImageView ivCircleStroke = rootView.findViewById(id);
            if (ivCircleStroke == null) {
                break missingId;
            }

            id = R.id.ivHead;
            ImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivLeftBottom;
            ImageView ivLeftBottom = rootView.findViewById(id);
            if (ivLeftBottom == null) {
                break missingId;
            }

            id = R.id.ivLeftTop;
            ImageView ivLeftTop = rootView.findViewById(id);
            if (ivLeftTop == null) {
                break missingId;
            }

            id = R.id.ivMysteryManMine;
            ImageView ivMysteryManMine = rootView.findViewById(id);
            if (ivMysteryManMine == null) {
                break missingId;
            }

            id = R.id.ivRightBottom;
            ImageView ivRightBottom = rootView.findViewById(id);
            if (ivRightBottom == null) {
                break missingId;
            }

            id = R.id.ivRightTop;
            ImageView ivRightTop = rootView.findViewById(id);
            if (ivRightTop == null) {
                break missingId;
            }

            id = R.id.pressMaskView;
            View pressMaskView = rootView.findViewById(id);
            if (pressMaskView == null) {
                break missingId;
            }

            id = R.id.svgaImage;
            SVGAImageView svgaImage = rootView.findViewById(id);
            if (svgaImage == null) {
                break missingId;
            }

            // The root must be a SquareConstraintLayout, or this cast throws.
            return new HeadViewLayerBinding((SquareConstraintLayout) rootView, ivAvatarStroke,
                    ivCircleStroke, ivHead, ivLeftBottom, ivLeftTop, ivMysteryManMine,
                    ivRightBottom, ivRightTop, pressMaskView, svgaImage);
        }
        // Reached only through a break. getResourceName turns the failing integer id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
