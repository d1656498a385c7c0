/*
 * Binds the ktv_layout_lrc_control_view layout: a LinearLayout root with five containers, a
 * HeadView, three image views, an LrcView from io.agora.lrcview, two progress bars and four text
 * views. The inflate method inflates the layout and hands the root to bind, which resolves sixteen
 * children by id in a fixed order and passes them to the constructor, or throws naming the first
 * absent id. Most fields are named differently from their ids, and the only link between the two
 * is the order of bind's final constructor call.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

import io.agora.lrcview.LrcView;

public final class KtvLayoutLrcControlViewBinding implements ViewBinding {

    /**
     * The LinearLayout root from getRoot; bind casts to this type, so any other root type throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Filled from id containerControl.
     */
    @NonNull
    public final LinearLayout controlContainer;
    /**
     * Filled from id containerLrc.
     */
    @NonNull
    public final FrameLayout lrcContainer;
    /**
     * Filled from id containerPrepare.
     */
    @NonNull
    public final LinearLayout prepareContainer;
    /**
     * Filled from id containerSinger.
     */
    @NonNull
    public final ConstraintLayout singerContainer;
    /**
     * Filled from id headViewSinger.
     */
    @NonNull
    public final HeadView singerHeadView;
    /**
     * Filled from id ivSkip.
     */
    @NonNull
    public final ImageView skipImage;
    /**
     * Filled from id ivSongConfig.
     */
    @NonNull
    public final ImageView songConfigImage;
    /**
     * Filled from id ivSongOptionSetting.
     */
    @NonNull
    public final ImageView songOptionImage;
    /**
     * The one field whose name matches its id, lrcView.
     */
    @NonNull
    public final LrcView lrcView;
    /**
     * Filled from id pb.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Filled from id singerPb.
     */
    @NonNull
    public final ProgressBar singerProgressBar;
    /**
     * Filled from id singerPrepare.
     */
    @NonNull
    public final LinearLayout singerPrepareContainer;
    /**
     * Filled from id tvIdle.
     */
    @NonNull
    public final TextView idleText;
    /**
     * Filled from id tvSingerName.
     */
    @NonNull
    public final TextView singerNameText;
    /**
     * Filled from id tvSongList.
     */
    @NonNull
    public final TextView songListText;
    /**
     * Filled from id tvSongName.
     */
    @NonNull
    public final TextView songNameText;

    /**
     * Parameter position is the only thing tying each id to its field. bind passes pb and then
     * singerPb, both ProgressBar, so swapping them here would compile yet put the singerPb view in
     * progressBar; the same holds for the three ImageView and four TextView parameters.
     */
    public KtvLayoutLrcControlViewBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout controlContainer, @NonNull FrameLayout lrcContainer,
                                           @NonNull LinearLayout prepareContainer, @NonNull ConstraintLayout singerContainer,
                                           @NonNull HeadView singerHeadView, @NonNull ImageView skipImage,
                                           @NonNull ImageView songConfigImage, @NonNull ImageView songOptionImage,
                                           @NonNull LrcView lrcView, @NonNull ProgressBar progressBar,
                                           @NonNull ProgressBar singerProgressBar,
                                           @NonNull LinearLayout singerPrepareContainer, @NonNull TextView idleText,
                                           @NonNull TextView singerNameText, @NonNull TextView songListText,
                                           @NonNull TextView songNameText) {
        this.rootView = rootView;
        this.controlContainer = controlContainer;
        this.lrcContainer = lrcContainer;
        this.prepareContainer = prepareContainer;
        this.singerContainer = singerContainer;
        this.singerHeadView = singerHeadView;
        this.skipImage = skipImage;
        this.songConfigImage = songConfigImage;
        this.songOptionImage = songOptionImage;
        this.lrcView = lrcView;
        this.progressBar = progressBar;
        this.singerProgressBar = singerProgressBar;
        this.singerPrepareContainer = singerPrepareContainer;
        this.idleText = idleText;
        this.singerNameText = singerNameText;
        this.songListText = songListText;
        this.songNameText = songNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This class has only this three-argument form; pass null and false to inflate without a
     * parent. Inflation never attaches, so bind receives the layout root; with attachToParent
     * true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static KtvLayoutLrcControlViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ktv_layout_lrc_control_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KtvLayoutLrcControlViewBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when the block is left early, it holds the id that
        // failed.
        int id;
        // Leaving the block early reports the first required view that was not found
        missingId:
        {
            // Lookups follow this order; if ivSkip and tvIdle were both absent, ivSkip is checked
            // first and is the only one named in the exception.
            id = R.id.containerControl;
            LinearLayout containerControl = rootView.findViewById(id);
            if (containerControl == null) {
                break missingId;
            }

            id = R.id.containerLrc;
            FrameLayout containerLrc = rootView.findViewById(id);
            if (containerLrc == null) {
                break missingId;
            }

            id = R.id.containerPrepare;
            LinearLayout containerPrepare = rootView.findViewById(id);
            if (containerPrepare == null) {
                break missingId;
            }

            id = R.id.containerSinger;
            ConstraintLayout containerSinger = rootView.findViewById(id);
            if (containerSinger == null) {
                break missingId;
            }

            id = R.id.headViewSinger;
            HeadView headViewSinger = rootView.findViewById(id);
            if (headViewSinger == null) {
                break missingId;
            }

            id = R.id.ivSkip;
            ImageView ivSkip = rootView.findViewById(id);
            if (ivSkip == null) {
                break missingId;
            }

            id = R.id.ivSongConfig;
            ImageView ivSongConfig = rootView.findViewById(id);
            if (ivSongConfig == null) {
                break missingId;
            }

            id = R.id.ivSongOptionSetting;
            ImageView ivSongOptionSetting = rootView.findViewById(id);
            if (ivSongOptionSetting == null) {
                break missingId;
            }

            id = R.id.lrcView;
            LrcView lrcView = rootView.findViewById(id);
            if (lrcView == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = rootView.findViewById(id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.singerPb;
            ProgressBar singerPb = rootView.findViewById(id);
            if (singerPb == null) {
                break missingId;
            }

            id = R.id.singerPrepare;
            LinearLayout singerPrepare = rootView.findViewById(id);
            if (singerPrepare == null) {
                break missingId;
            }

            id = R.id.tvIdle;
            TextView tvIdle = rootView.findViewById(id);
            if (tvIdle == null) {
                break missingId;
            }

            id = R.id.tvSingerName;
            TextView tvSingerName = rootView.findViewById(id);
            if (tvSingerName == null) {
                break missingId;
            }

            id = R.id.tvSongList;
            TextView tvSongList = rootView.findViewById(id);
            if (tvSongList == null) {
                break missingId;
            }

            id = R.id.tvSongName;
            TextView tvSongName = rootView.findViewById(id);
            if (tvSongName == null) {
                break missingId;
            }

            // Reached after all sixteen lookups succeed; each local goes to the field at its
            // position, for example pb becomes progressBar and tvIdle becomes idleText.
            return new KtvLayoutLrcControlViewBinding((LinearLayout) rootView, containerControl,
                    containerLrc, containerPrepare, containerSinger, headViewSinger, ivSkip, ivSongConfig,
                    ivSongOptionSetting, lrcView, pb, singerPb, singerPrepare, tvIdle, tvSingerName,
                    tvSongList, tvSongName);
        }
        // Reports the absence as a NullPointerException carrying the full resource name of the
        // failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
