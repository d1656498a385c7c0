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

/**
 * Holds the views of dialog_game_setting_start; every field is final and set once by the
 * constructor.
 */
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
    public final ImageView zodiacStartIcon;

    @NonNull
    public final AvatarPileView pileViewBlue;

    @NonNull
    public final AvatarPileView pileViewRed;

    @NonNull
    public final RadioButton danmuRadio;

    @NonNull
    public final RadioButton zodiacRadio;

    @NonNull
    public final RadioGroup titleRadioGroup;

    @NonNull
    public final ImageView pkMemberTitle;

    @NonNull
    public final TextView pkDescText;

    @NonNull
    public final TextView startPkText;

    /**
     * Stores the views as given without checking them; bind is the path that does the null checks.
     */
    public DialogGameSettingStartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerDanmu,
            @NonNull LinearLayout containerMembers, @NonNull FrameLayout containerZodiac,
            @NonNull ImageView zodiacStartIcon, @NonNull AvatarPileView pileViewBlue,
            @NonNull AvatarPileView pileViewRed, @NonNull RadioButton danmuRadio, @NonNull RadioButton zodiacRadio,
            @NonNull RadioGroup titleRadioGroup, @NonNull ImageView pkMemberTitle, @NonNull TextView pkDescText,
            @NonNull TextView startPkText) {
        this.rootView = rootView;
        this.containerDanmu = containerDanmu;
        this.containerMembers = containerMembers;
        this.containerZodiac = containerZodiac;
        this.zodiacStartIcon = zodiacStartIcon;
        this.pileViewBlue = pileViewBlue;
        this.pileViewRed = pileViewRed;
        this.danmuRadio = danmuRadio;
        this.zodiacRadio = zodiacRadio;
        this.titleRadioGroup = titleRadioGroup;
        this.pkMemberTitle = pkMemberTitle;
        this.pkDescText = pkDescText;
        this.startPkText = startPkText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from the XML are not applied.
     */
    @NonNull
    public static DialogGameSettingStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameSettingStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and adds the view itself, so bind always receives the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.dialog_game_setting_start, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameSettingStartBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Views are looked up in this order, so only the first missing one is reported.
        missingId: {
            id = R.id.containerDanmu;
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
            FrameLayout containerZodiac = rootView.findViewById(id);
            if (containerZodiac == null) {
                break missingId;
            }

            // The id keeps its layout spelling, ivZoDiacStart, while the field is named
            // zodiacStartIcon.
            id = R.id.ivZoDiacStart;
            ImageView zodiacStartIcon = rootView.findViewById(id);
            if (zodiacStartIcon == null) {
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

            // rbDanmu, rbZodiac and rgTitle bind to danmuRadio, zodiacRadio and titleRadioGroup.
            id = R.id.rbDanmu;
            RadioButton danmuRadio = rootView.findViewById(id);
            if (danmuRadio == null) {
                break missingId;
            }

            id = R.id.rbZodiac;
            RadioButton zodiacRadio = rootView.findViewById(id);
            if (zodiacRadio == null) {
                break missingId;
            }

            id = R.id.rgTitle;
            RadioGroup titleRadioGroup = rootView.findViewById(id);
            if (titleRadioGroup == null) {
                break missingId;
            }

            // Despite the text prefix on its id, this view is looked up and stored as an
            // ImageView.
            id = R.id.textPkMemberTitle;
            ImageView pkMemberTitle = rootView.findViewById(id);
            if (pkMemberTitle == null) {
                break missingId;
            }

            // tvPkDesc and tvStartPk map to the fields pkDescText and startPkText.
            id = R.id.tvPkDesc;
            TextView pkDescText = rootView.findViewById(id);
            if (pkDescText == null) {
                break missingId;
            }

            id = R.id.tvStartPk;
            TextView startPkText = rootView.findViewById(id);
            if (startPkText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogGameSettingStartBinding((LinearLayout) rootView, containerDanmu, containerMembers,
                    containerZodiac, zodiacStartIcon, pileViewBlue, pileViewRed, danmuRadio, zodiacRadio,
                    titleRadioGroup, pkMemberTitle, pkDescText, startPkText);
        }
        // Gives the full resource name, of the form package:id/rgTitle, in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
