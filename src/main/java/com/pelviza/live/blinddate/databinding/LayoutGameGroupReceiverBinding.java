/*
 * Binds a LinearLayout root holding two RecyclerViews. inflate builds the tree from
 * R.layout.layout_game_group_receiver and hands it to bind. bind requires recyclerViewLeft and
 * then recyclerViewRight, and throws a NullPointerException naming the first id it cannot find.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class LayoutGameGroupReceiverBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView leftRecycler;

    @NonNull
    public final RecyclerView rightRecycler;

    public LayoutGameGroupReceiverBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewLeft,
                                          @NonNull RecyclerView recyclerViewRight) {
        this.root = rootView;
        this.leftRecycler = recyclerViewLeft;
        this.rightRecycler = recyclerViewRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Only this three-argument form exists here. To inflate without a parent, pass null and false.
     */
    @NonNull
    public static LayoutGameGroupReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only lends layout params. If attaching
        // is asked for, it is the addView below and happens once.
        View root = inflater.inflate(R.layout.layout_game_group_receiver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGameGroupReceiverBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recyclerViewLeft;
            RecyclerView recyclerViewLeft = rootView.findViewById(id);
            if (recyclerViewLeft != null) {
                id = R.id.recyclerViewRight;
                RecyclerView recyclerViewRight = rootView.findViewById(id);
                if (recyclerViewRight != null) {
                    // The root cast throws ClassCastException unless the layout's root is a
                    // LinearLayout.
                    return new LayoutGameGroupReceiverBinding((LinearLayout) rootView,
                            recyclerViewLeft, recyclerViewRight);
                }
            }
            // For example, if recyclerViewLeft is found but recyclerViewRight is not, id still
            // holds R.id.recyclerViewRight and the message names it.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
