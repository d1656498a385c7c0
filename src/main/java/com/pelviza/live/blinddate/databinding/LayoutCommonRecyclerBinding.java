/*
 * Binds layout_common_recycler, a FrameLayout root holding a LinearLayout, a WrapRecyclerView, a
 * SmartRefreshLayout from the scwang refresh library and a text view. inflate passes the inflated
 * root to bind, which finds the four children in order: flEmpty, recyclerView, refreshLayout,
 * tvDoTask. The first one missing aborts binding with a NullPointerException naming its id.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutCommonRecyclerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    /**
     * Typed LinearLayout, so the view at id flEmpty must be one, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout flEmpty;
    @NonNull
    public final WrapRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvDoTask;

    /**
     * Assigns the four resolved views without checks; recyclerView and refreshLayout have
     * different types, so swapping them would not compile.
     */
    public LayoutCommonRecyclerBinding(@NonNull FrameLayout rootView,
                                        @NonNull LinearLayout flEmpty, @NonNull WrapRecyclerView recyclerView,
                                        @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvDoTask) {
        this.rootView = rootView;
        this.flEmpty = flEmpty;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvDoTask = tvDoTask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached during inflation, so bind gets the layout root; the manual addView needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_common_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonRecyclerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the code after the block can name the one that
        // failed.
        int id;
        // Leaving the block early reports the first required view that was not found
        missingId:
        {
            // If flEmpty and tvDoTask were both missing, flEmpty breaks first and is the only id
            // reported.
            id = R.id.flEmpty;
            LinearLayout flEmpty = rootView.findViewById(id);
            if (flEmpty == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            WrapRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvDoTask;
            TextView tvDoTask = rootView.findViewById(id);
            if (tvDoTask == null) {
                break missingId;
            }

            // Reached when all four lookups succeed; the cast requires the root to be a
            // FrameLayout.
            return new LayoutCommonRecyclerBinding((FrameLayout) rootView, flEmpty, recyclerView,
                    refreshLayout, tvDoTask);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
