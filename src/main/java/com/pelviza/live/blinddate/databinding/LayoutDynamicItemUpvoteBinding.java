/*
 * Binds a ConstraintLayout root holding two TextViews found by the ids tvCommit and tvUpvote. bind
 * resolves them in that order and throws a NullPointerException naming the first id it cannot
 * find. The constructor then exposes each text under two field names.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class LayoutDynamicItemUpvoteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView commitText;

    @NonNull
    public final TextView upvoteText;

    // Names the code reads for views bound above; each refers to the same view.
    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvUpvote;

    /**
     * The parameters share names with the alias fields, so the alias lines read the primary fields
     * through this rather than the parameters.
     */
    public LayoutDynamicItemUpvoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCommit,
                                          @NonNull TextView tvUpvote) {
        this.root = rootView;
        this.commitText = tvCommit;
        this.upvoteText = tvUpvote;
        this.tvCommit = this.commitText;
        this.tvUpvote = this.upvoteText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutDynamicItemUpvoteBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvCommit;
            TextView commit = rootView.findViewById(id);
            if (commit != null) {
                id = R.id.tvUpvote;
                TextView upvote = rootView.findViewById(id);
                if (upvote != null) {
                    // Reached only when both lookups succeed. The root cast throws
                    // ClassCastException for a root that is not a ConstraintLayout.
                    return new LayoutDynamicItemUpvoteBinding((ConstraintLayout) rootView, commit, upvote);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if tvCommit is found but tvUpvote is not, id still holds R.id.tvUpvote and
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
