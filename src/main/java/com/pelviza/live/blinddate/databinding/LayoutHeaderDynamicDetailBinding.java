/*
 * Binds a LinearLayout root holding two LinearLayout containers, a GridLayout, three TextViews and
 * two included sections. The sections are bound through LayoutDynamicItemTopBinding and
 * LayoutDynamicItemUpvoteBinding. bind looks up the outer ids in order; for each included section
 * it finds the section root by id and hands it to that section's own bind. A miss in this layout
 * throws a NullPointerException naming the id here, while a miss inside a section is thrown by the
 * nested bind instead.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class LayoutHeaderDynamicDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout locationContainer;

    /**
     * A nested binding, not a view: its children are reached through it, for example
     * topBinding.timeText.
     */
    @NonNull
    public final LayoutDynamicItemTopBinding topBinding;

    @NonNull
    public final LayoutDynamicItemUpvoteBinding upvoteBinding;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final LinearLayout delTipContainer;

    /**
     * Holds the same LinearLayout as root when the binding is built by bind.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final GridLayout photoLayout;

    @NonNull
    public final TextView commitTitleText;

    @NonNull
    public final TextView locText;

    // Names the code reads for views bound above; each refers to the same view.
    @NonNull
    public final LinearLayout containerLocation;

    @NonNull
    public final LayoutDynamicItemTopBinding containerTop;

    @NonNull
    public final LayoutDynamicItemUpvoteBinding containerUpvote;

    @NonNull
    public final TextView content;

    /**
     * containerTop and containerUpvote are bindings that already exist when this constructor runs,
     * so every nested view has already been found.
     */
    public LayoutHeaderDynamicDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLocation,
                                            @NonNull LayoutDynamicItemTopBinding containerTop,
                                            @NonNull LayoutDynamicItemUpvoteBinding containerUpvote,
                                            @NonNull TextView content, @NonNull LinearLayout delTipContainer,
                                            @NonNull LinearLayout rootLayout,
                                            @NonNull GridLayout photoLayout, @NonNull TextView tvCommitTitle,
                                            @NonNull TextView locText) {
        this.root = rootView;
        this.locationContainer = containerLocation;
        this.topBinding = containerTop;
        this.upvoteBinding = containerUpvote;
        this.contentText = content;
        this.delTipContainer = delTipContainer;
        this.rootLayout = rootLayout;
        this.photoLayout = photoLayout;
        this.commitTitleText = tvCommitTitle;
        this.locText = locText;
        // These four aliases copy primary fields, so they must follow those assignments.
        // delTipContainer, rootLayout, photoLayout, commitTitleText and locText have no second
        // name.
        this.containerLocation = this.locationContainer;
        this.containerTop = this.topBinding;
        this.containerUpvote = this.upvoteBinding;
        this.content = this.contentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutHeaderDynamicDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.containerLocation;
            LinearLayout containerLocation = rootView.findViewById(id);
            if (containerLocation != null) {
                id = R.id.containerTop;
                // Looked up as a plain View, since only the included section's root is needed to
                // bind it.
                View containerTop = rootView.findViewById(id);
                if (containerTop != null) {
                    // Calls the nested bind, which casts this view to ConstraintLayout and looks
                    // up its eight children. Any miss there throws from inside that call, naming
                    // its own id, and the lookups below never run.
                    LayoutDynamicItemTopBinding topBinding = LayoutDynamicItemTopBinding.bind(containerTop);
                    id = R.id.containerUpvote;
                    View containerUpvote = rootView.findViewById(id);
                    if (containerUpvote != null) {
                        LayoutDynamicItemUpvoteBinding upvoteBinding = LayoutDynamicItemUpvoteBinding.bind(containerUpvote);
                        id = R.id.content;
                        TextView content = rootView.findViewById(id);
                        if (content != null) {
                            id = R.id.delTipContainer;
                            LinearLayout delTipContainer = rootView.findViewById(id);
                            if (delTipContainer != null) {
                                // No lookup: rootLayout is the root itself, cast here rather than
                                // at the end. A root that is not a LinearLayout therefore throws
                                // ClassCastException before photoLayout is checked.
                                LinearLayout rootLayout = (LinearLayout) rootView;
                                id = R.id.photoLayout;
                                GridLayout photoLayout = rootView.findViewById(id);
                                if (photoLayout != null) {
                                    id = R.id.tvCommitTitle;
                                    TextView tvCommitTitle = rootView.findViewById(id);
                                    if (tvCommitTitle != null) {
                                        id = R.id.tvLoc;
                                        TextView locText = rootView.findViewById(id);
                                        if (locText != null) {
                                            // rootLayout fills both the first and the seventh
                                            // argument.
                                            return new LayoutHeaderDynamicDetailBinding(
                                                    rootLayout,
                                                    containerLocation,
                                                    topBinding,
                                                    upvoteBinding,
                                                    content,
                                                    delTipContainer,
                                                    rootLayout,
                                                    photoLayout,
                                                    tvCommitTitle,
                                                    locText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only misses in this layout's own lookups reach here. For example, a missing tvLoc
        // reports its id, whereas a missing child inside the upvote section was already reported
        // by LayoutDynamicItemUpvoteBinding.bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
