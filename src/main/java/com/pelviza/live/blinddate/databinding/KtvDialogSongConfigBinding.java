/*
 * Holds typed references to the views of the ktv_dialog_song_config layout: a FrameLayout root,
 * eleven radio buttons, a radio group, two seek bars with two text views, a SwitchButton, an image
 * view and a plain view. The inflate overloads inflate the layout and pass its root to bind, and
 * bind can also take a root inflated elsewhere. bind fetches nineteen children by id in a fixed
 * order and either hands them to the constructor or throws on the first one absent. The
 * constructor then fills five extra fields that point at views it has already stored.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.switchbutton.SwitchButton;

public final class KtvDialogSongConfigBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; bind casts its argument to FrameLayout, so
     * a root of any other type fails there with ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RadioButton d3voice;
    @NonNull
    public final RadioButton defaultVoice;
    @NonNull
    public final RadioButton ethereal;
    @NonNull
    public final ImageView ivFinish;
    @NonNull
    public final RadioButton ktv;
    @NonNull
    public final View line;
    @NonNull
    public final RadioButton phonograph;
    @NonNull
    public final RadioButton popular;
    /**
     * Filled from the view whose id is radioGroupProfile, not an id spelled like this field;
     * radioGroup holds the same object.
     */
    @NonNull
    public final RadioGroup profileRadioGroup;
    @NonNull
    public final RadioButton rnb;
    @NonNull
    public final AppCompatSeekBar seekMicVol;
    @NonNull
    public final AppCompatSeekBar seekMusicVol;
    @NonNull
    public final RadioButton spacial;
    @NonNull
    public final RadioButton studio;
    @NonNull
    public final SwitchButton switchOriginal;
    @NonNull
    public final TextView tvMicVol;
    @NonNull
    public final TextView tvMusicVol;
    @NonNull
    public final RadioButton virtualStereo;
    @NonNull
    public final RadioButton vocalConcert;

    // Names the code reads for views bound above; each refers to the same view.
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatSeekBar seekBarMic;

    @NonNull
    public final AppCompatSeekBar seekBarMusic;

    @NonNull
    public final TextView tvMicVolume;

    @NonNull
    public final TextView tvMusicVolume;

    /**
     * Stores each view exactly as given and does no lookups or null checks of its own, so bind is
     * the path that guarantees every argument was found. Many parameters share a type (eleven
     * RadioButton, two AppCompatSeekBar, two TextView), so the order here must match bind's final
     * call; swapping seekMicVol and seekMusicVol would still compile but put each seek bar in the
     * other's field.
     */
    public KtvDialogSongConfigBinding(@NonNull FrameLayout rootView, @NonNull RadioButton d3voice,
                                       @NonNull RadioButton defaultVoice, @NonNull RadioButton ethereal, @NonNull ImageView ivFinish,
                                       @NonNull RadioButton ktv, @NonNull View line, @NonNull RadioButton phonograph,
                                       @NonNull RadioButton popular, @NonNull RadioGroup profileRadioGroup, @NonNull RadioButton rnb,
                                       @NonNull AppCompatSeekBar seekMicVol, @NonNull AppCompatSeekBar seekMusicVol,
                                       @NonNull RadioButton spacial, @NonNull RadioButton studio, @NonNull SwitchButton switchOriginal,
                                       @NonNull TextView tvMicVol, @NonNull TextView tvMusicVol, @NonNull RadioButton virtualStereo,
                                       @NonNull RadioButton vocalConcert) {
        this.rootView = rootView;
        this.d3voice = d3voice;
        this.defaultVoice = defaultVoice;
        this.ethereal = ethereal;
        this.ivFinish = ivFinish;
        this.ktv = ktv;
        this.line = line;
        this.phonograph = phonograph;
        this.popular = popular;
        this.profileRadioGroup = profileRadioGroup;
        this.rnb = rnb;
        this.seekMicVol = seekMicVol;
        this.seekMusicVol = seekMusicVol;
        this.spacial = spacial;
        this.studio = studio;
        this.switchOriginal = switchOriginal;
        this.tvMicVol = tvMicVol;
        this.tvMusicVol = tvMusicVol;
        this.virtualStereo = virtualStereo;
        this.vocalConcert = vocalConcert;
        // These lines read fields assigned above them, so they must stay after those assignments;
        // the alias and the original are one object, and changing the view through either name is
        // seen through the other.
        this.radioGroup = this.profileRadioGroup;
        this.seekBarMic = this.seekMicVol;
        this.seekBarMusic = this.seekMusicVol;
        this.tvMicVolume = this.tvMicVol;
        this.tvMusicVolume = this.tvMusicVol;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout so callers get the concrete root without
     * a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters from the XML
     * are not resolved against any container.
     */
    @NonNull
    public static KtvDialogSongConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and added by hand afterwards, so
     * parent still shapes the root's layout parameters while bind always receives the layout's own
     * root rather than the parent. When attachToParent is true, parent must be non-null because
     * addView is called on it.
     */
    @NonNull
    public static KtvDialogSongConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ktv_dialog_song_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KtvDialogSongConfigBinding bind(@NonNull View rootView) {
        // Each lookup searches rootView and its descendants; id is set before every lookup so
        // that, after an early break, it still holds the id that failed.
        int id;
        // Leaving the block early reports the first required view that was not found
        missingId:
        {
            // Lookups run in this fixed order: if both ethereal and rnb were absent, d3voice and
            // defaultVoice are found, the ethereal check breaks first, and only ethereal is named
            // in the exception.
            id = R.id.d3voice;
            RadioButton d3voice = rootView.findViewById(id);
            if (d3voice == null) {
                break missingId;
            }

            id = R.id.defaultVoice;
            RadioButton defaultVoice = rootView.findViewById(id);
            if (defaultVoice == null) {
                break missingId;
            }

            id = R.id.ethereal;
            RadioButton ethereal = rootView.findViewById(id);
            if (ethereal == null) {
                break missingId;
            }

            id = R.id.ivFinish;
            ImageView ivFinish = rootView.findViewById(id);
            if (ivFinish == null) {
                break missingId;
            }

            id = R.id.ktv;
            RadioButton ktv = rootView.findViewById(id);
            if (ktv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.phonograph;
            RadioButton phonograph = rootView.findViewById(id);
            if (phonograph == null) {
                break missingId;
            }

            id = R.id.popular;
            RadioButton popular = rootView.findViewById(id);
            if (popular == null) {
                break missingId;
            }

            // The id constant here is radioGroupProfile while the field it fills is
            // profileRadioGroup; renaming the id in the layout means changing this constant, not
            // the field.
            id = R.id.radioGroupProfile;
            RadioGroup radioGroupProfile = rootView.findViewById(id);
            if (radioGroupProfile == null) {
                break missingId;
            }

            id = R.id.rnb;
            RadioButton rnb = rootView.findViewById(id);
            if (rnb == null) {
                break missingId;
            }

            id = R.id.seekMicVol;
            AppCompatSeekBar seekMicVol = rootView.findViewById(id);
            if (seekMicVol == null) {
                break missingId;
            }

            id = R.id.seekMusicVol;
            AppCompatSeekBar seekMusicVol = rootView.findViewById(id);
            if (seekMusicVol == null) {
                break missingId;
            }

            id = R.id.spacial;
            RadioButton spacial = rootView.findViewById(id);
            if (spacial == null) {
                break missingId;
            }

            id = R.id.studio;
            RadioButton studio = rootView.findViewById(id);
            if (studio == null) {
                break missingId;
            }

            id = R.id.switchOriginal;
            SwitchButton switchOriginal = rootView.findViewById(id);
            if (switchOriginal == null) {
                break missingId;
            }

            id = R.id.tvMicVol;
            TextView tvMicVol = rootView.findViewById(id);
            if (tvMicVol == null) {
                break missingId;
            }

            id = R.id.tvMusicVol;
            TextView tvMusicVol = rootView.findViewById(id);
            if (tvMusicVol == null) {
                break missingId;
            }

            id = R.id.virtualStereo;
            RadioButton virtualStereo = rootView.findViewById(id);
            if (virtualStereo == null) {
                break missingId;
            }

            id = R.id.vocalConcert;
            RadioButton vocalConcert = rootView.findViewById(id);
            if (vocalConcert == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed, so every constructor argument is
            // non-null.
            return new KtvDialogSongConfigBinding((FrameLayout) rootView, d3voice, defaultVoice,
                    ethereal, ivFinish, ktv, line, phonograph, popular, radioGroupProfile, rnb, seekMicVol,
                    seekMusicVol, spacial, studio, switchOriginal, tvMicVol, tvMusicVol, virtualStereo,
                    vocalConcert);
        }
        // Converts the numeric id that failed into its full resource name so the message says
        // which view is missing, and signals the gap with a NullPointerException instead of
        // returning a binding with null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
