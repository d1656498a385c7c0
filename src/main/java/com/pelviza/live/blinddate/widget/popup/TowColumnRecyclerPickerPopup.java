/*
 * Shows a bottom popup with two side-by-side, non-cyclic wheel pickers, each filled from its own
 * string list, and reports the chosen pair when the user confirms. Callers set the lists, start
 * index and listener through the chained setters before the popup is created. onCreate finds the
 * wheels and buttons, then initWheelData styles both wheels the same way and attaches adapters
 * over the current lists. Confirm reads each wheel's position, looks up its text in the matching
 * list, passes both to the listener if one is set, and dismisses.
 */
package com.pelviza.live.blinddate.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelviza.live.R;
import com.pelviza.live.lib.dialog.core.BottomPopupView;
import com.pelviza.live.lib.wheelview.listener.OnItemSelectedListener;
import com.pelviza.live.lib.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListWheelAdapter;
import unnamed.ThemeColors;
import unnamed.PickerSelectListener;

public class TowColumnRecyclerPickerPopup extends BottomPopupView {

    public WheelView firstWheel;
    public WheelView secondWheel;
    /**
     * These public style fields are read only inside initWheelData, so changing them after it runs
     * does not restyle the wheels unless it is called again.
     */
    public int dividerColor = 0xffD5D5D5;
    public float lineSpacingMultiplier = 2.4f;
    public int textColorOut = 0xffA8A8A8;
    public int textColorCenter = 0xff2A2A2A;
    public List<String> firstItems = new ArrayList<>();
    public List<String> secondItems = new ArrayList<>();
    /**
     * One start index is shared by both wheels.
     */
    public int initialIndex = 0;
    public int itemsVisibleCount = 7;
    public int textSize = 18;

    public PickerSelectListener pickerListener;

    public TowColumnRecyclerPickerPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_ext_two_column_recycler_picker;
    }
    public TowColumnRecyclerPickerPopup setInitialIndex(int index){
        this.initialIndex = index;
        return this;
    }

    /**
     * The list is kept by reference, not copied; it is read when the adapter is built and again on
     * confirm to look up the selected text.
     */
    public TowColumnRecyclerPickerPopup setFirstItems(List<String> dataList){
        this.firstItems = dataList;
        return this;
    }
    public TowColumnRecyclerPickerPopup setSecondItems(List<String> dataList){
        this.secondItems = dataList;
        return this;
    }

    public TowColumnRecyclerPickerPopup setPickerListener(PickerSelectListener pickerListener) {
        this.pickerListener = pickerListener;
        return this;
    }

    public final void initWheelData() {
        firstWheel.setItemsVisibleCount(itemsVisibleCount);
        firstWheel.setAlphaGradient(true);
        firstWheel.setTextSize(textSize);
        firstWheel.setCyclic(false);
        firstWheel.setDividerColor(dividerColor);
        firstWheel.setDividerType(WheelView.DividerType.FILL);
        firstWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        firstWheel.setTextColorOut(textColorOut);
        firstWheel.setTextColorCenter(textColorCenter);
        firstWheel.isCenterLabel(false);
        // The start index is set before the adapter is attached.
        firstWheel.setCurrentItem(initialIndex);
        ListWheelAdapter<String> adapter = new ListWheelAdapter<>(firstItems);
        firstWheel.setAdapter(adapter);
        firstWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });

        // The second wheel gets the same styling as the first, but it is backed by the second
        // list.
        secondWheel.setItemsVisibleCount(itemsVisibleCount);
        secondWheel.setAlphaGradient(true);
        secondWheel.setTextSize(textSize);
        secondWheel.setCyclic(false);
        secondWheel.setDividerColor(dividerColor);
        secondWheel.setDividerType(WheelView.DividerType.FILL);
        secondWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        secondWheel.setTextColorOut(textColorOut);
        secondWheel.setTextColorCenter(textColorCenter);
        secondWheel.isCenterLabel(false);
        secondWheel.setCurrentItem(initialIndex);
        ListWheelAdapter<String> adapter2 = new ListWheelAdapter<>(secondItems);
        secondWheel.setAdapter(adapter2);
        secondWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The commonWheel view becomes the first column and options2 the second. findViewById
        // returns null for an id missing from the layout, and initWheelData would then fail on the
        // first setter call.
        firstWheel = findViewById(R.id.commonWheel);
        secondWheel = findViewById(R.id.options2);

        findViewById(R.id.btnCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView btnConfirm = findViewById(R.id.btnConfirm);
        // Only the confirm button is tinted with the theme color; cancel keeps the layout's
        // styling.
        btnConfirm.setTextColor(ThemeColors.getThemeColor());
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report both selected positions and their texts, then close
                int firstWheelIndex = firstWheel.getCurrentItem();
                // Positions come straight from the wheels. For example, first wheel at 2 over
                // ["A","B","C"] and second at 0 over ["X"] report (2,"C",0,"X").
                int secondWheelIndex = secondWheel.getCurrentItem();
                // With no listener the selection is dropped, but the popup still closes.
                if (pickerListener != null) {
                    pickerListener.onSelected(firstWheelIndex, firstItems.get(firstWheelIndex), secondWheelIndex,secondItems.get(secondWheelIndex));
                }
                dismiss();
            }
        });

        // This runs last because it dereferences both wheel fields, which are only assigned above.
        initWheelData();
    }


}
