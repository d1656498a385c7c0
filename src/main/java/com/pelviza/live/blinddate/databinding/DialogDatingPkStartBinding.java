/*
 * Binds the dialog_dating_pk_start layout to typed references. inflate builds the view tree and
 * hands its root to bind. bind finds each of the thirteen child views by id and passes them, with
 * the root, to the constructor. bind either returns a binding with every field set or throws
 * naming the first id it could not find, so no partly filled binding reaches a caller. The
 * instance holds view references and no other state.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator;

public final class DialogDatingPkStartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clSearch;
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final MagicIndicator indicatorView;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivDismiss;
    @NonNull
    public final ImageView ivPkHis;
    @NonNull
    public final ImageView ivRandomPk;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivSwtichPk;
    @NonNull
    public final RecyclerView recyclerViewSearch;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewPager viewPager;

    public DialogDatingPkStartBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSearch,
            @NonNull ConstraintLayout clTop,
            @NonNull EditText etSearch,
            @NonNull MagicIndicator indicatorView,
            @NonNull ImageView ivClear,
            @NonNull ImageView ivDismiss,
            @NonNull ImageView ivPkHis,
            @NonNull ImageView ivRandomPk,
            @NonNull ImageView ivSearch,
            @NonNull ImageView ivSwtichPk,
            @NonNull RecyclerView recyclerViewSearch,
            @NonNull TextView tvSearch,
            @NonNull ViewPager viewPager
    ) {
        this.root = rootView;
        this.clSearch = clSearch;
        this.clTop = clTop;
        this.etSearch = etSearch;
        this.indicatorView = indicatorView;
        this.ivClear = ivClear;
        this.ivDismiss = ivDismiss;
        this.ivPkHis = ivPkHis;
        this.ivRandomPk = ivRandomPk;
        this.ivSearch = ivSearch;
        this.ivSwtichPk = ivSwtichPk;
        this.recyclerViewSearch = recyclerViewSearch;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, LayoutInflater builds no LayoutParams from the root's layout_
     * attributes. A container that later adds the root without params falls back to its own
     * defaults.
     */
    @NonNull
    public static DialogDatingPkStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDatingPkStartBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false, so parent serves only as the source of LayoutParams.
        // Attaching is done by hand below, which lets one path serve both values of
        // attachToParent.
        View root = inflater.inflate(R.layout.dialog_dating_pk_start, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here. addView
            // with no index puts the root after any children the parent already has.
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so a layout that lacks a view fails at inflate
        // time rather than on first use.
        return bind(root);
    }

    @NonNull
    public static DialogDatingPkStartBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each step sets id before its lookup. When a view is absent, the break leaves id holding
        // that view's id for the message below, and a successful lookup falls through to the next
        // step.
        missingId: {
            id = R.id.clSearch;
            // findViewById searches rootView and its descendants and returns a type inferred from
            // the variable. A view found under this id but of another class fails here with
            // ClassCastException, not with the missing-view error.
            ConstraintLayout clSearch = rootView.findViewById(id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.clTop;
            ConstraintLayout clTop = rootView.findViewById(id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.indicatorView;
            MagicIndicator indicatorView = rootView.findViewById(id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivDismiss;
            ImageView ivDismiss = rootView.findViewById(id);
            if (ivDismiss == null) {
                break missingId;
            }

            id = R.id.ivPkHis;
            ImageView ivPkHis = rootView.findViewById(id);
            if (ivPkHis == null) {
                break missingId;
            }

            id = R.id.ivRandomPk;
            ImageView ivRandomPk = rootView.findViewById(id);
            if (ivRandomPk == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            // The id is spelled ivSwtichPk, as the layout spells it.
            id = R.id.ivSwtichPk;
            ImageView ivSwtichPk = rootView.findViewById(id);
            if (ivSwtichPk == null) {
                break missingId;
            }

            id = R.id.recyclerViewSearch;
            RecyclerView recyclerViewSearch = rootView.findViewById(id);
            if (recyclerViewSearch == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // Only the first absent view in this order is reported. For example, with both clTop
            // and viewPager missing, the message names clTop and the later lookups never run.
            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout. Any other type
            // throws ClassCastException, and it does so only after all thirteen lookups have
            // passed.
            return new DialogDatingPkStartBinding((ConstraintLayout) rootView, clSearch, clTop,
                    etSearch, indicatorView, ivClear, ivDismiss, ivPkHis, ivRandomPk, ivSearch,
                    ivSwtichPk, recyclerViewSearch, tvSearch, viewPager);
        }
        // getResourceName returns the full package:type/entry name, so a missing ivClear is
        // reported with a name ending in id/ivClear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
