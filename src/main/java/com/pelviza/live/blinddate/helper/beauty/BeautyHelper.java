/*
 * Builds a beauty-settings panel as a FrameLayout: it inflates a layout with six sliders, a reset
 * button and an on/off switch, and keeps each slider in step with a FaceBeautyParams value stored
 * under a string key. Each constructor runs initView, which finds the views, positions the sliders
 * from the stored values, wires the reset and switch listeners, then restores the switch. Slider
 * moves go through seekListener, which shows the raw progress and writes a scaled value back into
 * beautyParams. setSeekBarProgress does the reverse mapping, and both loadLevels and
 * resetToDefault use it. applyBeauty passes the collected faceBeauty settings to the manager.
 */
package com.pelviza.live.blinddate.helper.beauty;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import com.pelviza.live.R;

import java.util.HashMap;

import unnamed.BeautyLevel;
import unnamed.BeautyLevelSource;
import unnamed.BeautyManager;
import unnamed.DecimalUtils;
import unnamed.FaceBeautyParams;

public class BeautyHelper extends FrameLayout {

    /**
     * Used by initView to inflate the layout; every constructor assigns it before calling
     * initView.
     */
    public Context context;
    public TextView thinFaceValue, vFaceValue, eyeEnlargeValue,
            blurFaceValue, whiteFaceValue, redFaceValue, switchLabel;
    public TextView resetButton;
    public SwitchCompat beautySwitch;
    public AppCompatSeekBar thinFaceSeek, vFaceSeek, eyeEnlargeSeek, blurFaceSeek,
            whiteFaceSeek, redFaceSeek;

    /**
     * Per-key BeautyLevel table taken from beautyParams in loadLevels. seekListener and
     * resetToDefault act only on keys present here, so a slider whose key is missing only updates
     * its label.
     */
    public HashMap<String, BeautyLevel> levels;
    public FaceBeautyParams beautyParams;
    /**
     * Obtained from BeautyManager.getInstance() during field initialisation, which runs before any
     * constructor body.
     */
    public BeautyManager manager = BeautyManager.getInstance();

    public void applyBeauty() {
        // Needs beautyParams to be set, which every constructor ensures through initView and
        // loadLevels.
        manager.setFaceBeauty(beautyParams.faceBeauty);
    }

    /**
     * SeekBar滑动监听实例
     */
    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The label shows the raw slider position, not the scaled value written to
            // beautyParams.
            String progressValue = String.valueOf(progress);
            double beautyValue = (progress * 1.0 / 100);
            String key = "";
            // Maps the slider's view id to its parameter key. These key strings must match the
            // ones used in loadLevels and resetToDefault. An id that is not listed leaves key
            // empty, and the guard below then skips the write.
            switch (seekBar.getId()) {
                case R.id.seekThinFace:
                    thinFaceValue.setText(progressValue);
                    key = "cheek_thinning";
                    break;
                case R.id.seekVFace:
                    vFaceValue.setText(progressValue);
                    key = "cheek_v";
                    break;
                case R.id.seekEyeEnlarge:
                    eyeEnlargeValue.setText(progressValue);
                    key = "eye_enlarging";
                    break;
                case R.id.seekWhiteFace:
                    whiteFaceValue.setText(progressValue);
                    key = "color_level";
                    break;
                case R.id.seekRedFace:
                    redFaceValue.setText(progressValue);
                    key = "red_level";
                    break;
                case R.id.seekBlurFace:
                    blurFaceValue.setText(progressValue);
                    key = "blur_level";
                    break;
            }

