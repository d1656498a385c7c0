/*
 * Gives typed access to the root LinearLayout of dialog_game_setting_start and twelve required
 * children: three containers, two AvatarPileViews, a RadioGroup, two RadioButtons, two ImageViews
 * and two TextViews. Both inflate overloads end in bind. bind looks each child up by id in a fixed
 * order inside a labelled block, breaks out at the first missing one and reports it by resource
 * name. The constructor is called only when all twelve are found.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.AvatarPileView;

public final class DialogGameSettingStartBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerDanmu;

    @NonNull
    public final LinearLayout containerMembers;

    @NonNull
    public final FrameLayout containerZodiac;

    @NonNull
    public final ImageView ivZoDiacStart;

    @NonNull
    public final AvatarPileView pileViewBlue;

    @NonNull
    public final AvatarPileView pileViewRed;

    @NonNull
    public final RadioButton rbDanmu;

    @NonNull
    public final RadioButton rbZodiac;

    @NonNull
    public final RadioGroup titleRadioGroup;

    @NonNull
    public final ImageView pkMemberTitle;

    @NonNull
    public final TextView pkDescText;

    @NonNull
    public final TextView tvStartPk;

    /**
     * Several parameters share a type (two LinearLayout containers, two AvatarPileViews, two
     * RadioButtons, two ImageViews, two TextViews), so bind must keep this order, because a swap
     * compiles silently.
     */
    public DialogGameSettingStartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerDanmu,
            @NonNull LinearLayout containerMembers, @NonNull FrameLayout containerZodiac,
            @NonNull ImageView ivZoDiacStart, @NonNull AvatarPileView pileViewBlue,
            @NonNull AvatarPileView pileViewRed, @NonNull RadioButton rbDanmu, @NonNull RadioButton rbZodiac,
            @NonNull RadioGroup titleRadioGroup, @NonNull ImageView pkMemberTitle, @NonNull TextView pkDescText,
            @NonNull TextView tvStartPk) {
        this.rootView = rootView;
        this.containerDanmu = containerDanmu;
        this.containerMembers = containerMembers;
        this.containerZodiac = containerZodiac;
        this.ivZoDiacStart = ivZoDiacStart;
        this.pileViewBlue = pileViewBlue;
        this.pileViewRed = pileViewRed;
        this.rbDanmu = rbDanmu;
        this.rbZodiac = rbZodiac;
        this.titleRadioGroup = titleRadioGroup;
        this.pkMemberTitle = pkMemberTitle;
        this.pkDescText = pkDescText;
        this.tvStartPk = tvStartPk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGameSettingStartBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameSettingStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_game_setting_start, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameSettingStartBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.containerDanmu;
            // findViewById searches the whole tree under the root and the assignment casts the
            // match, so a view of the wrong type throws ClassCastException instead of breaking
            // out.
            LinearLayout containerDanmu = rootView.findViewById(id);
            if (containerDanmu == null) {
                break missingId;
            }

            id = R.id.containerMembers;
            LinearLayout containerMembers = rootView.findViewById(id);
            if (containerMembers == null) {
                break missingId;
            }

            id = R.id.containerZodiac;
            // containerZodiac is looked up as a FrameLayout while the other two containers are
            // LinearLayouts, so each type must match its view in the layout.
            FrameLayout containerZodiac = rootView.findViewById(id);
            if (containerZodiac == null) {
                break missingId;
            }

            // The id keeps its layout spelling, ivZoDiacStart.
            id = R.id.ivZoDiacStart;
            ImageView ivZoDiacStart = rootView.findViewById(id);
            if (ivZoDiacStart == null) {
                break missingId;
            }

            id = R.id.pileViewBlue;
            AvatarPileView pileViewBlue = rootView.findViewById(id);
            if (pileViewBlue == null) {
                break missingId;
            }

            id = R.id.pileViewRed;
            AvatarPileView pileViewRed = rootView.findViewById(id);
            if (pileViewRed == null) {
                break missingId;
            }

            // rgTitle binds to titleRadioGroup.
            id = R.id.rbDanmu;
            // The RadioButtons are found from the root and not through the RadioGroup, so the
            // lookup succeeds wherever they sit in the tree.
            RadioButton rbDanmu = rootView.findViewById(id);
            if (rbDanmu == null) {
                break missingId;
            }

            id = R.id.rbZodiac;
            RadioButton rbZodiac = rootView.findViewById(id);
            if (rbZodiac == null) {
                break missingId;
            }

            id = R.id.rgTitle;
            RadioGroup titleRadioGroup = rootView.findViewById(id);
            if (titleRadioGroup == null) {
                break missingId;
            }

            id = R.id.textPkMemberTitle;
            // The id textPkMemberTitle is read as an ImageView, so the view under that id must be
            // an ImageView or one of its subclasses, or the cast throws.
            ImageView pkMemberTitle = rootView.findViewById(id);
            if (pkMemberTitle == null) {
                break missingId;
            }

            // tvPkDesc maps to the field pkDescText.
            id = R.id.tvPkDesc;
            TextView pkDescText = rootView.findViewById(id);
            if (pkDescText == null) {
                break missingId;
            }

            id = R.id.tvStartPk;
            TextView tvStartPk = rootView.findViewById(id);
            if (tvStartPk == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after every
            // lookup has passed.
            return new DialogGameSettingStartBinding((LinearLayout) rootView, containerDanmu, containerMembers,
                    containerZodiac, ivZoDiacStart, pileViewBlue, pileViewRed, rbDanmu, rbZodiac,
                    titleRadioGroup, pkMemberTitle, pkDescText, tvStartPk);
        }
        // id still holds the id from the step that broke out, which is the first one that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
