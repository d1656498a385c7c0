/*
 * Wraps the ktv_dialog_song_start_play layout, whose LinearLayout root holds three containers, two
 * HeadView instances, an image view, a plain view and five text views. The inflate overloads
 * inflate the layout and pass its root to bind. bind fetches twelve children by id in a fixed
 * order and passes them to the constructor, or throws a NullPointerException naming the first one
 * it cannot find. Field names here match the ids one for one.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

public final class KtvDialogSongStartPlayBinding implements ViewBinding {

    /**
     * The LinearLayout root returned by getRoot; bind casts its argument to this type, so binding
     * a root of another type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout containerBoss;
    @NonNull
    public final ConstraintLayout containerCenter;
    @NonNull
    public final FrameLayout containerHead;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final HeadView headViewBoss;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View line;
    @NonNull
    public final TextView textBossName;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView tvNameBoss;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvSongName;

    /**
     * Assigns the views bind already resolved, unchanged and unchecked. Five parameters are
     * TextView and two are HeadView, so the order here and in bind's final call must agree or
     * views end up silently crossed between fields.
     */
    public KtvDialogSongStartPlayBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout containerBoss, @NonNull ConstraintLayout containerCenter,
                                          @NonNull FrameLayout containerHead, @NonNull HeadView headView,
                                          @NonNull HeadView headViewBoss, @NonNull ImageView ivBack, @NonNull View line,
                                          @NonNull TextView textBossName, @NonNull TextView textTitle, @NonNull TextView tvNameBoss,
                                          @NonNull TextView tvNickName, @NonNull TextView tvSongName) {
        this.rootView = rootView;
        this.containerBoss = containerBoss;
        this.containerCenter = containerCenter;
        this.containerHead = containerHead;
        this.headView = headView;
        this.headViewBoss = headViewBoss;
        this.ivBack = ivBack;
        this.line = line;
        this.textBossName = textBossName;
        this.textTitle = textTitle;
        this.tvNameBoss = tvNameBoss;
        this.tvNickName = tvNickName;
        this.tvSongName = tvSongName;
    }

    /**
     * Narrows the ViewBinding return type so callers receive the LinearLayout root directly.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's XML layout parameters are not resolved against any
     * container.
     */
    @NonNull
    public static KtvDialogSongStartPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so bind always gets the layout root; the manual addView that
     * follows needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static KtvDialogSongStartPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ktv_dialog_song_start_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KtvDialogSongStartPlayBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and read after the block, so it names whichever
        // lookup broke out.
        int id;
        // Leaving the block early reports the first required view that was not found
        missingId:
        {
            // Order decides what is reported: if containerHead were absent, the two lookups before
            // it succeed, the third breaks, and the message names containerHead even if later
            // views are missing too.
            id = R.id.containerBoss;
            LinearLayout containerBoss = rootView.findViewById(id);
            if (containerBoss == null) {
                break missingId;
            }

            id = R.id.containerCenter;
            ConstraintLayout containerCenter = rootView.findViewById(id);
            if (containerCenter == null) {
                break missingId;
            }

            id = R.id.containerHead;
            FrameLayout containerHead = rootView.findViewById(id);
            if (containerHead == null) {
                break missingId;
            }

            id = R.id.headView;
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.headViewBoss;
            HeadView headViewBoss = rootView.findViewById(id);
            if (headViewBoss == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.textBossName;
            TextView textBossName = rootView.findViewById(id);
            if (textBossName == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.tvNameBoss;
            TextView tvNameBoss = rootView.findViewById(id);
            if (tvNameBoss == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvSongName;
            TextView tvSongName = rootView.findViewById(id);
            if (tvSongName == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found their views.
            return new KtvDialogSongStartPlayBinding((LinearLayout) rootView, containerBoss,
                    containerCenter, containerHead, headView, headViewBoss, ivBack, line, textBossName,
                    textTitle, tvNameBoss, tvNickName, tvSongName);
        }
        // Turns the failed id into its resource name, so the exception text identifies the absent
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