            if (!TextUtils.isEmpty(key) && levels.containsKey(key)) {
                BeautyLevel level = levels.get(key);
                // Sliders whose level has standValue exactly 0.5 run from 0 to 50 and cover the
                // upper half of maxRange. Other sliders run from 0 to 100 over the whole range.
                // For example, with maxRange 1.0 and standValue 0.5, progress 20 gives (20+50)/100
                // = 0.7. With maxRange 6.0 and any other standValue, progress 25 gives 1.5.
                double beautyF = level.getMaxRange()
                        * (level.getStandValue() == 0.5 ? (progress + 50) * 1.0 / 100 : beautyValue);

                // This also runs for programmatic setProgress calls made by loadLevels and
                // resetToDefault. The comparison avoids rewriting a value that already matches
                // what the slider position stands for.
                if (!DecimalUtils.doubleEquals(beautyF, beautyParams.getValue(key))) {
                    beautyParams.setValue(key, beautyF);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    public BeautyHelper(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public BeautyHelper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    public BeautyHelper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Inflates the layout into this view so that the ids looked up in findViews resolve.
        LayoutInflater.from(context).inflate(R.layout.layout_beauty_helper, this);
        // Must run before loadLevels, because loadLevels positions the seek bar fields that this
        // call assigns.
        findViews();
        loadLevels();
        // Listeners are bound after the sliders are positioned but before the switch is restored,
        // so restoring the switch can fire its listener.
        bindListeners();
        // The switch starts from the stored state; turned on here, its listener sets the label.
        beautySwitch.setChecked(beautyParams.getValue(FaceBeautyParams.KEY_ENABLE) != 0);
    }

    public final void loadLevels() {
        // A fresh FaceBeautyParams is created here, so beautyParams and levels stay null until
        // this runs, and seekListener relies on both.
        beautyParams = new FaceBeautyParams();
        levels = beautyParams.getLevels();

        // Slider positions use maxRange and standValue from BeautyLevelSource's table, while
        // seekListener scales with the levels map from beautyParams. The two must agree for a
        // slider to round-trip its value.
        HashMap<String, BeautyLevel> levelsTemp = BeautyLevelSource.getLevels();
        if (levelsTemp.containsKey("cheek_thinning")) {
            BeautyLevel level = levelsTemp.get("cheek_thinning");
            double beautyValue = beautyParams.getValue("cheek_thinning");
            double standValue = level.getStandValue();
            double maxRange = level.getMaxRange();
            // findViews has already attached seekListener, so a changed progress here calls
            // onProgressChanged with fromUser false. That call may write the rounded value back
            // into beautyParams.
            setSeekBarProgress(thinFaceSeek, beautyValue, standValue, maxRange);
        }

        if (levelsTemp.containsKey("cheek_v")) {
            BeautyLevel level = levelsTemp.get("cheek_v");
            double beautyValue = beautyParams.getValue("cheek_v");
            double standValue = level.getStandValue();
            double maxRange = level.getMaxRange();
            setSeekBarProgress(vFaceSeek, beautyValue, standValue, maxRange);
        }

        if (levelsTemp.containsKey("eye_enlarging")) {
            BeautyLevel level = levelsTemp.get("eye_enlarging");
            double beautyValue = beautyParams.getValue("eye_enlarging");
            double standValue = level.getStandValue();
            double maxRange = level.getMaxRange();
            setSeekBarProgress(eyeEnlargeSeek, beautyValue, standValue, maxRange);
        }

        if (levelsTemp.containsKey("color_level")) {
            BeautyLevel level = levelsTemp.get("color_level");
            double beautyValue = beautyParams.getValue("color_level");
            double standValue = level.getStandValue();
            double maxRange = level.getMaxRange();
            setSeekBarProgress(whiteFaceSeek, beautyValue, standValue, maxRange);
        }

        if (levelsTemp.containsKey("red_level")) {
            BeautyLevel level = levelsTemp.get("red_level");
            double beautyValue = beautyParams.getValue("red_level");
            double standValue = level.getStandValue();
            double maxRange = level.getMaxRange();
            setSeekBarProgress(redFaceSeek, beautyValue, standValue, maxRange);
        }

        if (levelsTemp.containsKey("blur_level")) {
            BeautyLevel level = levelsTemp.get("blur_level");
            double beautyValue = beautyParams.getValue("blur_level");
            double standValue = level.getStandValue();
            double maxRange = level.getMaxRange();
            setSeekBarProgress(blurFaceSeek, beautyValue, standValue, maxRange);
        }
    }

    public final void bindListeners() {
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetToDefault();
            }
        });

        beautySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Records the enabled flag in beautyParams first, then the label text follows the
                // new state.
                beautyParams.setEnable(isChecked);
                if (isChecked) {
                    switchLabel.setText("美颜开");
                } else {
                    switchLabel.setText("美颜关");
                }
            }
        });
    }

    public final void findViews() {
        resetButton = findViewById(R.id.tvResetDefault);

        beautySwitch = findViewById(R.id.switchCompat);
        switchLabel = findViewById(R.id.tvSwitch);
        // The switch listener is not bound yet, so the label is set here from the layout's initial
        // checked state.
        if (beautySwitch.isChecked()) {
            switchLabel.setText("美颜开");
        } else {
            switchLabel.setText("美颜关");
        }

        thinFaceValue = findViewById(R.id.tvThinFace);
        thinFaceSeek = findViewById(R.id.seekThinFace);

        vFaceValue = findViewById(R.id.tvVFace);
        vFaceSeek = findViewById(R.id.seekVFace);

        eyeEnlargeValue = findViewById(R.id.tvEyeEnlarge);
        eyeEnlargeSeek = findViewById(R.id.seekEyeEnlarge);

        blurFaceValue = findViewById(R.id.tvBlurFace);
        blurFaceSeek = findViewById(R.id.seekBlurFace);

        whiteFaceValue = findViewById(R.id.tvWhiteFace);
        whiteFaceSeek = findViewById(R.id.seekWhiteFace);

        redFaceValue = findViewById(R.id.tvRedFace);
        redFaceSeek = findViewById(R.id.seekRedFace);

        // One shared listener serves all six sliders and tells them apart by view id.
        thinFaceSeek.setOnSeekBarChangeListener(seekListener);
        vFaceSeek.setOnSeekBarChangeListener(seekListener);
        eyeEnlargeSeek.setOnSeekBarChangeListener(seekListener);
        blurFaceSeek.setOnSeekBarChangeListener(seekListener);
        whiteFaceSeek.setOnSeekBarChangeListener(seekListener);
        redFaceSeek.setOnSeekBarChangeListener(seekListener);

    }

    /**
     * 重置所有预设值
     */
    public final void resetToDefault() {
        // Each block writes the level's default, then reads it back from beautyParams so the
        // slider shows what was stored, then positions the slider. Keys absent from levels leave
        // their slider and value unchanged. A position change also triggers seekListener, which
        // may store the value as rounded to the slider step.
        if (levels.containsKey("cheek_thinning")) {
            BeautyLevel level = levels.get("cheek_thinning");
            double defaultValue = level.getDefaultValue();
            beautyParams.setValue("cheek_thinning", defaultValue);

            double beautyValue = beautyParams.getValue("cheek_thinning");
            double properValue = level.getStandValue();
            double rate = level.getMaxRange();
            setSeekBarProgress(thinFaceSeek, beautyValue, properValue, rate);
        }

        if (levels.containsKey("cheek_v")) {
            BeautyLevel level = levels.get("cheek_v");
            double defaultValue = level.getDefaultValue();
            beautyParams.setValue("cheek_v", defaultValue);

            double beautyValue = beautyParams.getValue("cheek_v");
            double properValue = level.getStandValue();
            double rate = level.getMaxRange();
            setSeekBarProgress(vFaceSeek, beautyValue, properValue, rate);
        }

        if (levels.containsKey("eye_enlarging")) {
            BeautyLevel level = levels.get("eye_enlarging");
            double defaultValue = level.getDefaultValue();
            beautyParams.setValue("eye_enlarging", defaultValue);

            double beautyValue = beautyParams.getValue("eye_enlarging");
            double properValue = level.getStandValue();
            double rate = level.getMaxRange();
            setSeekBarProgress(eyeEnlargeSeek, beautyValue, properValue, rate);
        }

        if (levels.containsKey("color_level")) {
            BeautyLevel level = levels.get("color_level");
            double defaultValue = level.getDefaultValue();
            beautyParams.setValue("color_level", defaultValue);

            double beautyValue = beautyParams.getValue("color_level");
            double properValue = level.getStandValue();
            double rate = level.getMaxRange();
            setSeekBarProgress(whiteFaceSeek, beautyValue, properValue, rate);
        }

        if (levels.containsKey("red_level")) {
            BeautyLevel level = levels.get("red_level");
            double defaultValue = level.getDefaultValue();
            beautyParams.setValue("red_level", defaultValue);

            double beautyValue = beautyParams.getValue("red_level");
            double properValue = level.getStandValue();
            double rate = level.getMaxRange();
            setSeekBarProgress(redFaceSeek, beautyValue, properValue, rate);
        }

        if (levels.containsKey("blur_level")) {
            BeautyLevel level = levels.get("blur_level");
            double defaultValue = level.getDefaultValue();
            beautyParams.setValue("blur_level", defaultValue);

            double beautyValue = beautyParams.getValue("blur_level");
            double properValue = level.getStandValue();
            double rate = level.getMaxRange();
            setSeekBarProgress(blurFaceSeek, beautyValue, properValue, rate);
        }
    }

    /**
     * 设置对应的seek值
     *
     * @param seek               要设置的SeekBar
     * @param realBeautyValue    true的美颜值
     * @param properDefault      合适的默认值
     * @param valueChangeDivider 默认值和最大值计算比率
     */
    public final void setSeekBarProgress(AppCompatSeekBar seek, double realBeautyValue, double properDefault, double valueChangeDivider) {
        // The exact comparison with 0.5 selects half-scale mode and has to match the same test in
        // seekListener, or a slider would map to a different value than it shows.
        if (properDefault == 0.5) {
            seek.setMax(50);
            // Reverse of the half-scale mapping: 0.7 with range 1.0 gives 70 - 50 = 20. A stored
            // value below half the range gives a negative progress, which ProgressBar clamps to
            // its minimum.
            seek.setProgress((int) Math.round(realBeautyValue * 100 / valueChangeDivider - 50));
        } else {
            // Full 0-100 scale. For example, 0.4 with range 0.8 gives 50. The value is rounded to
            // the nearest step, so 29.99 (1.8 of range 6.0 in doubles) comes back as 30.
            seek.setMax(100);
            seek.setProgress((int) Math.round(realBeautyValue * 100 / valueChangeDivider));
        }
    }
}
