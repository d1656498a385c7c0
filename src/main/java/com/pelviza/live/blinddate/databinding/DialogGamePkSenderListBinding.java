/*
 * Gives typed access to the root LinearLayout of dialog_game_pk_sender_list and six required
 * children: a Guideline, a left and a right RecyclerView, a SwipeRefreshLayout, and a left and a
 * right total TextView. Both inflate overloads end in bind. bind looks the children up by id in
 * order and builds the binding only if all of them are found; otherwise it throws, naming the
 * first missing id.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class DialogGamePkSenderListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Guideline lineVertical;

    @NonNull
    public final RecyclerView recyclerViewLeft;

    @NonNull
    public final RecyclerView recyclerViewRight;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView leftTotalText;

    @NonNull
    public final TextView rightTotalText;

    /**
     * Two RecyclerViews and two TextViews share a type here, so swapped arguments in bind would
     * compile yet bind the wrong views.
     */
    public DialogGamePkSenderListBinding(@NonNull LinearLayout rootView, @NonNull Guideline lineVertical,
            @NonNull RecyclerView recyclerViewLeft, @NonNull RecyclerView recyclerViewRight,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView leftTotalText,
            @NonNull TextView rightTotalText) {
        this.rootView = rootView;
        this.lineVertical = lineVertical;
        this.recyclerViewLeft = recyclerViewLeft;
        this.recyclerViewRight = recyclerViewRight;
        this.swipeRefresh = swipeRefresh;
        this.leftTotalText = leftTotalText;
        this.rightTotalText = rightTotalText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGamePkSenderListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not resolved against a parent
        // during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGamePkSenderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true and a null parent,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_game_pk_sender_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGamePkSenderListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.lineVertical;
            // A Guideline is found by id like any other child; a view of another type under this
            // id makes the assignment throw ClassCastException.
            Guideline lineVertical = rootView.findViewById(id);
            if (lineVertical == null) {
                break missingId;
            }

            id = R.id.recyclerViewLeft;
            RecyclerView recyclerViewLeft = rootView.findViewById(id);
            if (recyclerViewLeft == null) {
                break missingId;
            }

            id = R.id.recyclerViewRight;
            RecyclerView recyclerViewRight = rootView.findViewById(id);
            if (recyclerViewRight == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tvLeftTotal;
            // Here the field names differ from the ids: tvLeftTotal fills leftTotalText and
            // tvRightTotal fills rightTotalText, and the error message shows the id, not the field
            // name.
            TextView leftTotalText = rootView.findViewById(id);
            if (leftTotalText == null) {
                break missingId;
            }

            id = R.id.tvRightTotal;
            TextView rightTotalText = rootView.findViewById(id);
            if (rightTotalText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException, and it does
            // so only after every child lookup has passed.
            return new DialogGamePkSenderListBinding((LinearLayout) rootView, lineVertical, recyclerViewLeft,
                    recyclerViewRight, swipeRefresh, leftTotalText, rightTotalText);
        }
        // id holds the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
